/*
 * Holds the last row of the merchant detail list, with no view lookups beyond the inflated view.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class DetailFooterHolder extends RecyclerView.ViewHolder {
	
	final MerchantDetailAdapter owner;
	
	public DetailFooterHolder(MerchantDetailAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
	}
}
