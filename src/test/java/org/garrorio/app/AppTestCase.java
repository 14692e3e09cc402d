package org.garrorio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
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
            shadowOf(Looper.getMainLooper()).idle();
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
        PersonalPreferences.getInstance().putString2("token",
                JsonParser.parseString(info.getData()).getAsJsonObject().get("appToken").getAsString());
        return user;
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
        AppConfig.cachedToken = null;
        AppConfig.cachedName = null;
        AppConfig.debugFlag = false;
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
