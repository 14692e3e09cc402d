package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * Holder for one order row. indexText reads the tag_name view and priceContainer shares the product
 * row's id, so order_item must define both ids.
 */
class OrderItemHolder extends RecyclerView.ViewHolder {
	
	final OrderAdapter owner;
	
	LinearLayout statusContainer;
	LinearLayout priceContainer;
	TextView indexText;
	TextView name;
	TextView price;
	TextView quantity;
	TextView appointTime;
	
	public OrderItemHolder(OrderAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
		statusContainer = (LinearLayout) itemView.findViewById(R.id.order_statusContainer);
		priceContainer = (LinearLayout) itemView.findViewById(R.id.product_priceContainer);
		indexText = (TextView) itemView.findViewById(R.id.tag_name);
		name = (TextView) itemView.findViewById(R.id.order_nameText);
		price = (TextView) itemView.findViewById(R.id.product_priceNewText);
		quantity = (TextView) itemView.findViewById(R.id.product_quantityText);
		appointTime = (TextView) itemView.findViewById(R.id.order_appointTime);
	}
}
