/*
 * Runnable that calls refresh on the chat screen's message adapter, so the call can be posted and
 * run later.
 */
package org.garrorio.app.control.activity;

/**
 * adapter refresh runnable
 */
class AdapterRefreshRunnable implements Runnable {

    final ActivityDetailChat chat;

    AdapterRefreshRunnable(ActivityDetailChat chat) {
        this.chat = chat;
    }

    @Override
    public void run() {
        chat.messageAdapter.refresh();
    }
}
