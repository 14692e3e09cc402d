/*
 * Sends user-profile requests: fetching info, uploading an image, feedback, setting or clearing a
 * default secretary, and listing secretaries, calls and charge records. It also redeems exchange
 * codes and updates the device token. All methods but uploadImage append a path to
 * AppConfig.phpUrl, fill a new TreeMap and return the BaseInfo from the HttpClientManager
 * instance. uploadImage goes through UploadClient.upload instead, with the current user's id and a
 * token read from PersonalPreferences.
 */
package org.garrorio.app.model.api;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.http.HttpClientManager;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.load.upload.UploadClient;

public class UserApi {

    /**
     * 获取个人信息
     */
    public static BaseInfo getUserInfo() {
        String url = AppConfig.phpUrl + "/User/getUserInfo";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // The empty map means no parameters are added here.
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 上传图片
     */
    public static BaseInfo uploadImage(String path) {
        // AppConfig.currentUser must be non-null, or getUserId throws. The token comes from the
        // personal preferences key token, and null is passed when that key was never written.
        return UploadClient.upload(AppConfig.currentUser.getUserId(),PersonalPreferences.getInstance().getString("token"), AppConfig.phpUrl + "/User/modifyUploadImage", path);
    }

    /**
     * 使用反馈
     * @param type 类型
     * @param feedback 内容
     */
    public static BaseInfo submitFeedback(String type, String feedback) {
        String url = AppConfig.phpUrl + "/User/userFeedback";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // type is a String here and is sent exactly as given, unlike the int type fields
        // elsewhere.
        params.put("type", type);
        params.put("feedback", feedback);
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 设置默认秘书
     */
    public static BaseInfo setDefaultSecretary(int secId) {
        String url = AppConfig.phpUrl + "/User/setDefaultSec";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // secId is sent as decimal text; cancelDefaultSecretary sends the same key.
        params.put("secId", String.valueOf(secId));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 指定秘书
     * @param page 页数
     * @param secSex 秘书性别
     * @param level 秘书等级
     * @param ability 能力要求
     */
    public static BaseInfo listSecretaries(int page, String secSex, String level, String ability, String versionType) {
        String url = AppConfig.phpUrl + "/User/mySecretaryList";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("page", String.valueOf(page));
        // String.valueOf on a null String returns the text "null", so a null secSex reaches the
        // map as that text. level and ability are put as given and may stay null.
        params.put("secSex", String.valueOf(secSex));
        params.put("level", level);
        params.put("ability", ability);
        params.put("versionType", versionType);
        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo getMyCallList(int type, String versionType, int page) {
        String url = AppConfig.phpUrl + "/User/myCallList";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // type and page go out as decimal text, and versionType is put as given.
        params.put("type", String.valueOf(type));
        params.put("versionType", versionType);
        params.put("page", String.valueOf(page));
        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo listChargeRecord(int type, int page) {
        String url = AppConfig.phpUrl + "/User/listChargeRecord";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // Both values are converted with String.valueOf, so neither can be null.
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo cancelDefaultSecretary(int secId) {
        // The path is spelled cancleDefaultSec.
        String url = AppConfig.phpUrl + "/User/cancleDefaultSec";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("secId", String.valueOf(secId));
        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo redeemExchangeCode(String exchangeCode) {
        String url = AppConfig.phpUrl + "/User/redeemExchangeCode";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // The code is sent exactly as typed; no trimming or case change is done here.
        params.put("exchangeCode", exchangeCode);
        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo updateDeviceToken(String deviceToken) {
        String url = AppConfig.phpUrl + "/User/updateDeviceToken";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // The token is put as given, so a null token becomes a null map value.
        params.put("deviceToken", deviceToken);
        return HttpClientManager.getInstance().post(url, params);
    }

}
