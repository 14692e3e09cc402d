/*
 * Forwards a long press on an address row to the adapter's listener, passing the position captured
 * at bind time.
 */
package org.garrorio.app.model.listing;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final AddressAdapter adapter;
    final int position;

    ItemLongClickListener(AddressAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.listener.onItemLongClick(position);
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
