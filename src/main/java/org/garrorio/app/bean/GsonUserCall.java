/*
 * Holds one page of CallInfo records with current page, total record count and total page count.
 * These are set independently, and none is derived from the others.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户呼叫池
 */
public class GsonUserCall implements Serializable {

    private List<CallInfo>     call_list;

    /**
     * Unset paging ints read 0 and the unset list reads null; nothing checks that current_page
     * stays within total_page.
     */
    private int                current_page;

    private int                total_count;

    private int                total_page;

    private static final long  serialVersionUID = 1L;

    public List<CallInfo> getCall_list() {
        return call_list;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setCall_list(List<CallInfo> call_list) {
        this.call_list = call_list;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
