/*
 * Stand-in for the user analytics service. Only the member the app calls: initAnalytics(Activity).
 * No analytics service is reached.
 */
package org.garrorio.app.model.third.analytics;

import android.app.Activity;

public class Analytics {

    public static void initAnalytics(Activity activity) {
        // no outside service here
    }
}
