/*
 * Answers the layout's ViewDragHelper about which view may move and where. Only the content view,
 * touched at the left edge, is captured. It moves only sideways, between 0 and its own width, and
 * reaching the full width finishes the activity with no transition animation.
 */
package org.garrorio.app.view.swipeback;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * 只能从左边缘拖动内容, 水平方向; 松手后关闭或弹回.
 */
class SwipeDragCallback extends ViewDragHelper.Callback {

    final SwipeBackLayout layout;

    SwipeDragCallback(SwipeBackLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == layout.contentView && layout.dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // A non-zero range lets the helper treat sideways moves as drags of this child.
        return child.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Keeps the content between 0 and its width. On a 1080 px child, left -20 becomes 0 and
        // left 1200 becomes 1080.
        return Math.min(child.getWidth(), Math.max(0, left));
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // 完全滑出后关闭
        if (left >= changedView.getWidth() && !layout.activity.isFinishing()) {
            // The isFinishing check above keeps later position updates from calling finish again.
            layout.activity.finish();
            layout.activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // The target is either the full width, which then ends the activity through
        // onViewPositionChanged, or 0 to spring back. The invalidate starts computeScroll, which
        // runs the settle.
        int left = layout.isClosing(releasedChild.getLeft(), xvel) ? releasedChild.getWidth() : 0;
        layout.dragHelper.settleCapturedViewAt(left, 0);
        layout.invalidate();
    }
}
