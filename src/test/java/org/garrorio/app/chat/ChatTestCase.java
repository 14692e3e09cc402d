/*
 * Base class for the chat tests. Before each test it marks the chat helper disconnected and the
 * external storage mounted. Its helpers read the conversation with PEER, deliver text messages
 * from PEER, open the chat page with the extras it reads, and read text from the rows of its
 * message list. openChat and rowText run idle() so queued main-thread work is done before the
 * caller inspects views.
 */
package org.garrorio.app.chat;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowEnvironment;

/** The chat stand-in starts empty and signed out; the external storage is mounted. */
public abstract class ChatTestCase extends AppTestCase {

    /** Secretary 1 (小雅) as the app names her chat peer. */
    protected static final String PEER = "sec_1";

    @Before
    public void setUpChat() {
        // The helper is a process-wide singleton, so its connected flag would otherwise carry over
        // from an earlier test.
        ChatHelper.getInstance().setConnected(false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    protected static EMConversation conversation() {
        // The conversation is looked up by peer id with the single-chat type, the same key that
        // receive() delivers under.
        return EMChatManager.getInstance().getConversationByType(PEER, EMConversation.EMConversationType.Chat);
    }

    protected static EMMessage receive(String text) {
        // Returns the delivered message so a test can compare it with what the chat page shows.
        return EMChatManager.getInstance().deliverIncoming(PEER, EMMessage.Type.TXT, new TextMessageBody(text));
    }

    /** The chat page as the secretary lists open it. */
    protected static ActivityDetailChat openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailChat.class);
        intent.putExtra("userId", PEER);
        intent.putExtra("userName", "小雅");
        intent.putExtra("userIcon", "sec1.png");
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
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
        // Scrolling to the row makes the list lay it out; getChildAt counts only attached
        // children, so the visible offset is subtracted: position 12 with first visible 8 reads
        // child 4.
        list.setSelection(position);
        idle();
        return text(list.getChildAt(position - list.getFirstVisiblePosition()), viewId);
    }

    protected static EMMessage last() {
        return conversation().getLastMessage();
    }
}
