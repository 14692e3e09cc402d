package org.garrorio.app.control.call;

class HideRefreshTask implements Runnable {
    final SecretaryListFragment outer;

    HideRefreshTask(SecretaryListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.refreshLayout.setRefreshing(false);
        outer.refreshLayout.setEnabled(true);
    }
}
