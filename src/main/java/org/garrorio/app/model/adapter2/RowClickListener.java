package org.garrorio.app.model.adapter2;

import android.view.View;

/**
 * Used for every detail row. It passes the bind-time position on click.
 */
class RowClickListener implements View.OnClickListener {
	final DiscountPackageAdapter owner;
	final int position;

	RowClickListener(DiscountPackageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.listener.onItemClick(position);
	}
}
