/*
 * Holds the views of one order row, looked up once so OrderAdapter can toggle the discount and
 * refund sections on each bind. It also fills the index, name, struck-through old price, price and
 * time.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderItemHolder extends RecyclerView.ViewHolder {
    final OrderAdapter adapter;

    LinearLayout discountLayout, refundLayout;
    TextView indexText, nameText, oldPriceText, priceText, timeText;

    public OrderItemHolder(OrderAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        discountLayout = (LinearLayout)itemView.findViewById(R.id.layout_activity_status);
        refundLayout = (LinearLayout)itemView.findViewById(R.id.layout_price_data);
        // The index text is the text_price view; OrderAdapter shows it only on row 0.
        indexText = (TextView)itemView.findViewById(R.id.text_price);
        nameText = (TextView)itemView.findViewById(R.id.text_activity_title);
        oldPriceText = (TextView)itemView.findViewById(R.id.text_activity_price);
        priceText = (TextView)itemView.findViewById(R.id.text_activity_time);
        timeText = (TextView)itemView.findViewById(R.id.text_more);
    }
}
