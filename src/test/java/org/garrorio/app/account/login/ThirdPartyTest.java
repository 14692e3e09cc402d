/*
 * Calls PaymentApi directly, with no screen. A third-party account of type 2 is unknown (404)
 * until registerThird creates it, after which loginThird returns 200. The test server is reseeded
 * before each test, so the first call always starts from no such account.
 */
package org.garrorio.app.account.login;

import static org.junit.Assert.assertEquals;

import org.garrorio.app.model.api.PaymentApi;
import org.junit.Test;

public class ThirdPartyTest extends AccountTestCase {

    @Test
    public void registerThirdThenLoginThird() {
        assertEquals(404, PaymentApi.loginThird(2, "wx-user", "1", "35", "robolectric", "1080x1920", "test-device", "").getCode());
        assertEquals(200, PaymentApi.registerThird(2, "wx-user", "1", "35", "robolectric", "1080x1920", "test-device", "").getCode());
        assertEquals(200, PaymentApi.loginThird(2, "wx-user", "1", "35", "robolectric", "1080x1920", "test-device", "").getCode());
    }
}
