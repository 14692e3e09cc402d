/*
 * Forwards a tap on an address row to the adapter's listener, passing the position captured when
 * the row was bound.
 */
package org.garrorio.app.model.listing;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final int position;

    ItemClickListener(AddressAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
