/*
 * Dialog callback for ActivityHome's back-press prompt; any selected index finishes the activity
 * with its window animation.
 */
package org.garrorio.app.control.activity;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 退出确认
 */
class ExitConfirmListener implements IndexCallback {

    final ActivityHome home;

    ExitConfirmListener(ActivityHome home) {
        this.home = home;
    }

    @Override
    public void onIndexSelected(int index) {
        home.finishActivity(true);
    }
}
