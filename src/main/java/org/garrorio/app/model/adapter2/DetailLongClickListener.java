/*
 * Forwards a long press on a detail row to the adapter's ItemActionListener with the position
 * fixed at bind time.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class DetailLongClickListener implements View.OnLongClickListener {
	
	final MerchantDetailAdapter adapter;
	final int position;
	
	DetailLongClickListener(MerchantDetailAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		adapter.listener.onItemLongClick(position);
		// Returning true consumes the long press, so the row's ordinary click does not also fire.
		return true;
	}
}
