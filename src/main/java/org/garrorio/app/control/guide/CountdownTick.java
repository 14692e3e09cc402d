/*
 * Runs on the UI thread once per timer period. It shows the fragment's remaining seconds and then
 * decrements them. When the count reaches zero it opens home, closes the activity and cancels and
 * clears the timer and its task.
 */
package org.garrorio.app.control.guide;

import android.content.Intent;

import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.model.config.AppConfig;

class CountdownTick implements Runnable {

    final CountdownTask task;

    CountdownTick(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.countdownText.setText(task.fragment.timeFormat.format(task.fragment.adWait));
        task.fragment.adWait--;
        // With adWait 3, successive ticks show 03, 03, 02 and 01, and the last of these brings the
        // count to 0 and leaves. A start value of 0 or less leaves on the first tick.
        if(task.fragment.adWait <= 0) {
            Intent intent = new Intent();
            intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            task.fragment.startActivity(intent);
            task.fragment.closeActivity();
            if(task.fragment.countdownTimer != null) {
                task.fragment.countdownTimer.cancel();
                task.fragment.countdownTimer = null;
                task.fragment.countdownTask.cancel();
                task.fragment.countdownTask = null;
            }
        }
    }

}
