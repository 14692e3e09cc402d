/*
 * Sends a tap on the footer's first text to the fragment's refresh().
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class OrderRefreshListener implements View.OnClickListener {
	
	final OrderAdapter adapter;
	
	OrderRefreshListener(OrderAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.controller.refresh();
	}
}
