package org.garrorio.app.account.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetail;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opens an account screen in ActivityDetail as PageRouter does, and reads what the user sees. */
abstract class AccountTestCase extends AppTestCase {

    ActivityDetail activity;

    ActivityDetail open(int jumpType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetail.class);
        intent.putExtra("jump_type", jumpType);
        intent.putExtra("jump_bundle", new Bundle());
        activity = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
        return activity;
    }

    void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** The text of the last toast (CustomToast keeps one toast and changes its message). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** The jump type of the last screen started through PageRouter. */
    static int startedJump() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? -1 : next.getIntExtra("jump_type", -1);
    }

    /** Refresh types broadcast so far (RefreshSender). */
    static boolean refreshSent(int refreshType) {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("org.garrorio.app.refresh".equals(i.getAction()) && i.getIntExtra("refresh_type", -1) == refreshType) return true;
        }
        return false;
    }

    /** Sends a check code from the screen and types the code the stand-in issued. */
    void fetchCode(String phone) {
        type(R.id.edit_phone, phone);
        click(R.id.text_code);
        waitFor(() -> shop().checkCode(phone) != null);
        type(R.id.edit_code, shop().checkCode(phone));
    }
}
