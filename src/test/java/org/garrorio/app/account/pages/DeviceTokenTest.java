package org.garrorio.app.account.pages;

import static org.junit.Assert.assertEquals;

import org.garrorio.app.model.api.UserApi;
import org.junit.Test;

public class DeviceTokenTest extends PagesTestCase {

    @Test
    public void deviceTokenReachesTheServer() {
        signIn();
        assertEquals(200, UserApi.updateDeviceToken("push-token-1").getCode());
        assertEquals("push-token-1", shop().user(USER_ID).get("deviceToken").getAsString());
    }
}
