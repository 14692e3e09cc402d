/*
 * Holds one call record as two text fields, a name and a creation time. Each has a plain getter
 * and setter, and both read null until set.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 通话信息
 */
public class CallInfo implements Serializable {

    public final static int    TYPE_HISTORY    = 1;                           //历史订单
    public final static int    TYPE_CURRENT    = 2;                           //当前订单

    private String             secName;

    private String             createTime;

    /**
     * A fixed version id keeps older serialized instances readable after fields change; fields
     * absent from the stream come back as null.
     */
    private static final long  serialVersionUID = 1L;

    public String getCreateTime() {
        return createTime;
    }

    public String getSecName() {
        return secName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }
}
