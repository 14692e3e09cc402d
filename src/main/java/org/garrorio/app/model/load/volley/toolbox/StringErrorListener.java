/*
 * Turns any Volley failure of a form POST into code 502 with a fixed network-error message, logs
 * the request in test builds, and passes the shared BaseInfo to the callback.
 */
package org.garrorio.app.model.load.volley.toolbox;

import android.util.Log;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import org.garrorio.app.model.util.DeviceInfo;

class StringErrorListener implements ErrorListener {
    final ImageRequestManager manager;
    final BaseInfo baseInfo;
    final String requestUrl;
    final TreeMap params;
    final StringResultCallback callback;

    StringErrorListener(ImageRequestManager manager, BaseInfo baseInfo, String requestUrl, TreeMap params,
                        StringResultCallback callback) {
        this.manager = manager;
        this.baseInfo = baseInfo;
        this.requestUrl = requestUrl;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        baseInfo.setCode(502);
        baseInfo.setMessage("对不起! 网络异常!");

        String code = String.valueOf(baseInfo.getCode());
        // The log shows Volley's own error text, not the message stored for the caller.
        String message = volleyError.getMessage();

        // Log the test data information.
        if (DeviceInfo.isTestBuild()) {
            // 不在日志中输出 token
            TreeMap loggedParams = new TreeMap(params);
            // A copy is trimmed, so the token stays out of the log while the request's own map
            // keeps it.
            loggedParams.remove("appToken");
            Log.d("DATA", "post url: \n\t" + requestUrl);
            Log.d("DATA", "post params: \n\t" + loggedParams.toString());
            Log.d("DATA", "code: \n\t" + code);
            Log.d("DATA", "message: \n\t" + message);
            Log.d("DATA", "--------------------------------------");
        }

        // Runs on every error, after any logging.
        callback.onResult(baseInfo);
    }
}
