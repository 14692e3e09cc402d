/*
 * Tests the address list (jump type 7), the new-address page (8) and the area picker (9). The
 * picker is driven step by step: the intent each page starts is read with nextStarted and reopened
 * with open, passing its zone_id and zone_name. Each level of the area tree therefore runs as its
 * own activity, and picking a leaf must close them all.
 */
package org.garrorio.app.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetail;
import org.junit.Test;

public class AddressTest extends PagesTestCase {

    @Test
    public void listsAddressesOpensNewAddressAndDeletesOnLongPress() {
        signIn();
        open(7);
        // The list loads from the test server, so the test waits for the seeded address row to
        // appear.
        waitFor(() -> row(activity.findViewById(R.id.recycler_main), "北京市朝阳区建国路1号") != null);

        row(activity.findViewById(R.id.recycler_main), "+ 新建地址").performClick();
        assertEquals(8, nextStarted().getIntExtra("jump_type", -1));

        row(activity.findViewById(R.id.recycler_main), "北京市朝阳区建国路1号").performLongClick();
        // Both the server's address list and the shown row must go. The delete request must name
        // address id 1.
        waitFor(() -> shop().addresses.isEmpty() && row(activity.findViewById(R.id.recycler_main), "北京市朝阳区建国路1号") == null);
        assertEquals("1", shop().requests("/User/deleteUserAddr").get(0).get("addressId"));
    }

    @Test
    public void newAddressTakesTheAreaPickedDownToALeafAndTheStreet() {
        signIn();
        ActivityDetail newAddress = open(8);
        click(R.id.text_zone);
        Intent area = nextStarted();
        assertEquals(9, area.getIntExtra("jump_type", -1));
        ActivityDetail top = open(9, "zone_id", arg(area, "zone_id"), "zone_name", arg(area, "zone_name"));
        waitFor(() -> row(top.findViewById(R.id.recycler_main), "北京市") != null);
        row(top.findViewById(R.id.recycler_main), "北京市").performClick();
        // The next level is started only after the click has been handled, so the test waits until
        // a start is queued before taking it.
        waitFor(() -> peekStarted() != null);
        Intent city = nextStarted();
        assertEquals("110000", arg(city, "zone_id"));
        ActivityDetail leaf = open(9, "zone_id", arg(city, "zone_id"), "zone_name", arg(city, "zone_name"));
        waitFor(() -> row(leaf.findViewById(R.id.recycler_main), "朝阳区") != null);
        // This is a leaf. Picking it must fill the new-address page's area text and finish both
        // picker pages.
        row(leaf.findViewById(R.id.recycler_main), "朝阳区").performClick();

        waitFor(() -> "北京市朝阳区".equals(text(newAddress, R.id.text_zone)));
        assertTrue(top.isFinishing() && leaf.isFinishing());

        ((TextView) newAddress.findViewById(R.id.edit_address)).setText("建国路2号");
        newAddress.findViewById(R.id.text_submit).performClick();
        waitFor(newAddress::isFinishing);
        // The new address is the last one in the server's list. Its address field joins the picked
        // area and the typed street.
        assertEquals("北京市朝阳区建国路2号", shop().addresses.get(shop().addresses.size() - 1).get("address").getAsString());
    }
}
