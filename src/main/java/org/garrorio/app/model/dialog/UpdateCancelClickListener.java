/*
 * Click listener that reports -1 to an optional callback and then dismisses DialogHelper's current
 * update dialog.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class UpdateCancelClickListener implements View.OnClickListener {

    final IndexCallback callback;

    UpdateCancelClickListener(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A null callback only skips the report.
        if (callback != null) {
            callback.onIndexSelected(-1);
        }
        DialogHelper.updateDialog.dismiss();
    }

}
