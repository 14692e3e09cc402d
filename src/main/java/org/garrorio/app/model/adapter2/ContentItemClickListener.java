/*
 * Sends a click to owner.listener.onItemClick with the row position fixed at construction;
 * ProductContentAdapter creates it only while its listener is set.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ContentItemClickListener implements View.OnClickListener {
	final ProductContentAdapter owner;
	final int position;
	
	ContentItemClickListener(ProductContentAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.listener.onItemClick(position);
	}
}
