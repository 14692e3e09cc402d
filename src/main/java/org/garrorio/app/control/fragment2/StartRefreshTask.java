/*
 * Runnable queued by onPreLoad that turns on the fragment's refresh spinner on the UI thread.
 */
package org.garrorio.app.control.fragment2;

class StartRefreshTask implements Runnable {
	final SecretaryListFragment parentFragment;
	
	StartRefreshTask(SecretaryListFragment fragment) {
		this.parentFragment = fragment;
	}
	
	public void run() {
		parentFragment.refreshLayout.setRefreshing(true);
	}
}
