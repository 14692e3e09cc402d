/*
 * Runnable queued after a full reload. It stops the spinner and re-enables pulling, which
 * ListScrollListener may have turned off.
 */
package org.garrorio.app.control.fragment2;

class StopRefreshTask implements Runnable {
	final SecretaryListFragment parentFragment;
	
	StopRefreshTask(SecretaryListFragment fragment) {
		this.parentFragment = fragment;
	}
	
	public void run() {
		// 停止刷新动画
		parentFragment.refreshLayout.setRefreshing(false);
		// 然后，重新开启顶部下拉刷新功能
		parentFragment.refreshLayout.setEnabled(true);
	}
}
