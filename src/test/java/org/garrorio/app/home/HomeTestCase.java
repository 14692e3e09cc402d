package org.garrorio.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;

import java.time.Duration;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the home and secretary screens: the update info, the home and detail activities, toasts, dialogs. */
public abstract class HomeTestCase extends AppTestCase {

    @Before
    public void setUpHome() {
        EMChatManager.getInstance().reset();
        saveUpdateInfo();
    }

    /** The update info from the stand-in, saved as the start screens save it. */
    protected static UpdateInfo saveUpdateInfo() {
        BaseInfo info = SecretaryApi.checkUpdate("1", "1.0.0", "0", "imei", "mac", "");
        assertEquals(info.getMessage(), 200, info.getCode());
        UpdateInfo update = new Gson().fromJson(info.getData(), UpdateInfo.class);
        UpdateInfoStore.saveUpdateInfo(update);
        return update;
    }

    protected static ActivityHome startHome() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    protected static ActivityDetail startDetail(Intent intent) {
        return Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
    }

    /** One of the home pages, by class. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F page(ActivityHome home, Class<F> type) {
        Fragment main = home.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The jump type of the next page the app opened, -1 when none. */
    protected static int nextJump() {
        Intent intent = nextStarted();
        return intent == null ? -1 : intent.getIntExtra("jump_type", -1);
    }

    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** Clicks a button (R.id.wdg_dialog_positive / negative) of the dialog shown last. */
    protected static void clickDialog(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wdg_dialog_message)).getText().toString();
    }

    /** A press and release, as the finger does it. */
    protected static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at an adapter position of a list, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        for (int i = 0; i < 20; i++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) return holder.itemView;
        }
        throw new AssertionError("no row " + position);
    }

    /**
     * For waitFor: lets 100 ms pass (Volley hands loaded images over in batches after a 100 ms delay), then true
     * once the image view shows a picture loaded from url (not its placeholder resource).
     */
    protected static boolean showsImage(ImageView view, String url) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return url.equals(view.getTag()) && view.getDrawable() instanceof BitmapDrawable
                && shadowOf(view.getDrawable()).getCreatedFromResId() <= 0;
    }
}
