/*
 * Caches the footer's two choice rows, their check icons, the actions block and the two action
 * texts, so the order-selection adapter and its listeners can update them without lookups.
 */
package org.garrorio.app.model.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class OrderSelectFooterViewHolder extends RecyclerView.ViewHolder {
	final OrderSelectAdapter adapter;
	RelativeLayout selectRow;
	RelativeLayout deselectRow;
	LinearLayout actionsBlock;
	ImageView selectIcon;
	ImageView deselectIcon;
	TextView selectText;
	TextView submitText;


	public OrderSelectFooterViewHolder(OrderSelectAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		selectRow = (RelativeLayout) itemView.findViewById(R.id.select_row);
		// The deselect row and its icon use generic ids; the adapter and DeselectClickListener
		// treat them as the deselect option.
		deselectRow = (RelativeLayout) itemView.findViewById(R.id.relative_left);
		actionsBlock = (LinearLayout) itemView.findViewById(R.id.os_footer_actions);
		selectIcon = (ImageView) itemView.findViewById(R.id.select_check);
		deselectIcon = (ImageView) itemView.findViewById(R.id.image_left);
		selectText = (TextView) itemView.findViewById(R.id.select_action);
		submitText = (TextView) itemView.findViewById(R.id.os_footer_submit);
	}
}
