/*
 * Dismisses the dialog most recently stored in DialogHelper.confirmDialog when clicked, without
 * any callback.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    CloseClickListener() {

    }

    @Override
    public void onClick(View v) {
        DialogHelper.confirmDialog.dismiss();
    }

}
