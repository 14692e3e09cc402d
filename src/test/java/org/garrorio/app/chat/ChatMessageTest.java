/*
 * Tests text messages in the secretary chat. Opening the chat clears the unread count and shows
 * received text. An emoji picked from the grid is inserted as its code with an image span and sent
 * as that text, and a failed send offers resend. An incoming message shows in the open chat, while
 * one for another peer only raises a notification. Long press and back delete one message or the
 * whole conversation.
 */
package org.garrorio.app.chat;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class ChatMessageTest extends ChatTestCase {

    @Test
    public void opensTheSecretaryConversationAndSendsTextWithEmoji() {
        chatSignIn();
        receive("您好, 有什么需要?");
        assertEquals(1, conversation().getUnreadMsgCount());
        ActivityDetailChat chat = openChat();
        assertEquals("小雅", text(chat, R.id.text_header_title));
        assertEquals(0, conversation().getUnreadMsgCount());
        assertEquals("您好, 有什么需要?", rowText(chat, 0, R.id.msg_text));

        EditText input = (EditText) chat.findViewById(R.id.edit_input);
        input.setText("早餐");
        // Any typed text swaps in the send button, which must be visible before it is clicked.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.button_send_more).getVisibility());
        chat.findViewById(R.id.image_more_show).performClick();
        idle();
        GridView page1 = (GridView) chat.findViewById(R.id.emoji_vp).findViewById(R.id.gridview);
        page1.performItemClick(null, 0, 0);
        // Grid item 0 on the first emoji page appends the code [ee_1] after the typed text, and
        // the field displays the code as one image span.
        assertEquals("早餐[ee_1]", input.getText().toString());
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);

        chat.findViewById(R.id.button_send_more).performClick();
        idle();
        assertEquals("", input.getText().toString());
        EMMessage sent = last();
        assertEquals(PEER, sent.getTo());
        // The body keeps the code as plain text; the list turns it back into an image span, seen
        // in row 1 below the received message.
        assertEquals("早餐[ee_1]", ((TextMessageBody) sent.getBody()).getMessage());
        waitFor(() -> sent.status == EMMessage.Status.SUCCESS);
        Spanned shown = (Spanned) ((TextView) list(chat).getChildAt(1).findViewById(R.id.msg_text)).getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
    }

    @Test
    public void aFailedSendShowsResendWhichSendsItAgain() {
        // Without chat sign-in the send fails, which puts the resend control on the row.
        ActivityDetailChat chat = openChat();
        ((EditText) chat.findViewById(R.id.edit_input)).setText("在吗");
        chat.findViewById(R.id.button_send_more).performClick();
        waitFor(() -> last().status == EMMessage.Status.FAIL);
        View resend = list(chat).getChildAt(0).findViewById(R.id.msg_status);
        assertEquals(View.VISIBLE, resend.getVisibility());

        chatSignIn();
        // After sign-in, resend sends the same message again. Its status becomes SUCCESS, the
        // control hides, and the conversation still holds one message, not two.
        resend.performClick();
        waitFor(() -> last().status == EMMessage.Status.SUCCESS);
        idle();
        assertEquals(View.GONE, list(chat).getChildAt(0).findViewById(R.id.msg_status).getVisibility());
        assertEquals(1, conversation().getAllMsgCount());
    }

    @Test
    public void anIncomingMessageShowsInTheOpenChatOthersGetANotification() {
        chatSignIn();
        ActivityDetailChat chat = openChat();
        receive("已出发");
        // Both the adapter count and the attached child count are awaited so that the child at
        // index 0 exists when it is read.
        waitFor(() -> list(chat).getCount() == 1 && list(chat).getChildCount() == 1);
        assertEquals("已出发", rowText(chat, 0, R.id.msg_text));
        assertEquals(0, conversation().getUnreadMsgCount());

        // A message from sec_2 belongs to another conversation than the open one, so it is
        // notified and the open list stays at one row.
        EMChatManager.getInstance().deliverIncoming("sec_2", EMMessage.Type.TXT, new TextMessageBody("小杰在"));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> Shadows.shadowOf(notifications).getAllNotifications().size() == 1);
        assertEquals(1, list(chat).getCount());
    }

    @Test
    public void deletesOneMessageAndClearsTheConversation() {
        chatSignIn();
        receive("一");
        receive("二");
        ActivityDetailChat chat = openChat();
        list(chat).getChildAt(0).findViewById(R.id.msg_bubble).performLongClick();
        // The long press asks for confirmation; the positive button deletes the first message and
        // leaves the second as row 0.
        clickDialog(R.id.wdg_dialog_positive);
        assertEquals(1, conversation().getAllMsgCount());
        assertEquals("二", rowText(chat, 0, R.id.msg_text));

        chat.findViewById(R.id.layout_back).performClick();
        // Leaving through back prompts again, and confirming clears every message from both
        // storage and the list.
        clickDialog(R.id.wdg_dialog_positive);
        assertEquals(0, conversation().getAllMsgCount());
        assertEquals(0, list(chat).getCount());
    }
}
