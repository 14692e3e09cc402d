/*
 * Reacts to chat connection events for ActivityHome. On connect, it starts a SyncThread when the
 * helper reports both connected and synced, asks home to reconnect when the helper reports not
 * connected, and does nothing when connected but not synced. Disconnects are ignored.
 */
package org.garrorio.app.control.activity;

import com.easemob.EMConnectionListener;

import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;

/**
 * chat connection listener
 */
class ChatConnectionListener implements EMConnectionListener {

    final ActivityHome home;

    ChatConnectionListener(ActivityHome home) {
        this.home = home;
    }

    @Override
    public void onConnected() {
        boolean connected = ChatHelper.getInstance().isConnected();
        boolean synced = ChatHelper.getInstance().isSynced();
        if (connected && synced) {
            new SyncThread(this).start();
        } else if (!connected) {
            home.connectEasemob();
        }
    }

    @Override
    public void onDisconnected(int error) {

    }
}
