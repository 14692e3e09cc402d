/*
 * Holds paging numbers, two separate lists of SecretaryInfo and a user level. Every field is set
 * independently; nothing ties total_count to the size of either list or keeps the two lists
 * disjoint. The same SecretaryInfo object may appear in both.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户拥有秘书
 */
public class GsonSecretary implements Serializable {

    private int                   current_page;

    private int                   total_count;

    private int                   total_page;

    /**
     * Both lists are stored by reference: a list passed to a setter and later changed by the
     * caller changes what the getter returns. Each reads null until set.
     */
    private List<SecretaryInfo>   default_sec_list;

    private List<SecretaryInfo>   manager_list;

    /**
     * userLevel is a plain int that reads 0 when unset and accepts any value through its setter.
     */
    private int                   userLevel;

    private static final long     serialVersionUID = 1L;

    public int getCurrent_page() {
        return current_page;
    }

    public List<SecretaryInfo> getDefault_sec_list() {
        return default_sec_list;
    }

    public List<SecretaryInfo> getManager_list() {
        return manager_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setDefault_sec_list(List<SecretaryInfo> default_sec_list) {
        this.default_sec_list = default_sec_list;
    }

    public void setManager_list(List<SecretaryInfo> manager_list) {
        this.manager_list = manager_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
