/*
 * Handles the server's reply to a call request. A code other than 200 shows the server message. On
 * success it shows the stored sent text and saves the call time and the returned wait length to
 * the "calltime" and "intervaltime" preferences, which the button's cool-down check reads on the
 * next press. Then it sends a refresh and starts the countdown.
 */
package org.garrorio.app.control.call;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonCall;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.load.volley.toolbox.StringResultCallback;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.prefs.UpdateInfoStore;

/**
 * call结果的回调
 */
class CallResultCallback implements StringResultCallback {

	private final CallFragment callFragment;

	CallResultCallback(CallFragment callFragment) {
		this.callFragment = callFragment;
	}

	@Override
	public void onResult(BaseInfo baseInfo) {
		DialogHelper.dismissLoading();
		if (200 != baseInfo.getCode()) {
			DialogHelper.showToast(callFragment.getActivity(), baseInfo.getMessage());
		} else {
			DialogHelper.showToast(callFragment.getActivity(),
					UpdateInfoStore.loadUpdateInfo().getHas_send());
			// 开始计时
			callFragment.lastCallTime = String.valueOf(System.currentTimeMillis());

			PersonalPreferences.getInstance().putString("calltime", callFragment.lastCallTime);

			// The wait seconds come from the response data parsed as GsonCall with the fragment's
			// shared Gson instance.
			callFragment.callResult = callFragment.gson.fromJson(baseInfo.getData(), GsonCall.class);
			callFragment.waitSeconds = callFragment.callResult.getWaitSecond();

			PersonalPreferences.getInstance().putString("intervaltime", String.valueOf(callFragment.waitSeconds));

			RefreshSender.sendRefresh16();
			callFragment.startCountdown(callFragment.waitSeconds);
		}
	}
}
