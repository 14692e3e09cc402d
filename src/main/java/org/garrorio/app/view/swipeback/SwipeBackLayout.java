/*
 * Wraps an activity's content so that a drag from the left edge slides the content away and
 * finishes the activity. attachToActivity must run before any drag, because it sets activity and
 * contentView, which SwipeDragCallback reads. Until then, touch handling falls through to
 * FrameLayout. On release, isClosing decides whether the content settles off screen or back at 0,
 * and computeScroll drives that settle frame by frame.
 */
package org.garrorio.app.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 从左边缘向右滑动关闭 Activity. attachToActivity 把 Activity 的内容放进本布局.
 */
public class SwipeBackLayout extends FrameLayout {

    /** 滑过内容宽度的这个比例 (或快速滑动) 松手即关闭. */
    private static final float CLOSE_THRESHOLD = 0.3f;

    Activity activity;
    View contentView;
    ViewDragHelper dragHelper;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only drags that start at the left edge are tracked; tryCaptureView checks the same edge.
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 把 Activity 窗口的内容移进本布局, 再把本布局放进窗口.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is the window's content. It is removed before addView because a
        // view with a parent cannot be added elsewhere. This layout then takes its place in the
        // decor.
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    boolean isClosing(int left, float xVelocity) {
        // Either test alone closes. One is a fling faster than four times the helper's minimum
        // velocity. The other is a release past 30% of the width: on content 1080 px wide, that
        // means left above 324.
        return xVelocity > dragHelper.getMinVelocity() * 4 || left > contentView.getWidth() * CLOSE_THRESHOLD;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return contentView != null && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the settle still has frames, and each frame posts
        // another redraw so this method runs again.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
