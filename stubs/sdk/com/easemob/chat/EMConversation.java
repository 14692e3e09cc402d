/*
 * Stand-in for the chat SDK (Easemob 2.x shape): the messages exchanged with one peer. All
 * messages are kept ("stored"); the ones "in memory" are the newest part of them, which the list
 * shows and loadMoreMsgFromDB extends backwards. Reading a received message lowers the unread
 * count.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat
    }

    private final String userName;
    private final List<EMMessage> stored = new ArrayList<EMMessage>();
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int unreadCount;

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized void addMessage(EMMessage message) {
        if (stored.contains(message)) {
            return;
        }
        stored.add(message);
        messages.add(message);
        if (message.unread) {
            unreadCount++;
        }
    }

    /**
     * The message at this position of the in-memory list; reading it marks it read.
     */
    public synchronized EMMessage getMessage(int position) {
        EMMessage message = messages.get(position);
        if (message.unread) {
            message.unread = false;
            unreadCount--;
        }
        return message;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : stored) {
            message.unread = false;
        }
        unreadCount = 0;
    }

    public synchronized int getUnreadMsgCount() {
        return unreadCount;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized int getMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Brings up to count stored messages older than startMsgId (null: the newest ones) into memory,
     * in front of the ones already there, and returns them oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int count) {
        int end = stored.size();
        if (startMsgId != null) {
            end = indexOf(startMsgId);
            if (end < 0) {
                return new ArrayList<EMMessage>();
            }
        }
        List<EMMessage> loaded = new ArrayList<EMMessage>(stored.subList(Math.max(0, end - count), end));
        loaded.removeAll(messages);
        messages.addAll(0, loaded);
        return loaded;
    }

    public synchronized void removeMessage(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            EMMessage message = stored.remove(index);
            messages.remove(message);
            if (message.unread) {
                unreadCount--;
            }
        }
    }

    synchronized void clear() {
        stored.clear();
        messages.clear();
        unreadCount = 0;
    }

    /**
     * What a fresh load from storage holds in memory: the newest message only.
     */
    synchronized void keepNewestInMemory() {
        messages.clear();
        if (!stored.isEmpty()) {
            messages.add(stored.get(stored.size() - 1));
        }
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < stored.size(); i++) {
            if (stored.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
