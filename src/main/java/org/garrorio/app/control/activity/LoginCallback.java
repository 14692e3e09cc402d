/*
 * Receives the result of the chat login started in ActivityHome.loginEasemob. On success it stores
 * the user name and password in MyApplication and, unless the activity is finishing, posts
 * InitChatRunnable to home's UI thread so conversations are set up there. Failures are only
 * logged, and only in test builds; no retry happens here, so the next login attempt comes from
 * ActivityHome.onRefresh or initData.
 */
package org.garrorio.app.control.activity;

import android.app.Activity;
import android.util.Log;

import com.easemob.EMCallBack;

import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 登录回调
 */
class LoginCallback implements EMCallBack {

    final ActivityHome home;
    final String userName;
    final String password;
    final Activity activity;

    LoginCallback(ActivityHome home, String userName, String password,Activity activity) {
        this.home = home;
        this.userName = userName;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {

        if (DeviceInfo.isTestBuild()) {
            Log.d("DATA", "code: " + code + " message: " + message);
        }
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onSuccess() {

        MyApplication.getInstance().setUsername(userName);
        MyApplication.getInstance().setPassword(password);
        //初始化会话管理
        if (!activity.isFinishing()) {
            home.runOnUiThread(new InitChatRunnable(this));
        }
    }
}
