/*
 * Holds a single int, waitSecond, which reads 0 until set; the setter accepts any value, negatives
 * included.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 获取专家呼叫池
 */
public class GsonCall implements Serializable {

    private int                waitSecond;

    private static final long  serialVersionUID = 1L;

    public int getWaitSecond() {
        return waitSecond;
    }

    public void setWaitSecond(int waitSecond) {
        this.waitSecond = waitSecond;
    }
}
