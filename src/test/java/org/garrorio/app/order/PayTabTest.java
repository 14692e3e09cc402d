package org.garrorio.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;

import org.garrorio.app.R;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.call.OrderFragment;
import org.garrorio.app.home.HomeTestCase;
import org.garrorio.app.model.config.AppConfig;
import org.junit.Before;
import org.junit.Test;

/** The home's pay page: the unpaid orders, starred in edit mode, paid all together or the starred ones. */
public class PayTabTest extends HomeTestCase {

    OrderInfo breakfast, parcel;
    RecyclerView orders, footer;

    @Before
    public void twoUnpaidOrders() {
        signIn();
        breakfast = OrderTestCase.order(102);
        parcel = OrderTestCase.order(104);
        OrderTestCase.order(105, 5);
        // an order waiting for payment opens the home on the pay page
        AppConfig.hasPendingPayment = true;
        ActivityHome home = startHome();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pager_main)).getCurrentItem());
        OrderFragment page = page(home, OrderFragment.class);
        orders = (RecyclerView) page.getView().findViewById(R.id.recycler_pay_order);
        footer = (RecyclerView) page.getView().findViewById(R.id.recycler_pay_footer);
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
    }

    View footerRow() {
        return row(footer, footer.getAdapter().getItemCount() - 1);
    }

    @Test
    public void confirmPaysAllUnpaidOrders() {
        assertEquals("代取快递", text(row(orders, 0), R.id.event_name_text));
        // a long press is no tap: it opens no single order
        longPress(row(orders, 0));
        assertNull(nextStarted());
        footerRow().findViewById(R.id.confirm_text).performClick();

        assertEquals(Arrays.asList(parcel.getOrderId(), breakfast.getOrderId()), OrderTestCase.orderIdsOf(nextStarted()));
    }

    @Test
    public void starredOrderIsPaidAlone() {
        // read-only: the star does nothing
        row(orders, 1).findViewById(R.id.check_layout).performClick();
        assertEquals(1, footer.getAdapter().getItemCount());

        footerRow().findViewById(R.id.edit_text).performClick();
        // "加星的订单" chosen before the star holds when the star rebinds the footer
        footerRow().findViewById(R.id.all_unselected_layout).performClick();
        row(orders, 1).findViewById(R.id.check_layout).performClick();
        assertEquals(2, footer.getAdapter().getItemCount());
        footerRow().findViewById(R.id.confirm_text).performClick();

        assertEquals(Arrays.asList(breakfast.getOrderId()), OrderTestCase.orderIdsOf(nextStarted()));
    }
}
