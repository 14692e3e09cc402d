/*
 * Gives each style and theme resource a fixed int id, and the 25 values run from 2131492864 to
 * 2131492888 in declaration order.
 */
package com.callaza.me;

public final class R$style {
    public static final int AnimBottom = 2131492864;
    public static final int AnimFade = 2131492865;
    public static final int AnimFade2 = 2131492866;
    public static final int AnimHead = 2131492867;
    public static final int AnimTop = 2131492868;
    public static final int AnimTop2 = 2131492869;
    public static final int Anim_style = 2131492870;
    public static final int Anim_style2 = 2131492871;
    public static final int AppMainTheme = 2131492872;
    public static final int AppTheme = 2131492873;
    public static final int HeadScale = 2131492874;
    public static final int MyAlertDialog = 2131492875;
    public static final int MyDialogStyle = 2131492876;
    public static final int MyDialogStyleBottom = 2131492877;
    public static final int MyDialogStyleTop = 2131492878;
    /**
     * R$style.SwipeBackLayout is a style id, 2131492879, separate from the attribute array
     * R$styleable.SwipeBackLayout of the same name.
     */
    public static final int SwipeBackLayout = 2131492879;
    public static final int TabPageIndicator = 2131492880;
    /**
     * Capitalised names fill 2131492864 to 2131492880, and lowercase names start here at
     * 2131492881, so bottom_line_edit_text_style follows TabPageIndicator.
     */
    public static final int bottom_line_edit_text_style = 2131492881;
    public static final int chat_content_date_style = 2131492882;
    public static final int chat_text_date_style = 2131492883;
    public static final int chat_text_name_style = 2131492884;
    public static final int devide_line_eee = 2131492885;
    public static final int horizontal_slide = 2131492886;
    public static final int myActivityAnimation = 2131492887;
    public static final int myActivityMainAnimation = 2131492888;
}
