/*
 * Tests the forgot-password page (12) and the change-password page (13). Each fetches a check code
 * and submits a new password. Direct AccountApi logins then show which passwords the test server
 * accepts.
 */
package org.garrorio.app.account.login;

import static org.junit.Assert.assertEquals;

import org.garrorio.app.R;
import org.garrorio.app.model.api.AccountApi;
import org.junit.Test;

public class PasswordTest extends AccountTestCase {

    /**
     * Returns the server's result code for a login with the seeded phone: 200 means accepted and
     * 401 rejected, as asserted below.
     */
    private static int loginCode(String password) {
        return AccountApi.login(USER_PHONE, password, "1", "35", "robolectric", "1080x1920", "test-device", "").getCode();
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        open(12);
        fetchCode(USER_PHONE);
        type(R.id.edit_password, "newpass");
        click(R.id.text_submit);
        waitFor(() -> activity.isFinishing());

        assertEquals(200, loginCode("newpass"));
        // After the reset, the seeded password must no longer work.
        assertEquals(401, loginCode(USER_PASSWORD));
    }

    @Test
    public void changePasswordForTheSignedInUser() {
        signIn();
        open(13);
        fetchCode(USER_PHONE);
        type(R.id.edit_password, "changed");
        click(R.id.text_submit);
        waitFor(() -> activity.isFinishing());

        assertEquals(200, loginCode("changed"));
    }
}
