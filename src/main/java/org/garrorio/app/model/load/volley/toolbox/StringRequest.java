package org.garrorio.app.model.load.volley.toolbox;

import java.io.UnsupportedEncodingException;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A canned request for retrieving the response body at a given URL as a String.
 */
public class StringRequest extends Request {
    /**
     * 用于对字符串请求的完成进行操作.
     */
    private final Listener<String> listener;

    /**
     * 构造函数.
     *
     * @param method        请求的类型
     * @param url           请求的地址
     * @param listener      对正常请求返回的监听
     * @param errorListener 对错误返回的监听
     */
    public StringRequest(int method, String url, Listener<String> listener,
                         ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }


    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset given by the response headers, with "utf-8" as the
            // fallback.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default instead of failing
            // the request.
            parsed = new String(response.data);
        }
        // The parsed cache headers decide how this response is kept in the disk cache.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse only ever produces a String.
        deliverString((String) response);
    }

    /**
     * 回调函数.
     *
     * @param response 字符串结果
     */
    protected void deliverString(String response) {
        listener.onResponse(response);
    }
}
