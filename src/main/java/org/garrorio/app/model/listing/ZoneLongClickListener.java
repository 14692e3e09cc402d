/*
 * Forwards a long press on a zone row to the adapter's listener, with the position captured at
 * bind time.
 */
package org.garrorio.app.model.listing;

import android.view.View;

class ZoneLongClickListener implements View.OnLongClickListener {
    final ZoneAdapter adapter;
    final int position;

    ZoneLongClickListener(ZoneAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.listener.onItemLongClick(position);
        // True consumes the long press, so no click follows it.
        return true;
    }
}
