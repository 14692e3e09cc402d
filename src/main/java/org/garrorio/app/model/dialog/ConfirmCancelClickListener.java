/*
 * Cancel handler for the confirm dialog that reports index -1 to a non-null callback and then
 * dismisses the shared dialog.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class ConfirmCancelClickListener implements View.OnClickListener {

	final IndexCallback callback;

	ConfirmCancelClickListener(IndexCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onIndexSelected(-1);
		}
		DialogHelper.confirmDialog.dismiss();
	}

}
