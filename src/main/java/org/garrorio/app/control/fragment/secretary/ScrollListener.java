/*
 * Keeps pull-to-refresh in step with the list position: after every scroll it enables the
 * SwipeRefreshLayout only while the first item is fully visible. A downward swipe in mid-list
 * therefore scrolls the list instead of starting a refresh.
 */
package org.garrorio.app.control.fragment.secretary;

import android.support.v7.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
    
    final SecretaryFragment fragment;
    
    ScrollListener(SecretaryFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 第一个item完全显示时，才可下拉刷新
        fragment.refreshLayout
                .setEnabled(fragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    }
}
