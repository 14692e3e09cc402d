/*
 * Holds app-wide static settings and helpers: build-dependent storage and chat keys, two lazily
 * created fixed secretary entries, a soft-keyboard helper, and server and image URLs chosen once
 * by release channel. The URL fields and currentUser are set during class initialization, so each
 * reflects the channel and the stored user at first use of the class. Chat credentials derive from
 * currentUser, which must be set before getChatPassword is called.
 */
package org.garrorio.app.model.config;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.util.DeviceInfo;

public class AppConfig {

    public static boolean hasPendingPayment;
    public static boolean releaseFlag;
    public static String pendingChatUserId;
    public static String cachedName;

    private static SecretaryInfo systemSecretary;
    private static SecretaryInfo promoSecretary;

    // First ten digits of the millisecond timestamp of a fixed reference date
    public static String getBaseTimeSeconds() {
        // Uses the device's default time zone, so the result varies by zone; the leftover current
        // milliseconds do not matter because only the first 10 of the 13 digits are kept.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2016, Calendar.FEBRUARY, 8, 9, 0, 0);
        return String.valueOf(calendar.getTimeInMillis()).substring(0, 10);
    }

    public static String getSecKey(int id) {
        // For example, id 5 gives "sec_5", or "test_sec_5" on a test build.
        return (DeviceInfo.isTestBuild() ? "test_sec_" : "sec_") + id;
    }

    public static String getUserKey(String uid) {
        return (DeviceInfo.isTestBuild() ? "test_user_" : "user_") + uid;
    }

    /**
     * The user's account name on the chat service.
     */
    public static String toChatUserName(String uid) {
        // Same value as the storage key, for example "user_42" or "test_user_42".
        return getUserKey(uid);
    }

    /**
     * The password of the signed-in user's chat account, made from the account name.
     */
    public static String getChatPassword() {
        // Throws NullPointerException if currentUser is null.
        return toChatUserName(currentUser.getUserId());
    }

    /**
     * Fetched from the application context on the first hideKeyboard call and reused afterwards.
     */
    private static InputMethodManager inputMethodManager;

    public static void hideKeyboard(View view) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static String getUserTableName() {
        return (DeviceInfo.isTestBuild()) ? "callmeplz.user" : "callmeplz.user";
    }

    public static SecretaryInfo getSystemSecretary() {
        // Built once with a fixed id and name; every later call returns the same instance, so
        // caller changes to it persist.
        if(systemSecretary == null) {
            systemSecretary = new SecretaryInfo();
            systemSecretary.setId(9999);
            systemSecretary.setSecName("系统通知");
        }
        return systemSecretary;
    }

    public static SecretaryInfo getPromoSecretary() {
        // Built lazily in the same way as the system entry, but with its own id and name.
        if(promoSecretary == null) {
            promoSecretary = new SecretaryInfo();
            promoSecretary.setId(8888);
            promoSecretary.setSecName("优惠信息");
        }
        return promoSecretary;
    }

    public static Context getAppContext() {
        return  MyApplication.getAppContext();
    }

    public static String apkPath = "/me.apk";
    public static String jpgPath = "/me.jpg";
    public static String imageDir = "/image/";
    public static String crashDir = "/crash/";
    /**
     * Selected once at class load: the alpha channel gets the dev host, the beta channel the test
     * host, and any other channel production.
     */
    public static final String xiaomiUrl = DeviceInfo.isAlphaChannel() ? "http://javadev.sample.example/xiaomi_platform" : (DeviceInfo.isBetaChannel() ? "http://javatest.sample.example/xiaomi_platform" : "http://java.sample.example/xiaomi_platform");
    public static final String phpUrl = DeviceInfo.isAlphaChannel() ? "http://phpdev.sample.example/mobile.php" : (DeviceInfo.isBetaChannel() ? "http://phptest.sample.example/mobile.php" : "http://php.sample.example/mobile.php");
    public static final String imageBaseUrl = DeviceInfo.isAlphaChannel() ? "http://phpdev.sample.example/Public/images" : (DeviceInfo.isBetaChannel() ? "http://phptest.sample.example/Public/images" : "http://static.sample.example/images");

    /**
     * Declared after imageBaseUrl because static fields initialize in textual order; otherwise
     * these would read null.
     */
    public static final String servicesUrl = imageBaseUrl + "/services/";
    public static final String servicesThumbUrl = imageBaseUrl + "/services/r200x200/";
    public static final String productLargeUrl = imageBaseUrl + "/product/r750x440/";
    public static final String productThumbUrl = imageBaseUrl + "/product/r200x200/";
    public static final String productTopUrl = imageBaseUrl + "/product/top/";
    public static final String productSideUrl = imageBaseUrl + "/product/side/";
    public static final String secUrl = imageBaseUrl + "/sec/";
    public static final String abilityIconUrl = imageBaseUrl + "/icon/ability/";
    /**
     * Read from local storage once at class load; later sign-ins must assign this field directly.
     */
    public static UserInfo currentUser = LocalDataStore.getUser();
    public static boolean enableFlag = true;

    public static String supportEmail = "support@mail.example";
}
