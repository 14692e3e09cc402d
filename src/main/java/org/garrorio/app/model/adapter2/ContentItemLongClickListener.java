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
		// Returning false leaves the long press unconsumed, so a click may follow on release.
		return false;
	}
}
