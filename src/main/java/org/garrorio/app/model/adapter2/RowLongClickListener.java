/*
 * Long-click handler for detail rows that reports its bind-time position to the adapter's listener
 * and consumes the event by returning true.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class RowLongClickListener implements View.OnLongClickListener {
	final DiscountPackageAdapter owner;
	final int position;

	RowLongClickListener(DiscountPackageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		owner.listener.onItemLongClick(position);
		return true;
	}
}
