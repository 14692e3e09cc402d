/*
 * Gathers requests about secretaries, services and products. These cover categories, product lists
 * and search, notices, recommendations, the user's bag, content detail, a price formula, ordering
 * by combo id and the update check. Each method appends a path to AppConfig.phpUrl, builds a new
 * TreeMap of string parameters and returns the BaseInfo from the HttpClientManager instance. Paged
 * methods pass page through unchanged, and no paging base is set here.
 */
package org.garrorio.app.model.api;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.http.HttpClientManager;

public class SecretaryApi {

    /**
     * 获取秘书分类
     */
    public static BaseInfo getServiceList() {
        String url = AppConfig.phpUrl + "/User/serviceList";
        // The empty map means this request adds no parameters.
        TreeMap<String, String> params = new TreeMap<String, String>();
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 下单
     */
    public static BaseInfo createOrderByComboId(int comboId) {
        String url = AppConfig.phpUrl + "/User/createOrderByComId";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // comboId is sent as decimal text under the key comboId, while the path ends in
        // createOrderByComId.
        params.put("comboId", String.valueOf(comboId));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * @param money 价格
     */
    public static BaseInfo getFormula(int cid, float money) {
        String url = AppConfig.phpUrl + "/User/formula";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("cid", String.valueOf(cid));
        // String.valueOf(float) writes Java's float form, so 12.5f becomes "12.5" and 10f becomes
        // "10.0", not "10".
        params.put("money", String.valueOf(money));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 秘书通知
     */
    public static BaseInfo getInstantSysNotice(int type, int page) {
        String url = AppConfig.phpUrl + "/User/instantSysNotice";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("type", String.valueOf(type));
        // type and page are both sent as decimal text.
        params.put("page", String.valueOf(page));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 新系列列表产品信息
     *
     * @param serviceId 秘书类型
     * @param type      服务类型
     * @param page      页数
     */
    public static BaseInfo getProductList(int serviceId, int type, int page) {
        String url = AppConfig.phpUrl + "/User/productList";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("serviceId", String.valueOf(serviceId));
        // serviceId, type and page are all converted with String.valueOf, so each is always
        // non-null text.
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 搜索
     *
     * @param keywords 关键字
     * @param page     页数
     */
    public static BaseInfo searchProduct(String keywords, int page) {
        String url = AppConfig.phpUrl + "/User/searchProduct";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // keywords is put as given; an empty or null string is not filtered out here.
        params.put("keywords", keywords);
        params.put("page", String.valueOf(page));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 检查更新
     */
    public static BaseInfo checkUpdate(String versionType, String versionName, String updateTime, String deviceId, String mac, String channel) {
        String url = AppConfig.phpUrl + "/User/getApp1";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("versionType", versionType);
        // versionName is sent under the key num, while the other five values use their own names
        // as keys.
        params.put("num", versionName);
        params.put("updateTime", updateTime);
        params.put("deviceId", deviceId);
        params.put("mac", mac);
        params.put("channel", channel);
        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo getMySecretaryList() {
        String url = AppConfig.phpUrl + "/User/mySecList";
        // Sends an empty map, like getServiceList.
        TreeMap<String, String> params = new TreeMap<String, String>();

        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo getRecommend(int page) {
        // The path uses the spelling getRecommand, which differs from the method name.
        String url = AppConfig.phpUrl + "/User/getRecommand";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("page", String.valueOf(page));
        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo getMyBag(int type, int page) {
        String url = AppConfig.phpUrl + "/User/myBag";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // type and page both go out as decimal text.
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        return HttpClientManager.getInstance().post(url, params);
    }

    public static BaseInfo getContentDetail(int itemId, int type) {
        String url = AppConfig.phpUrl + "/User/contentDetail";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // itemId and type are both sent as decimal text.
        params.put("itemId", String.valueOf(itemId));
        params.put("type", String.valueOf(type));
        return HttpClientManager.getInstance().post(url, params);
    }

}
