/*
 * Handles the tap on the last guide page. It first stores the current version name under "guide",
 * then routes according to the update check. A response with code 200 is parsed, its SQL
 * statements are run, and its update time and info are saved before either an upgrade dialog or
 * navigation to the ad page or home. A null or failed response falls back to the last saved update
 * info. Dialog callbacks read updateInfo from the fragment, so it is assigned before any dialog is
 * shown.
 */
package org.garrorio.app.control.guide;

import android.content.Intent;
import android.view.View;

import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.sqlite.DbOperator;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;

class GuideStartClickListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;

    GuideStartClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Written first, whichever branch follows.
        PersonalPreferences.getInstance().putString("guide", DeviceInfo.getMobileInfo(adapter.fragment.getActivity()).getVersion_name());
        // baseInfo is null when the user reaches this page before background load -1 has finished.
        if(adapter.fragment.baseInfo != null && 200 == adapter.fragment.baseInfo.getCode()) {
            adapter.fragment.updateInfo = adapter.fragment.gson.fromJson(adapter.fragment.baseInfo.getData(), UpdateInfo.class);
            // Statements run one by one in list order, before the new update time is saved.
            if(adapter.fragment.updateInfo.getSql_list() != null) {
                for (int i = 0; i < adapter.fragment.updateInfo.getSql_list().size(); i++) {
                    DbOperator.execSql(adapter.fragment.updateInfo.getSql_list().get(i));
                }
            }
            PersonalPreferences.getInstance().putString("updatetime", adapter.fragment.updateInfo.getUpdateTime());
            UpdateInfoStore.saveUpdateInfo(adapter.fragment.updateInfo);
            // While a dialog is showing the guide activity stays open; forceUpdate 1 picks the
            // callback pair that closes the app on cancel.
            if(1 == adapter.fragment.updateInfo.getIsUpdated()) {
                if(1 == adapter.fragment.updateInfo.getForceUpdate()) {
                    DialogHelper.showUpgradeDialog(adapter.fragment.getActivity(), adapter.fragment.updateInfo.getUpdateContent(), "", new ForceUpdateConfirmListener(this), new ForceUpdateCancelListener(this));
                }
                else {
                    DialogHelper.showUpgradeDialog(adapter.fragment.getActivity(), adapter.fragment.updateInfo.getUpdateContent(), "", new OptionalUpdateConfirmListener(this), new OptionalUpdateCancelListener(this));
                }
            }
            else {
                // waitPay 1 gives true and any other value gives false.
                AppConfig.hasPendingPayment = 1 == adapter.fragment.updateInfo.getWaitPay() ? true : false;
                // A null or empty ad link sends the user straight to home, and anything else opens
                // the ad page with its wait value.
                if(adapter.fragment.updateInfo.getAdLink() != null && !adapter.fragment.updateInfo.getAdLink().equals("")) {
                    PageRouter.openGuideAdvert(adapter.fragment.updateInfo.getAdLink(), adapter.fragment.updateInfo.getAdWait());
                }
                else {
                    Intent intent = new Intent();
                    intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.fragment.getActivity().startActivity(intent);
                }
                adapter.fragment.closeActivity();
            }
        }
        else {
            // The fallback shows no dialog and leaves AppConfig.hasPendingPayment as it is.
            adapter.fragment.updateInfo = UpdateInfoStore.loadUpdateInfo();
            if(adapter.fragment.updateInfo.getAdLink() != null && !adapter.fragment.updateInfo.getAdLink().equals("")) {
                PageRouter.openGuideAdvert(adapter.fragment.updateInfo.getAdLink(), adapter.fragment.updateInfo.getAdWait());
            }
            else {
                Intent intent = new Intent();
                intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.fragment.getActivity().startActivity(intent);
            }
            adapter.fragment.closeActivity();
        }
    }

}
