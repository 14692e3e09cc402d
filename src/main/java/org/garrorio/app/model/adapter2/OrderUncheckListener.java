/*
 * Selects the second footer option. It sets the adapter's shared checked flag to false and redraws
 * both radio icons of its footer at once, matching what OrderAdapter draws on bind.
 */
package org.garrorio.app.model.adapter2;

import android.view.View;

import org.garrorio.app.R;

class OrderUncheckListener implements View.OnClickListener {
	
	final OrderAdapter adapter;
	final OrderFooterHolder holder;
	
	OrderUncheckListener(OrderAdapter adapter, OrderFooterHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		/* 取消勾选 */ 
		adapter.checked = false;
		holder.yesIcon.setImageResource(
				adapter.checked ? R.drawable.capital_payforcase_radio : R.drawable.capital_payforcase_radio_un);
		holder.noIcon.setImageResource(
				!adapter.checked ? R.drawable.capital_payforcase_radio : R.drawable.capital_payforcase_radio_un);
	}
}
