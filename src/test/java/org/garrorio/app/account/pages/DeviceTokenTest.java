/*
 * Checks that a device token update is stored on the shop's user. It also checks that several 400
 * answers in a row do not stop a later request from succeeding.
 */
package org.garrorio.app.account.pages;

import static org.junit.Assert.assertEquals;

import java.util.TreeMap;

import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.http.HttpClientManager;
import org.junit.Test;

public class DeviceTokenTest extends PagesTestCase {

    @Test
    public void deviceTokenReachesTheServer() {
        signIn();
        assertEquals(200, UserApi.updateDeviceToken("push-token-1").getCode());
        assertEquals("push-token-1", shop().user(USER_ID).get("deviceToken").getAsString());
    }

    @Test
    public void answersWithAnErrorStatusFreeTheirConnections() {
        signIn();
        // Three failing posts come before the update, whose 200 shows that later requests still go
        // through after error statuses.
        for (int k = 0; k < 3; k++) {
            assertEquals(400, HttpClientManager.getInstance().post(AppConfig.phpUrl + "/User/none", new TreeMap<String, String>()).getCode());
        }
        assertEquals(200, UserApi.updateDeviceToken("push-token-2").getCode());
    }
}
