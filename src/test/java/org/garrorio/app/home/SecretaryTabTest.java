/*
 * Tests the secretary tab of home. Its rows are the system notices, the offers and then the user's
 * secretaries, each showing the last chat message and an unread badge. A pull refresh reloads the
 * rows after the default secretary changes. The notice rows start jump 33 with current_type "2" or
 * "1", and a secretary row opens the chat page with its id and name. When home comes back from
 * stop, the rows are read again from the chat store.
 */
package org.garrorio.app.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.call.SecretaryListFragment;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SecretaryTabTest extends HomeTestCase {

    @Test
    public void listShowsTheNoticesAndMySecretariesWithTheirLastMessage() {
        signIn();
        // The message is delivered before home starts, so the first load already sees it as the
        // last and unread message.
        EMChatManager.getInstance().deliverIncoming("sec_1", EMMessage.Type.TXT, new TextMessageBody("明天几点到?"));
        RecyclerView list = list(startHome());
        // Three rows: the two notice rows and the one secretary of the user.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertRow(list, 0, "系统通知", "系统公告 12");
        assertRow(list, 1, "优惠信息", "优惠活动 3: 早餐八折");
        assertRow(list, 2, "小雅", "明天几点到?");
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.bubble_badge_icon).getVisibility());
        // The avatar is loaded from the secretary URL plus the icon file, asynchronously, hence
        // the wait.
        waitFor(() -> showsImage(row(list, 2).findViewById(R.id.face_image), AppConfig.secUrl + "sec1.png"));
    }

    @Test
    public void pullReloadsAndRowsOpenTheNoticesOrTheChat() {
        signIn();
        ActivityHome home = startHome();
        RecyclerView list = list(home);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The default secretary is changed through the API behind the list's back, so the fourth
        // row only appears after onRefresh.
        assertEquals(200, UserApi.setDefaultSecretary(2).getCode());
        SecretaryListFragment tab = page(home, SecretaryListFragment.class);
        tab.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        row(list, 0).performClick();
        Intent notices = nextStarted();
        assertEquals(33, notices.getIntExtra("jump_type", -1));
        assertEquals("2", notices.getBundleExtra("jump_bundle").getString("current_type"));
        row(list, 1).performClick();
        assertEquals("1", nextStarted().getBundleExtra("jump_bundle").getString("current_type"));

        // home signs the signed-in user in to chat
        waitFor(() -> ChatLifecycleManager.getInstance().isLoggedIn());
        row(list, 3).performClick();
        Intent chat = nextStarted();
        assertEquals(ActivityDetailChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("sec_2", chat.getStringExtra("userId"));
        assertEquals("小杰", chat.getStringExtra("userName"));
    }

    @Test
    public void backOnHomeRowsShowNewUnreadMessagesAndNoClearedOne() {
        signIn();
        assertEquals(200, UserApi.setDefaultSecretary(2).getCode());
        EMChatManager.getInstance().deliverIncoming("sec_1", EMMessage.Type.TXT, new TextMessageBody("明天几点到?"));
        // The controller is kept so that the test can drive home's lifecycle itself.
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        RecyclerView list = list(home.get());
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // a chat page covers home: 小杰 writes, and 小雅's chat is cleared ("清空")
        home.pause().stop();
        EMChatManager.getInstance().deliverIncoming("sec_2", EMMessage.Type.TXT, new TextMessageBody("小杰在"));
        EMChatManager.getInstance().clearConversation("sec_1");
        // Back in the foreground, home reads the rows again: 小杰 shows the new message with a
        // badge, and 小雅 shows empty text.
        home.restart().resume();
        idle();

        assertRow(list, 3, "小杰", "小杰在");
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.bubble_badge_icon).getVisibility());
        assertRow(list, 2, "小雅", "");
    }

    private static RecyclerView list(ActivityHome home) {
        return (RecyclerView) page(home, SecretaryListFragment.class).getView().findViewById(R.id.id_secretary_recycler_view);
    }

    private static void assertRow(RecyclerView list, int position, String name, String content) {
        assertEquals(name, text(row(list, position), R.id.name_text));
        assertEquals(content, text(row(list, position), R.id.secretary_content_text));
    }
}
