/*
 * When the user confirms the dialog, starts load code 2 on the secretary list fragment with an
 * empty message, whatever index was selected.
 */
package org.garrorio.app.control.fragment2;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 确认后取消默认助理。
 */
class CancelDefaultCallback implements IndexCallback {
	final SecretaryListFragment parentFragment;

	CancelDefaultCallback(SecretaryListFragment fragment) {
		this.parentFragment = fragment;
	}

	@Override
	public void onIndexSelected(int index) {
		parentFragment.loadWithMessage(2, "");
	}
}
