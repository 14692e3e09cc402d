/*
 * Sends a tap on a product's panel to the SearchProductFragment host's onPhotoClick with the
 * stored position, whether or not the adapter's item listener is set.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ProductPhotoClickListener implements View.OnClickListener {
	final SearchProductAdapter owner;
	final int position;
	
	ProductPhotoClickListener(SearchProductAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.host.onPhotoClick(position);
	}
}
