/*
 * Hides the loading dialog for any broadcast it receives, then shows a toast for the two failure
 * actions it knows: missing location permission or no network. Any other action only hides the
 * dialog.
 */
package org.garrorio.app.control.fragment2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 定位失败: the location service reports no permission or no network.
 */
class LocationReceiver extends BroadcastReceiver {

	final LocationFragment fragment;

	LocationReceiver(LocationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		DialogHelper.dismissLoading();
		if ("permission check error".equals(intent.getAction())) {
			DialogHelper.showToast(fragment.getActivity(), "定位失败，请开启定位权限!");
		} else if ("network error".equals(intent.getAction())) {
			DialogHelper.showToast(fragment.getActivity(), "定位失败，请检查网络!");
		}
	}
}
