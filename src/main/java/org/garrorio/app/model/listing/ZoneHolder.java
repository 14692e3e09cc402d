/*
 * Holds the name text of one zone row, found once so ZoneAdapter can set it on each bind; the name
 * lives in the text_price view.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class ZoneHolder extends RecyclerView.ViewHolder {

    final ZoneAdapter adapter;

    TextView nameText;

    public ZoneHolder(ZoneAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        nameText = (TextView)itemView.findViewById(R.id.text_price);
    }
}
