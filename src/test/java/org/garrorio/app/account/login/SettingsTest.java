/*
 * Tests the settings screen (15) and the feedback (16) and about (17) pages it links to. Signing
 * out must clear the user from memory, the local store and prefs, send refresh 2 and close the
 * page. Feedback reaches the server only when its text is not empty. The about page must show the
 * app name and a version.
 */
package org.garrorio.app.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.garrorio.app.R;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AccountTestCase {

    @Test
    public void signOutForgetsUserAndToken() {
        signIn();
        open(15);
        // There is no wait after the click, so every assertion below expects sign-out to finish
        // within the click itself.
        click(R.id.text_logout);

        assertNull(AppConfig.currentUser);
        assertNull(LocalDataStore.getUser());
        assertNull(PersonalPreferences.getInstance().getString("token"));
        assertNotNull(refresh(2));
        assertTrue(activity.isFinishing());
        // Opens the app's personal.db read-only. longForQuery needs a sqlite_sequence row for
        // table user, and that row must hold 0. So sign-out must also reset the table's
        // autoincrement counter, not only remove rows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("personal.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(0, DatabaseUtils.longForQuery(db, "select seq from sqlite_sequence where name = 'user'", null));
        db.close();
    }

    @Test
    public void linksOpenPasswordFeedbackAndAbout() {
        open(15);
        click(R.id.relative_password);
        assertEquals(13, nextJump());
        click(R.id.relative_feedback);
        assertEquals(16, nextJump());
        click(R.id.relative_about);
        assertEquals(17, nextJump());
    }

    @Test
    public void feedbackIsSentFromTheTitleAction() {
        signIn();
        open(16);
        type(R.id.edit_feedback, "很好用");
        // rl_action is the title bar's action, which sends the feedback.
        click(R.id.rl_action);
        waitFor(() -> activity.isFinishing());

        assertEquals("很好用", shop().feedbacks.get(0).get("feedback").getAsString());
        assertEquals(USER_ID, shop().feedbacks.get(0).get("userId").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        open(16);
        click(R.id.rl_action);

        assertEquals("请输入反馈内容", toast());
        assertTrue(shop().feedbacks.isEmpty());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        open(17);
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.setup_app_name));
        // A length above 1 only checks that some version text is shown, not its value.
        assertTrue(text(activity, R.id.setup_app_version).length() > 1);
    }
}
