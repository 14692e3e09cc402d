/*
 * Dialog callback that ignores the chosen index and asks the secretary list fragment to run load 2
 * with an empty message.
 */
package org.garrorio.app.control.fragment2;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 确认后设为默认助理。
 */
class SetDefaultCallback implements IndexCallback {
	final SecretaryListFragment parentFragment;

	SetDefaultCallback(SecretaryListFragment fragment) {
		this.parentFragment = fragment;
	}
	@Override
	public void onIndexSelected(int index) {
		parentFragment.loadWithMessage(2, "");
	}

}
