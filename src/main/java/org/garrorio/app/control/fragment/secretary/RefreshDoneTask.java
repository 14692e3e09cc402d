/*
 * Posted to the refresh layout after a load ends: stops the spinner and turns pull-to-refresh back
 * on.
 */
package org.garrorio.app.control.fragment.secretary;

class RefreshDoneTask implements Runnable {
    
    final SecretaryFragment fragment;
    
    RefreshDoneTask(SecretaryFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
        fragment.refreshLayout.setEnabled(true);
    }
}
