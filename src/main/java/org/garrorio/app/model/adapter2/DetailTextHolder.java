/*
 * Caches the title and body text views of one content row in the merchant detail list, so a bind
 * only has to set text.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class DetailTextHolder extends RecyclerView.ViewHolder {
	
	final MerchantDetailAdapter owner;
	
	TextView title;
	TextView content;
	
	public DetailTextHolder(MerchantDetailAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
		title = (TextView) itemView.findViewById(R.id.info_item_name);
		content = (TextView) itemView.findViewById(R.id.info_item_intro);
	}
}
