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
        task.outer.countdownText.setText(task.outer.timeFormat.format(task.outer.adWait));
        task.outer.adWait--;
        if(task.outer.adWait <= 0) {
            Intent intent = new Intent();
            intent.setClass(AppConfig.getAppContext(), ActivityHome.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            task.outer.startActivity(intent);
            task.outer.closeActivity();
            if(task.outer.countdownTimer != null) {
                task.outer.countdownTimer.cancel();
                task.outer.countdownTimer = null;
                task.outer.countdownTask.cancel();
                task.outer.countdownTask = null;
            }
        }
    }

}
