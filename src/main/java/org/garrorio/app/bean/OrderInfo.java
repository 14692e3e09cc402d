/*
 * Describes one order: an id, a nested ProductInfo, a status code, a selection flag, and text
 * fields for amount, address, comments and three times. Times and amount stay strings and are
 * never parsed here. Setters store values as given with no validation.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 订单
 */
public class OrderInfo implements Serializable {

    /**
     * The type codes 0 to 2 overlap numerically with the status codes, since 1 and 2 appear in
     * both sets. A type value therefore must never be compared against a STATUS_ constant.
     */
    public final static int    TYPE_PAY        = 0;                            //待付款订单
    public final static int    TYPE_HISTORY    = 1;                            //已完成订单
    public final static int    TYPE_CURRENT    = 2;                            //进行中订单

    /**
     * The status codes run from 1 to 8. setStatus accepts any int, and an order whose status was
     * never set holds 0, which matches none of them.
     */
    public final static int    STATUS_DEFAULT  = 1;                            //待付费
    public final static int    STATUS_SHOPPING = 2;                            //待咨询
    public final static int    STATUS_PAY_WAIT = 3;                            //待开始
    public final static int    STATUS_PAY_ING  = 4;                            //待确认
    public final static int    STATUS_SERVICE  = 5;                            //待评价
    public final static int    STATUS_DISCUSS  = 6;                            //已经评价
    public final static int    STATUS_FINISH   = 7;                            // 交易结束
    public final static int    STATUS_PAY_ED   = 8;                            // 已付款

    /**
     * 订单id
     */
    private int                orderId;

    /**
     * 产品
     */
    private ProductInfo        product;

    /**
     * Appointment, evaluation and creation times are kept as plain text. Their order is not
     * checked, and they cannot be compared without parsing.
     */
    private String             appointTime;

    private int                status;

    /**
     * 支付的金额
     */
    private String             amount;

    /**
     * 地址
     */
    private String             address;

    /**
     * The flag reads false until setIsCheck(true) is called; its getter is named isCheck().
     */
    private boolean            isCheck;

    private String             comments;

    private String             evalTime;

    private String             createTime;

    private static final long  serialVersionUID = 1L;

    public String getAddress() {
        return address;
    }

    /**
     * The amount comes back as the stored text. Arithmetic needs it parsed first, and a null or
     * non-numeric value has to be handled by the caller.
     */
    public String getAmount() {
        return amount;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getComments() {
        return comments;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEvalTime() {
        return evalTime;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored ProductInfo reference itself, or null when unset, so edits through it
     * change this order's product.
     */
    public ProductInfo getProduct() {
        return product;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEvalTime(String evalTime) {
        this.evalTime = evalTime;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
