/*
 * Runs on the timer's thread and posts one CountdownTick per period to the activity's UI thread.
 */
package org.garrorio.app.control.guide;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final AdCountdownFragment fragment;

    CountdownTask(AdCountdownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(new CountdownTick(this));
    }

}
