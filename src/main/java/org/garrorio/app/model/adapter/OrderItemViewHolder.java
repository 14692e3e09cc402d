/*
 * Caches the views of one order row in OrderFooterAdapter, found once at creation so
 * onBindViewHolder only sets their content.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderItemViewHolder extends RecyclerView.ViewHolder {

    final OrderFooterAdapter adapter;
    /**
     * typeLayout is the refprice_layout view and deliveryLayout the product_rating_view view; the
     * adapter sets their visibility from the product type.
     */
    LinearLayout typeLayout;
    LinearLayout deliveryLayout;
    TextView indexText;
    TextView nameText;
    TextView refPriceText;
    TextView priceText;
    TextView timeText;

    public OrderItemViewHolder(OrderFooterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        typeLayout = (LinearLayout) view.findViewById(R.id.refprice_layout);
        deliveryLayout = (LinearLayout) view.findViewById(R.id.product_rating_view);
        indexText = (TextView) view.findViewById(R.id.index_text);
        nameText = (TextView) view.findViewById(R.id.event_name_text);
        refPriceText = (TextView) view.findViewById(R.id.event_refprice_text);
        priceText = (TextView) view.findViewById(R.id.price_text);
        timeText = (TextView) view.findViewById(R.id.secretary_time_text);
    }

}
