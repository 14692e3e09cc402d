/*
 * Exercises the combo product screen reached from the recommended list. openCombo takes the first
 * entry of the recommend response and opens it as jump 27 with its sub-products kept. Each test
 * signs in, waits for the six-row package list and taps the order row. It then waits for the list
 * to swap to an OrderAdapter of three rows before acting on the footer in row 2. Both tests check
 * against the orders the shop holds for USER_ID.
 */
package org.garrorio.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonProduct;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.model.adapter2.OrderAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.junit.Test;

public class DiscountPackageTest extends ProductTestCase {

    /** The combo 103 with its two sub-products, opened as the recommended list opens it. */
    private ActivityDetail openCombo() {
        BaseInfo info = SecretaryApi.getRecommend(1);
        // The combo is rebuilt from the raw recommend data because product() drops sub-products;
        // the outer GSON call turns the parsed product back into the JSON string the screen reads.
        String combo = GSON.toJson(new Gson().fromJson(info.getData(), GsonProduct.class).getProduct_list().get(0));
        return open(27, "product_info", combo);
    }

    @Test
    public void orderingThePackageShowsItsOrdersAndConfirmOpensThePayment() {
        signIn();
        ActivityDetail screen = openCombo();
        RecyclerView list = list(screen, R.id.discount_package_list, 6);
        assertEquals("周末省心套餐", text(row(list, 1), R.id.info_item_name));
        assertEquals("代取快递", text(row(list, 3), R.id.info_item_name));
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.tag_name).getVisibility());

        row(list, 5).performClick();
        // The swap to OrderAdapter with three rows marks the orders as created; the shop then
        // holds two orders for the user.
        waitFor(() -> list.getAdapter() instanceof OrderAdapter && list.getAdapter().getItemCount() == 3);
        assertEquals(2, shop().ordersOf(USER_ID).size());
        assertEquals("家政保洁", text(row(list, 1), R.id.order_nameText));

        row(list, 2).findViewById(R.id.order_noText).performClick();
        Intent pay = nextStarted();
        // Confirming starts jump 22, which carries the orders as a JSON array under order_list in
        // the jump bundle; its first entry matches the shop's first order.
        assertEquals(22, pay.getIntExtra("jump_type", -1));
        OrderInfo[] orders = GSON.fromJson(pay.getBundleExtra("jump_bundle").getString("order_list"), OrderInfo[].class);
        assertEquals(shop().ordersOf(USER_ID).get(0).get("orderId").getAsInt(), orders[0].getOrderId());
        assertEquals(2, orders.length);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payingLaterLeavesTheOrdersUnpaid() {
        signIn();
        ActivityDetail screen = openCombo();
        RecyclerView list = list(screen, R.id.discount_package_list, 6);
        row(list, 5).performClick();
        waitFor(() -> list.getAdapter() instanceof OrderAdapter && list.getAdapter().getItemCount() == 3);

        // Tapping the footer's container picks paying later before order_noText confirms.
        row(list, 2).findViewById(R.id.order_noContainer).performClick();
        // the footer is bound again, as a reload or scrolling back does, and keeps the choice
        list.getAdapter().notifyDataSetChanged();
        row(list, 2).findViewById(R.id.order_noText).performClick();
        // With paying later chosen, confirming starts no jump, finishes the screen and leaves the
        // first order at status 1.
        assertEquals(-1, nextJump());
        assertTrue(screen.isFinishing());
        assertEquals(1, shop().ordersOf(USER_ID).get(0).get("status").getAsInt());
    }
}
