package org.garrorio.app.model.third.easemob.demo;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;

/**
 * 环信会话管理: the signed-in chat account, the chat session and the app's activities in the
 * foreground. One instance (MyApplication.easemobHelper).
 */
public class ChatLifecycleManager {

    private static ChatLifecycleManager instance;

    private String username;
    private String password;
    private final List<Activity> foregroundActivities = new ArrayList<Activity>();

    public ChatLifecycleManager() {
        instance = this;
    }

    public static ChatLifecycleManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        EMChat.getInstance().init(context);
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().isLoggedIn();
    }

    /**
     * Keeps the chat user name of the account that signed in.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Keeps the chat password of the account that signed in; ChatHelper.connect signs in again
     * with it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Ends the chat session: signs out of the chat service and forgets the account. The app passes
     * a null callBack.
     */
    public void logout(EMCallBack callBack) {
        EMChatManager.getInstance().logout();
        ChatHelper.getInstance().setConnected(false);
        username = null;
        password = null;
    }

    public synchronized void pushActivity(Activity activity) {
        if (!foregroundActivities.contains(activity)) {
            foregroundActivities.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        foregroundActivities.remove(activity);
    }

    /**
     * The peer of the chat page in the foreground, or null when no chat page is there.
     */
    public synchronized String getOpenChatUser() {
        for (Activity activity : foregroundActivities) {
            if (activity instanceof ActivityDetailChat) {
                return activity.getIntent().getStringExtra("userId");
            }
        }
        return null;
    }
}
