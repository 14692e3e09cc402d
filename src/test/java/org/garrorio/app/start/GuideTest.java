/*
 * Drives the start screen through three launches and checks where each one ends. In a first
 * launch, walkGuide (in StartTestCase) taps through the four guide pages, which must open home
 * after an update check and a database update. Another first launch gets an update reply that has
 * one text removed. A later launch, marked by the guide version already stored, goes through the
 * splash screen instead. Assertions read the test server's recorded requests, the personal
 * preferences and, through hasTable, the personal.db schema.
 */
package org.garrorio.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;

import java.util.Map;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityGuide;
import org.garrorio.app.control.activity.ActivityGuideWelcome;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GuideTest extends StartTestCase {

    @Test
    public void firstLaunchWalksTheGuideRunsTheServerSqlAndOpensHome() {
        ActivityGuide guide = walkGuide();

        // all four guide pages stay built
        assertEquals(4, ((ViewPager) guide.findViewById(R.id.vpg_content_container)).getChildCount());
        // startedClass gives null for a null intent or one without a component, so a missing start
        // fails this equality instead of throwing.
        assertEquals(ActivityHome.class.getName(), startedClass(nextStarted()));
        assertTrue(guide.isFinishing());
        // The parameters of the first recorded getApp1 request must carry the installed version
        // string.
        Map<String, String> check = shop().requests("getApp1").get(0);
        assertEquals("1", check.get("versionType"));
        assertEquals("1.0.0", check.get("num"));
        // The guide key holds the version whose guide has been seen; the later-launch test sets
        // this same key to skip the pages.
        assertEquals("1.0.0", PersonalPreferences.getInstance().getString("guide"));
        assertEquals("1500000000", PersonalPreferences.getInstance().getString("updatetime"));
        assertEquals("1", PersonalPreferences.getInstance().getString("service_id"));
        assertTrue(hasTable("ci_service"));
    }

    @Test
    public void aTextTheServerLeavesOutDoesNotStopTheHome() {
        // Dropping has_more from the texts object of the canned update reply checks that a missing
        // text is stored as an empty string and that home still opens.
        shop().update.getAsJsonObject("texts").remove("has_more");
        walkGuide();
        assertFalse(startHome().isFinishing());
        assertEquals("", UpdateInfoStore.loadUpdateInfo().getHas_more());
    }

    @Test
    public void laterLaunchShowsTheSplashForTwoSecondsThenHome() {
        // With the current version already under guide, ActivityGuide goes straight to the splash
        // screen instead of the pages.
        PersonalPreferences.getInstance().putString("guide", "1.0.0");
        ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
        Intent welcomeIntent = nextStarted();
        assertEquals(ActivityGuideWelcome.class.getName(), startedClass(welcomeIntent));
        assertTrue(guide.isFinishing());

        long start = System.currentTimeMillis();
        // Both clocks are read because the wait can pass as real time, as virtual uptime, or as a
        // mix. The check below sums them: for example, 300 ms of real time plus 1700 ms on the
        // virtual clock gives 2000, which passes.
        long clockStart = SystemClock.uptimeMillis();
        ActivityGuideWelcome welcome = Robolectric.buildActivity(ActivityGuideWelcome.class, welcomeIntent).setup().get();
        // Back during the splash screen must not end it early.
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());
        waitFor(welcome::isFinishing);
        // the splash measures real time and sleeps the rest; the host's SystemClock.sleep moves its virtual clock
        assertTrue(System.currentTimeMillis() - start + SystemClock.uptimeMillis() - clockStart >= 2000);
        assertEquals(ActivityHome.class.getName(), startedClass(nextStarted()));
        // Exactly one getApp1 request is recorded, so the splash path still checks for updates
        // once.
        assertEquals(1, shop().requests("getApp1").size());
    }

    /**
     * Opens the app's personal.db read-only at the path the application context reports and looks
     * the name up in sqlite_master. The name is bound as a query argument, and moveToFirst is true
     * only when a row matched.
     */
    private static boolean hasTable(String name) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("personal.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("select name from sqlite_master where type = 'table' and name = ?",
                new String[] {name});
        boolean found = cursor.moveToFirst();
        cursor.close();
        db.close();
        return found;
    }
}
