/*
 * Declares the int ids of the custom view attributes that R$styleable gathers into per-view
 * arrays. Fields are listed by name with capitals first, but the values follow those arrays.
 * 2130771969 to 2130771975 are the entries after the two literals in CirclePageIndicator, and
 * 2130771976 to 2130771978 make up Emojicon. 2130771979 to 2130771995 make up RangeBar, 2130771996
 * to 2130772000 SwipeBackLayout, and 2130772001 to 2130772002 ViewPagerIndicator.
 */
package com.callaza.me;

/**
 * The 35 values form one unbroken run from 2130771968 to 2130772002, and no value appears twice.
 */
public final class R$attr {
    public static final int CirclePageIndicatorStyle = 2130772001;
    /**
     * SwipeBackLayoutStyle holds the lowest value, 2130771968, and is not an entry of any
     * R$styleable array.
     */
    public static final int SwipeBackLayoutStyle = 2130771968;
    public static final int TabPageIndicatorStyle = 2130772002;
    public static final int barColor = 2130771985;
    public static final int barPaddingBottom = 2130771990;
    public static final int barWeight = 2130771984;
    public static final int centered = 2130771969;
    public static final int connectingLineColor = 2130771994;
    public static final int connectingLineWeight = 2130771993;
    public static final int edge_flag = 2130771997;
    public static final int edge_size = 2130771996;
    public static final int emojiconSize = 2130771976;
    public static final int emojiconTextLength = 2130771978;
    public static final int emojiconTextStart = 2130771977;
    public static final int fillColor = 2130771971;
    public static final int pageColor = 2130771972;
    public static final int pinColor = 2130771987;
    public static final int pinPadding = 2130771989;
    public static final int pinRadius = 2130771995;
    public static final int radius = 2130771973;
    public static final int rangeBar = 2130771992;
    public static final int selectorColor = 2130771991;
    public static final int selectorSize = 2130771988;
    public static final int shadow_bottom = 2130772000;
    public static final int shadow_left = 2130771998;
    public static final int shadow_right = 2130771999;
    public static final int snap = 2130771974;
    public static final int strokeColor = 2130771975;
    public static final int strokeWidth = 2130771970;
    public static final int textColor = 2130771986;
    public static final int tickColor = 2130771983;
    public static final int tickEnd = 2130771980;
    public static final int tickHeight = 2130771982;
    public static final int tickInterval = 2130771981;
    public static final int tickStart = 2130771979;
}
