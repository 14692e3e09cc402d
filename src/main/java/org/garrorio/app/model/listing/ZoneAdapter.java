/*
 * Feeds a RecyclerView with one name row per ZoneInfo. setZones replaces the list and redraws.
 * Each bind sets the zone name and, only when a listener is set, attaches click and long-click
 * handlers that report the row position.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ZoneInfo;
import org.garrorio.app.model.adapter.ItemActionListener;

public class ZoneAdapter extends RecyclerView.Adapter {

    private List<ZoneInfo> zones;
    /**
     * Scratch slot for the zone being bound, overwritten on each bind.
     */
    private ZoneInfo zone;
    private LayoutInflater inflater;
    /**
     * Package-visible so ZoneClickListener and ZoneLongClickListener can read it at tap time.
     */
    ItemActionListener listener;

    public ZoneAdapter(LayoutInflater inflater){
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createZoneHolder(viewGroup, i);
    }

    public ZoneHolder createZoneHolder(ViewGroup viewGroup, int i){
        return new ZoneHolder(this, inflater.inflate(R.layout.listitem_zone, viewGroup, false));
    }

    public void setZones(List<ZoneInfo> zones){
        this.zones = zones;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindZoneHolder((ZoneHolder)holder, i);
    }

    public void bindZoneHolder(ZoneHolder holder, int index){
        if(null != listener) {
            holder.itemView.setOnClickListener(new ZoneClickListener(this, index));
            holder.itemView.setOnLongClickListener(new ZoneLongClickListener(this, index));
        }

        zone = zones.get(index);
        holder.nameText.setText(zone.getName());
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set, so no row is bound before setZones.
        return null == zones ? 0: zones.size();
    }
}
