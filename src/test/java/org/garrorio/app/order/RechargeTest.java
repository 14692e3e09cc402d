package org.garrorio.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import org.garrorio.app.R;
import org.junit.Before;
import org.junit.Test;

public class RechargeTest extends OrderTestCase {

    @Before
    public void openRecharge() {
        signIn();
        open(23, new Bundle());
    }

    @Test
    public void wechatRechargeWaitsForBillingService() {
        ((EditText) activity.findViewById(R.id.edit_money)).setText("100");
        activity.findViewById(R.id.relative_wechat).performClick();
        waitFor(() -> "请完成支付".equals(toast()));

        assertEquals("wxpay", shop().lastRecharge().get("channel").getAsString());
        assertEquals(100, shop().lastRecharge().get("money").getAsInt());
        assertEquals(200f, shop().balance(USER_ID), 0.001f);
    }

    @Test
    public void emptyAmountIsNotSent() {
        activity.findViewById(R.id.relative_ali).performClick();

        assertEquals("请输入充值金额", toast());
        assertTrue(shop().requests("/alipay/recharge.json").isEmpty());
    }
}
