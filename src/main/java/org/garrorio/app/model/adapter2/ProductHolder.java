/*
 * Caches the views of a DiscountPackageAdapter product row: a price container plus title, price,
 * quantity, original-price and unit texts. The container and price ids are shared with
 * OrderItemHolder, and the title id with the text holders. Each layout must therefore give these
 * ids the view types cast here.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class ProductHolder extends RecyclerView.ViewHolder {
	
	final DiscountPackageAdapter owner;
	
	LinearLayout container;
	TextView title;
	TextView price;
	TextView quantity;
	TextView originalPrice;
	TextView unit;
	
	public ProductHolder(DiscountPackageAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
		container = (LinearLayout) itemView.findViewById(R.id.product_priceContainer);
		title = (TextView) itemView.findViewById(R.id.info_item_name);
		price = (TextView) itemView.findViewById(R.id.product_priceNewText);
		quantity = (TextView) itemView.findViewById(R.id.product_quantityText);
		originalPrice = (TextView) itemView.findViewById(R.id.productpricetextStrike);
		unit = (TextView) itemView.findViewById(R.id.product_unitText);
	}
}
