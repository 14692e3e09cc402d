/*
 * Holds one page of OrderInfo records with current page, total record count and total page count.
 * All four values are set separately, so nothing here makes the counts agree with the list.
 */
package org.garrorio.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 根据用户id获取订单方
 */
public class GsonUserOrder implements Serializable {

    private List<OrderInfo>    orders_list;

    /**
     * Unset paging ints read 0 and the unset list reads null; nothing checks that current_page
     * stays within total_page.
     */
    private int                current_page;

    private int                total_count;

    private int                total_page;

    private static final long  serialVersionUID = 1L;

    public int getCurrent_page() {
        return current_page;
    }

    public List<OrderInfo> getOrders_list() {
        return orders_list;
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

    public void setOrders_list(List<OrderInfo> orders_list) {
        this.orders_list = orders_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
