package org.garrorio.app.model.api;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.http.HttpClientManager;

public class AddressApi {
    private static TreeMap<String, String> params;
    private static String url;

    /**
     * 查询已保存的地址
     */
    public static BaseInfo listAddress() {
        url = AppConfig.phpUrl + "/User/listUserAddr";
        params = new TreeMap<String, String>();
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 保存地址
     */
    public static BaseInfo addAddress(String address) {
        url = AppConfig.phpUrl + "/User/addUserAddr";
        params = new TreeMap<String, String>();
        params.put("address", address);
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 删除保存地址
     */
    public static BaseInfo deleteAddress(String address) {
        url = AppConfig.phpUrl + "/User/deleteUserAddr";
        params = new TreeMap<String, String>();
        params.put("addressId", address);
        return HttpClientManager.getInstance().post(url, params);
    }


}
