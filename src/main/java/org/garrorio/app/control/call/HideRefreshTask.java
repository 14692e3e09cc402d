package org.garrorio.app.control.call;

/**
 * Runnable that stops the fragment's refresh spinner and turns pull-to-refresh back on;
 * ShowRefreshTask does the opposite.
 */
class HideRefreshTask implements Runnable {
    final SecretaryListFragment fragment;

    HideRefreshTask(SecretaryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
        fragment.refreshLayout.setEnabled(true);
    }
}
