/*
 * Sends a click to the SearchProductAdapter's listener with the position stored at construction;
 * the adapter creates it only while that listener is set.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ProductItemClickListener implements View.OnClickListener {
	final SearchProductAdapter owner;
	final int position;
	
	ProductItemClickListener(SearchProductAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.listener.onItemClick(position);
	}
}
