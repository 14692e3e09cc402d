/*
 * Confirm-dialog callback that ignores the chosen index. It toasts the fragment's allSecretary
 * name and broadcasts allSecretary as the new selection, replacing a secretary who is out of
 * service time.
 */
package org.garrorio.app.control.fragment2;

import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 助理不在服务时间时，确认后改选“所有助理”。
 */
class SecretaryDialogCallback implements IndexCallback {
	final SecretaryListFragment parentFragment;

	SecretaryDialogCallback(SecretaryListFragment fragment) {
		this.parentFragment = fragment;
	}

	@Override
	public void onIndexSelected(int index) {
		DialogHelper.showToast(parentFragment.getActivity(), "" + 
				parentFragment.allSecretary.getSecName());
		RefreshSender.sendSecretaryRefresh(parentFragment.allSecretary);
	}
}
