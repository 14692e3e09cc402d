/*
 * Sends a long press to the ServiceAdapter's listener with the stored position and returns true,
 * marking the long press as handled.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class ServiceItemLongClickListener implements View.OnLongClickListener {
	final ServiceAdapter owner;
	final int position;
	
	ServiceItemLongClickListener(ServiceAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick(View v) {
		owner.listener.onItemLongClick(position);
		return true;
	}
}
