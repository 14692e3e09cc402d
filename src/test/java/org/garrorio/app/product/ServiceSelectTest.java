/*
 * Covers the service picker (jump 24), reached from the call tab's order layout or opened directly
 * with a service and product. A row's container checks or clears a service. The row itself opens
 * its product list as jump 25 with both values forwarded, and the picker opens search. The first
 * test checks that the chosen service's title lands in the call tab header once the screen
 * finishes.
 */
package org.garrorio.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.control.call.CallFragment;
import org.junit.Test;

public class ServiceSelectTest extends ProductTestCase {

    @Test
    public void theCheckedServiceGoesBackToTheCallTabHeader() {
        ActivityHome home = startHome();
        View callTab = page(home, CallFragment.class).getView();
        callTab.findViewById(R.id.call_order_layout).performClick();
        Intent intent = nextStarted();
        assertEquals(24, intent.getIntExtra("jump_type", -1));
        // The started intent is run as a detail screen, so the round trip back to the tab is the
        // real one.
        ActivityDetail screen = startDetail(intent);
        RecyclerView list = list(screen, R.id.service_select_list, 2);
        assertEquals("生活服务", text(row(list, 0), R.id.title));

        row(list, 1).findViewById(R.id.container).performClick();
        waitFor(screen::isFinishing);
        assertEquals("定制服务", text(callTab, R.id.title));
    }

    @Test
    public void aRowOpensItsProductsAndThePickerOpensTheSearch() {
        ActivityDetail screen = open(24, "service_info", "null", "product_info", GSON.toJson(product(102)));
        RecyclerView list = list(screen, R.id.service_select_list, 2);

        row(list, 1).performClick();
        Intent products = nextStarted();
        assertEquals(25, products.getIntExtra("jump_type", -1));
        // Row 1 carries service 2, and the product given at open, 102, travels on unchanged.
        assertEquals(2, from(products.getBundleExtra("jump_bundle"), "service_info", ServiceInfo.class).getServiceId());
        assertEquals(102, from(products.getBundleExtra("jump_bundle"), "product_info", ProductInfo.class).getProductId());

        screen.findViewById(R.id.rl_picker).performClick();
        assertEquals(30, nextJump());
    }

    @Test
    public void theServiceAlreadyChosenIsCheckedAndATapClearsIt() {
        // Service 2 is preselected, so its row shows the second check drawable.
        ActivityDetail screen = open(24, "service_info", GSON.toJson(service(2)), "product_info", "null");
        RecyclerView list = list(screen, R.id.service_select_list, 2);
        assertEquals(R.drawable.services_select_2, imageRes(row(list, 1).findViewById(R.id.checkIcon)));

        row(list, 1).findViewById(R.id.container).performClick();
        // Tapping the checked service clears it: refresh 0 arrives with a null service while the
        // screen stays open, and the icon turns back to the first drawable.
        waitFor(() -> refresh(0) != null);
        assertNull(from(refresh(0), "service_info", ServiceInfo.class));
        assertFalse(screen.isFinishing());
        assertEquals(R.drawable.services_select_1, imageRes(row(list, 1).findViewById(R.id.checkIcon)));
    }
}
