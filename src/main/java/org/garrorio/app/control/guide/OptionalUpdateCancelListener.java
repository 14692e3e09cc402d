/*
 * Cancel callback for the optional-update dialog on the last guide page: skipping the update
 * continues as though no update had been offered. It sets AppConfig.hasPendingPayment, opens the
 * ad page when the ad link is non-empty and home otherwise, and then closes the guide activity.
 */
package org.garrorio.app.control.guide;

import android.content.Intent;

import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.IndexCallback;

class OptionalUpdateCancelListener implements IndexCallback {

    final GuideStartClickListener parent;

    OptionalUpdateCancelListener(GuideStartClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(int index) {
        // For example, waitPay 1 sets the flag true, and 0 or any other value sets it false.
        AppConfig.hasPendingPayment = 1 == parent.adapter.fragment.updateInfo.getWaitPay() ? true : false;
        if(parent.adapter.fragment.updateInfo.getAdLink() != null && !parent.adapter.fragment.updateInfo.getAdLink().equals("")) {
            PageRouter.openGuideAdvert(parent.adapter.fragment.updateInfo.getAdLink(), parent.adapter.fragment.updateInfo.getAdWait());
        }
        else {
            Intent intent = new Intent();
            intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parent.adapter.fragment.getActivity().startActivity(intent);
        }
        parent.adapter.fragment.closeActivity();
    }

}
