/*
 * Sends a click on a cover photo to onPhotoClick of the ProductListAdapter's fragment, with the
 * position stored at construction; fragment must be non-null when the click arrives.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class CoverPhotoClickListener implements View.OnClickListener {
	final ProductListAdapter owner;
	final int position;
	
	CoverPhotoClickListener(ProductListAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.fragment.onPhotoClick(position);
	}
}
