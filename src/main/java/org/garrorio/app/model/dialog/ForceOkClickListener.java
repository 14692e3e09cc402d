/*
 * Click listener that reports -1 to its callback, then dismisses DialogHelper's current confirm
 * dialog.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class ForceOkClickListener implements View.OnClickListener {

    final IndexCallback callback;

    ForceOkClickListener(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // callback is required here, unlike in ConfirmClickListener.
        callback.onIndexSelected(-1);
        DialogHelper.confirmDialog.dismiss();
    }

}
