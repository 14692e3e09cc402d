/*
 * Settings menu with four rows. Three of them open the change-password, feedback and about pages
 * through PageRouter, and the last one signs the user out. Nothing is loaded; every action happens
 * in onClick.
 */
package org.garrorio.app.control.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.prefs.PersonalPreferences;

/**
 * 设置: change password (13), feedback (16), about (17) and sign out.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Row views found in initViews and bound in bindListeners. Each id has its own case in
     * onClick.
     */
    private RelativeLayout passwordLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout aboutLayout;
    private TextView logoutText;

    @Override
    public void bindListeners() {
        passwordLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {

    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void initViews(View rootView) {
        passwordLayout = (RelativeLayout) rootView.findViewById(R.id.relative_password);
        feedbackLayout = (RelativeLayout) rootView.findViewById(R.id.relative_feedback);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.relative_about);
        logoutText = (TextView) rootView.findViewById(R.id.text_logout);
    }

    @Override
    public void loadInBackground(int page) {

    }

    @Override
    public void onLoadFinished(int page) {

    }

    @Override
    public void onLoadResult(int page, Bundle data) {

    }

    @Override
    public void onPreLoad(int page) {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. An id that is not listed does nothing.
        switch (v.getId()) {
            case R.id.relative_password:
                PageRouter.openChangePassword();
                break;
            case R.id.relative_feedback:
                PageRouter.openFeedback();
                break;
            case R.id.relative_about:
                PageRouter.openAbout();
                break;
            case R.id.text_logout:
                // 退出登录, as HttpClientManager does on code 302; refresh 2 signs chat out in ActivityHome.
                LocalDataStore.logout();
                // Re-reads the user from the store after logout, so the global current user
                // matches the signed-out state instead of the old account.
                AppConfig.currentUser = LocalDataStore.getUser();
                // Overwrites the saved "token" preference with null.
                PersonalPreferences.getInstance().putString("token", null);
                RefreshSender.sendRefresh2();
                // Closes the screen last, after the stored state has been cleared and the refresh
                // has been sent.
                closeActivity();
                break;
        }
    }
}
