/*
 * Opens product 102 under service 1 as jump 26 and walks its five-row list: a one-page image
 * pager, the title, a label row and a description. Tapping the last row finishes the screen, and
 * the test expects both the service and the product back in refresh 0.
 */
package org.garrorio.app.product;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.junit.Test;

public class ProductDetailTest extends ProductTestCase {

    @Test
    public void showsTheContentsAndTheFooterChoosesTheProduct() {
        ActivityDetail screen = open(26, "service_info", GSON.toJson(service(1)), "product_info", GSON.toJson(product(102)));
        RecyclerView list = list(screen, R.id.product_detail_list, 5);
        assertEquals(1, ((ViewPager) row(list, 0).findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("代买早餐", text(row(list, 1), R.id.title));
        assertEquals("送达时间", text(row(list, 2), R.id.md_item_label));
        assertEquals("五公里以内", text(row(list, 3), R.id.os_product_description));

        // Here the whole last row is the click target, not a container inside it as on the list
        // screens.
        row(list, 4).performClick();
        waitFor(screen::isFinishing);
        assertEquals(1, from(refresh(0), "service_info", ServiceInfo.class).getServiceId());
        assertEquals(102, from(refresh(0), "product_info", ProductInfo.class).getProductId());
    }
}
