/*
 * Serializable record of the signed-in user. AppConfig.currentUser holds it, and null there means
 * nobody is logged in. AccountFragment replaces photoUrl after a successful upload and then saves
 * the whole object with LocalDataStore.saveUser.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 当前登录的用户
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    /**
     * Sex and type are ints whose meanings are not defined here; when unset they read as 0.
     */
    private int userSex;
    private String photoUrl;
    private String userName;
    private int type;
    private String deviceToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
