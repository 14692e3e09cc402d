/*
 * Caches the views of one row in OrderListAdapter, looked up once at creation so each bind only
 * sets content and handlers.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderViewHolder extends RecyclerView.ViewHolder {

    final OrderListAdapter adapter;
    /**
     * checkIcon shows the order's checked state and actionIcon the read-only or write icon.
     * checkArea is the tap target reported to the host's onDetailClick.
     */
    ImageView checkIcon;
    ImageView actionIcon;
    /**
     * The visibility of these two is set from the product type on every bind, and exactly one of
     * them shows.
     */
    LinearLayout typeLayout;
    LinearLayout deliveryLayout;
    RelativeLayout checkArea;
    TextView nameText;
    TextView refPriceText;
    TextView priceText;
    TextView timeText;

    public OrderViewHolder(OrderListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        typeLayout = (LinearLayout) view.findViewById(R.id.refprice_layout);
        deliveryLayout = (LinearLayout) view.findViewById(R.id.product_rating_view);
        checkArea = (RelativeLayout) view.findViewById(R.id.check_layout);
        checkIcon = (ImageView) view.findViewById(R.id.check_image);
        actionIcon = (ImageView) view.findViewById(R.id.bubble_action_icon);
        nameText = (TextView) view.findViewById(R.id.event_name_text);
        refPriceText = (TextView) view.findViewById(R.id.event_refprice_text);
        priceText = (TextView) view.findViewById(R.id.price_text);
        timeText = (TextView) view.findViewById(R.id.secretary_time_text);
    }

}
