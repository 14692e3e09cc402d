/*
 * Receives the BaseInfo filled by the response or error listener.
 */
package org.garrorio.app.model.load.volley.toolbox;

import org.garrorio.app.bean.BaseInfo;

/** 字符串请求的返回接口. */
public interface StringResultCallback {
    public void onResult(BaseInfo baseInfo);
}
