/*
 * The same two steps as RefreshDoneTask, used when a pull is refused because no pages remain: stop
 * the spinner and allow pulling again.
 */
package org.garrorio.app.control.fragment.secretary;

class RefreshEndTask implements Runnable {
    
    final SecretaryFragment fragment;
    
    RefreshEndTask(SecretaryFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(false);
        fragment.refreshLayout.setEnabled(true);
    }
}
