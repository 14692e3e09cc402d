/*
 * Groups attribute ids into one int array per view type and gives, for each attribute, its index
 * within that array. An index constant named Set_attr holds the attribute's position in array Set:
 * RangeBar_pinRadius is 16 and RangeBar[16] is R$attr.pinRadius, the last of 17 entries. Each
 * array lists its ids in rising value order, while the index constants are listed by name, so the
 * two orders differ.
 */
package com.callaza.me;

/**
 * The index constants are constant variables and get inlined into callers, but the arrays are read
 * at run time. An array and its index constants only agree while both change together and every
 * caller is recompiled.
 */
public final class R$styleable {
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    public static final int CirclePageIndicator_strokeWidth = 3;
    public static final int Emojicon_emojiconSize = 0;
    public static final int Emojicon_emojiconTextLength = 2;
    public static final int Emojicon_emojiconTextStart = 1;
    /**
     * RangeBar_barColor is 6 because R$attr.barColor is the seventh element of RangeBar, after
     * tickStart, tickEnd, tickInterval, tickHeight, tickColor and barWeight.
     */
    public static final int RangeBar_barColor = 6;
    public static final int RangeBar_barPaddingBottom = 11;
    public static final int RangeBar_barWeight = 5;
    public static final int RangeBar_connectingLineColor = 15;
    public static final int RangeBar_connectingLineWeight = 14;
    public static final int RangeBar_pinColor = 8;
    public static final int RangeBar_pinPadding = 10;
    public static final int RangeBar_pinRadius = 16;
    public static final int RangeBar_rangeBar = 13;
    public static final int RangeBar_selectorColor = 12;
    public static final int RangeBar_selectorSize = 9;
    public static final int RangeBar_textColor = 7;
    public static final int RangeBar_tickColor = 4;
    public static final int RangeBar_tickEnd = 1;
    public static final int RangeBar_tickHeight = 3;
    public static final int RangeBar_tickInterval = 2;
    public static final int RangeBar_tickStart = 0;
    /**
     * SwipeBackLayout_edge_flag is 1 and SwipeBackLayout_edge_size is 0 because the
     * SwipeBackLayout array lists edge_size first, by its lower attribute value.
     */
    public static final int SwipeBackLayout_edge_flag = 1;
    public static final int SwipeBackLayout_edge_size = 0;
    public static final int SwipeBackLayout_shadow_bottom = 4;
    public static final int SwipeBackLayout_shadow_left = 2;
    public static final int SwipeBackLayout_shadow_right = 3;
    public static final int ViewPagerIndicator_CirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_TabPageIndicatorStyle = 1;
    /**
     * CirclePageIndicator begins with two literal ids that are not R$attr fields;
     * CirclePageIndicator_android_orientation (0) and CirclePageIndicator_android_background (1)
     * index them, so the custom entries start at index 2 with R$attr.centered.
     */
    public static final int[] CirclePageIndicator = {16842948, 16842964, R$attr.centered, R$attr.strokeWidth, R$attr.fillColor, R$attr.pageColor, R$attr.radius, R$attr.snap, R$attr.strokeColor};
    /**
     * Emojicon keeps its entries in value order, so emojiconTextStart at index 1 comes before
     * emojiconTextLength at index 2 even though the name order is the reverse.
     */
    public static final int[] Emojicon = {R$attr.emojiconSize, R$attr.emojiconTextStart, R$attr.emojiconTextLength};
    public static final int[] RangeBar = {R$attr.tickStart, R$attr.tickEnd, R$attr.tickInterval, R$attr.tickHeight, R$attr.tickColor, R$attr.barWeight, R$attr.barColor, R$attr.textColor, R$attr.pinColor, R$attr.selectorSize, R$attr.pinPadding, R$attr.barPaddingBottom, R$attr.selectorColor, R$attr.rangeBar, R$attr.connectingLineWeight, R$attr.connectingLineColor, R$attr.pinRadius};
    public static final int[] SwipeBackLayout = {R$attr.edge_size, R$attr.edge_flag, R$attr.shadow_left, R$attr.shadow_right, R$attr.shadow_bottom};
    /**
     * ViewPagerIndicator holds the two highest attribute ids, 2130772001 and 2130772002, at
     * indices 0 and 1.
     */
    public static final int[] ViewPagerIndicator = {R$attr.CirclePageIndicatorStyle, R$attr.TabPageIndicatorStyle};
}
