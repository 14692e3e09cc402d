package org.garrorio.app.model.adapter2;

import android.view.View;

class HeaderLongClickListener implements View.OnLongClickListener {
	final ProductDetailAdapter2 owner;
	final int position;

	HeaderLongClickListener(ProductDetailAdapter2 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		owner.listener.onItemLongClick(position);
		// The long press is left unconsumed, so the row's click handler may also run on release.
		return false;
	}
}
