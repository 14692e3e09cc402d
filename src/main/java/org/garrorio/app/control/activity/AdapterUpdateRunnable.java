/*
 * Runnable that calls update on the chat screen's message adapter, so the call can be posted to a
 * handler and run later.
 */
package org.garrorio.app.control.activity;

/**
 * message adapter update runnable
 */
class AdapterUpdateRunnable implements Runnable {

    final ActivityDetailChat chat;

    AdapterUpdateRunnable(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        chat.messageAdapter.update();
    }

}
