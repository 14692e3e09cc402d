/*
 * Gathers details of the device and the running build: version, model, SDK level, phone and Wi-Fi
 * identifiers, screen size, and the channel set in manifest meta-data. getMobileInfo fills a
 * MobileInfo from the private getters once and caches it in a static field, so later calls return
 * that same object whatever activity they pass. The channel checks reread the manifest meta-data
 * through the application context on each call. md5 is a separate helper that returns a lowercase
 * hex digest.
 */
package org.garrorio.app.model.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.garrorio.app.bean.MobileInfo;
import org.garrorio.app.model.config.AppConfig;

public class DeviceInfo {
    /**
     * Null until the first getMobileInfo call and never reset afterwards.
     */
    private static MobileInfo mobileInfo;

    /**
     * Returns -1 when the package lookup throws anything, since every exception is swallowed.
     */
    public static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Returns the entry's string form, or "" when there is no meta-data bundle, the package is not
     * found, or the key is absent; in that last case get returns null and toString throws the
     * NullPointerException caught below.
     */
    private static String getMetaData(Context context, String metaName) {
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                value = appInfo.metaData.get(metaName).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Hashes the string's bytes in the platform default charset; on NoSuchAlgorithmException it
     * logs and returns "".
     */
    public static String md5(String str) {
        String newstr = "";
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组更新摘要
            digest.update(str.getBytes());
            // 通过执行诸如填充之类的最终操作完成哈希计算
            byte[] result = digest.digest();
            // 将得到的字节数组变成字符串返回
            StringBuffer buf = new StringBuffer("");
            // Each signed byte is widened to 0..255 and written as two hex digits: byte -1 becomes
            // 255, giving "ff", and byte 10 gives "0" plus "a". An MD5 digest is 16 bytes, so the
            // result has 32 characters.
            int i = 0;
            for (int offset = 0; offset < result.length; offset++) {
                i = result[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            newstr = buf.toString();
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }

        return newstr;
    }

    /**
     * Only the first call reads the device. Width and height are queried again for the resolution
     * string, so 1080 and 1920 give "1080x1920".
     */
    public static MobileInfo getMobileInfo(Activity activity) {
        if (mobileInfo == null) {
            mobileInfo = new MobileInfo();
            mobileInfo.setClient(getClientType());
            mobileInfo.setVersion_code(getVersionCode(activity));
            mobileInfo.setVersion_name(getVersionName(activity));
            mobileInfo.setManufacturer(getManufacturer());
            mobileInfo.setDevice(getModel());
            mobileInfo.setSdk(getSdkVersion());
            mobileInfo.setImei(getImei(activity));
            mobileInfo.setMac(getMacAddress(activity));
            mobileInfo.setScreen_width(getScreenWidth(activity));
            mobileInfo.setScreen_height(getScreenHeight(activity));
            mobileInfo.setResolution(getScreenWidth(activity) + "x" + getScreenHeight(activity));
            mobileInfo.setChannel(getChannel(activity));
        }
        return mobileInfo;
    }

    /**
     * 获取分辨率宽度
     */
    private static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取版本名称
     */
    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 获取分辨率高度
     */
    private static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取IMEI
     */
    private static String getImei(Context context) {
        // No exception is caught here or in getMacAddress, so a failure in either propagates out
        // of getMobileInfo.
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getDeviceId();
    }

    /**
     * 获取渠道号
     */

    private static String getChannel(Context context) {

        return getMetaData(context, "CHANNEL");
    }

    /**
     * SDK版本号
     */

    private static String getSdkVersion() {
        // The SDK level as a decimal string.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * 设备型号
     */
    private static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 厂商
     */
    private static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 客户端类型
     */
    private static String getClientType() {
        // Fixed for every device, not derived from the system.
        return "1";
    }

    /**
     * 获取MAC
     */
    private static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * 是否是测试版本
     */
    public static boolean isTestBuild() {

        // True only when the channel entry is exactly "alpha" or "beta", compared
        // case-sensitively; a missing entry matches neither.
        return isAlphaChannel() || isBetaChannel();
    }

    /**
     * 是否为Alpha
     */
    public static boolean isAlphaChannel() {
        return "alpha".equals(getChannel(AppConfig.getAppContext()));

    }

    /**
     * 是否为Beta
     */
    public static boolean isBetaChannel() {
        return "beta".equals(getChannel(AppConfig.getAppContext()));
    }

}
