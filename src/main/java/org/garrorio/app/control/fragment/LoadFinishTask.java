/*
 * UI-thread finish step of a load: dismisses the loading dialog only if that load opened it, then
 * calls onLoadFinished with the same page value.
 */
package org.garrorio.app.control.fragment;

import org.garrorio.app.model.dialog.DialogHelper;

class LoadFinishTask implements Runnable {
    
    final LoadTask task;
    
    LoadFinishTask(LoadTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        if (task.showDialog) DialogHelper.dismissLoading();
        task.fragment.onLoadFinished(task.position);
    }
}
