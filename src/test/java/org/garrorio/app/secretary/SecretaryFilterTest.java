/*
 * Opens the secretary list, opens the filter (jump 20) from the content_chat view, picks woman,
 * level 3 and the first of four abilities, and confirms. The filter finishes at once, and the list
 * reloads to three rows from a /User/mySecretaryList request carrying the choices.
 */
package org.garrorio.app.secretary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.home.HomeTestCase;
import org.junit.Test;

public class SecretaryFilterTest extends HomeTestCase {

    @Test
    public void filterBySexLevelAndAbilityReloadsTheList() {
        signIn();
        ActivityDetail listScreen = startDetail(SecretaryListTest.listIntent());
        RecyclerView list = SecretaryListTest.list(listScreen);
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        listScreen.findViewById(R.id.content_chat).performClick();
        Intent filterIntent = nextStarted();
        assertEquals(20, filterIntent.getIntExtra("jump_type", -1));
        ActivityDetail filter = startDetail(filterIntent);
        RecyclerView abilities = (RecyclerView) filter.findViewById(R.id.secretary_filter_abilities);
        waitFor(() -> abilities.getAdapter().getItemCount() == 4);

        filter.findViewById(R.id.secretary_filter_sex_woman).performClick();
        filter.findViewById(R.id.secretary_filter_level_3).performClick();
        row(abilities, 0).performClick();
        // A tapped ability shows the checked square before confirming.
        assertEquals(R.drawable.checked_square, imageRes(row(abilities, 0).findViewById(R.id.options_check_icon)));
        filter.findViewById(R.id.secretary_filter_confirm).performClick();
        assertTrue(filter.isFinishing());

        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("小美", SecretaryListTest.name(list, 2));
        List<Map<String, String>> requests = shop().requests("/User/mySecretaryList");
        // Only the last request counts, since the list first loaded unfiltered.
        Map<String, String> last = requests.get(requests.size() - 1);
        // Woman is sent as secSex "2", level 3 as "3", and the first ability as its key "errand".
        assertEquals("2", last.get("secSex"));
        assertEquals("3", last.get("level"));
        assertEquals("errand", last.get("ability"));
    }
}
