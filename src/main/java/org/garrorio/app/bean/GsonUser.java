/*
 * Pairs an int user level with a float money balance. Both default to 0 until set.
 */
package org.garrorio.app.bean;

import java.io.Serializable;

/**
 * 查看用户等级
 */
public class GsonUser implements Serializable {

    private int                userLevel;

    /**
     * As a float, the balance holds only about seven significant digits.
     */
    private float              money;

    private static final long  serialVersionUID = 1L;

    public float getMoney() {
        return money;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
