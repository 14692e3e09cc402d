/*
 * Gives the one raw resource, audio, the fixed id 2131099648.
 */
package com.callaza.me;

public final class R$raw {
    public static final int audio = 2131099648;
}
