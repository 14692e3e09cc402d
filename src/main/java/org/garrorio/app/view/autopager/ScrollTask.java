package org.garrorio.app.view.autopager;

/**
 * One step of the pager's auto scroll; it schedules the next one itself.
 */
class ScrollTask implements Runnable {

    final AutoScrollViewPager pager;

    ScrollTask(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.scrollOnce();
    }
}
