/*
 * Holds the index and address text views of one address row, found once in the constructor so
 * AddressAdapter can fill them on each bind.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class AddressHolder extends RecyclerView.ViewHolder {

    final AddressAdapter adapter;

    TextView indexText, addressText;

    public AddressHolder(AddressAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        indexText = (TextView)itemView.findViewById(R.id.text_index);
        addressText = (TextView)itemView.findViewById(R.id.text_address);
    }
}
