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
		return true;
	}
}
