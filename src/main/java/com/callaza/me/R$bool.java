/*
 * Gives the two boolean resources fixed int ids, 2131165184 and 2131165185, in declaration order.
 */
package com.callaza.me;

public final class R$bool {
    public static final int default_circle_indicator_centered = 2131165184;
    public static final int default_circle_indicator_snap = 2131165185;
}
