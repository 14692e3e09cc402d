/*
 * Tests registration, jump type 11. A valid code and password create a user on the test server,
 * sign that user in locally, send refresh 16 and close the page. With no phone, the code button
 * sends no request. A wrong code shows the server's message and creates no user.
 */
package org.garrorio.app.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.garrorio.app.R;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.junit.Test;

public class RegisterTest extends AccountTestCase {

    /**
     * This phone is not the seeded user's, so registering it creates a new record.
     */
    private static final String PHONE = "13900000009";

    @Test
    public void registerSignsTheNewUserIn() {
        open(11);
        fetchCode(PHONE);
        type(R.id.edit_password, "secret1");
        click(R.id.text_register);
        waitFor(() -> activity.isFinishing());

        // The server picks the new user's id, so it is read back here by phone and compared with
        // the local state.
        String userId = shop().user(PHONE).get("userId").getAsString();
        assertEquals(userId, AppConfig.currentUser.getUserId());
        assertEquals(userId, LocalDataStore.getUser().getUserId());
        assertEquals(userId, shop().tokens.get(PersonalPreferences.getInstance().getString("token")));
        assertNotNull(refresh(16));
    }

    @Test
    public void noPhoneGetsNoCodeAndAWrongCodeShowsTheServerMessage() {
        open(11);
        click(R.id.text_code);
        assertEquals("请输入手机号", toast());
        assertTrue(shop().requests("/User/checkCode").isEmpty());

        type(R.id.edit_phone, PHONE);
        // No code was fetched for this phone, so the server rejects whatever is typed.
        type(R.id.edit_code, "000000");
        type(R.id.edit_password, "secret1");
        click(R.id.text_register);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(AppConfig.currentUser);
        assertNull(shop().user(PHONE));
    }
}
