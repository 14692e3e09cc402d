package org.garrorio.app.account.pages;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetail;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opens an account page in ActivityDetail as PageRouter does, and reads what the user sees. */
abstract class PagesTestCase extends AppTestCase {

    ActivityDetail activity;

    /** jump_bundle holds the given key/value strings. */
    ActivityDetail open(int jumpType, String... args) {
        Bundle bundle = new Bundle();
        for (int k = 0; k < args.length; k += 2) bundle.putString(args[k], args[k + 1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetail.class);
        intent.putExtra("jump_type", jumpType);
        intent.putExtra("jump_bundle", bundle);
        activity = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
        return activity;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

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
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The text of the last toast (CustomToast keeps one toast and changes its message). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** The last screen started through PageRouter, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static String arg(Intent started, String key) {
        return started.getBundleExtra("jump_bundle").getString(key);
    }
}
