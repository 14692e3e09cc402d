/*
 * Checks the balance page: it shows the amount it is given, lists a completed recharge in its
 * first tab, leaves the second tab empty, and its recharge button starts jump type 23.
 */
package org.garrorio.app.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.garrorio.app.R;
import org.garrorio.app.model.api.PaymentApi;
import org.junit.Test;

public class BalanceTest extends PagesTestCase {

    @Test
    public void showsAmountIncomeAndSpendingAndOpensRecharge() {
        signIn();
        PaymentApi.rechargeByAlipay(50, "1", info -> { });
        // The trade number can only be read once the shop has recorded the recharge, so the test
        // waits before completing it.
        waitFor(() -> shop().lastRecharge() != null);
        shop().completeRecharge(shop().lastRecharge().get("tradeNo").getAsString());

        open(5, "left_money", "250.0");
        assertEquals("￥ 250.0", text(activity, R.id.text_money));
        waitFor(() -> tab(0) != null && row(tab(0), "+50.0") != null);
        assertNotNull(find(row(tab(0), "+50.0"), "支付宝充值"));
        waitFor(() -> tab(1) != null && tab(1).findViewById(R.id.text_empty).isShown());

        click(R.id.text_recharge);
        assertEquals(23, nextStarted().getIntExtra("jump_type", -1));
    }
}
