/*
 * Selects the first footer option. It sets the adapter's shared checked flag to true and redraws
 * both radio icons of the footer it was built for at once, matching what OrderAdapter draws on
 * bind.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

import org.garrorio.app.R;

class OrderCheckListener implements View.OnClickListener {
	
	final OrderAdapter adapter;
	final OrderFooterHolder holder;
	
	OrderCheckListener(OrderAdapter adapter, OrderFooterHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		/* 勾选 */ 
		adapter.checked = true;
		holder.yesIcon.setImageResource(
				adapter.checked ? R.drawable.capital_payforcase_radio : R.drawable.capital_payforcase_radio_un);
		holder.noIcon.setImageResource(
				!adapter.checked ? R.drawable.capital_payforcase_radio : R.drawable.capital_payforcase_radio_un);
	}
}
