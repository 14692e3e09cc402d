/*
 * Covers product search (jump 30). Keywords from the search field are sent to /User/searchProduct,
 * and the results fill a list whose containers pick a product. A blank keyword is rejected with a
 * toast and no request.
 */
package org.garrorio.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.junit.Test;

public class SearchProductTest extends ProductTestCase {

    @Test
    public void keywordsFindProductsAndAChosenOneGoesBack() {
        ActivityDetail screen = open(30, "service_info", GSON.toJson(service(1)), "product_info", "null");
        type(R.id.search_keywords, "保洁");
        click(R.id.search_button);
        RecyclerView list = list(screen, R.id.search_result_list, 2);
        assertEquals("周末省心套餐", text(row(list, 0), R.id.title));
        assertEquals("家政保洁", text(row(list, 1), R.id.title));
        // The request carries the keyword exactly as typed.
        assertEquals("保洁", shop().requests("/User/searchProduct").get(0).get("keywords"));

        // 家政保洁 belongs to another service than the one given: it goes back alone
        row(list, 1).findViewById(R.id.container).performClick();
        waitFor(screen::isFinishing);
        assertEquals(105, from(refresh(0), "product_info", ProductInfo.class).getProductId());
        // The service slot comes back as JSON null, which Gson reads as a null ServiceInfo.
        assertNull(from(refresh(0), "service_info", ServiceInfo.class));
    }

    @Test
    public void anEmptyKeywordIsNotSent() {
        open(30, "service_info", "null", "product_info", "null");
        // Two spaces count as empty, so the keyword is trimmed before the check.
        type(R.id.search_keywords, "  ");
        click(R.id.search_button);
        assertEquals("请输入关键字", toast());
        assertTrue(shop().requests("/User/searchProduct").isEmpty());
    }
}
