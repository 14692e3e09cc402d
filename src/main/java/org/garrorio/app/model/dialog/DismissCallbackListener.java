/*
 * Dismiss listener that reports -1 to an optional callback whenever the dialog it is attached to
 * is dismissed.
 */
package org.garrorio.app.model.dialog;

import android.content.DialogInterface;

final class DismissCallbackListener implements DialogInterface.OnDismissListener {

    final IndexCallback callback;

    DismissCallbackListener(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onIndexSelected(-1);
        }
    }

}
