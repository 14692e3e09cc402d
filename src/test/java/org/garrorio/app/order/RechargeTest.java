/*
 * Tests the recharge page (jump 23) for a signed-in user. A typed amount paid with WeChat is
 * recorded as a wxpay recharge of 100, and the balance stays at 200 because nothing was billed. An
 * empty amount only shows a toast and sends no Alipay request.
 */
package org.garrorio.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.garrorio.app.R;
import org.junit.Before;
import org.junit.Test;

public class RechargeTest extends OrderTestCase {

    @Before
    public void openRecharge() {
        signIn();
        open(23);
    }

    @Test
    public void wechatRechargeWaitsForBillingService() {
        type(R.id.edit_money, "100");
        click(R.id.relative_wechat);
        waitFor(() -> "请完成支付".equals(toast()));

        assertEquals("wxpay", shop().lastRecharge().get("channel").getAsString());
        assertEquals(100, shop().lastRecharge().get("money").getAsInt());
        // The recharge is only recorded; the balance stays at its starting 200 until billing.
        assertEquals(200f, shop().balance(USER_ID), 0.001f);
    }

    @Test
    public void emptyAmountIsNotSent() {
        click(R.id.relative_ali);

        assertEquals("请输入充值金额", toast());
        // The empty amount is caught before any request is sent.
        assertTrue(shop().requests("/alipay/recharge.json").isEmpty());
    }
}
