/*
 * Cancel callback for the splash optional-update dialog: it continues startup without updating. It
 * sets AppConfig.hasPendingPayment, which is true only when waitPay is 1, opens the ad page if the
 * ad link is non-empty and home otherwise, and then closes the splash activity.
 */
package org.garrorio.app.control.guide;

import android.content.Intent;

import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.IndexCallback;

class SplashOptionalUpdateCancelListener implements IndexCallback {

    final SplashFragment fragment;

    SplashOptionalUpdateCancelListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        AppConfig.hasPendingPayment = 1 == fragment.updateInfo.getWaitPay() ? true : false;
        if(fragment.updateInfo.getAdLink() != null && !fragment.updateInfo.getAdLink().equals("")) {
            PageRouter.openGuideAdvert(fragment.updateInfo.getAdLink(), fragment.updateInfo.getAdWait());
        }
        else {
            Intent intent = new Intent();
            intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.getActivity().startActivity(intent);
        }
        fragment.closeActivity();
    }

}
