/*
 * Shows the app name from resources and the installed version name with a "V" in front, both
 * filled in when the content is set up. The fragment does no loading and handles no clicks.
 */
package org.garrorio.app.control.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 关于我们: the app's name and version.
 */
public class AboutFragment extends BaseFragment {

    private TextView nameText;
    private TextView versionText;

    @Override
    public void bindListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        nameText.setText(R.string.app_name);
        // The version name is read from DeviceInfo each time the content is built, so a version
        // name of 2.1 shows as V2.1. versionText must already have been found in initViews.
        versionText.setText("V" + DeviceInfo.getMobileInfo(getActivity()).getVersion_name());
    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void initViews(View rootView) {
        nameText = (TextView) rootView.findViewById(R.id.setup_app_name);
        versionText = (TextView) rootView.findViewById(R.id.setup_app_version);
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
}
