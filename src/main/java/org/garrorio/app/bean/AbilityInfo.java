/*
 * Serializable holder for one ability of a secretary, made of an id, a name, a code, a picture URL
 * and a checked flag, all read and written through plain getters and setters.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 秘书的能力
 */
public class AbilityInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String code;
    private String pictureUrl;
    /**
     * Selection flag. The getter is isCheck and the setter is setIsCheck, so callers use those two
     * names for it.
     */
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
