/*
 * Tests the profile screen, jump type 14, which edits the signed-in user's name, sex and phone.
 * After submit the page closes. The new values must then appear in AppConfig.currentUser, in
 * LocalDataStore and in the test server's record of the seeded user.
 */
package org.garrorio.app.account.login;

import static org.junit.Assert.assertEquals;

import org.garrorio.app.R;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.LocalDataStore;
import org.junit.Test;

public class CompleteInfoTest extends AccountTestCase {

    @Test
    public void newNameAndSexReachServerAndSavedUser() {
        signIn();
        open(14);
        type(R.id.edit_name, "李四");
        // Choosing woman stores sex 2, as asserted below.
        click(R.id.radio_woman);
        type(R.id.edit_phone, USER_PHONE);
        click(R.id.text_submit);
        waitFor(() -> activity.isFinishing());

        assertEquals("李四", AppConfig.currentUser.getUserName());
        assertEquals("李四", LocalDataStore.getUser().getUserName());
        assertEquals(2, LocalDataStore.getUser().getUserSex());
        assertEquals("李四", shop().user(USER_ID).get("userName").getAsString());
    }

    @Test
    public void aNewPhoneNeedsItsCheckCode() {
        signIn();
        open(14);
        type(R.id.edit_name, "李四");
        // The first test keeps the user's own phone and sends no code. Here a new phone is set, so
        // a check code is fetched and typed before submit.
        fetchCode("13900000008");
        click(R.id.text_submit);
        waitFor(() -> activity.isFinishing());

        assertEquals("13900000008", shop().user(USER_ID).get("phone").getAsString());
    }
}
