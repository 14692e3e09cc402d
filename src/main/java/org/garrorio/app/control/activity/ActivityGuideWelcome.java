/*
 * Splash step after the guide check: initData starts GeTui push and analytics before
 * SplashFragment is placed in the container, and the back key is swallowed so back cannot leave
 * the splash.
 */
package org.garrorio.app.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.control.guide.SplashFragment;
import org.garrorio.app.model.third.analytics.Analytics;
import org.garrorio.app.model.third.getui.GeTuiHelper;

/**
 * 引导页欢迎界面
 */
public class ActivityGuideWelcome extends BaseActivity {

    private FragmentManager fragmentManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onRefresh(int id, Bundle bundle) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化个推
        GeTuiHelper.init(this);
        //启动用户统计
        Analytics.initAnalytics(this);
        // Kept for initFragments, which commits the splash fragment through it.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initFragments(LayoutInflater inflater) {
        fragmentManager.beginTransaction().replace(R.id.layout_base_pop_container, new SplashFragment()).commit();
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
        //屏蔽返回键
    }
}
