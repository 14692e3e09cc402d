/*
 * Follows the secretary flow from the home call tab, signed in. The secretary text opens the list
 * (jump 18), a row opens its details (jump 19), and choosing there closes both screens and writes
 * the name into the tab. Calling then posts one call with that secretary's id, after which the
 * home's secretary list fragment reloads.
 */
package org.garrorio.app.secretary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.call.CallFragment;
import org.garrorio.app.control.call.SecretaryListFragment;
import org.garrorio.app.home.HomeTestCase;
import org.garrorio.app.model.config.AppConfig;
import org.junit.Test;

public class SecretaryDetailTest extends HomeTestCase {

    @Test
    public void callTabOpensTheListAndTheDetailsAndTheChosenSecretaryTakesTheCall() {
        signIn();
        ActivityHome home = startHome();
        View callTab = page(home, CallFragment.class).getView();
        callTab.findViewById(R.id.call_secretary_text).performClick();
        Intent listIntent = nextStarted();
        assertEquals(18, listIntent.getIntExtra("jump_type", -1));
        ActivityDetail listScreen = startDetail(listIntent);
        RecyclerView list = SecretaryListTest.list(listScreen);
        // The same five rows as in SecretaryListTest: row 0 a default, row 1 the random entry, row
        // 2 the first of the rest.
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        row(list, 2).performClick();
        Intent detailIntent = nextStarted();
        assertEquals(19, detailIntent.getIntExtra("jump_type", -1));
        ActivityDetail detail = startDetail(detailIntent);
        assertEquals("小杰", text(detail, R.id.secretary_detail_name));
        assertEquals("LV1", text(detail, R.id.text_level));
        // The number line wraps the code and the count in other text, so each is checked with
        // contains.
        assertTrue(text(detail, R.id.text_number).contains("S002"));
        assertTrue(text(detail, R.id.text_number).contains("56"));
        assertEquals("购物达人, 家务能手", text(detail, R.id.text_remark));
        assertEquals("1 2 3 4 5 6 7", text(detail, R.id.text_week));
        assertEquals("00:00 - 23:59", text(detail, R.id.secretary_detail_time));
        RecyclerView abilities = (RecyclerView) detail.findViewById(R.id.secretary_detail_abilities);
        assertEquals(2, abilities.getAdapter().getItemCount());
        assertEquals("购物", text(row(abilities, 0), R.id.ability_name));
        // The photo loads asynchronously, from secUrl joined with the image file name.
        waitFor(() -> showsImage(detail.findViewById(R.id.secretary_detail_photo), AppConfig.secUrl + "sec2.png"));

        detail.findViewById(R.id.secretary_detail_choose).performClick();
        waitFor(() -> detail.isFinishing() && listScreen.isFinishing());
        assertEquals("小杰", text(callTab, R.id.call_secretary_text));

        tap(callTab.findViewById(R.id.call_call));
        // The positive button of the confirm dialog places the call.
        clickDialog(R.id.wdg_dialog_positive);
        waitFor(() -> shop().calls.size() == 1);
        // secId 2 is the secretary chosen from row 2.
        assertEquals(2, shop().calls.get(0).get("secId").getAsInt());
        // the call's refresh 16 reloads my secretaries, which now hold the called one
        RecyclerView mine = (RecyclerView) page(home, SecretaryListFragment.class).getView().findViewById(R.id.id_secretary_recycler_view);
        waitFor(() -> mine.getAdapter().getItemCount() == 4);
    }
}
