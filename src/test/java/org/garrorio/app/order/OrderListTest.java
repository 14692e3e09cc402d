/*
 * Tests the order list screen (jump 3) for a signed-in user. The running tab (current_type "2")
 * and the history tab ("1") list orders newest first. A tap on an order's progress area depends on
 * its status: status 3 opens payment for that order, and status 5 opens a rating dialog that moves
 * the order to status 6 and into history. The list also switches to the single-order view and
 * back, and switching back reloads the orders.
 */
package org.garrorio.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Collections;

import org.garrorio.app.R;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.model.listing.OrderAdapter;
import org.garrorio.app.model.listing.OrderCardAdapter;
import org.junit.Before;
import org.junit.Test;

public class OrderListTest extends OrderTestCase {

    @Before
    public void signInUser() {
        signIn();
    }

    /** The tab of the order list whose current_type is type (2 执行中, 1 历史), once it shows rows. */
    RecyclerView tab(String type, int rows) {
        // The two tabs are child fragments of the fragment in fragment_container.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The scan is repeated on every poll because tab fragments and their views can appear
            // later; fragments without a view are skipped.
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f != null && f.getView() != null && type.equals(f.getArguments().getString("current_type"))) {
                    list[0] = (RecyclerView) f.getView().findViewById(R.id.recycler_order);
                }
            }
            // Both the tab and its row count must be ready; passing 0 waits until the tab has
            // emptied.
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    @Test
    public void tabsListRunningAndHistoryOrders() {
        // Statuses 2 and 8 land in the running tab and status 7 in history; 104 was ordered after
        // 102, so it is row 0.
        order(102, 2);
        order(104, 8);
        order(105, 7);
        open(3);

        // newest first; each status shows its own status layout
        RecyclerView running = tab("2", 2);
        assertEquals("代取快递", text(row(running, 0), R.id.text_activity_title));
        assertEquals(View.VISIBLE, row(running, 0).findViewById(R.id.layout_price_child).getVisibility());
        assertEquals("代买早餐", text(row(running, 1), R.id.text_activity_title));
        assertEquals(View.VISIBLE, row(running, 1).findViewById(R.id.layout_account_msg).getVisibility());
        RecyclerView history = tab("1", 1);
        assertEquals("家政保洁", text(row(history, 0), R.id.text_activity_title));
        assertEquals(View.VISIBLE, row(history, 0).findViewById(R.id.layout_listitem_footer).getVisibility());
    }

    @Test
    public void waitingOrderOpensPayment() {
        OrderInfo waiting = order(102, 3);
        open(3);

        row(tab("2", 1), 0).findViewById(R.id.layout_progress).performClick();
        // The payment jump carries only the tapped order.
        assertEquals(Collections.singletonList(waiting.getOrderId()), orderIdsOf(nextStarted()));
    }

    @Test
    public void servedOrderIsEvaluated() {
        OrderInfo served = order(102, 5);
        open(3);

        row(tab("2", 1), 0).findViewById(R.id.layout_progress).performClick();
        // Entry 1 of the rating list is stored by the shop as degree "4".
        chooseInDialog(1);
        waitFor(() -> "评价成功".equals(toast()));

        assertEquals(6, status(served));
        assertEquals("4", shop().order(served.getOrderId()).get("degree").getAsString());
        // the evaluated order leaves the running tab for the history tab
        assertNotNull(refresh(4));
        // The rated order must leave the running tab and show up in history.
        tab("2", 0);
        tab("1", 1);
    }

    @Test
    public void tapShowsOrderAndRefreshGoesBack() {
        order(104, 2);
        open(3);
        RecyclerView list = tab("2", 1);

        row(list, 0).findViewById(R.id.layout_progress).performClick();
        // Tapping the progress area swaps in OrderAdapter: row 0 is the order, and row 1 hides its
        // bottom layout.
        assertTrue(list.getAdapter() instanceof OrderAdapter);
        assertEquals("代取快递", text(row(list, 0), R.id.text_activity_title));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layout_bottom).getVisibility());

        // The request count is taken before the check tap, so the wait proves the card list was
        // loaded again.
        int loads = shop().requests("/User/getOrdersListV2").size();
        row(list, 1).findViewById(R.id.text_check1).performClick();
        assertTrue(list.getAdapter() instanceof OrderCardAdapter);
        waitFor(() -> shop().requests("/User/getOrdersListV2").size() > loads);
        // Going back swaps the adapter inside the page; the activity stays open.
        assertFalse(activity.isFinishing());
    }
}
