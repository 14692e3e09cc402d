/*
 * Tests the secretary list screen (jump 18) after sign-in: the layout of its five seeded rows,
 * paging and pull-to-refresh, an out-of-hours choice, setting and cancelling a default, checking
 * another row, long press and the chat entry. Rows run defaults first, then the random entry at
 * row 1, then the rest. The static helpers listIntent, list and name are shared with the other
 * secretary tests. Each test waits for the first load before acting.
 */
package org.garrorio.app.secretary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.garrorio.app.R;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.control.fragment2.SecretaryListFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.home.HomeTestCase;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.junit.Test;

public class SecretaryListTest extends HomeTestCase {

    @Test
    public void listShowsDefaultsThenAllSecretariesThenTheRestWithPhotosAndAbilities() {
        signIn();
        RecyclerView list = list(startDetail(listIntent()));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("小雅", name(list, 0));
        assertEquals(R.drawable.secretary_personal_checked, imageRes(row(list, 0).findViewById(R.id.actions_default_icon)));
        // Row 1 is the random entry: it hides its name and tags its photo view with the random
        // picture from the stored update info.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.name).getVisibility());
        assertEquals(UpdateInfoStore.loadUpdateInfo().getRandSecPic(), row(list, 1).findViewById(R.id.photo).getTag());
        assertEquals("小杰", name(list, 2));
        assertEquals("LV1", text(row(list, 2), R.id.level));
        assertEquals(R.drawable.secretary_personal_check, imageRes(row(list, 2).findViewById(R.id.actions_default_icon)));
        assertEquals("小美", name(list, 3));
        assertEquals("小林", name(list, 4));

        // Photos and ability icons load asynchronously, each from its AppConfig base URL joined
        // with the file name.
        waitFor(() -> showsImage(row(list, 0).findViewById(R.id.photo), AppConfig.secUrl + "sec1.png"));
        RecyclerView abilities = (RecyclerView) row(list, 0).findViewById(R.id.ability_list);
        assertEquals(2, abilities.getAdapter().getItemCount());
        waitFor(() -> showsImage(row(abilities, 0).findViewById(R.id.ability_picture),
                AppConfig.abilityIconUrl + "ability1.png"));
    }

    @Test
    public void nextPageLoadsAtTheEndOfTheListAndPullStartsOver() {
        // Twelve copies of the second seeded secretary, ids 100 to 111, make 17 in all: 12 on the
        // first page and 5 on the second.
        for (int i = 0; i < 12; i++) {
            JsonObject more = shop().secretaries.get(1).deepCopy();
            more.addProperty("id", 100 + i);
            more.addProperty("secName", "秘书" + i);
            shop().secretaries.add(more);
        }
        signIn();
        ActivityDetail screen = startDetail(listIntent());
        RecyclerView list = list(screen);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Scrolling to the last loaded row and idling the main looper for three seconds lets the
        // scroll settle and the load of page 2 fire.
        list.smoothScrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        assertEquals("2", last(shop().requests("/User/mySecretaryList")).get("page"));

        ((SecretaryListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("1", last(shop().requests("/User/mySecretaryList")).get("page"));
    }

    @Test
    public void aSecretaryOutOfHoursOffersTheRandomOneInstead() {
        signIn();
        ActivityDetail screen = startDetail(listIntent());
        RecyclerView list = list(screen);
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // Row 2's secretary is out of hours, so options_layout shows the out_time message from
        // update info. Confirming finishes the list, and refresh 7 carries a secretary with id -1,
        // the random one.
        row(list, 2).findViewById(R.id.options_layout).performClick();
        assertEquals(UpdateInfoStore.loadUpdateInfo().getOut_time(), dialogText(R.id.wdg_dialog_message));
        clickDialog(R.id.wdg_dialog_positive);
        waitFor(screen::isFinishing);
        assertTrue(refresh(7).getString("secretary_info").contains("\"id\":-1"));
    }

    @Test
    public void defaultSecretaryIsSetAndCancelledAfterConfirming() {
        signIn();
        RecyclerView list = list(startDetail(listIntent()));
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // Confirming on row 2 makes that secretary a default: it moves up to row 1 and the user's
        // defaultSecs grows to two.
        row(list, 2).findViewById(R.id.actions_layout).performClick();
        clickDialog(R.id.wdg_dialog_positive);
        waitFor(() -> "小杰".equals(name(list, 1)));
        assertEquals(2, shop().user(USER_ID).getAsJsonArray("defaultSecs").size());

        // Confirming on row 0 cancels that default: the remaining default moves to the top, the
        // cancelled one drops below the random row to row 2, and defaultSecs keeps one entry.
        row(list, 0).findViewById(R.id.actions_layout).performClick();
        clickDialog(R.id.wdg_dialog_positive);
        waitFor(() -> "小杰".equals(name(list, 0)) && "小雅".equals(name(list, 2)));
        assertEquals(1, shop().user(USER_ID).getAsJsonArray("defaultSecs").size());
    }

    @Test
    public void checkingAnotherSecretaryUnchecksTheChosenOne() {
        signIn();
        // Only the id is set; the list checks row 0 because its secretary has id 1.
        SecretaryInfo chosen = new SecretaryInfo();
        chosen.setId(1);
        PageRouter.openSecretaryList(chosen);
        RecyclerView list = list(startDetail(nextStarted()));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(R.drawable.selector_secretary_checked, imageRes(row(list, 0).findViewById(R.id.options_check_icon)));

        // Checking the random row gives it the random checked drawable and unchecks row 0, so one
        // row is checked at a time.
        row(list, 1).findViewById(R.id.options_layout).performClick();
        assertEquals(R.drawable.selector_secretary_checked_random, imageRes(row(list, 1).findViewById(R.id.options_check_icon)));
        assertEquals(R.drawable.selector_secretary_check, imageRes(row(list, 0).findViewById(R.id.options_check_icon)));
    }

    @Test
    public void aLongPressOpensNoSecretary() {
        signIn();
        RecyclerView list = list(startDetail(listIntent()));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // A long press starts no activity.
        longPress(row(list, 0));
        assertNull(nextStarted());
    }

    @Test
    public void chatEntryOpensTheSecretarysChatOnceChatIsSignedIn() {
        signIn();
        RecyclerView list = list(startDetail(listIntent()));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Before chatSignIn, tapping info_layout starts nothing; afterwards it starts
        // ActivityDetailChat with userId "sec_" joined with the secretary id.
        row(list, 0).findViewById(R.id.info_layout).performClick();
        assertNull(nextStarted());

        chatSignIn();
        row(list, 0).findViewById(R.id.info_layout).performClick();
        Intent chat = nextStarted();
        assertEquals(ActivityDetailChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("sec_1", chat.getStringExtra("userId"));
    }

    /**
     * Opens the list through the router with no chosen secretary and returns the started intent
     * after checking it is jump 18; callers build the screen from it with startDetail.
     */
    static Intent listIntent() {
        PageRouter.openSecretaryList(null);
        Intent intent = nextStarted();
        assertEquals(18, intent.getIntExtra("jump_type", -1));
        return intent;
    }

    /**
     * Only finds the RecyclerView; callers wait for the row count themselves.
     */
    static RecyclerView list(ActivityDetail screen) {
        return (RecyclerView) screen.findViewById(R.id.secretary_item);
    }

    static String name(RecyclerView list, int position) {
        return text(row(list, position), R.id.name);
    }

    /**
     * The most recent request, read by the paging test for its page parameter; an empty list
     * throws.
     */
    private static Map<String, String> last(List<Map<String, String>> requests) {
        return requests.get(requests.size() - 1);
    }
}
