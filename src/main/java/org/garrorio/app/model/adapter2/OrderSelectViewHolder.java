/*
 * Caches an order-selection row's views, found once when the row is created, for
 * OrderSelectAdapter to fill on each bind.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderSelectViewHolder extends RecyclerView.ViewHolder {
	final OrderSelectAdapter adapter;
	LinearLayout discountBlock;
	LinearLayout actionBlock;
	TextView indexText;
	TextView productName;
	TextView refPrice;
	TextView priceUnit;
	TextView appointTime;


	public OrderSelectViewHolder(OrderSelectAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		discountBlock = (LinearLayout) itemView.findViewById(R.id.os_product_discount_block);
		// The adapter hides this block for combo and cooperate products.
		actionBlock = (LinearLayout) itemView.findViewById(R.id.linear_time);
		// This field holds the view with the top_divider id, which the adapter shows only on the
		// first row.
		indexText = (TextView) itemView.findViewById(R.id.top_divider);
		productName = (TextView) itemView.findViewById(R.id.os_product_name);
		refPrice = (TextView) itemView.findViewById(R.id.product_ref_price);
		priceUnit = (TextView) itemView.findViewById(R.id.product_price_unit);
		appointTime = (TextView) itemView.findViewById(R.id.order_time);

	}
}
