/*
 * Wraps the saved-address endpoints under AppConfig.phpUrl for listing, adding and deleting, each
 * posted through the HttpClientManager instance, with its BaseInfo returned unchanged.
 */
package org.garrorio.app.model.api;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.http.HttpClientManager;

public class AddressApi {

    /**
     * 查询已保存的地址
     */
    public static BaseInfo listAddress() {
        String url = AppConfig.phpUrl + "/User/listUserAddr";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // An empty map is still passed, so this request adds no parameters of its own.
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 保存地址
     */
    public static BaseInfo addAddress(String address) {
        String url = AppConfig.phpUrl + "/User/addUserAddr";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("address", address);
        return HttpClientManager.getInstance().post(url, params);
    }

    /**
     * 删除保存地址
     */
    public static BaseInfo deleteAddress(String address) {
        String url = AppConfig.phpUrl + "/User/deleteUserAddr";
        TreeMap<String, String> params = new TreeMap<String, String>();
        // The argument is sent under the key addressId, not under address as in addAddress.
        params.put("addressId", address);
        return HttpClientManager.getInstance().post(url, params);
    }


}
