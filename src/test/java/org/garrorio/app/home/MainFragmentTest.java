/*
 * Checks that home's three-page pager opens on the middle page and that the bottom tabs select
 * pages 0, 2 and 1. The header buttons start jumps 31 and 32, and "我的" starts jump 10 when signed
 * out and jump 1 after sign-in.
 */
package org.garrorio.app.home;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityHome;
import org.junit.Test;

public class MainFragmentTest extends HomeTestCase {

    @Test
    public void tabsSwitchPagesAndHeaderOpensPages() {
        ActivityHome home = startHome();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager_main);
        assertEquals(3, pager.getAdapter().getCount());
        // Home opens on page 1, the call page, and not on the first tab.
        assertEquals(1, pager.getCurrentItem());

        home.findViewById(R.id.linear_chat).performClick();
        assertEquals(0, pager.getCurrentItem());
        home.findViewById(R.id.linear_pay).performClick();
        assertEquals(2, pager.getCurrentItem());
        home.findViewById(R.id.linear_call).performClick();
        assertEquals(1, pager.getCurrentItem());

        home.findViewById(R.id.relative_special).performClick();
        assertEquals(31, nextJump());
        home.findViewById(R.id.relative_box).performClick();
        assertEquals(32, nextJump());
        // signed out, "我的" opens the login page
        home.findViewById(R.id.relative_mine).performClick();
        assertEquals(10, nextJump());
        signIn();
        home.findViewById(R.id.relative_mine).performClick();
        assertEquals(1, nextJump());
    }
}
