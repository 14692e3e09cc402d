/*
 * Wraps a DiscountPackageAdapter row that needs no view lookups, keeping only the inflated view
 * and its adapter.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SimpleHolder extends RecyclerView.ViewHolder {
	
	final DiscountPackageAdapter owner;
	
	public SimpleHolder(DiscountPackageAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
	}
}
