/*
 * Hosts AdCountdownFragment and passes it the "jump_bundle" extra as its arguments; the bundle
 * survives recreation through onSaveInstanceState. Back leaves the advert for ActivityHome rather
 * than an earlier screen.
 */
package org.garrorio.app.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.guide.AdCountdownFragment;
import org.garrorio.app.model.config.AppConfig;

public class ActivityGuideAdvert extends BaseActivity {

    private BaseFragment advertFragment;
    private FragmentManager fragmentManager;
    /**
     * 用于接收参数的bundle
     */
    private Bundle jumpBundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onRefresh(int id, Bundle bundle) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // A fresh start reads the intent extra; a restore reads the copy that onSaveInstanceState
        // stored.
        if (savedInstanceState == null) {
            jumpBundle = getIntent().getBundleExtra("jump_bundle");
        } else {
            jumpBundle = savedInstanceState.getBundle("jump_bundle");
        }
    }

    @Override
    public void initFragments(LayoutInflater inflater) {
        advertFragment = new AdCountdownFragment();
        advertFragment.setArguments(jumpBundle);
        fragmentManager.beginTransaction().replace(R.id.layout_base_pop_container, advertFragment).commit();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onBackPressed() {
        //点击返回键,关闭本页,打开首页.
        Intent intent = new Intent();
        // Started from the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required; this page then finishes.
        intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig.getAppContext().startActivity(intent);
        this.finishActivity(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBundle("jump_bundle", jumpBundle);
        super.onSaveInstanceState(outState);
    }
}
