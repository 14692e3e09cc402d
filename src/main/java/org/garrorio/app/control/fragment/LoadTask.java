/*
 * Background body of a BaseFragment load: it calls loadInBackground on the worker thread and then,
 * only if the fragment still has an activity, posts LoadFinishTask to that activity's UI thread.
 * If the fragment was detached in the meantime, the result is dropped and no loading dialog is
 * dismissed here.
 */
package org.garrorio.app.control.fragment;

import android.app.Activity;

class LoadTask implements Runnable {
    
    final BaseFragment fragment;
    final int position;
    final boolean showDialog;
    
    LoadTask(BaseFragment fragment, int position, boolean showDialog) {
        this.fragment = fragment;
        this.position = position;
        this.showDialog = showDialog;
    }
    
    @Override
    public void run() {
        fragment.loadInBackground(position);
        Activity activity = fragment.getActivity();
        if (activity != null) {// 加载中退出该界面
            activity.runOnUiThread(new LoadFinishTask(this));// finish任务
        }
    }
}
