package org.garrorio.app.control.guide;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final AdCountdownFragment outer;

    CountdownTask(AdCountdownFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.getActivity().runOnUiThread(new CountdownTick(this));
    }

}
