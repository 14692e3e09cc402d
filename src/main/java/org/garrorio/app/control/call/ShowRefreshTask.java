package org.garrorio.app.control.call;

class ShowRefreshTask implements Runnable {
    final SecretaryListFragment outer;

    ShowRefreshTask(SecretaryListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.refreshLayout.setRefreshing(true);
    }
}
