/*
 * Tests chat sessions started from the home screen. Signing in and opening home connects chat as
 * user_ plus the user id, and clearing the current user with refresh 2 logs chat out. A message
 * received on home updates the last row of the secretary list, shows its badge and posts one
 * notification.
 */
package org.garrorio.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.easemob.chat.EMChatManager;

import org.garrorio.app.R;
import org.garrorio.app.control.call.SecretaryListFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;
import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChatSessionTest extends ChatTestCase {

    @Test
    public void homeSignsTheUserInToChatAndSignOutEndsTheSession() {
        signIn();
        startHome();
        // The connection happens after home starts, so it is awaited before the chat user names
        // are checked.
        waitFor(() -> ChatHelper.getInstance().isConnected());
        assertEquals("user_" + USER_ID, EMChatManager.getInstance().getCurrentUser());
        assertEquals("user_" + USER_ID, ChatLifecycleManager.getInstance().getUsername());

        AppConfig.currentUser = null;
        // Refresh 2 with no current user ends the chat session; idle lets its handler run before
        // the check.
        RefreshSender.sendRefresh2();
        idle();
        assertFalse(ChatLifecycleManager.getInstance().isLoggedIn());
    }

    @Test
    public void aMessageArrivingOnHomeUpdatesTheSecretaryTabAndNotifies() {
        signIn();
        RecyclerView list = (RecyclerView) page(startHome(), SecretaryListFragment.class).getView()
                .findViewById(R.id.id_secretary_recycler_view);
        // The list is ready once chat is connected and three secretaries are loaded; the received
        // message lands on the third row, index 2.
        waitFor(() -> ChatHelper.getInstance().isConnected() && list.getAdapter().getItemCount() == 3);

        receive("明天几点到?");
        waitFor(() -> list.getChildCount() == 3
                && "明天几点到?".equals(text(list.getChildAt(2), R.id.secretary_content_text)));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.bubble_badge_icon).getVisibility());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
