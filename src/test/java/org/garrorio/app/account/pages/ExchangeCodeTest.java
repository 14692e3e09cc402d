/*
 * Checks the exchange code page. A code typed with spaces around it is redeemed, which adds
 * product 107 to the box and clears the field. A reused code shows the server's refusal, and a
 * blank code never reaches the server.
 */
package org.garrorio.app.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.garrorio.app.R;
import org.junit.Test;

public class ExchangeCodeTest extends PagesTestCase {

    @Test
    public void redeemedCodePutsItsProductInTheBox() {
        signIn();
        open(4);
        // The spaces are typed on purpose: the redemption still succeeds, so they are trimmed
        // before the code is sent.
        type(R.id.edit_code, " GIFT2016 ");
        click(R.id.text_submit);
        waitFor(() -> "兑换成功".equals(toast()));
        assertEquals(1, shop().box.size());
        assertEquals(107, shop().box.get(0).get("productId").getAsInt());
        assertEquals("", text(activity, R.id.edit_code));

        // the same code again: the server's refusal is shown
        type(R.id.edit_code, "GIFT2016");
        click(R.id.text_submit);
        waitFor(() -> "兑换码已被使用".equals(toast()));
    }

    @Test
    public void emptyCodeIsNotSent() {
        signIn();
        open(4);
        type(R.id.edit_code, "   ");
        click(R.id.text_submit);
        assertEquals("请输入兑换码", toast());
        assertTrue(shop().requests("/User/redeemExchangeCode").isEmpty());
    }
}
