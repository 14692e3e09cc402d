package org.garrorio.app.control.call;

class HideRefreshTask2 implements Runnable {
    final SecretaryListFragment outer;

    HideRefreshTask2(SecretaryListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.refreshLayout.setRefreshing(false);
        outer.refreshLayout.setEnabled(true);
    }
}
