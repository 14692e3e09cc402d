/*
 * Holds one page of FinanceInfo records with three paging numbers: current page, total record
 * count and total page count. All four are set independently, so nothing here keeps them
 * consistent.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户当前财务记录
 */
public class GsonFinance implements Serializable {

    private List<FinanceInfo>  finacial_list;

    /**
     * Nothing checks that current_page lies between 1 and total_page, or that total_count matches
     * the list size; unset ints read 0 and the unset list reads null.
     */
    private int                current_page;

    private int                total_count;

    private int                total_page;

    private static final long  serialVersionUID = 1L;

    public int getCurrent_page() {
        return current_page;
    }

    public List<FinanceInfo> getFinacial_list() {
        return finacial_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setFinacial_list(List<FinanceInfo> finacial_list) {
        this.finacial_list = finacial_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
