/*
 * Stand-in for the chat SDK (Easemob 2.x shape): hears chat events (new message, acks, ...).
 */
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
