/*
 * Checks that box products lead to the gift card page. A redeemed code puts a product in the box
 * tab or in the box products list, and clicking that product starts jump type 29 with the
 * product's current_type in the jump bundle.
 */
package org.garrorio.app.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.model.api.UserApi;
import org.junit.Test;

public class BoxTest extends PagesTestCase {

    @Test
    public void unusedProductOpensItsGiftCardPage() {
        signIn();
        assertEquals(200, UserApi.redeemExchangeCode("GIFT2016").getCode());
        open(2);
        // tab(0) is null until the pager has created that page, so the wait checks it before
        // looking for the row.
        waitFor(() -> tab(0) != null && row(tab(0), "惊喜礼品卡") != null);

        row(tab(0), "惊喜礼品卡").findViewById(R.id.text_delete).performClick();
        Intent next = nextStarted();
        assertEquals(29, next.getIntExtra("jump_type", -1));
        // current_type depends on the entry point: 4 from the box tab here, 1 from the box
        // products page below.
        assertEquals("4", arg(next, "current_type"));
        assertNotNull(arg(next, "product_info"));
        // the history tab has nothing yet
        waitFor(() -> tab(1) != null && tab(1).findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void boxProductsPageOpensTheGiftCardPage() {
        signIn();
        UserApi.redeemExchangeCode("BREAKFAST");
        open(32);
        waitFor(() -> row(activity.findViewById(R.id.recycler_main), "代买早餐") != null);

        row(activity.findViewById(R.id.recycler_main), "代买早餐").findViewById(R.id.product_detail_text).performClick();
        Intent next = nextStarted();
        assertEquals(29, next.getIntExtra("jump_type", -1));
        assertEquals("1", arg(next, "current_type"));
    }
}
