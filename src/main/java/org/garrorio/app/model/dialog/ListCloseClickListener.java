/*
 * Dismisses DialogHelper's current list dialog on click, reporting nothing to any callback.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class ListCloseClickListener implements View.OnClickListener {

    ListCloseClickListener() {

    }

    @Override
    public void onClick(View v) {
        DialogHelper.listDialog.dismiss();
    }

}
