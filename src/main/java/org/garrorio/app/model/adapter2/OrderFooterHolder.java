/*
 * Caches the order list's footer views: two option containers with their icons, two action texts
 * and an options area. OrderAdapter draws the icons from its checked flag and hides the options
 * area. It wires the containers to the check and uncheck listeners and the texts to refresh and
 * submit.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderFooterHolder extends RecyclerView.ViewHolder {
	
	final OrderAdapter owner;
	
	RelativeLayout yesContainer;
	RelativeLayout noContainer;
	LinearLayout options;
	
	ImageView yesIcon;
	ImageView noIcon;
	TextView yesText;
	TextView noText;
	
	public OrderFooterHolder(OrderAdapter owner, View itemView) {
		super(itemView);
		
		this.owner = owner;
		yesContainer = (RelativeLayout) itemView.findViewById(R.id.order_yesContainer);
		noContainer = (RelativeLayout) itemView.findViewById(R.id.order_noContainer);
		options = (LinearLayout) itemView.findViewById(R.id.order_optionsContainer);
		yesIcon = (ImageView) itemView.findViewById(R.id.order_yesIcon);
		noIcon = (ImageView) itemView.findViewById(R.id.order_noIcon);
		yesText = (TextView) itemView.findViewById(R.id.order_yesText);
		noText = (TextView) itemView.findViewById(R.id.order_noText);
	}
}
