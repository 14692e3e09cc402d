/*
 * Click listener that reports -1 to its required callback, then dismisses DialogHelper's current
 * update dialog.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {

    final IndexCallback callback;

    UpdateClickListener(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onIndexSelected(-1);
        DialogHelper.updateDialog.dismiss();
    }

}
