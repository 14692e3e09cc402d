/*
 * Gives the five dimension resources fixed int ids, 2131296256 to 2131296260, rising in
 * declaration order.
 */
package com.callaza.me;

public final class R$dimen {
    public static final int button_text_size = 2131296256;
    public static final int default_circle_indicator_radius = 2131296257;
    public static final int default_circle_indicator_stroke_width = 2131296258;
    public static final int margin_chat_activity = 2131296259;
    public static final int size_avatar = 2131296260;
}
