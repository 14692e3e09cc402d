/*
 * Drives the product list of service 1 (jump 25), opened with no product chosen. The first test
 * checks how rows render, that tapping rows starts jump 26 or 27 depending on the row, and that
 * the picker starts search jump 30. It also checks that a selectable row's container returns
 * service and product through refresh 0. The second test grows the shop's product list and checks
 * paging.
 */
package org.garrorio.app.product;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.junit.Test;

public class ProductListTest extends ProductTestCase {

    @Test
    public void aSelectableProductGoesBackWithItsServiceAndRowsOpenByTypeAndThePickerOpensTheSearch() {
        // product_info is the literal JSON "null", so the screen starts with nothing chosen.
        ActivityDetail screen = open(25, "service_info", GSON.toJson(service(1)), "product_info", "null");
        RecyclerView list = list(screen, R.id.product_list, 5);
        assertEquals("电话咨询", text(row(list, 0), R.id.title));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.container).getVisibility());
        assertEquals("请选择", text(row(list, 1), R.id.status));

        row(list, 0).performClick();
        assertEquals(26, nextJump());
        row(list, 2).performClick();
        assertEquals(27, nextJump());
        screen.findViewById(R.id.rl_picker).performClick();
        assertEquals(30, nextJump());

        row(list, 1).findViewById(R.id.container).performClick();
        waitFor(screen::isFinishing);
        assertEquals(1, from(refresh(0), "service_info", ServiceInfo.class).getServiceId());
        assertEquals(102, from(refresh(0), "product_info", ProductInfo.class).getProductId());
    }

    @Test
    public void theNextPageLoadsWhenTheLastRowComesIntoSight() {
        // Twelve copies of the fourth seeded product, ids 200 to 211, push the list past one page:
        // the first load shows 10 rows and the second brings the total to 17.
        for (int k = 0; k < 12; k++) {
            JsonObject extra = shop().products.get(3).deepCopy();
            extra.addProperty("productId", 200 + k);
            shop().products.add(extra);
        }
        ActivityDetail screen = open(25, "service_info", GSON.toJson(service(1)), "product_info", "null");
        RecyclerView list = list(screen, R.id.product_list, 10);

        // Bringing row 9, the last loaded one, into sight triggers exactly one further
        // /User/productList request.
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        assertEquals(2, shop().requests("/User/productList").size());
    }
}
