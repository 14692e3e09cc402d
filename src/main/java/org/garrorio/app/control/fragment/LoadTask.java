package org.garrorio.app.control.fragment;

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
        // If the fragment has left its activity, getActivity() is null and onLoadFinished is
        // skipped. loadInBackground has still run to the end.
        if (fragment.getActivity() != null) {// 加载中退出该界面
            fragment.getActivity().runOnUiThread(new LoadFinishTask(this));// finish任务
        }
    }
}
