/*
 * Gives each string resource a fixed int id, and the 18 values rise by one from 2131427328 to
 * 2131427345 in declaration order.
 */
package com.callaza.me;

public final class R$string {
    /**
     * Names starting with a capital sort before lowercase ones, so Download_the_pictures takes the
     * first value, 2131427328, ahead of app_name at 2131427330.
     */
    public static final int Download_the_pictures = 2131427328;
    public static final int Download_the_pictures_new = 2131427329;
    public static final int app_name = 2131427330;
    public static final int attach_location = 2131427331;
    public static final int attach_picture = 2131427332;
    public static final int attach_take_pic = 2131427333;
    public static final int button_pushtotalk = 2131427334;
    public static final int button_send = 2131427335;
    public static final int empty = 2131427336;
    public static final int location_prefix = 2131427337;
    public static final int location_recv = 2131427338;
    public static final int move_up_to_cancel = 2131427339;
    public static final int picture = 2131427340;
    public static final int receive_the_passthrough = 2131427341;
    public static final int release_to_cancel = 2131427342;
    public static final int text_ack_msg = 2131427343;
    public static final int text_delivered_msg = 2131427344;
    public static final int voice = 2131427345;
}
