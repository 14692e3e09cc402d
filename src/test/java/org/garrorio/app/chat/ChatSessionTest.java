package org.garrorio.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.call.SecretaryListFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;
import org.garrorio.app.model.third.easemob.sdk.helper.ChatHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChatSessionTest extends ChatTestCase {

    @Test
    public void homeSignsTheUserInToChatAndSignOutEndsTheSession() {
        signIn();
        Robolectric.buildActivity(ActivityHome.class).setup();
        waitFor(() -> ChatHelper.getInstance().isConnected());
        assertEquals("user_" + USER_ID, EMChatManager.getInstance().getCurrentUser());
        assertEquals("user_" + USER_ID, ChatLifecycleManager.getInstance().getUsername());

        AppConfig.currentUser = null;
        RefreshSender.sendRefresh2();
        idle();
        assertFalse(ChatLifecycleManager.getInstance().isLoggedIn());
    }

    @Test
    public void aMessageArrivingOnHomeUpdatesTheSecretaryTabAndNotifies() {
        signIn();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        RecyclerView list = secretaryList(home);
        waitFor(() -> ChatHelper.getInstance().isConnected() && list.getAdapter().getItemCount() == 3);

        receive("明天几点到?");
        waitFor(() -> list.getChildCount() == 3
                && "明天几点到?".equals(((TextView) list.getChildAt(2).findViewById(R.id.secretary_content_text)).getText().toString()));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.bubble_badge_icon).getVisibility());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    private static RecyclerView secretaryList(ActivityHome home) {
        Fragment main = home.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            if (page instanceof SecretaryListFragment) {
                return (RecyclerView) page.getView().findViewById(R.id.id_secretary_recycler_view);
            }
        }
        throw new AssertionError("no secretary tab");
    }
}
