/*
 * Builds the account requests: sending a verification code, editing name and sex, registering,
 * logging in, and resetting or changing the password. Each method appends a path to
 * AppConfig.phpUrl, fills a new TreeMap of string parameters, hands both to the shared
 * HttpClientManager instance and returns its BaseInfo unchanged. Int arguments go out as decimal
 * text through String.valueOf. Every method that takes a password sends DeviceInfo.md5 of it
 * instead of the typed text. No state is kept between calls, and a checkCode argument is forwarded
 * exactly as given.
 */
package org.garrorio.app.model.api;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.http.HttpClientManager;
import org.garrorio.app.model.util.DeviceInfo;

public class AccountApi {

    /**
     * 发送验证码
     * @param userPhone 手机号
     */
    public static BaseInfo sendCheckCode(int type, String userPhone) {
        String url = AppConfig.phpUrl + "/User/checkCode";
        // A TreeMap keeps the parameters sorted by key, so they iterate in the same order on every
        // call; type becomes its decimal text, e.g. 2 goes out as "2".
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("userPhone", userPhone);
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 修改用户信息，修改姓名，性别
     */
    public static BaseInfo modifyUserInfo(int type, String userPhone, String checkCode, String userName, int userSex) {
        String url = AppConfig.phpUrl + "/User/modifyUserInfo";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("userPhone", userPhone);
        // The checkCode travels with the name and sex edits, and userSex is converted to decimal
        // text like type.
        params.put("checkCode", checkCode);
        params.put("userName", userName);
        params.put("userSex", String.valueOf(userSex));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 重设密码
     * @param userPhone 注册手机
     * @param checkCode 验证码
     * @param password 密码
     */
    public static BaseInfo resetPassword(String userPhone, String checkCode, String password) {
        String url = AppConfig.phpUrl + "/User/userRestPasswordV2";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("userPhone", userPhone);
        params.put("checkCode", checkCode);
        // The password is swapped for DeviceInfo.md5 of it before it enters the map, so this map
        // holds only the hashed form.
        params.put("password", DeviceInfo.md5(password));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 登陆
     * @param userPhone     注册手机
     * @param osVersion     系统版本
     * @param manufacturer  制造商
     * @param resolution    分辨率
     * @param deviceId      标识
     * @param deviceToken   设备token
     */
    public static BaseInfo login(String userPhone, String password, String versionType, String osVersion, String manufacturer, String resolution, String deviceId, String deviceToken) {
        String url = AppConfig.phpUrl + "/User/userLoginV2";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("userPhone", userPhone);
        params.put("password", DeviceInfo.md5(password));
        // Apart from the hashed password, the version and device fields are put exactly as the
        // caller passed them; TreeMap accepts null values, so none is checked here.
        params.put("versionType", versionType);
        params.put("osVersion", osVersion);
        params.put("manufacturer", manufacturer);
        params.put("resolution", resolution);
        params.put("deviceId", deviceId);
        params.put("deviceToken", deviceToken);
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 注册
     */
    public static BaseInfo register(String userPhone, String checkCode, String password, String versionType, String osVersion, String manufacturer, String resolution, String deviceId, String deviceToken) {
        String url = AppConfig.phpUrl + "/User/userRegisterV2";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("userPhone", userPhone);
        // Carries the same device fields as login, with checkCode added between the phone and the
        // hashed password.
        params.put("checkCode", checkCode);
        params.put("password", DeviceInfo.md5(password));
        params.put("versionType", versionType);
        params.put("osVersion", osVersion);
        params.put("manufacturer", manufacturer);
        params.put("resolution", resolution);
        params.put("deviceId", deviceId);
        params.put("deviceToken", deviceToken);
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 修改密码
     */
    public static BaseInfo modifyPassword(String userPhone, String checkCode, String password) {
        String url = AppConfig.phpUrl + "/User/userModifyPasswordV2";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // Takes the same three parameters as resetPassword but posts them to the
        // userModifyPasswordV2 path.
        params.put("userPhone", userPhone);
        params.put("checkCode", checkCode);
        params.put("password", DeviceInfo.md5(password));
        return HttpClientManager.getInstance().post(url, params);
    }
}
