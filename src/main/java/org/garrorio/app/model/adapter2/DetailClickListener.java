package org.garrorio.app.model.adapter2;

import android.view.View;

/**
 * Reports the bind-time position to the adapter's current listener.
 */
class DetailClickListener implements View.OnClickListener {
	
	final ProductDetailAdapter3 adapter;
	final int position;
	
	DetailClickListener(ProductDetailAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(position);
	}
}
