package org.garrorio.app.account.pages;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.R;
import org.robolectric.RuntimeEnvironment;

/** The account pages, opened in ActivityDetail as PageRouter does: their tabs and the rows they show. */
abstract class PagesTestCase extends AppTestCase {

    /** The view of a tab page (0 or 1) of the screen's pager. */
    View tab(int index) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment page = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_main + ":" + index);
        return page == null ? null : page.getView();
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                TextView found = find(((ViewGroup) root).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a direct child of the list) that shows this text. */
    static View row(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static String arg(Intent started, String key) {
        return started.getBundleExtra("jump_bundle").getString(key);
    }
}
