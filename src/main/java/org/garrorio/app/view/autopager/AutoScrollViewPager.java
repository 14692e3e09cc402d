/*
 * Once startAutoScroll is called, scrollTask is posted every 3 seconds. scrollOnce turns the page
 * and posts the task again. Attaching to the window restarts the posting, and detaching cancels
 * it.
 */
package org.garrorio.app.view.autopager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that turns to the next page by itself, back to the first after the last.
 */
public class AutoScrollViewPager extends ViewPager {

    static final long INTERVAL = 3000L;

    private final ScrollTask scrollTask = new ScrollTask(this);
    private boolean autoScroll;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing the task first keeps repeated calls from stacking several pending tasks.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, INTERVAL);
    }

    void scrollOnce() {
        if (autoScroll && getAdapter() != null && getAdapter().getCount() > 1) {
            // Wraps to the first page: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
        }
        // The task is posted even when no page turns, so scrolling resumes once an adapter with
        // two or more pages is set.
        postDelayed(scrollTask, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            removeCallbacks(scrollTask);
            postDelayed(scrollTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
