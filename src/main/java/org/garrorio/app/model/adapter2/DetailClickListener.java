/*
 * Forwards a click on a detail row to the adapter's ItemActionListener, passing the position fixed
 * when the row was bound.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
	
	final MerchantDetailAdapter adapter;
	final int position;
	
	DetailClickListener(MerchantDetailAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The listener is read from the adapter at click time.
		adapter.listener.onItemClick(position);
	}
}
