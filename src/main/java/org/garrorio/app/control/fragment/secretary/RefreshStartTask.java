/*
 * Posted before each load so the spinner also shows for loads not started by a pull gesture.
 */
package org.garrorio.app.control.fragment.secretary;

class RefreshStartTask implements Runnable {
    
    final SecretaryFragment fragment;
    
    RefreshStartTask(SecretaryFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
    }
}
