/*
 * Covers the merchant product 106 screen (jump 28): a four-row detail list with an amount bar
 * whose calculate button posts the amount to /User/formula and swaps the list to an
 * OrderSelectAdapter. Submitting from that list finishes the screen and hands the product back
 * through refresh 0. Going back restores the detail adapter and the amount bar.
 */
package org.garrorio.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.model.adapter2.OrderSelectAdapter;
import org.garrorio.app.model.adapter2.MerchantDetailAdapter;
import org.junit.Test;

public class MerchantDetailTest extends ProductTestCase {

    @Test
    public void theFormulaPricesTheAmountAndSubmitChoosesTheProduct() {
        ActivityDetail screen = open(28, "product_info", GSON.toJson(product(106)));
        RecyclerView list = list(screen, R.id.merchant_detail_list, 4);
        assertEquals("鲜花店合作", text(row(list, 1), R.id.md_item_label));
        assertEquals("鲜花按标价九折, 另收5元配送费", text(row(list, 1), R.id.md_item_value));
        assertEquals("城区花店", text(row(list, 2), R.id.info_item_intro));

        type(R.id.merchant_amount, "100");
        click(R.id.merchant_calculate);
        waitFor(() -> list.getAdapter() instanceof OrderSelectAdapter);
        // For an amount of 100, the priced row shows 95.0 against a reference price of 100.0, and
        // the amount bar hides while the priced list is up.
        assertEquals("￥ 95.0", text(row(list, 0), R.id.product_price_unit));
        assertEquals("￥ 100.0", text(row(list, 0), R.id.product_ref_price));
        assertEquals(View.GONE, screen.findViewById(R.id.merchant_amount_bar).getVisibility());

        row(list, 1).findViewById(R.id.os_footer_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals(106, from(refresh(0), "product_info", ProductInfo.class).getProductId());
    }

    @Test
    public void noAmountIsNotSentAndRecalculateGoesBack() {
        ActivityDetail screen = open(28, "product_info", GSON.toJson(product(106)));
        RecyclerView list = list(screen, R.id.merchant_detail_list, 4);
        // With the amount field empty, calculate only toasts and posts nothing to /User/formula.
        click(R.id.merchant_calculate);
        assertEquals("请输入消费金额", toast());
        assertTrue(shop().requests("/User/formula").isEmpty());

        type(R.id.merchant_amount, "20");
        click(R.id.merchant_calculate);
        waitFor(() -> list.getAdapter() instanceof OrderSelectAdapter);
        // relative_left deselects the product, then select_action returns to the detail list with
        // the amount bar shown again.
        row(list, 1).findViewById(R.id.relative_left).performClick();
        row(list, 1).findViewById(R.id.select_action).performClick();
        assertTrue(list.getAdapter() instanceof MerchantDetailAdapter);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.merchant_amount_bar).getVisibility());

        // the choice not to take the product holds when the price is worked out again
        click(R.id.merchant_calculate);
        waitFor(() -> list.getAdapter() instanceof OrderSelectAdapter);
        row(list, 1).findViewById(R.id.os_footer_submit).performClick();
        assertTrue(screen.isFinishing());
        // Because the product stayed deselected, submitting finishes the screen without any
        // refresh 0 bundle.
        assertNull(refresh(0));
    }
}
