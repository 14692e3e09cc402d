package org.garrorio.app.account.login;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.R;

/** The account screens, opened in ActivityDetail as PageRouter does. */
abstract class AccountTestCase extends AppTestCase {

    /** Sends a check code from the screen and types the code the stand-in issued. */
    void fetchCode(String phone) {
        type(R.id.edit_phone, phone);
        click(R.id.text_code);
        waitFor(() -> shop().checkCode(phone) != null);
        type(R.id.edit_code, shop().checkCode(phone));
    }
}
