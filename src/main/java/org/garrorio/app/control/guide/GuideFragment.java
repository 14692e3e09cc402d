/*
 * Hosts the four-page guide pager, and during background load -1 sends the device details and the
 * stored "updatetime" to the update check. Nothing here acts on the result. The last page's
 * GuideStartClickListener reads baseInfo, parses it with gson into updateInfo and routes the user
 * onward. The fields are package-private so the adapter and listeners can reach them.
 */
package org.garrorio.app.control.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.util.DeviceInfo;

public class GuideFragment extends BaseFragment {

    private GuidePagerAdapter pagerAdapter;
    /**
     * Stays null until load -1 completes; the start listener tests for null and then falls back to
     * stored info.
     */
    BaseInfo baseInfo;
    /**
     * Filled by GuideStartClickListener and read by the dialog callbacks it creates.
     */
    UpdateInfo updateInfo;
    Gson gson;

    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.layout_guide;
    }

    @Override
    public void onPreLoad(int id) {

    }

    @Override
    public void initData(Bundle extras) {
        gson = new Gson();
    }


    @Override
    public void initContent(LayoutInflater inflater) {
        pagerAdapter = new GuidePagerAdapter(this, inflater);
        viewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps all four pages alive, so they are
        // not destroyed and inflated again while the user swipes.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public void initViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(R.id.vpg_content_container);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void loadInBackground(int id) {
        switch (id) {
            case -1:
                // The result is only stored; it is used later, when the last page is tapped.
                baseInfo = SecretaryApi.checkUpdate(DeviceInfo.getMobileInfo(getActivity()).getClient(), DeviceInfo.getMobileInfo(getActivity()).getVersion_name(), PersonalPreferences.getInstance().getString("updatetime"), DeviceInfo.getMobileInfo(getActivity()).getImei(), DeviceInfo.getMobileInfo(getActivity()).getMac(), DeviceInfo.getMobileInfo(getActivity()).getChannel());
                break;
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onLoadResult(int id, Bundle result) {

    }

    @Override
    public void onLoadFinished(int id) {

    }

    @Override
    public String getStatisticName() {
        return null;
    }
}
