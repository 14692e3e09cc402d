package org.garrorio.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import java.time.Duration;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.junit.Before;

/** The home and secretary screens: the update info from the stand-in, saved as the start screens save it. */
public abstract class HomeTestCase extends AppTestCase {

    @Before
    public void saveUpdateInfo() {
        BaseInfo info = SecretaryApi.checkUpdate("1", "1.0.0", "0", "imei", "mac", "");
        assertEquals(info.getMessage(), 200, info.getCode());
        UpdateInfoStore.saveUpdateInfo(new Gson().fromJson(info.getData(), UpdateInfo.class));
    }

    /** A press and release, as the finger does it. */
    protected static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** A press held past the long-press time, then released. */
    protected static void longPress(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }
}
