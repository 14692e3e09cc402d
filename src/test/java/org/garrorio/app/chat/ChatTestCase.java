package org.garrorio.app.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;


import org.garrorio.app.AppTestCase;
import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The chat stand-in starts empty and signed out; the external storage is mounted. */
public abstract class ChatTestCase extends AppTestCase {

    /** Secretary 1 (小雅) as the app names her chat peer. */
    protected static final String PEER = "sec_1";

    @Before
    public void setUpChat() {
        ChatHelper.getInstance().setConnected(false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    protected static void chatSignIn() {
        EMChatManager.getInstance().login("user_" + USER_ID, "secret", new EMCallBack() {
            public void onSuccess() {}
            public void onError(int code, String message) {}
            public void onProgress(int progress, String status) {}
        });
        waitFor(() -> EMChatManager.getInstance().isLoggedIn());
    }

    protected static EMConversation conversation() {
        return EMChatManager.getInstance().getConversationByType(PEER, EMConversation.EMConversationType.Chat);
    }

    protected static EMMessage receive(String text) {
        return EMChatManager.getInstance().deliverIncoming(PEER, EMMessage.Type.TXT, new TextMessageBody(text));
    }

    /** The chat page as the secretary lists open it. */
    protected static ActivityDetailChat openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailChat.class);
        intent.putExtra("userId", PEER);
        intent.putExtra("userName", "小雅");
        intent.putExtra("userIcon", "sec1.png");
        ActivityDetailChat chat = Robolectric.buildActivity(ActivityDetailChat.class, intent).setup().get();
        idle();
        return chat;
    }

    protected static ListView list(ActivityDetailChat chat) {
        return (ListView) chat.findViewById(R.id.list_message_show);
    }

    /** The text shown by the row at a position (text and location rows). */
    protected static String rowText(ActivityDetailChat chat, int position, int viewId) {
        ListView list = list(chat);
        list.setSelection(position);
        idle();
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(viewId)).getText().toString();
    }

    protected static EMMessage last() {
        return conversation().getLastMessage();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** Confirms the dialog shown last. */
    protected static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.wdg_dialog_positive).performClick();
        idle();
    }
}
