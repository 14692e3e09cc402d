/*
 * Gives each animation resource a fixed int id as a compile-time constant, for use where Android
 * resource or transition calls expect an animation. The values rise by one per field in
 * declaration order, which is also name order. They run from 2131034112 for activity_close to
 * 2131034131 for easemob_voice_to_icon.
 */
package com.callaza.me;

/**
 * Every field is a constant variable, so javac copies its value into each class that reads it, and
 * a changed value only reaches callers that are compiled again.
 */
public final class R$anim {
    public static final int activity_close = 2131034112;
    public static final int activity_open = 2131034113;
    public static final int call_normal = 2131034114;
    public static final int easemob_fade_in = 2131034115;
    public static final int easemob_fade_out = 2131034116;
    public static final int easemob_head_in = 2131034117;
    public static final int easemob_head_out = 2131034118;
    public static final int easemob_hold = 2131034119;
    public static final int easemob_push_bottom_in = 2131034120;
    public static final int easemob_push_bottom_out = 2131034121;
    public static final int easemob_push_top_in = 2131034122;
    /**
     * A name with a trailing 2 sorts straight after its base name, so easemob_push_top_in is
     * 2131034122, easemob_push_top_in2 is 2131034123, and easemob_push_top_out follows at
     * 2131034124.
     */
    public static final int easemob_push_top_in2 = 2131034123;
    public static final int easemob_push_top_out = 2131034124;
    public static final int easemob_push_top_out2 = 2131034125;
    public static final int easemob_slide_in_from_left = 2131034126;
    public static final int easemob_slide_in_from_right = 2131034127;
    public static final int easemob_slide_out_to_left = 2131034128;
    public static final int easemob_slide_out_to_right = 2131034129;
    public static final int easemob_voice_from_icon = 2131034130;
    public static final int easemob_voice_to_icon = 2131034131;
}
