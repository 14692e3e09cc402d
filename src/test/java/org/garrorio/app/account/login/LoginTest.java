/*
 * Tests the login screen, jump type 10, against the test server. A good login stores the user and
 * token, sends refresh broadcast 16 and closes. An empty password sends no request at all. A wrong
 * password shows the server's message and stores nothing. The two links open pages 11 and 12.
 */
package org.garrorio.app.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.garrorio.app.R;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.junit.Test;

public class LoginTest extends AccountTestCase {

    @Test
    public void loginSavesUserAndTokenThenCloses() {
        open(10);
        type(R.id.edit_phone, USER_PHONE);
        type(R.id.edit_password, USER_PASSWORD);
        click(R.id.text_login);
        waitFor(() -> activity.isFinishing());

        assertEquals(USER_ID, AppConfig.currentUser.getUserId());
        assertEquals(USER_ID, LocalDataStore.getUser().getUserId());
        // shop().tokens maps each token to a user id, so the token saved in prefs must be one the
        // server issued to this user.
        assertEquals(USER_ID, shop().tokens.get(PersonalPreferences.getInstance().getString("token")));
        assertNotNull(refresh(16));
        // The first recorded login request must have carried versionType "1".
        assertEquals("1", shop().requests("/User/userLoginV2").get(0).get("versionType"));
    }

    @Test
    public void emptyPasswordIsNotSentAndAWrongOneShowsTheServerMessage() {
        open(10);
        type(R.id.edit_phone, USER_PHONE);
        click(R.id.text_login);
        // The toast is checked straight after the click, with no wait. The empty-password check
        // must therefore run synchronously, before any request is made.
        assertEquals("请输入密码", toast());
        assertTrue(shop().requests("/User/userLoginV2").isEmpty());

        type(R.id.edit_password, "wrong");
        click(R.id.text_login);
        waitFor(() -> "密码错误".equals(toast()));
        assertNull(AppConfig.currentUser);
        assertNull(PersonalPreferences.getInstance().getString("token"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linksOpenRegisterAndForgotPassword() {
        open(10);
        click(R.id.text_register);
        // nextJump takes the started intent off the queue, so each link's assertion sees only its
        // own start.
        assertEquals(11, nextJump());
        click(R.id.text_find);
        assertEquals(12, nextJump());
    }
}
