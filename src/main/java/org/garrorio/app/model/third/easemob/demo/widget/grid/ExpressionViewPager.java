/*
 * For every event this pager dispatches, including the first down, it asks a given parent not to
 * intercept touch events, so horizontal swipes stay with the emoji pages.
 */
package org.garrorio.app.model.third.easemob.demo.widget.grid;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Emoji pages: while a finger is on them, the parent does not take the swipe.
 */
public class ExpressionViewPager extends ViewPager {

    private ViewGroup nestedParent;

    public ExpressionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedParent(ViewGroup nestedParent) {
        this.nestedParent = nestedParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Until setNestedParent is called, the pager behaves as a plain ViewPager.
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
