/*
 * Cancel handler for the upgrade dialog that reports index -1 to its callback and then dismisses
 * the shared upgrade dialog.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class UpgradeCancelClickListener implements View.OnClickListener {

    final IndexCallback callback;

    UpgradeCancelClickListener(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onIndexSelected(-1);
        DialogHelper.upgradeDialog.dismiss();
    }

}
