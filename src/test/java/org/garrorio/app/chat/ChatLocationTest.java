/*
 * Covers location messages in both directions. The first test grants location permission, sets a
 * last known GPS fix and a geocoder answer, opens the location page from the chat and sends the
 * position. It then checks the address, the longitude, and that the message row shows the address
 * once sent. The second test delivers a location through the location refresh and opens the map
 * from the message bubble. It checks the marker, the map centre and the hidden send bar, then that
 * a null location gives an error toast.
 */
package org.garrorio.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;

import java.util.Collections;
import java.util.Locale;

import org.garrorio.app.R;
import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class ChatLocationTest extends ChatTestCase {

    @Test
    public void sendsTheCurrentLocationFromTheLocationPage() {
        chatSignIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The fix is the GPS provider's last known location, so the page can read a position
        // without any live updates.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityDetailChat chat = openChat();
        chat.findViewById(R.id.button_send).performClick();
        chat.findViewById(R.id.image_map).performClick();
        Intent opened = nextStarted();
        assertEquals(21, opened.getIntExtra("jump_type", -1));

        // The page is built by hand from the started intent and is only created and started, so
        // the click below runs before any position is known.
        ActivityController<ActivityDetail> controller = Robolectric.buildActivity(ActivityDetail.class, opened).create().start();
        ActivityDetail page = controller.get();
        Object fragment = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        LocationClient client = ReflectionHelpers.getField(fragment, "locationClient");
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "上海市黄浦区人民大道");
        // The geocoder inside the location client is reached by reflection and given one address,
        // which becomes the sent message's address.
        shadowOf((Geocoder) ReflectionHelpers.getField(client, "geocoder")).setFromLocation(Collections.singletonList(address));
        // no position yet: the location bar does nothing
        page.findViewById(R.id.content_location).performClick();
        assertFalse(page.isFinishing());
        controller.resume().visible();
        BaiduMap map = ((MapView) page.findViewById(R.id.baidu_mapview)).getMap();
        // Once resumed and visible, the map gains a target; it is awaited here and must match the
        // 31.2304 latitude set above.
        waitFor(() -> map.getMapStatus().target != null);
        assertEquals(31.2304, map.getMapStatus().target.latitude, 1e-9);

        page.findViewById(R.id.content_location).performClick();
        idle();
        // With a position known, the same click sends the message and finishes the page.
        assertTrue(page.isFinishing());
        EMMessage sent = last();
        assertNotNull(sent);
        LocationMessageBody body = (LocationMessageBody) sent.getBody();
        assertEquals("上海市黄浦区人民大道", body.getAddress());
        assertEquals(121.4737, body.getLongitude(), 1e-9);
        waitFor(() -> sent.status == EMMessage.Status.SUCCESS);
        assertEquals("上海市黄浦区人民大道", rowText(chat, 0, R.id.msg_location));
    }

    @Test
    public void aLocationMessageOpensTheMapWithItsMarker() {
        chatSignIn();
        ActivityDetailChat chat = openChat();
        LocationInfo beijing = new LocationInfo();
        beijing.setLatitude(39.9);
        beijing.setLongitude(116.4);
        beijing.setAddress("北京");
        // The refresh puts the Beijing location into the open chat, and the bubble in the first
        // row then opens the map at it.
        RefreshSender.sendLocationRefresh(beijing);
        idle();
        list(chat).getChildAt(0).findViewById(R.id.msg_bubble).performClick();
        ActivityDetail page = startDetail(nextStarted());
        idle();
        BaiduMap map = ((MapView) page.findViewById(R.id.baidu_mapview)).getMap();
        MarkerOptions marker = (MarkerOptions) map.getOverlays().get(0);
        assertEquals(39.9, marker.getPosition().latitude, 1e-9);
        assertEquals(116.4, map.getMapStatus().target.longitude, 1e-9);
        // Opened from a message, the page only displays a place, so its send bar is gone.
        assertEquals(android.view.View.GONE, page.findViewById(R.id.content_location).getVisibility());

        // A null location through the same refresh gives this toast instead of a map update.
        RefreshSender.sendLocationRefresh(null);
        idle();
        assertEquals("无法获取您的位置信息!", toast());
    }
}
