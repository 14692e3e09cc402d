/*
 * Stand-in for the chat SDK (Easemob 2.x shape): hears when the chat connection is up or down.
 */
package com.easemob;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
