/*
 * Runnable that, each time it runs, switches on the held fragment's refresh indicator.
 */
package org.garrorio.app.control.call;

class ShowRefreshTask implements Runnable {
    final SecretaryListFragment fragment;

    ShowRefreshTask(SecretaryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // refreshLayout is read at run time, not at construction.
        fragment.refreshLayout.setRefreshing(true);
    }
}
