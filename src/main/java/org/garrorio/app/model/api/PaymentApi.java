/*
 * Starts payment, recharge, call and third-party account requests against AppConfig.xiaomiUrl
 * rather than phpUrl. Two call styles are mixed. Eight of the ten methods return void and pass a
 * StringResultCallback to ImageRequestManager.postRequest, so their outcome can reach the caller
 * only through that callback. loginThird and registerThird post through HttpClientManager and
 * return its BaseInfo. Each method builds a fresh TreeMap, so no state is shared between calls,
 * and the merged-order methods pass a whole order id string under orderids without parsing it.
 */
package org.garrorio.app.model.api;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.http.HttpClientManager;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.load.volley.toolbox.StringResultCallback;

public class PaymentApi {

    /**
     * Pays merged orders from the balance alone: only orderids and versionType are sent, with no
     * isBalance flag.
     */
    public static void payMergedOrderBalance(String orderIds, String versionType, StringResultCallback callback) {
        String url = AppConfig.xiaomiUrl + "/balancepay/mergeorderpay.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("orderids", orderIds);
        params.put("versionType", versionType);
        ImageRequestManager.getInstance().postRequest(url, params, callback);
    }

    /**
     * isBalance is sent as decimal text without any check, e.g. 1 becomes "1" and any other int
     * goes out as given.
     */
    public static void payMergedOrderAlipay(String orderIds, String versionType, int isBalance, StringResultCallback callback) {
        String url = AppConfig.xiaomiUrl + "/alipay/mergeorderpay.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("orderids", orderIds);
        params.put("versionType", versionType);
        params.put("isBalance", String.valueOf(isBalance));
        ImageRequestManager.getInstance().postRequest(url, params, callback);
    }

    /**
     * The pay type goes under the lowercase key paytype, unlike mergeWaitConfirm, which uses
     * payType.
     */
    public static void cancelBalancePay(String orderids, int paytype, String versionType, StringResultCallback callback) {
        String url = AppConfig.xiaomiUrl + "/payorder/cancelBalancePay.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("orderids", orderids);
        params.put("paytype", String.valueOf(paytype));
        params.put("versionType", versionType);
        ImageRequestManager.getInstance().postRequest(url, params, callback);
    }


    /**
     * Unlike the payment calls, this returns BaseInfo from HttpClientManager directly. thirdType
     * goes out as decimal text beside the same device fields that AccountApi.login sends.
     */
    public static BaseInfo loginThird(int thirdType, String thirdPartyId, String versionType, String osVersion, String manufacturer, String resolution, String deviceId, String deviceToken) {
        String url = AppConfig.xiaomiUrl + "/account/v1/loginThird.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("thirdType", String.valueOf(thirdType));
        params.put("thirdPartyId", thirdPartyId);
        params.put("versionType", versionType);
        params.put("osVersion", osVersion);
        params.put("manufacturer", manufacturer);
        params.put("resolution", resolution);
        params.put("deviceId", deviceId);
        params.put("deviceToken", deviceToken);
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * money is an int, so only whole amounts can be sent, e.g. 50 goes out as "50".
     */
    public static void rechargeByAlipay(int money, String versionType, StringResultCallback callback) {
        String url = AppConfig.xiaomiUrl + "/alipay/recharge.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("money", String.valueOf(money));
        params.put("versionType", versionType);
        ImageRequestManager.getInstance().postRequest(url, params, callback);
    }

    /**
     * All four ids are sent as decimal text.
     */
    public static void callService(int secId, int serviceId, int productId, int orderId, StringResultCallback callback) {
        String url = AppConfig.xiaomiUrl + "/user/v1/call.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("secId", String.valueOf(secId));
        params.put("serviceId", String.valueOf(serviceId));
        params.put("productId", String.valueOf(productId));
        params.put("orderId", String.valueOf(orderId));
        // product_type is fixed at "0" for every call made from here.
        params.put("product_type", "0");
        ImageRequestManager.getInstance().postRequest(url, params, callback);
    }

    /**
     * Sends the same parameters as payMergedOrderAlipay, posted to the wxpay path.
     */
    public static void payMergedOrderWechat(String orderids, String versionType, int isBalance, StringResultCallback callback) {
        String url = AppConfig.xiaomiUrl + "/wxpay/mergeorderpay.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("orderids", orderids);
        params.put("versionType", versionType);
        params.put("isBalance", String.valueOf(isBalance));
        ImageRequestManager.getInstance().postRequest(url, params, callback);
    }

    /**
     * payType is sent as decimal text together with the order id string and versionType.
     */
    public static void mergeWaitConfirm(String orderIds, int payType, String versionType, StringResultCallback callback) {
        String url = AppConfig.xiaomiUrl + "/payorder/mergewaitconfirm.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("orderids", orderIds);
        params.put("payType", String.valueOf(payType));
        params.put("versionType", versionType);
        ImageRequestManager.getInstance().postRequest(url, params, callback);
    }

    /**
     * Shares its parameter set with loginThird and differs only in the registerThird path.
     */
    public static BaseInfo registerThird(int thirdType, String thirdPartyId, String versionType, String osVersion, String manufacturer, String resolution, String deviceId, String deviceToken) {
        String url = AppConfig.xiaomiUrl + "/account/v1/registerThird.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("thirdType", String.valueOf(thirdType));
        params.put("thirdPartyId", thirdPartyId);
        params.put("versionType", versionType);
        params.put("osVersion", osVersion);
        params.put("manufacturer", manufacturer);
        params.put("resolution", resolution);
        params.put("deviceId", deviceId);
        params.put("deviceToken", deviceToken);
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * Mirrors rechargeByAlipay, posting to the wxpay path instead.
     */
    public static void rechargeByWechat(int money, String versionType, StringResultCallback callback) {
        String url = AppConfig.xiaomiUrl + "/wxpay/recharge.json";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("money", String.valueOf(money));
        params.put("versionType", versionType);
        ImageRequestManager.getInstance().postRequest(url, params, callback);
    }

}
