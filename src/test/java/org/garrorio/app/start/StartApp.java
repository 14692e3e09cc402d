package org.garrorio.app.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.garrorio.app.control.activity.ActivityHome;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (not part of the test run): launches the app from its launcher activity with the
 * stand-in server running, taps through the first-launch guide and prints what each screen shows.
 */
public class StartApp extends StartTestCase {

    @Test
    public void start() {
        Activity guide = walkGuide();
        print(guide);
        Intent home = nextStarted();
        System.out.println("== started " + startedClass(home));
        Activity activity = Robolectric.buildActivity(ActivityHome.class, home).setup().get();
        idle();
        print(activity);
    }

    private static void print(Activity activity) {
        System.out.println("== screen of " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
