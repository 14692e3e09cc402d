/*
 * Caches the title and subtitle views of a DiscountPackageAdapter text row, using the same ids as
 * DetailTextHolder and ImageTextHolder.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class TextHolder extends RecyclerView.ViewHolder {
	
	final DiscountPackageAdapter owner;
	
	TextView title;
	TextView subtitle;
	
	public TextHolder(DiscountPackageAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
		title = (TextView) itemView.findViewById(R.id.info_item_name);
		subtitle = (TextView) itemView.findViewById(R.id.info_item_intro);
	}
}
