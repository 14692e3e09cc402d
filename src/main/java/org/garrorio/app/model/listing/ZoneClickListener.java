/*
 * Forwards a tap on a zone row to the adapter's listener, with the position captured when the row
 * was bound.
 */
package org.garrorio.app.model.listing;

import android.view.View;

class ZoneClickListener implements View.OnClickListener {
    final ZoneAdapter adapter;
    final int position;

    ZoneClickListener(ZoneAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
