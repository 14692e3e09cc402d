/*
 * Decides at startup whether to show the guide. When the stored "guide" preference equals the
 * current version name, it moves straight to ActivityGuideWelcome; otherwise it hosts
 * GuideFragment. initData first seeds the update-time preference and clears cached download files.
 */
package org.garrorio.app.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import java.io.File;

import org.garrorio.app.R;
import org.garrorio.app.control.guide.GuideFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.util.FileUtil;

/**
 * 引导页,用于判断是否跳过引导
 */
public class ActivityGuide extends BaseActivity {

    private FragmentManager fragmentManager;
    private File apkFile;
    private File photoFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onRefresh(int id, Bundle bundle) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seeded only once with AppConfig's base time, so an existing value is kept.
        if (PersonalPreferences.getInstance().getString("updatetime") == null) {
            PersonalPreferences.getInstance().putString("updatetime", AppConfig.getBaseTimeSeconds());
        }
        try {
            // Removes leftover apk and jpg files from the cache directory on every start; any
            // failure is ignored so startup goes on.
            apkFile = new File(FileUtil.getCacheDirPath(this, false), AppConfig.apkPath);
            photoFile = new File(FileUtil.getCacheDirPath(this, false), AppConfig.jpgPath);
            if (apkFile.exists()) {
                apkFile.delete();
            }
            if (photoFile.exists()) {
                photoFile.delete();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void initFragments(LayoutInflater inflater) {
        // A null preference or a different version name shows the guide again. SINGLE_TOP avoids
        // stacking a second welcome page when one is already on top, and this page then finishes.
        if ((PersonalPreferences.getInstance().getString("guide") != null) && (DeviceInfo.getMobileInfo(this).getVersion_name().equals(PersonalPreferences.getInstance().getString("guide")))) {
            Intent intent = new Intent();
            intent.setClass(this, ActivityGuideWelcome.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            this.finishActivity(true);
        } else {
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.layout_base_pop_container, new GuideFragment()).commit();
        }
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
}
