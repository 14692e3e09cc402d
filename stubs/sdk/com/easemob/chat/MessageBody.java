/*
 * Stand-in for the chat SDK (Easemob 2.x shape): the content of one message.
 */
package com.easemob.chat;

public abstract class MessageBody {
}
