/*
 * Serializable envelope of a server reply, made of a status code, a message and the data kept as
 * raw text. The shown callers check the code against 200 before they parse data with Gson into
 * their own types.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 服务器返回的基本信息: 状态码, 消息, 以及 data 的原文
 */
public class BaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
