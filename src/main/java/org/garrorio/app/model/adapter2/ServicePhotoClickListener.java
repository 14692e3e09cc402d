/*
 * Sends a panel tap to the ServiceSelectFragment host's onPhotoClick with the stored position,
 * whether or not an item listener is set.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ServicePhotoClickListener implements View.OnClickListener {
	final ServiceAdapter owner;
	final int position;
	
	ServicePhotoClickListener(ServiceAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.host.onPhotoClick(position);
	}
}
