/*
 * Gives each color resource a fixed int id, and the 18 values fill 2131230720 to 2131230737
 * without a gap.
 */
package com.callaza.me;

public final class R$color {
    public static final int background = 2131230720;
    public static final int background_block = 2131230721;
    public static final int background_edit = 2131230722;
    public static final int background_line = 2131230723;
    public static final int background_title = 2131230724;
    public static final int black = 2131230725;
    public static final int default_circle_indicator_fill_color = 2131230726;
    public static final int default_circle_indicator_page_color = 2131230727;
    public static final int default_circle_indicator_stroke_color = 2131230728;
    public static final int gray = 2131230729;
    public static final int green = 2131230730;
    public static final int pink = 2131230731;
    public static final int red = 2131230732;
    public static final int red_button = 2131230733;
    /**
     * tab_title_text breaks the run: it holds the highest value, 2131230737, while red_button
     * before it has 2131230733 and transparent_half after it has 2131230734, so here value order
     * does not follow name order.
     */
    public static final int tab_title_text = 2131230737;
    public static final int transparent_half = 2131230734;
    public static final int white = 2131230735;
    public static final int yellow = 2131230736;
}
