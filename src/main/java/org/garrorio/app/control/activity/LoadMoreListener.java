/*
 * A pull-to-refresh on the chat list schedules LoadMoreRunnable 1000 ms later on a Handler bound
 * to the calling thread's looper, which for this UI callback is the main thread.
 */
package org.garrorio.app.control.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * load more listener
 */
class LoadMoreListener implements SwipeRefreshLayout.OnRefreshListener {

    final ActivityDetailChat chat;

    LoadMoreListener(ActivityDetailChat chat) {

        this.chat = chat;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new LoadMoreRunnable(this), 1000);
    }
}
