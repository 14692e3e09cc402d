/*
 * Holder for the address list's footer row; it keeps only its adapter and looks up no child views.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AddButtonHolder extends RecyclerView.ViewHolder {

    final AddressAdapter adapter;

    public AddButtonHolder(AddressAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
