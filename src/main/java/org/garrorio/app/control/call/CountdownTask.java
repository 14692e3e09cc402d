/*
 * Timer callback that moves each countdown tick onto the UI thread, because the views it updates
 * may only change there.
 */
package org.garrorio.app.control.call;

import java.util.TimerTask;

/**
 * 等待时间倒计时
 */
class CountdownTask extends TimerTask {

	final CallFragment fragment;

	final int totalSeconds;

	CountdownTask(CallFragment fragment, int totalSeconds) {
		this.fragment = fragment;
		this.totalSeconds = totalSeconds;
	}

	@Override
	public void run() {
		fragment.getActivity().runOnUiThread(new CountdownUpdater(this));
	}
}
