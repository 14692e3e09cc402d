/*
 * Gives the mipmap launcher icon the id 2130903040, which differs from R$drawable.ic_launcher.
 */
package com.callaza.me;

public final class R$mipmap {
    public static final int ic_launcher = 2130903040;
}
