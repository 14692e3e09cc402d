/*
 * Sends a long press to owner.listener.onItemLongClick with the stored position and returns true,
 * so the view treats the long press as handled and performs no click.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ContentItemLongClickListener implements View.OnLongClickListener {
	final ProductContentAdapter owner;
	final int position;
	
	ContentItemLongClickListener(ProductContentAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		owner.listener.onItemLongClick(position);
		return true;
	}
}
