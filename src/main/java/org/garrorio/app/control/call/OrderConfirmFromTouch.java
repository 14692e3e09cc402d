/*
 * Dialog callback for the confirmation opened by the touch path; any selected index requests load
 * 7, the call request.
 */
package org.garrorio.app.control.call;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 确认下单的回调，从触摸触发
 */
class OrderConfirmFromTouch implements IndexCallback {
	private final CallFragment fragment;

	OrderConfirmFromTouch(CallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexSelected(int index) {
		fragment.loadSilently(7);
	}

}
