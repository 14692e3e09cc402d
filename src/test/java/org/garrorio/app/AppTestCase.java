package org.garrorio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.activity.ActivityHome;
import org.garrorio.app.model.api.AccountApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.crash.CrashHandler;
import org.garrorio.app.model.dialog.CustomToast;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.standin.Shop;
import org.garrorio.app.standin.StandInServer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the stand-in server runs (reseeded before each test), the host network is WIFI, and the
 * app's static state starts fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The seeded test user (stubs/data/seed.json): balance 200, level 2, default secretary 1. */
    protected static final String USER_ID = "10001";
    protected static final String USER_PHONE = "13800000001";
    protected static final String USER_PASSWORD = "123456";

    /** The page opened last by open(...). */
    protected ActivityDetail activity;

    @Before
    public void setUpAppTestCase() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        setWifi();
        resetStatics();
    }

    /** The stand-in server's state and test hooks. */
    protected static Shop shop() {
        return StandInServer.shop();
    }

    /** Idles the main looper until the condition holds; fails the test after timeoutMs. */
    protected static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within " + timeoutMs + " ms");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    /** Signs the seeded user in as the app does: AccountApi.login, saveUser, currentUser, the "token" pref. */
    protected static UserInfo signIn() {
        BaseInfo info = AccountApi.login(USER_PHONE, USER_PASSWORD, "1", "35", "robolectric", "1080x1920", "test-device", "");
        assertEquals(info.getMessage(), 200, info.getCode());
        UserInfo user = new Gson().fromJson(info.getData(), UserInfo.class);
        LocalDataStore.saveUser(user);
        AppConfig.currentUser = LocalDataStore.getUser();
        PersonalPreferences.getInstance().putString("token",
                JsonParser.parseString(info.getData()).getAsJsonObject().get("appToken").getAsString());
        return user;
    }

    /** Signs the seeded user in to the chat stand-in. */
    protected static void chatSignIn() {
        EMChatManager.getInstance().login("user_" + USER_ID, "secret", new EMCallBack() {
            public void onSuccess() {}
            public void onError(int code, String message) {}
            public void onProgress(int progress, String status) {}
        });
        waitFor(() -> EMChatManager.getInstance().isLoggedIn());
    }

    /** Opens a page of ActivityDetail as PageRouter does: jump_type, and jump_bundle holding the key/value strings. */
    protected ActivityDetail open(int jumpType, String... args) {
        Bundle bundle = new Bundle();
        for (int k = 0; k < args.length; k += 2) bundle.putString(args[k], args[k + 1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetail.class);
        intent.putExtra("jump_type", jumpType);
        intent.putExtra("jump_bundle", bundle);
        return activity = startDetail(intent);
    }

    protected static ActivityDetail startDetail(Intent intent) {
        return Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
    }

    protected static ActivityHome startHome() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        idle();
        return home;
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

    protected void click(int id) {
        activity.findViewById(id).performClick();
    }

    protected void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (CustomToast keeps one toast and changes its message), null when none. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.custom_toast_message);
    }

    /** Clicks a button (R.id.wdg_dialog_positive / negative) of the dialog shown last. */
    protected static void clickDialog(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        idle();
    }

    /** A text (R.id.wdg_dialog_title / message) of the dialog shown last. */
    protected static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** The next screen the app started, null when none. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The jump type of the next page the app opened, -1 when none. */
    protected static int nextJump() {
        Intent intent = nextStarted();
        return intent == null ? -1 : intent.getIntExtra("jump_type", -1);
    }

    /** The bundle of the last refresh broadcast (RefreshSender) of the given type, null when none was sent. */
    protected static Bundle refresh(int type) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int k = sent.size() - 1; k >= 0; k--) {
            Intent intent = sent.get(k);
            if ("org.garrorio.app.refresh".equals(intent.getAction()) && intent.getIntExtra("refresh_type", -1) == type) {
                return intent.getBundleExtra("refresh_bundle");
            }
        }
        return null;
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

    /** The drawable resource an ImageView shows. */
    protected static int imageRes(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * For waitFor: lets 100 ms pass (Volley hands loaded images over in batches after a 100 ms delay), then true
     * once the image view shows a picture loaded from url (not its placeholder resource).
     */
    protected static boolean showsImage(View image, String url) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ImageView view = (ImageView) image;
        return url.equals(view.getTag()) && view.getDrawable() instanceof BitmapDrawable
                && shadowOf(view.getDrawable()).getCreatedFromResId() <= 0;
    }

    /** A WIFI network whose getTypeName() is "WIFI" (the default host network is MOBILE with no type name). */
    private static void setWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** App statics outlive a test in Robolectric's sandbox; those bound to the last test's application are dropped. */
    private static void resetStatics() throws Exception {
        clear(PersonalPreferences.class, "instance");
        clear(DeviceInfo.class, "mobileInfo");
        clear(AppConfig.class, "systemSecretary", "promoSecretary", "inputMethodManager");
        clear(CustomToast.class, "toast", "view", "titleView", "messageView");
        clear(DialogHelper.class, "loadingDialog", "loadingView", "listDialog", "confirmDialog", "upgradeDialog", "updateDialog");
        Field images = ImageRequestManager.class.getDeclaredField("instance");
        images.setAccessible(true);
        Object manager = images.get(null);
        if (manager != null) {
            Object queue = ReflectionHelpers.getField(manager, "requestQueue");
            queue.getClass().getMethod("stop").invoke(queue);
            images.set(null, null);
        }
        clear(CrashHandler.class, "INSTANCE");
        Thread.setDefaultUncaughtExceptionHandler(null);
        EMChatManager.getInstance().reset();
        ((List<?>) ReflectionHelpers.getField(ChatLifecycleManager.getInstance(), "foregroundActivities")).clear();
        AppConfig.pendingChatUserId = null;
        AppConfig.cachedName = null;
        AppConfig.hasPendingPayment = false;
        AppConfig.currentUser = LocalDataStore.getUser();
    }

    private static void clear(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
