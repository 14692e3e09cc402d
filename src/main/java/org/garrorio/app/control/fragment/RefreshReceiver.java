/*
 * Passes only intents whose action is org.garrorio.app.refresh. The int extra refresh_type becomes
 * the load id and the bundle extra refresh_bundle becomes the data, and that bundle may be null.
 */
package org.garrorio.app.control.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * refresh receiver: hands each refresh broadcast to the fragment's onLoadResult.
 */
class RefreshReceiver extends BroadcastReceiver {

    final BaseFragment fragment;

    RefreshReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("org.garrorio.app.refresh".equals(intent.getAction())) {

            // A missing extra gives 0. None of the shown fragments acts on 0, so for them such a
            // broadcast does nothing.
            int refreshType = intent.getIntExtra("refresh_type", 0);
            Bundle bundle = intent.getBundleExtra("refresh_bundle");

            fragment.onLoadResult(refreshType, bundle);
        }
    }
}
