/*
 * Stand-in for the chat SDK's manager (Easemob 2.x shape). No chat server is reached: sign-in
 * accepts any non-empty user and password; conversations and their messages are kept in memory,
 * one per peer; sending stores the message, sets its status and reports success (or failure: not
 * signed in, or the file of a picture/voice message is missing) to the callback. Callbacks,
 * connection and event listeners run on the manager's own worker thread, as the SDK's do.
 * Test hooks: deliverIncoming (a message from a peer: stored, counted unread, EventNewMessage to
 * the registered listeners) and reset.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners =
            new ConcurrentHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "chat-sdk");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile String currentUser;
    private volatile boolean conversationsLoaded;

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(final String user, final String password, final EMCallBack callBack) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (user == null || user.length() == 0 || password == null || password.length() == 0) {
                    callBack.onError(-1005, "invalid user or password");
                    return;
                }
                currentUser = user;
                callBack.onSuccess();
            }
        });
    }

    public void logout() {
        currentUser = null;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(-1);
        }
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * A listener added while signed in hears onConnected at once (on the worker thread).
     */
    public void addConnectionListener(final EMConnectionListener listener) {
        connectionListeners.add(listener);
        if (isLoggedIn()) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected();
                }
            });
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The SDK reconnects here when the app comes to the front; the stand-in's connection never drops.
     */
    public void activityResumed() {
    }

    /**
     * Loads every conversation from storage, each with its newest message in memory.
     */
    public void loadAllConversations() {
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                conversation.keepNewestInMemory();
            }
        }
        conversationsLoaded = true;
    }

    public boolean isConversationsLoaded() {
        return conversationsLoaded;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversationByType(String user, EMConversation.EMConversationType type) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(user);
            if (conversation == null) {
                conversation = new EMConversation(user);
                conversations.put(user, conversation);
            }
            return conversation;
        }
    }

    public boolean clearConversation(String user) {
        EMConversation conversation = conversations.get(user);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public void sendMessage(final EMMessage message, final EMCallBack callBack) {
        message.status = EMMessage.Status.INPROGRESS;
        getConversationByType(message.getTo(), EMConversation.EMConversationType.Chat).addMessage(message);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                String error = null;
                if (!isLoggedIn()) {
                    error = "not logged in";
                } else if (message.getBody() instanceof FileMessageBody
                        && !new File(((FileMessageBody) message.getBody()).getLocalUrl()).exists()) {
                    error = "file not found";
                }
                if (error == null) {
                    message.status = EMMessage.Status.SUCCESS;
                    callBack.onSuccess();
                } else {
                    message.status = EMMessage.Status.FAIL;
                    callBack.onError(-1, error);
                }
            }
        });
    }

    /**
     * Test hook: a message from a peer arrives. It is stored in the peer's conversation, counted
     * unread, and EventNewMessage (data: the message) goes to the listeners registered for it.
     */
    public EMMessage deliverIncoming(String from, EMMessage.Type type, MessageBody body) {
        EMMessage message = EMMessage.createReceiveMessage(type);
        message.setFrom(from);
        message.addBody(body);
        getConversationByType(from, EMConversation.EMConversationType.Chat).addMessage(message);
        fire(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
        return message;
    }

    /**
     * Test hook: forgets every conversation, listener and the signed-in user.
     */
    public void reset() {
        conversations.clear();
        eventListeners.clear();
        connectionListeners.clear();
        currentUser = null;
        conversationsLoaded = false;
    }

    private void fire(final EMNotifierEvent event) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                    if (entry.getValue().contains(event.getEvent())) {
                        entry.getKey().onEvent(event);
                    }
                }
            }
        });
    }
}
