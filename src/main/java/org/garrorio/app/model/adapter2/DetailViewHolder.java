/*
 * Caches a merchant detail row's container and four text views, found once at creation, so the
 * merchant detail adapter can fill them on each bind.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class DetailViewHolder extends RecyclerView.ViewHolder {
	final MerchantDetailAdapter adapter;
	LinearLayout container;
	TextView labelText;
	TextView valueText;
	TextView extraText;
	TextView statusText;

	public DetailViewHolder(MerchantDetailAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		// Each cast assumes the inflated layout has this id with this widget type; a different
		// type makes construction throw a ClassCastException.
		container = (LinearLayout) itemView.findViewById(R.id.product_info_container);
		labelText = (TextView) itemView.findViewById(R.id.md_item_label);
		valueText = (TextView) itemView.findViewById(R.id.md_item_value);
		extraText = (TextView) itemView.findViewById(R.id.md_item_subject);
		statusText= (TextView) itemView.findViewById(R.id.md_item_status);
	}
}
