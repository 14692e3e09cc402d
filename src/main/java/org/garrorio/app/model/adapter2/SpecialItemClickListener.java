/*
 * Sends a click to the SpecialAdapter's listener with the position stored at construction; the
 * adapter creates it only while that listener is set.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

class SpecialItemClickListener implements View.OnClickListener {
	final SpecialAdapter owner;
	final int position;
	
	SpecialItemClickListener(SpecialAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.listener.onItemClick(position);
	}
}
