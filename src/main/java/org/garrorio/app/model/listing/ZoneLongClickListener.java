package org.garrorio.app.model.listing;

import android.view.View;

/**
 * Reports a long press on the zone at the position captured at bind time.
 */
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
        // Returning false leaves the long press unconsumed, so the click listener may also fire.
        return false;
    }
}
