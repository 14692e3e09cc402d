package org.garrorio.app.control.call;

class ShowRefreshTask2 implements Runnable {
    final SecretaryListFragment outer;

    ShowRefreshTask2(SecretaryListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.refreshLayout.setRefreshing(true);
    }
}
