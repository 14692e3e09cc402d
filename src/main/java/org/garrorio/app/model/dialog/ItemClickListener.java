/*
 * Item-click listener that passes the clicked list position to its callback, then dismisses
 * DialogHelper's current list dialog.
 */
package org.garrorio.app.model.dialog;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    final IndexCallback callback;

    ItemClickListener(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the adapter index, which equals the index in the data list given to
        // showListDialog.
        callback.onIndexSelected(position);
        DialogHelper.listDialog.dismiss();
    }

}
