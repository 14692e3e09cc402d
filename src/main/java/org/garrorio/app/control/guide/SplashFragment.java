/*
 * Startup screen that runs the update check in background load -1 and stays visible for at least
 * two seconds. onPreLoad records the start time, and loadInBackground calls the update service and
 * then sleeps away what remains of the two seconds. onLoadFinished routes the user: a non-200 code
 * falls back to the saved update info, while code 200 is parsed, applied and saved before either
 * an upgrade dialog or navigation to the ad page or home. updateInfo is package-private because
 * the Splash dialog callbacks read it.
 */
package org.garrorio.app.control.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.sqlite.DbOperator;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;

/**
 * 启动页
 */
public class SplashFragment extends BaseFragment {

    /**
     * Set in onPreLoad for id -1, and the elapsed-time calculation in loadInBackground depends on
     * it being set first.
     */
    private long startTime;
    private long elapsedTime;

    /**
     * Written on the background thread and read in onLoadFinished for the same load id.
     */
    private BaseInfo baseInfo;
    UpdateInfo updateInfo;
    private Gson gson;

    @Override
    public int getLayoutId() {
        return R.layout.layout_splash;
    }

    /**
     * Timing starts here, so the time spent on the request counts toward the two-second minimum.
     */
    @Override
    public void onPreLoad(int id) {
        switch (id) {
            case -1:
                startTime = System.currentTimeMillis();
                break;
        }
    }

    @Override
    public void initData(Bundle extras) {
        gson = new Gson();
    }

    @Override
    public void initContent(LayoutInflater inflater) {

    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void loadInBackground(int id) {
        switch (id) {
            case -1:
                baseInfo = SecretaryApi.checkUpdate(DeviceInfo.getMobileInfo(getActivity()).getClient(), DeviceInfo.getMobileInfo(getActivity()).getVersion_name(), PersonalPreferences.getInstance().getString("updatetime"), DeviceInfo.getMobileInfo(getActivity()).getImei(), DeviceInfo.getMobileInfo(getActivity()).getMac(), DeviceInfo.getMobileInfo(getActivity()).getChannel());
                // For example, a check that takes 600 ms leads to a sleep of 1400 ms, while one
                // that takes 2500 ms leads to no sleep at all.
                elapsedTime = System.currentTimeMillis() - startTime;
                // keep the splash visible for at least two seconds
                if (elapsedTime < 2000L)
                    SystemClock.sleep(2000L - elapsedTime);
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
        switch (id) {
            case -1:
                // The fallback shows no dialog and leaves AppConfig.hasPendingPayment unchanged.
                if(200 != baseInfo.getCode()) {
                    updateInfo = UpdateInfoStore.loadUpdateInfo();
                    if(updateInfo.getAdLink() != null && !updateInfo.getAdLink().equals("")) {
                        PageRouter.openGuideAdvert(updateInfo.getAdLink(), updateInfo.getAdWait());
                    }
                    else {
                        Intent intent = new Intent();
                        intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                    closeActivity();
                }
                else {
                    // The JSON in the response data is parsed with Gson into updateInfo, which the
                    // callbacks then read.
                    updateInfo = gson.fromJson(baseInfo.getData(), UpdateInfo.class);
                    // Each statement is run in list order before the update time is stored.
                    if(updateInfo.getSql_list() != null) {
                        for (int i = 0; i < updateInfo.getSql_list().size(); i++) {
                            DbOperator.execSql(updateInfo.getSql_list().get(i));
                        }
                    }
                    // The same "updatetime" key is read back and sent with the next update check
                    // in loadInBackground.
                    PersonalPreferences.getInstance().putString("updatetime", updateInfo.getUpdateTime());
                    UpdateInfoStore.saveUpdateInfo(updateInfo);
                    // When a dialog is shown the activity stays open until one of the callbacks
                    // acts; forceUpdate 1 chooses the pair whose cancel closes the app.
                    if(1 == updateInfo.getIsUpdated()) {
                        if(1 == updateInfo.getForceUpdate()) {
                            DialogHelper.showUpgradeDialog(getActivity(), updateInfo.getUpdateContent(), "", new SplashForceUpdateConfirmListener(this), new SplashForceUpdateCancelListener(this));
                        }
                        else {
                            DialogHelper.showUpgradeDialog(getActivity(), updateInfo.getUpdateContent(), "", new SplashOptionalUpdateConfirmListener(this), new SplashOptionalUpdateCancelListener(this));
                        }
                    }
                    else {
                        // waitPay 1 gives true and any other value gives false.
                        AppConfig.hasPendingPayment = 1 == updateInfo.getWaitPay() ? true : false;
                        // A null or empty ad link goes straight to home; otherwise the ad page
                        // opens with adWait as its countdown.
                        if(updateInfo.getAdLink() != null && !updateInfo.getAdLink().equals("")) {
                            PageRouter.openGuideAdvert(updateInfo.getAdLink(), updateInfo.getAdWait());
                        }
                        else {
                            Intent intent = new Intent();
                            intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(intent);
                        }
                        closeActivity();
                    }
                }
                break;
        }
    }

    @Override
    public String getStatisticName() {
        return null;
    }

}
