/*
 * Places a call service request with the shop, then checks that the call page lists it under the
 * first tab only. The row is found by the secretary name the shop recorded.
 */
package org.garrorio.app.account.pages;

import static org.junit.Assert.assertNull;

import org.garrorio.app.model.api.PaymentApi;
import org.junit.Test;

public class CallListTest extends PagesTestCase {

    @Test
    public void runningCallIsListedUnderRunning() {
        signIn();
        PaymentApi.callService(-1, -1, -1, -1, info -> { });
        waitFor(() -> !shop().calls.isEmpty());
        String secName = shop().calls.get(0).get("secName").getAsString();

        open(6);
        waitFor(() -> tab(0) != null && row(tab(0), secName) != null);
        waitFor(() -> tab(1) != null && tab(1).findViewById(org.garrorio.app.R.id.text_empty).isShown());
        assertNull(row(tab(1), secName));
    }
}
