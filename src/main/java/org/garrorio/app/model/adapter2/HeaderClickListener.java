package org.garrorio.app.model.adapter2;

import android.view.View;

/**
 * Used for every detail row, not only the header. It passes the bind-time position on click.
 */
class HeaderClickListener implements View.OnClickListener {
	final ProductDetailAdapter2 owner;
	final int position;

	HeaderClickListener(ProductDetailAdapter2 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.listener.onItemClick(position);
	}
}
