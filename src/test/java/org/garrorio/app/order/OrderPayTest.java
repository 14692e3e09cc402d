/*
 * Tests the payment page (jump 22) with two unpaid orders of the signed-in user. The payment
 * method comes from the list dialog, entry 0 for balance and 1 for Alipay. Balance pays both
 * orders in one merged request, and a balance below the total is refused. Alipay leaves the order
 * unpaid and the balance as it was. Offline pay moves the orders to status 4 without any WeChat
 * request.
 */
package org.garrorio.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.bean.OrderInfo;
import org.junit.Before;
import org.junit.Test;

public class OrderPayTest extends OrderTestCase {

    /**
     * Both orders are made again before each test, each with status 1.
     */
    OrderInfo breakfast, parcel;

    @Before
    public void twoUnpaidOrders() {
        signIn();
        breakfast = order(102);
        parcel = order(104);
    }

    /** The footer row (last) of the payment page. */
    View footer() {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_order_confirm);
        // The footer is the last adapter position, count minus 1.
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void balancePaysBothOrders() {
        openPayment(breakfast, parcel);
        assertEquals("代买早餐", text(activity.findViewById(R.id.recycler_order_confirm), R.id.os_product_name));
        // The footer shows the sum of both orders.
        assertEquals("￥ 23.0", text(footer(), R.id.order_confirm_total_price));
        // the struck-through reference price keeps the text's other paint flags
        TextView refPrice = (TextView) activity.findViewById(R.id.product_ref_price);
        assertTrue((refPrice.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
        assertTrue((refPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        footer().findViewById(R.id.oc_submit_button).performClick();
        chooseInDialog(0);
        // A successful payment finishes the page, and the wait relies on that.
        waitFor(() -> activity.isFinishing());

        assertEquals("支付成功", toast());
        assertEquals(8, status(breakfast));
        assertEquals(8, status(parcel));
        // 200 minus the total of 23 leaves 177.
        assertEquals(177f, shop().balance(USER_ID), 0.001f);
        // One merged request carries both ids, joined by commas in the order they were passed.
        assertEquals(breakfast.getOrderId() + "," + parcel.getOrderId(),
                shop().requests("/balancepay/mergeorderpay.json").get(0).get("orderids"));
        assertNotNull(refresh(4));
    }

    @Test
    public void shortBalanceIsRefused() {
        // 10 is below the total of 23, so the payment must fail.
        shop().setBalance(USER_ID, 10f);
        openPayment(breakfast, parcel);
        footer().findViewById(R.id.oc_submit_button).performClick();
        chooseInDialog(0);
        waitFor(() -> "余额不足".equals(toast()));

        assertFalse(activity.isFinishing());
        assertEquals(1, status(breakfast));
        // A refused payment leaves both the order status and the balance unchanged.
        assertEquals(10f, shop().balance(USER_ID), 0.001f);
    }

    @Test
    public void alipayLeavesOrderUnpaid() {
        openPayment(breakfast);
        footer().findViewById(R.id.oc_submit_button).performClick();
        chooseInDialog(1);
        waitFor(() -> "请完成支付".equals(toast()));

        assertEquals("alipay", shop().lastPayment().get("channel").getAsString());
        // An Alipay payment is sent with isBalance "0", so no balance is taken.
        assertEquals("0", shop().requests("/alipay/mergeorderpay.json").get(0).get("isBalance"));
        assertEquals(1, status(breakfast));
        assertEquals(200f, shop().balance(USER_ID), 0.001f);
    }

    @Test
    public void offlinePayWaitsForConfirmation() {
        openPayment(breakfast, parcel);
        View footer = footer();
        footer.findViewById(R.id.relative_left).performClick();
        // The left box toggles to the checked image before the offline row is chosen.
        assertEquals(R.drawable.checked_square, imageRes(footer.findViewById(R.id.image_left)));
        footer.findViewById(R.id.order_offline_pay_row).performClick();
        // the footer is bound again, as scrolling back does, and keeps the choice
        ((RecyclerView) activity.findViewById(R.id.recycler_order_confirm)).getAdapter().notifyDataSetChanged();
        // The footer is looked up again after the rebind, since the earlier view may no longer be
        // the one bound.
        footer().findViewById(R.id.oc_submit_button).performClick();
        waitFor(() -> activity.isFinishing());

        assertEquals("已提交, 等待确认", toast());
        assertEquals(4, status(breakfast));
        assertEquals(4, status(parcel));
        // Offline payment ends without any WeChat payment request.
        assertTrue(shop().requests("/wxpay/mergeorderpay.json").isEmpty());
    }
}
