/*
 * Scroll listener that asks a PagedListFragment for its next page when the user reaches the end of
 * the list.
 */
package org.garrorio.app.control.fragment;

import android.support.v7.widget.RecyclerView;

class PageScrollListener extends RecyclerView.OnScrollListener {
    final PagedListFragment<?> fragment;

    PageScrollListener(PagedListFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 仍有更多数据、列表停止滚动且最后一项可见时，加载下一页。
        if (fragment.hasMore && RecyclerView.SCROLL_STATE_IDLE == newState
                && fragment.layoutManager.findLastVisibleItemPosition() + 1 == fragment.items.size()) {
            // Load id 1 appends the next page, and the string is passed as its loading message.
            // onPreLoad clears hasMore, so further idle events during the load start no second
            // request.
            fragment.loadWithMessage(1, "\u6b63\u5728\u52a0\u8f7d\u66f4\u591a");
        }
    }
}
