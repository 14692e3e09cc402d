/*
 * Receives the result of ChatHelper.connect, started from ActivityHome.connectEasemob. It records
 * the connection state in ChatHelper, and on success runs syncData only when the helper already
 * reports synced. Progress reports are ignored.
 */
package org.garrorio.app.control.activity;

import com.easemob.EMCallBack;

import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;

/**
 * chat login callback
 */
class ChatLoginCallback implements EMCallBack {

    final ActivityHome home;

    ChatLoginCallback(ActivityHome home) {
        this.home = home;
    }

    @Override
    public void onError(int code, String message) {

        ChatHelper.getInstance().setConnected(false);
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onSuccess() {

        ChatHelper.getInstance().setConnected(true);
        if (ChatHelper.getInstance().isSynced()) {
            ChatHelper.getInstance().syncData();
        }
    }
}
