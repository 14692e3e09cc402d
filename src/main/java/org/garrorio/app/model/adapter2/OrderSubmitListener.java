/*
 * Sends a tap to the fragment's submit(), passing the adapter's checked flag as it stands at tap
 * time.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class OrderSubmitListener implements View.OnClickListener {
	
	final OrderAdapter adapter;
	
	OrderSubmitListener(OrderAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.controller.submit(adapter.checked);
	}
}
