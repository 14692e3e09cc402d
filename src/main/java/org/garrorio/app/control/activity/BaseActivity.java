/*
 * Base class for the app's activities that fixes the set-up order for subclasses. onCreate
 * registers the activity with MyApplication and a receiver for the refresh action, then calls
 * initData, getLayoutId with setContentView, initViews, initFragments and initListeners, in that
 * order. Refresh broadcasts reach subclasses through RefreshReceiver calling onRefresh. onDestroy
 * reverses this set-up, and onActivityResult hands results to the photo picker and to any pending
 * Weibo SSO handler.
 */
package org.garrorio.app.control.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;
import org.garrorio.app.model.third.photo.PhotoPicker;
import org.garrorio.app.model.third.weibo.WeiboHolder;

/**
 * 基类 activity
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver;
    private IntentFilter intentFilter;

    public abstract int getLayoutId();

    /**
     * 跳转,刷新页面
     *
     * @param refreshType      刷新类型
     */
    public abstract void onRefresh(int refreshType, Bundle bundle);

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle bundle);

    /**
     * 初始化fragments
     *
     * @param inflater LayoutInflater.from(this)
     */
    public abstract void initFragments(LayoutInflater inflater);

    /**
     * With animate false, the window animations are cleared first, so the activity closes without
     * a transition.
     */
    public void finishActivity(boolean animate) {

        if (!animate) {
            getWindow().setWindowAnimations(0);
        }
        finish();
    }

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void releaseResources();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The photo picker sees every result before the framework and the SSO handler do.
        PhotoPicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // The SSO handler is static and only set while an authorisation is pending, so the result
        // is forwarded only in that case.
        if(WeiboHolder.ssoHandler != null){
            WeiboHolder.ssoHandler.authorizeCallBack(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ((MyApplication) getApplication()).addActivity(BaseActivity.this);

        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        refreshReceiver = new RefreshReceiver(BaseActivity.this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("org.garrorio.app.refresh");
        if (refreshReceiver != null)
            registerReceiver(refreshReceiver, intentFilter);

        // Runs before setContentView, so subclasses must not touch views here; savedInstanceState
        // is null on a first creation.
        initData(savedInstanceState);

        int layoutId = getLayoutId();
        // A layout id of 0 skips both the content view and initViews, but initFragments and
        // initListeners still run.
        if (layoutId != 0) {
            setContentView(layoutId);

            initViews();
        }

        initFragments(LayoutInflater.from(this));

        initListeners();
    }

    @Override
    protected void onDestroy() {

        DialogHelper.dismissLoading();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is swallowed so the rest of the teardown still runs.
        try {
            if (refreshReceiver != null)
                unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException e) {
        }

        // Subclass cleanup runs while the activity is still listed in MyApplication and before the
        // framework's own onDestroy.
        releaseResources();

        ((MyApplication) getApplication()).removeActivity(BaseActivity.this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume clears pending chat notifications.
        ChatHelper.getInstance().getNotifier().clearNotifications();
    }
}
