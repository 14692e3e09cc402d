/*
 * Cancel callback for the forced-update dialog on the splash screen: declining closes the splash
 * activity without going further.
 */
package org.garrorio.app.control.guide;

import org.garrorio.app.model.dialog.IndexCallback;

class SplashForceUpdateCancelListener implements IndexCallback {

    final SplashFragment fragment;

    SplashForceUpdateCancelListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.closeActivity();
    }

}
