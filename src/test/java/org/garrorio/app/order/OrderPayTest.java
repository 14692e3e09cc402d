package org.garrorio.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.OrderInfo;
import org.junit.Before;
import org.junit.Test;

public class OrderPayTest extends OrderTestCase {

    OrderInfo breakfast, parcel;

    @Before
    public void twoUnpaidOrders() {
        signIn();
        breakfast = order(102);
        parcel = order(104);
    }

    /** The footer row (last) of the payment page. */
    View footer() {
        List<View> rows = rows((RecyclerView) activity.findViewById(R.id.recycler_order_confirm));
        return rows.get(rows.size() - 1);
    }

    @Test
    public void balancePaysBothOrders() {
        openPayment(breakfast, parcel);
        List<View> rows = rows((RecyclerView) activity.findViewById(R.id.recycler_order_confirm));
        assertEquals("代买早餐", text(rows.get(0), R.id.os_product_name));
        assertEquals("￥ 23.0", text(footer(), R.id.order_confirm_total_price));

        footer().findViewById(R.id.oc_submit_button).performClick();
        chooseInDialog(0);
        waitFor(() -> activity.isFinishing());

        assertEquals("支付成功", toast());
        assertEquals(8, status(breakfast));
        assertEquals(8, status(parcel));
        assertEquals(177f, shop().balance(USER_ID), 0.001f);
        assertEquals(breakfast.getOrderId() + "," + parcel.getOrderId(),
                shop().requests("/balancepay/mergeorderpay.json").get(0).get("orderids"));
        assertTrue(refreshSent(4));
    }

    @Test
    public void shortBalanceIsRefused() {
        shop().setBalance(USER_ID, 10f);
        openPayment(breakfast, parcel);
        footer().findViewById(R.id.oc_submit_button).performClick();
        chooseInDialog(0);
        waitFor(() -> "余额不足".equals(toast()));

        assertFalse(activity.isFinishing());
        assertEquals(1, status(breakfast));
        assertEquals(10f, shop().balance(USER_ID), 0.001f);
    }

    @Test
    public void alipayLeavesOrderUnpaid() {
        openPayment(breakfast);
        footer().findViewById(R.id.oc_submit_button).performClick();
        chooseInDialog(1);
        waitFor(() -> "请完成支付".equals(toast()));

        assertEquals("alipay", shop().lastPayment().get("channel").getAsString());
        assertEquals("0", shop().requests("/alipay/mergeorderpay.json").get(0).get("isBalance"));
        assertEquals(1, status(breakfast));
        assertEquals(200f, shop().balance(USER_ID), 0.001f);
    }

    @Test
    public void offlinePayWaitsForConfirmation() {
        openPayment(breakfast, parcel);
        View footer = footer();
        footer.findViewById(R.id.relative_left).performClick();
        assertEquals(R.drawable.checked_square,
                shadowOf(((ImageView) footer.findViewById(R.id.image_left)).getDrawable()).getCreatedFromResId());
        footer.findViewById(R.id.order_offline_pay_row).performClick();
        footer.findViewById(R.id.oc_submit_button).performClick();
        waitFor(() -> activity.isFinishing());

        assertEquals("已提交, 等待确认", toast());
        assertEquals(4, status(breakfast));
        assertEquals(4, status(parcel));
        assertTrue(shop().requests("/wxpay/mergeorderpay.json").isEmpty());
    }
}
