/*
 * Serializable pair of a weekday label and an int service flag, with plain getters and setters and
 * no checks.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 日期 周的信息.
 */
public class WeekInfo implements Serializable {
    
    private static final long serialVersionUID = 1L;
    /**
     * An int, not a boolean; it reads 0 until set.
     */
    private int isService;// 是否营业
    private String week;// 星期
    
    public int getIsService() {
        return isService;
    }
    
    public String getWeek() {
        return week;
    }
    
    public void setIsService(int isService) {
        this.isService = isService;
    }
    
    public void setWeek(String week) {
        this.week = week;
    }
}
