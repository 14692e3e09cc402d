/*
 * Drives paging and pull-to-refresh for the secretary list from scroll events. It reads and writes
 * package fields of the owning SecretaryListFragment. On every scroll it records the last visible
 * row, and it asks for the next page when scrolling stops on the last loaded row.
 */
package org.garrorio.app.control.fragment2;

import android.support.v7.widget.RecyclerView;

class ListScrollListener extends RecyclerView.OnScrollListener {
	final SecretaryListFragment parentFragment;
	
	ListScrollListener(SecretaryListFragment fragment) {
		this.parentFragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// 仍有更多数据、列表停止滚动且最后一项可见时，加载下一页。
		if (parentFragment.hasMore && RecyclerView.SCROLL_STATE_IDLE == newState && 
				parentFragment.lastVisiblePosition + 1 == parentFragment.secretaries.size()) {
			parentFragment.loadWithMessage(1, "\u6b63\u5728\u52a0\u8f7d\u66f4\u591a");
		}
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Pull-to-refresh stays enabled only while row 0 is fully visible. StopRefreshTask turns
		// it back on after a full reload.
		if (parentFragment.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
			parentFragment.refreshLayout.setEnabled(true);
		} else {
			
			// 当向上滑动一段距离后，不允许（顶部）下拉刷新。
			parentFragment.refreshLayout.setEnabled(false);
		}
		// Read when scrolling stops. For example, with 21 rows loaded, a value of 20 here triggers
		// the next-page load.
		parentFragment.lastVisiblePosition = parentFragment.layoutManager.findLastVisibleItemPosition();
	}
	
}
