/*
 * Posted by LoginCallback to the UI thread, so home.initConversations runs there after a
 * successful chat login.
 */
package org.garrorio.app.control.activity;

/**
 * 初始化聊天
 */
class InitChatRunnable implements Runnable {

    final LoginCallback callback;

    InitChatRunnable(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.home.initConversations();
    }
}
