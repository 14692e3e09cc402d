/*
 * Sends a long press to the SearchProductAdapter's listener with the stored position and returns
 * true, so the view treats the long press as handled.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ProductItemLongClickListener implements View.OnLongClickListener {
	final SearchProductAdapter owner;
	final int position;
	
	ProductItemLongClickListener(SearchProductAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		owner.listener.onItemLongClick(position);
		return true;
	}
}
