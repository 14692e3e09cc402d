/*
 * Checks that pulling down the chat list loads older messages page by page. With 45 received
 * messages the chat opens showing 21, then 41 after one pull and all 45 after two. A further pull
 * only shows a toast.
 */
package org.garrorio.app.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.easemob.chat.EMChatManager;

import java.time.Duration;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ChatHistoryTest extends ChatTestCase {

    @Test
    public void pullingLoadsOlderMessagesPageByPage() {
        for (int i = 1; i <= 45; i++) {
            receive("消息 " + i);
        }
        // a new session: each conversation comes back from storage with its newest message
        EMChatManager.getInstance().loadAllConversations();
        ActivityDetailChat chat = openChat();
        // 21 rows are the newest message plus 20 loaded on opening, so the top row is message 25
        // (45 − 21 + 1).
        assertEquals(21, list(chat).getCount());
        assertEquals("消息 25", rowText(chat, 0, R.id.msg_text));

        pull(chat);
        // Each pull adds up to 20 older rows: 41 shown with message 5 on top. The next pull finds
        // only 4 left and reaches 45.
        assertEquals(41, list(chat).getCount());
        assertEquals("消息 5", rowText(chat, 0, R.id.msg_text));
        pull(chat);
        assertEquals(45, list(chat).getCount());
        assertEquals("消息 1", rowText(chat, 0, R.id.msg_text));
        pull(chat);
        assertEquals("没有更多的消息了!", toast());
        assertEquals(45, list(chat).getCount());
    }

    /** The pull-down gesture on the message list: its refresh listener, then the 1 s delay. */
    private static void pull(ActivityDetailChat chat) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) chat.findViewById(R.id.layout_swipe_refresh);
        // Row 0 is selected and pending work is run before the listener is called directly, since
        // the swipe gesture itself is not simulated.
        list(chat).setSelection(0);
        idle();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
