/*
 * Feeds a RecyclerView with one row per AddressInfo, followed by a single add-button row.
 * setAddresses swaps the list and redraws everything. onCreateViewHolder picks the holder by view
 * type, and onBindViewHolder fills address rows and wires the click, long-click and footer
 * listeners. The row click listeners read the shared listener field only when a row is tapped.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.AddressInfo;
import org.garrorio.app.model.adapter.ItemActionListener;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Null until setAddresses runs; while it is null the adapter still reports one row, the add
     * button.
     */
    private List<AddressInfo> addresses;
    /**
     * Scratch slot for the address being bound, overwritten on each bind.
     */
    private AddressInfo address;
    private LayoutInflater inflater;
    /**
     * Package-visible so ItemClickListener and ItemLongClickListener can read it when a row is
     * tapped.
     */
    ItemActionListener listener;

    private final int itemViewType = 0;
    private final int footerViewType = 1;

    public AddressAdapter(LayoutInflater inflater){
        this.inflater = inflater;
    }

    public void setAddresses(List<AddressInfo> addresses){
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: three addresses give a count of 4, and a null list gives
        // 1.
        return null == addresses ? 1 : (addresses.size() + 1);
    }

    // the last position always holds the add button
    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? footerViewType : itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The footer gets only the add-address listener and reads no data, so it binds even when
        // the list is null.
        if(getItemViewType(i) == footerViewType)
            holder.itemView.setOnClickListener(new AddAddressListener(this));
        else {
            AddressHolder addressHolder = (AddressHolder)holder;
            // Without a listener, address rows get no click or long-click handlers.
            if(null != listener) {
                addressHolder.itemView.setOnClickListener(new ItemClickListener(this, i));
                addressHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, i));
            }

            address = addresses.get(i);
            // The index shown is 1-based, so position 0 displays "1".
            addressHolder.indexText.setText(String.valueOf(i + 1));
            addressHolder.addressText.setText(address.getAddress());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Any type other than itemViewType yields the add-button holder.
        return type == itemViewType ?
                new AddressHolder(this, inflater.inflate(R.layout.listitem_address, viewGroup, false)) :
                new AddButtonHolder(this, inflater.inflate(R.layout.listitem_button, viewGroup, false));
    }
}
