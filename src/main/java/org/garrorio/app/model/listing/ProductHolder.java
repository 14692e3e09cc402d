/*
 * Holds the views of one product row, looked up once so ProductAdapter can fill the title,
 * timeline start and end, and price on each bind. It also toggles the timeline container and
 * action text and attaches the action listener.
 */
package org.garrorio.app.model.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class ProductHolder extends RecyclerView.ViewHolder {

    final ProductAdapter adapter;

    LinearLayout container;
    TextView titleText, startText, endText, priceText, actionText;

    public ProductHolder(ProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        container = (LinearLayout) itemView.findViewById(R.id.layout_price_data);
        titleText = (TextView) itemView.findViewById(R.id.text_name);
        startText = (TextView) itemView.findViewById(R.id.text_size);
        endText = (TextView) itemView.findViewById(R.id.text_capacity);
        priceText = (TextView) itemView.findViewById(R.id.text_activity_time);
        actionText = (TextView) itemView.findViewById(R.id.text_delete);
    }
}
