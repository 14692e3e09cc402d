/*
 * Carries one finance record: an id, two float amounts, a creation time and an operation method.
 * Setters store values without any check, unset strings read null and unset amounts read 0.0.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 财务流水
 */
public class FinanceInfo implements Serializable {

    private String             chargeId;

    /**
     * A float keeps about seven significant digits, so 1234567.89 is stored as 1234567.875, and
     * totals built from many records can drift.
     */
    private float              charge;

    private float              spendMoney;

    private String             createTime;

    private String             operateMethod;

    private static final long  serialVersionUID = 1L;

    public float getCharge() {
        return charge;
    }

    public String getChargeId() {
        return chargeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperateMethod() {
        return operateMethod;
    }

    public float getSpendMoney() {
        return spendMoney;
    }

    public void setCharge(float charge) {
        this.charge = charge;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOperateMethod(String operateMethod) {
        this.operateMethod = operateMethod;
    }

    public void setSpendMoney(float spendMoney) {
        this.spendMoney = spendMoney;
    }
}
