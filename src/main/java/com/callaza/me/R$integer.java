/*
 * Gives the single integer resource the fixed int id 2131361792.
 */
package com.callaza.me;

public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131361792;
}
