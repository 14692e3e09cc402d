/*
 * Template for the app's fragments: subclasses supply the layout and the init, load and cleanup
 * steps, and this class calls them in a fixed order. onCreate prepares a receiver for the refresh
 * broadcast action; onCreateView registers it, inflates the layout and runs initViews;
 * onActivityCreated then runs initData, initContent and bindListeners and starts a first load with
 * page -1. Each load calls onPreLoad on the caller's thread, runs loadInBackground on a new
 * thread, and, while the fragment still has an activity, returns to the UI thread through
 * LoadFinishTask for onLoadFinished. onDestroyView unregisters the receiver, interrupts the last
 * load thread and calls releaseResources.
 */
package org.garrorio.app.control.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.garrorio.app.model.dialog.DialogHelper;

public abstract class BaseFragment extends Fragment {
    
    private View rootView;// 根视图
    private BroadcastReceiver refreshReceiver;// 刷新广播的接收者
    private IntentFilter intentFilter;
    /**
     * Only the most recent thread is kept; starting a new load replaces the reference without
     * stopping the earlier thread.
     */
    private Thread loadThread;// 最近一次加载的线程
    
    public abstract void bindListeners();
    
    public void closeActivity() {
        // Clearing the window animations first makes finish() close the activity without a
        // transition.
        getActivity().getWindow().setWindowAnimations(0);
        getActivity().finish();
    }
    
    public abstract int getLayoutId();
    
    public abstract String getStatisticName();
    
    public abstract void initContent(LayoutInflater inflater);
    
    public abstract void initData(Bundle savedInstanceState);
    
    public abstract void initViews(View rootView);
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Any exception from these steps, including starting the first load, shows a fixed
            // toast and closes the host activity.
            initData(getArguments());
            initContent(LayoutInflater.from(getActivity()));// Fragment中使用布局解析器
            bindListeners();
            // -1 marks the automatic first load; subclasses branch on this value.
            loadSilently(-1);
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showToast(getActivity(), "\u9875\u9762\u5f02\u5e38, \u8bf7\u7a0d\u540e\u91cd\u8bd5");
            closeActivity();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshReceiver = new RefreshReceiver(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("org.garrorio.app.refresh");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The receiver is registered on the host activity each time the view is created and
        // unregistered in onDestroyView, so the two stay paired per view.
        if (refreshReceiver != null) getActivity().registerReceiver(refreshReceiver, intentFilter);
        try {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews(rootView);// 初始化控件
        } catch (Exception e) {
            e.printStackTrace();
            DialogHelper.showToast(getActivity(), "\u9875\u9762\u5f02\u5e38, \u8bf7\u7a0d\u540e\u91cd\u8bd5");
            closeActivity();
        }
        // rootView is null if inflating failed; in that case the activity is already being closed.
        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        try {
            // An IllegalArgumentException from unregistering a receiver that is not registered is
            // ignored, so cleanup continues.
            if (refreshReceiver != null) getActivity().unregisterReceiver(refreshReceiver);
        } catch (java.lang.IllegalArgumentException e) {}
        try {
            // interrupt only sets the thread's flag; loadInBackground keeps running unless it
            // checks it, but LoadTask skips the UI callback once the fragment has no activity.
            if (loadThread != null && !loadThread.isInterrupted())
                loadThread.interrupt();
            releaseResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
    
    public abstract void loadInBackground(int page);
    
    public void loadSilently(int page) {
        // The page value passes unchanged to onPreLoad, loadInBackground and onLoadFinished; each
        // subclass gives the values its own meaning.
        loadWithDialog(page, false, null);// 通过page的不同 可以加载不同的数据.
    }
    
    public void loadWithMessage(int page, String message) {
        loadWithDialog(page, true, message);
    }
    
    /**
     * 可选地显示加载框, 然后在新线程中加载数据, 加载完成后回到UI线程处理结果.
     * 
     * @param page
     *            加载数据的序号
     * @param showDialog
     *            是否模态加载.
     * @param message
     *            加载框显示的文字
     */
    private synchronized void loadWithDialog(int page, boolean showDialog, String message) {
        // The method is synchronized on this fragment, so concurrent callers start their threads
        // one at a time; LoadFinishTask dismisses this dialog only when showDialog is true.
        if (showDialog) DialogHelper.showLoading(getActivity(), message);
        // Runs on the calling thread before the worker starts, so when called from the UI thread
        // it may update views.
        onPreLoad(page);// 告诉子类当前加载的页数
        loadThread = new Thread(new LoadTask(this, page, showDialog));
        loadThread.start();
    }
    
    public abstract void onLoadFinished(int page);// 在loadFinishTask中使用.
    
    public abstract void onLoadResult(int page, Bundle data);
    
    public abstract void onPreLoad(int page);// 提前告知 需要加载第几个
    
    public abstract void releaseResources();// 释放资源.
}
