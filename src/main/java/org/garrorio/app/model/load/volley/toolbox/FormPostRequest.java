/*
 * Sends a POST whose body is the caller's TreeMap, form-encoded, and declares that encoding in the
 * Content-Type header; when Volley asks for the parameters, login, token and timestamp fields are
 * added to the map.
 */
package org.garrorio.app.model.load.volley.toolbox;

import java.util.Map;
import java.util.TreeMap;

import org.garrorio.app.model.config.AppConfig;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import org.garrorio.app.model.prefs.PersonalPreferences;

class FormPostRequest extends StringRequest {
    final ImageRequestManager manager;
    final TreeMap params;

    /**
     * 构造函数.
     *
     * @param method        请求的类型
     * @param url           请求的地址
     * @param listener      对正常请求返回的监听
     * @param errorListener 对错误返回的监听
     */
    FormPostRequest(ImageRequestManager manager, int method, String url, Listener<String> listener, ErrorListener errorListener,
                    TreeMap params) {
        super(method, url, listener, errorListener);
        this.manager = manager;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        TreeMap<String, String> headers = new TreeMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        return headers;
    }

    /**
     * getParams writes into the same map the caller passed, so the response and error listeners
     * holding that map see these added keys too.
     */
    @Override
    protected Map<String, String> getParams() {
        // 默认添加用户 ID
        if (AppConfig.currentUser != null) {
            params.put("userId", AppConfig.currentUser.getUserId());
            params.put("loginUserId", AppConfig.currentUser.getUserId());
        }

        // 添加 token
        final String token = PersonalPreferences.getInstance().getString("token");
        if (token != null) {
            params.put("appToken", token);
        }

        // The current millisecond time changes the body, so two builds of the same request made a
        // moment apart carry different rmd values.
        params.put("rmd", String.valueOf(System.currentTimeMillis()));

        return params;
    }
}
