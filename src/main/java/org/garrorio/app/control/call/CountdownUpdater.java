/*
 * One countdown tick, run on the UI thread. It sets progress to total minus remaining, shows the
 * remaining seconds in two digits, then lowers the count.
 */
package org.garrorio.app.control.call;

import android.view.View;
import android.view.animation.LinearInterpolator;

import org.garrorio.app.model.animation.FlipAnimation;

/** 秒表递减 */
class CountdownUpdater implements Runnable {

	private final CountdownTask task;

	CountdownUpdater(CountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.progressBar.setProgress(task.totalSeconds - task.fragment.remainingSeconds);
		task.fragment.statusText.setText(task.fragment.twoDigitFormat.format(task.fragment.remainingSeconds));
		task.fragment.remainingSeconds--;
		// When the count reaches zero, the ring fills, the ready text returns, the button flips
		// back and the timer is cancelled. With total 3 the ticks show 03, then 02, then the third
		// tick switches to ready.
		if (task.fragment.remainingSeconds <= 0) {
			task.fragment.progressBar.setProgress(task.totalSeconds);
			task.fragment.statusText.setVisibility(View.INVISIBLE);
			task.fragment.readyText.setVisibility(View.VISIBLE);
			task.fragment.countdownLabel.setVisibility(View.GONE);
			task.fragment.callButton.setImageResource(-1);

			task.fragment.callAnimation = new FlipAnimation(360f, 0f,
					task.fragment.callButton.getWidth() / 2, task.fragment.callButton.getHeight() / 2, 0.0f,
					true, true);
			task.fragment.callAnimation.setDuration(750);
			task.fragment.callAnimation.setFillAfter(true);
			task.fragment.callAnimation.setInterpolator(new LinearInterpolator());
			task.fragment.rotatingLayout.startAnimation(task.fragment.callAnimation);

			if (task.fragment.countdownTimer != null) {
				task.fragment.countdownTimer.cancel();
				task.fragment.countdownTimer = null;
				task.fragment.countdownTask.cancel();
				task.fragment.countdownTask = null;
			}
		}
	}
}
