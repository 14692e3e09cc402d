/*
 * Walks the first launch to the advert screen, using an update offer from the shop that names the
 * ad page and the countdown in seconds. The screen shows the countdown as two digits and loads the
 * page in a WebView. It finishes into ActivityHome when the count ends or the guide container is
 * tapped. An unreachable page shows the error panel instead. The controller is kept in a field so
 * closeAdvert can stop the countdown timer.
 */
package org.garrorio.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityGuideAdvert;
import org.garrorio.app.control.activity.ActivityHome;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdvertTest extends StartTestCase {

    private static final String AD_LINK = "http://static.sample.example/ad/spring.html";

    /**
     * Set by each test so closeAdvert can tear the screen down.
     */
    private ActivityController<ActivityGuideAdvert> advert;

    @After
    public void closeAdvert() {
        // stops the countdown timer
        if (advert != null) advert.pause().stop().destroy();
    }

    @Test
    public void advertShowsThePageCountsDownAndOpensHome() {
        ActivityGuideAdvert screen = openAdvert(2);
        // A countdown of 2 seconds shows as "02".
        assertEquals("02", text(screen, R.id.txv_skip_countdown));
        WebView web = (WebView) screen.findViewById(R.id.wbv_ad_content);
        waitFor(() -> AD_LINK.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.GONE, screen.findViewById(R.id.lnl_ad_container).getVisibility());

        // The longer 5000 wait covers the two-second countdown before the screen finishes.
        waitFor(screen::isFinishing, 5000);
        assertEquals(ActivityHome.class.getName(), startedClass(nextStarted()));
    }

    @Test
    public void skipOpensHomeAtOnce() {
        // A 30-second count keeps the timer from ending the screen, so only the skip can open home
        // here.
        ActivityGuideAdvert screen = openAdvert(30);
        screen.findViewById(R.id.rll_guide_container).performClick();
        assertEquals(ActivityHome.class.getName(), startedClass(nextStarted()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unreachableAdShowsTheErrorPanel() {
        shop().setUpdateOffer("1.0.0", false, "http://static.sample.example/missing/ad.html", 30);
        walkGuide();
        advert = Robolectric.buildActivity(ActivityGuideAdvert.class, nextStarted()).setup();
        ActivityGuideAdvert screen = advert.get();
        // When the ad page fails to load, the error panel turns visible with its message.
        waitFor(() -> screen.findViewById(R.id.lnl_ad_container).getVisibility() == View.VISIBLE);
        assertEquals("暂时无法访问该网址", text(screen, R.id.txv_ad_message));
    }

    /** The first launch with an ad link from the server, on to the advert screen. */
    private ActivityGuideAdvert openAdvert(int seconds) {
        shop().setUpdateOffer("1.0.0", false, AD_LINK, seconds);
        walkGuide();
        Intent intent = nextStarted();
        // The guide must go on to the advert, not straight home.
        assertEquals(ActivityGuideAdvert.class.getName(), startedClass(intent));
        advert = Robolectric.buildActivity(ActivityGuideAdvert.class, intent).setup();
        return advert.get();
    }
}
