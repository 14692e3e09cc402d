package org.garrorio.app.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityGuide;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The first launch as the user goes through it: the guide pages, then the tap on the last one. */
abstract class StartTestCase extends AppTestCase {

    private static final int[] PAGES = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3,
            R.drawable.guide_page4};

    /** Launches the app, taps through pages 1-3, waits for the update check and taps page 4. */
    static ActivityGuide walkGuide() {
        ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vpg_content_container);
        for (int i = 0; i < 3; i++) {
            page(pager, i).performClick();
            assertEquals(i + 1, pager.getCurrentItem());
        }
        Fragment guideFragment = guide.getSupportFragmentManager().findFragmentById(R.id.layout_base_pop_container);
        waitFor(() -> ReflectionHelpers.getField(guideFragment, "baseInfo") != null);
        page(pager, 3).performClick();
        idle();
        return guide;
    }

    /** The shown guide page with the given index (0-3), told by its picture. */
    static View page(ViewPager pager, int index) {
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (imageRes(pager.getChildAt(i).findViewById(R.id.imv_guide_page)) == PAGES[index]) return pager.getChildAt(i);
        }
        throw new AssertionError("guide page " + (index + 1) + " is not shown");
    }

    static String startedClass(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
