/*
 * Caches the views of one product row for ProductListAdapter, looked up once at creation.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class ProductViewHolder extends RecyclerView.ViewHolder {

    final ProductListAdapter adapter;
    /**
     * The adapter hides this view when both the start and end times are empty.
     */
    LinearLayout layout;
    TextView nameText;
    TextView startText;
    TextView endText;
    TextView priceText;
    /**
     * A TextView used as a button; taps on it go to the host's onGiftCardChosen.
     */
    TextView detailButton;

    public ProductViewHolder(ProductListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        layout = (LinearLayout) view.findViewById(R.id.product_rating_view);
        nameText = (TextView) view.findViewById(R.id.name_text);
        startText = (TextView) view.findViewById(R.id.product_time_start_text);
        endText = (TextView) view.findViewById(R.id.product_time_end_text);
        priceText = (TextView) view.findViewById(R.id.price_text);
        detailButton = (TextView) view.findViewById(R.id.product_detail_text);
    }

}
