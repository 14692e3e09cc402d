/*
 * Sends a long press to the ProductListAdapter's itemListener with the stored position and returns
 * true, so the view treats the long press as handled.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class CoverItemLongClickListener implements View.OnLongClickListener {
	final ProductListAdapter owner;
	final int position;
	
	CoverItemLongClickListener(ProductListAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		owner.itemListener.onItemLongClick(position);
		return true;
	}
}
