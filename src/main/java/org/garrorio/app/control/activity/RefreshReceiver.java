/*
 * Broadcast receiver registered by BaseActivity for the refresh action. It passes the intent's
 * refresh_type, 0 when missing, and refresh_bundle, null when missing, to the activity's
 * onRefresh.
 */
package org.garrorio.app.control.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * refresh receiver
 */
class RefreshReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    RefreshReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("org.garrorio.app.refresh".equals(intent.getAction())) {

            int refreshType = intent.getIntExtra("refresh_type", 0);
            Bundle bundle = intent.getBundleExtra("refresh_bundle");

            activity.onRefresh(refreshType, bundle);
        }
    }
}
