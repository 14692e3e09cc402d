package org.garrorio.app.model.third.easemob.sdk.helper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;

/**
 * 聊天连接状态与消息提醒
 */
public class ChatHelper {

    private static ChatHelper instance;

    private ChatNotifier notifier;
    private volatile boolean connected;

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    public synchronized ChatNotifier getNotifier() {
        if (notifier == null) {
            notifier = new ChatNotifier();
        }
        return notifier;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Synced once the conversations have been loaded from storage.
     */
    public boolean isSynced() {
        return EMChatManager.getInstance().isConversationsLoaded();
    }

    /**
     * Brings the secretary lists up to date with the conversations (unread badges, last messages).
     */
    public void syncData() {
        RefreshSender.sendRefresh14();
    }

    /**
     * Signs in to the chat service again with the kept account; callBack hears the result.
     */
    public void connect(EMCallBack callBack) {
        ChatLifecycleManager manager = ChatLifecycleManager.getInstance();
        EMChatManager.getInstance().login(manager.getUsername(), manager.getPassword(), callBack);
    }
}
