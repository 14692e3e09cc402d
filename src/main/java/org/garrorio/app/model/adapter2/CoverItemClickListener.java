/*
 * Sends a click to the itemListener of the ProductListAdapter given at construction, passing the
 * position stored then; itemListener must be non-null when the click arrives.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class CoverItemClickListener implements View.OnClickListener {
	final ProductListAdapter owner;
	final int position;
	
	CoverItemClickListener(ProductListAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.itemListener.onItemClick(position);
	}
}
