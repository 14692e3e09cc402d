/*
 * Posts order requests to AppConfig.phpUrl: rating an order and fetching one page of the order
 * list. Integer arguments are converted with String.valueOf, and the BaseInfo from
 * HttpClientManager is returned as is.
 */
package org.garrorio.app.model.api;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.http.HttpClientManager;

public class OrderApi {

    /**
     * 评价
     * @param orderId 订单
     * @param orderDegree 评分
     */
    public static BaseInfo evaluateOrder(int orderId, int orderDegree) {
        String url = AppConfig.phpUrl + "/User/evaluation";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("orderId", String.valueOf(orderId));
        // orderDegree goes out as decimal text, e.g. a rating of 5 becomes "5"; no range check is
        // done here.
        params.put("orderDegree", String.valueOf(orderDegree));
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 获取订单列表
     * @param type 类型
     * @param page 页数
     */
    public static BaseInfo getOrdersList(int type, String versionType, int page) {
        String url = AppConfig.phpUrl + "/User/getOrdersListV2";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // type, versionType and page are forwarded untouched, and page is not bounded here.
        params.put("type", String.valueOf(type));
        params.put("versionType", versionType);
        params.put("page", String.valueOf(page));
        return HttpClientManager.getInstance().post(url, params);
    }
}
