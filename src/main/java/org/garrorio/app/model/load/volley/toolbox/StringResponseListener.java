/*
 * Reads the server's JSON reply (code, message and data) into the shared BaseInfo, logs the user
 * out on code 302, maps any parse failure to code 502, logs the exchange in test builds, and
 * always calls the callback.
 */
package org.garrorio.app.model.load.volley.toolbox;

import android.util.Log;

import java.util.TreeMap;

import org.json.JSONObject;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import com.android.volley.Response.Listener;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.util.DeviceInfo;

class StringResponseListener implements Listener<String> {
    final ImageRequestManager manager;
    final BaseInfo baseInfo;
    final String requestUrl;
    final TreeMap params;
    final StringResultCallback callback;

    StringResponseListener(ImageRequestManager manager, BaseInfo baseInfo, String requestUrl, TreeMap params,
                           StringResultCallback callback) {
        this.manager = manager;
        this.baseInfo = baseInfo;
        this.requestUrl = requestUrl;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");

            baseInfo.setCode(code);
            baseInfo.setMessage(message);

            // Only code 200 stores data; any other code, such as 404, keeps just the code and
            // message.
            if (200 == code) {
                // A 200 reply with no data key throws here, so the code 200 already set above is
                // overwritten with 502 by the catch.
                baseInfo.setData(jsonObject.getString("data"));
            } else if (302 == code) {
                // 退出登录
                LocalDataStore.logout();
                // 动态初始化 currentUser
                AppConfig.currentUser = LocalDataStore.getUser();
                // 将用户的 token 清除
                PersonalPreferences.getInstance().putString("token", null);
                RefreshSender.sendRefresh2();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Also catches non-JSON bodies and a missing or wrongly typed code or message; any
            // message already taken from the reply is replaced.
            baseInfo.setCode(502);
            baseInfo.setMessage("对不起! 未知错误!");
        }

        String code = String.valueOf(baseInfo.getCode());
        String message = baseInfo.getMessage();

        // Log the test data information.
        if (DeviceInfo.isTestBuild()) {
            // 不在日志中输出 token
            TreeMap loggedParams = new TreeMap(params);
            // Removing appToken from a copy keeps the token out of the log while the request's map
            // stays unchanged.
            loggedParams.remove("appToken");
            Log.d("DATA", "post url: \n\t" + requestUrl);
            Log.d("DATA", "post params: \n\t" + loggedParams.toString());
            Log.d("DATA", "json: \n\t" + response);
            Log.d("DATA", "code: \n\t" + code);
            Log.d("DATA", "message: \n\t" + message);
            Log.d("DATA", "data: \n\t" + baseInfo.getData());
            Log.d("DATA", "--------------------------------------");
        }

        // Runs for every reply, whether it parsed or not.
        callback.onResult(baseInfo);
    }
}
