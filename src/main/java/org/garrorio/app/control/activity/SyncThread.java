/*
 * Background thread, started from ChatConnectionListener once the chat reconnects, that runs
 * ChatHelper.syncData outside the connection callback.
 */
package org.garrorio.app.control.activity;

import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;

/**
 * sync thread
 */
class SyncThread extends Thread {
    
    final ChatConnectionListener listener;
    
    SyncThread(ChatConnectionListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        
        ChatHelper.getInstance().syncData();
    }
}
