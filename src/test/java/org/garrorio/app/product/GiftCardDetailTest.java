/*
 * Opens gift card product 107 as jump 29 with current_type "4", waits for its three content rows,
 * and checks their titles and that the type reached the contentDetail request.
 */
package org.garrorio.app.product;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetail;
import org.junit.Test;

public class GiftCardDetailTest extends ProductTestCase {

    @Test
    public void showsTheCardsContents() {
        ActivityDetail screen = open(29, "current_type", "4", "product_info", GSON.toJson(product(107)));
        RecyclerView list = list(screen, R.id.gift_card_content_list, 3);
        assertEquals("使用次数", text(row(list, 0), R.id.title));
        assertEquals("适用服务", text(row(list, 2), R.id.title));
        // The type is sent as the string "4", as it was given to the screen.
        assertEquals("4", shop().requests("/User/contentDetail").get(0).get("type"));
    }
}
