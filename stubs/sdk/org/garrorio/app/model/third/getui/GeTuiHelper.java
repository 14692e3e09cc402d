/*
 * Stand-in for the push service helper (GeTui push SDK). Only the member the app calls:
 * init(Activity). No push service is reached.
 */
package org.garrorio.app.model.third.getui;

import android.app.Activity;

public class GeTuiHelper {

    public static void init(Activity activity) {
        // no outside service here
    }
}
