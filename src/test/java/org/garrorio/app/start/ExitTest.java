/*
 * Checks that pressing back on the home screen asks for confirmation and leaves the activity
 * running, that the positive button finishes it, and that tearing it down leaves the thread's
 * interrupt flag clear.
 */
package org.garrorio.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.home.HomeTestCase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ExitTest extends HomeTestCase {

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivityHome home = controller.get();
        idle();
        home.onBackPressed();
        assertEquals("是否退出应用?", dialogText(R.id.wdg_dialog_message));
        assertFalse(home.isFinishing());

        clickDialog(R.id.wdg_dialog_positive);
        assertTrue(home.isFinishing());
        // the home and its pages go away without interrupting the UI thread
        controller.pause().stop().destroy();
        // Thread.interrupted also clears the flag, so it is read only once; true would mean the
        // teardown interrupted the thread running the test.
        assertFalse(Thread.interrupted());
    }
}
