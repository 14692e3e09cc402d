/*
 * Gives every drawable resource a fixed int id as a compile-time constant. Values start at
 * 2130837504 for arrow_right and rise by one per field in alphabetical name order, ending at
 * 2130837787 for third_weibo. A field's value is therefore 2130837504 plus its zero-based
 * position, so home_special at position 190 holds 2130837694. Related images sit together by name
 * prefix: base, _normal and _pressed triples, numbered series, and check/checked sets.
 */
package com.callaza.me;

/**
 * Because each id is a constant expression it can serve as a switch case label, and javac inlines
 * it into every class that reads it.
 */
public final class R$drawable {
    public static final int arrow_right = 2130837504;
    public static final int background_block = 2130837505;
    /**
     * background_block is followed by its _normal and _pressed forms at 2130837506 and 2130837507,
     * and the same three-name pattern repeats for button_black through button_red below.
     */
    public static final int background_block_normal = 2130837506;
    public static final int background_block_pressed = 2130837507;
    public static final int background_box = 2130837508;
    public static final int background_call = 2130837509;
    public static final int background_dialog = 2130837510;
    public static final int background_edit = 2130837511;
    public static final int background_edit_light = 2130837512;
    public static final int background_line = 2130837513;
    public static final int background_order = 2130837514;
    /**
     * The four background_progress_ entries are consecutive, from 2130837515 for _bottom to
     * 2130837518 for _update.
     */
    public static final int background_progress_bottom = 2130837515;
    public static final int background_progress_call = 2130837516;
    public static final int background_progress_order = 2130837517;
    public static final int background_progress_update = 2130837518;
    public static final int background_secretary = 2130837519;
    /**
     * The bottom_ entries come as _normal/_pressed pairs with no bare name before them, e.g.
     * bottom_call_normal 2130837520 and bottom_call_pressed 2130837521.
     */
    public static final int bottom_call_normal = 2130837520;
    public static final int bottom_call_pressed = 2130837521;
    public static final int bottom_chat_normal = 2130837522;
    public static final int bottom_chat_pressed = 2130837523;
    public static final int bottom_pay_normal = 2130837524;
    public static final int bottom_pay_pressed = 2130837525;
    public static final int button_back = 2130837526;
    public static final int button_black = 2130837527;
    public static final int button_black_normal = 2130837528;
    public static final int button_black_pressed = 2130837529;
    public static final int button_gray = 2130837530;
    public static final int button_gray_normal = 2130837531;
    public static final int button_gray_pressed = 2130837532;
    public static final int button_green = 2130837533;
    public static final int button_green_normal = 2130837534;
    public static final int button_green_pressed = 2130837535;
    public static final int button_pink = 2130837536;
    public static final int button_pink_normal = 2130837537;
    public static final int button_pink_pressed = 2130837538;
    /**
     * button_product_pink and button_product_red sort between button_pink and button_red because
     * of their shared button_p prefix, taking 2130837539 to 2130837544.
     */
    public static final int button_product_pink = 2130837539;
    public static final int button_product_pink_normal = 2130837540;
    public static final int button_product_pink_pressed = 2130837541;
    public static final int button_product_red = 2130837542;
    public static final int button_product_red_normal = 2130837543;
    public static final int button_product_red_pressed = 2130837544;
    public static final int button_red = 2130837545;
    public static final int button_red_normal = 2130837546;
    public static final int button_red_pressed = 2130837547;
    public static final int call_disable = 2130837548;
    /**
     * call_normal_1 to call_normal_5 hold 2130837549 to 2130837553, so entry n is 2130837548 + n;
     * call_disable sits just below the set and call_pressed just above it.
     */
    public static final int call_normal_1 = 2130837549;
    public static final int call_normal_2 = 2130837550;
    public static final int call_normal_3 = 2130837551;
    public static final int call_normal_4 = 2130837552;
    public static final int call_normal_5 = 2130837553;
    public static final int call_pressed = 2130837554;
    /**
     * The check_ entries (2130837555 to 2130837557) and checked_ entries (2130837558 to
     * 2130837560) each cover circle, service and square, so each check_ id is three below its
     * checked_ partner, e.g. check_square 2130837557 and checked_square 2130837560.
     */
    public static final int check_circle = 2130837555;
    public static final int check_service = 2130837556;
    public static final int check_square = 2130837557;
    public static final int checked_circle = 2130837558;
    public static final int checked_service = 2130837559;
    public static final int checked_square = 2130837560;
    /**
     * The default_ set runs from default_chat 2130837561 to default_user 2130837575; shorter names
     * sort first, so default_secretary 2130837569 comes before default_secretary_ability
     * 2130837570.
     */
    public static final int default_chat = 2130837561;
    public static final int default_chat_special = 2130837562;
    public static final int default_chat_system = 2130837563;
    public static final int default_product_big = 2130837564;
    public static final int default_product_call_random = 2130837565;
    public static final int default_product_side = 2130837566;
    public static final int default_product_small = 2130837567;
    public static final int default_product_special = 2130837568;
    public static final int default_secretary = 2130837569;
    public static final int default_secretary_ability = 2130837570;
    public static final int default_secretary_call = 2130837571;
    public static final int default_secretary_call_random = 2130837572;
    public static final int default_secretary_random = 2130837573;
    public static final int default_service = 2130837574;
    public static final int default_user = 2130837575;
    /**
     * Here the _selector name sorts after _normal and _pressed, unlike the bare names that come
     * first above. The order is easemob_chat_image_normal 2130837576, _pressed 2130837577,
     * easemob_chat_image_selector 2130837578.
     */
    public static final int easemob_chat_image_normal = 2130837576;
    public static final int easemob_chat_image_pressed = 2130837577;
    public static final int easemob_chat_image_selector = 2130837578;
    public static final int easemob_chat_location_normal = 2130837579;
    public static final int easemob_chat_location_pressed = 2130837580;
    public static final int easemob_chat_location_selector = 2130837581;
    public static final int easemob_chat_press_speak_btn = 2130837582;
    public static final int easemob_chat_send_btn_selector = 2130837583;
    public static final int easemob_chat_takepic_normal = 2130837584;
    public static final int easemob_chat_takepic_pressed = 2130837585;
    public static final int easemob_chat_takepic_selector = 2130837586;
    public static final int easemob_chatfrom_bg = 2130837587;
    public static final int easemob_chatfrom_bg_focused = 2130837588;
    public static final int easemob_chatfrom_bg_normal = 2130837589;
    /**
     * easemob_chatfrom_voice_playing at 2130837590 is followed by its f1 to f3 forms at 2130837591
     * to 2130837593. The chatto set mirrors it 15 values higher, 2130837605 to 2130837608.
     */
    public static final int easemob_chatfrom_voice_playing = 2130837590;
    public static final int easemob_chatfrom_voice_playing_f1 = 2130837591;
    public static final int easemob_chatfrom_voice_playing_f2 = 2130837592;
    public static final int easemob_chatfrom_voice_playing_f3 = 2130837593;
    public static final int easemob_chatting_biaoqing_btn_enable = 2130837594;
    public static final int easemob_chatting_biaoqing_btn_normal = 2130837595;
    public static final int easemob_chatting_setmode_keyboard_btn = 2130837596;
    public static final int easemob_chatting_setmode_keyboard_btn_normal = 2130837597;
    public static final int easemob_chatting_setmode_keyboard_btn_pressed = 2130837598;
    public static final int easemob_chatting_setmode_voice_btn = 2130837599;
    public static final int easemob_chatting_setmode_voice_btn_normal = 2130837600;
    public static final int easemob_chatting_setmode_voice_btn_pressed = 2130837601;
    public static final int easemob_chatto_bg = 2130837602;
    public static final int easemob_chatto_bg_focused = 2130837603;
    public static final int easemob_chatto_bg_normal = 2130837604;
    public static final int easemob_chatto_voice_playing = 2130837605;
    public static final int easemob_chatto_voice_playing_f1 = 2130837606;
    public static final int easemob_chatto_voice_playing_f2 = 2130837607;
    public static final int easemob_chatto_voice_playing_f3 = 2130837608;
    public static final int easemob_default_image = 2130837609;
    public static final int easemob_delete_expression = 2130837610;
    public static final int easemob_edit_text_bg = 2130837611;
    /**
     * The easemob_ee_ suffixes are ordered as text, not as numbers. easemob_ee_1 is 2130837612,
     * easemob_ee_10 is 2130837613, and easemob_ee_2 only comes at 2130837623, so adding a suffix
     * to easemob_ee_1 does not give another entry's id.
     */
    public static final int easemob_ee_1 = 2130837612;
    public static final int easemob_ee_10 = 2130837613;
    public static final int easemob_ee_11 = 2130837614;
    public static final int easemob_ee_12 = 2130837615;
    public static final int easemob_ee_13 = 2130837616;
    public static final int easemob_ee_14 = 2130837617;
    public static final int easemob_ee_15 = 2130837618;
    public static final int easemob_ee_16 = 2130837619;
    public static final int easemob_ee_17 = 2130837620;
    public static final int easemob_ee_18 = 2130837621;
    public static final int easemob_ee_19 = 2130837622;
    public static final int easemob_ee_2 = 2130837623;
    public static final int easemob_ee_20 = 2130837624;
    public static final int easemob_ee_21 = 2130837625;
    public static final int easemob_ee_22 = 2130837626;
    public static final int easemob_ee_23 = 2130837627;
    public static final int easemob_ee_24 = 2130837628;
    public static final int easemob_ee_25 = 2130837629;
    public static final int easemob_ee_26 = 2130837630;
    public static final int easemob_ee_27 = 2130837631;
    public static final int easemob_ee_28 = 2130837632;
    public static final int easemob_ee_29 = 2130837633;
    public static final int easemob_ee_3 = 2130837634;
    public static final int easemob_ee_30 = 2130837635;
    public static final int easemob_ee_31 = 2130837636;
    public static final int easemob_ee_32 = 2130837637;
    public static final int easemob_ee_33 = 2130837638;
    public static final int easemob_ee_34 = 2130837639;
    public static final int easemob_ee_35 = 2130837640;
    public static final int easemob_ee_4 = 2130837641;
    public static final int easemob_ee_5 = 2130837642;
    public static final int easemob_ee_6 = 2130837643;
    public static final int easemob_ee_7 = 2130837644;
    public static final int easemob_ee_8 = 2130837645;
    /**
     * easemob_ee_9 closes the set at 2130837646; in all, 35 entries fill 2130837612 to 2130837646.
     */
    public static final int easemob_ee_9 = 2130837646;
    public static final int easemob_icon_marka = 2130837647;
    public static final int easemob_input_bar_bg_active = 2130837648;
    public static final int easemob_input_bar_bg_normal = 2130837649;
    public static final int easemob_location_msg = 2130837650;
    public static final int easemob_mini_avatar_shadow = 2130837651;
    /**
     * easemob_msg_state_fail_resend and easemob_msg_state_failed_resend are two separate entries,
     * 2130837652 and 2130837654, and the _pressed form of the first sits between them.
     */
    public static final int easemob_msg_state_fail_resend = 2130837652;
    public static final int easemob_msg_state_fail_resend_pressed = 2130837653;
    public static final int easemob_msg_state_failed_resend = 2130837654;
    /**
     * Zero-padded suffixes keep text order equal to number order, so easemob_record_animate_01 to
     * _14 take 2130837655 to 2130837668 and entry n is 2130837654 + n; for example _10 is
     * 2130837664.
     */
    public static final int easemob_record_animate_01 = 2130837655;
    public static final int easemob_record_animate_02 = 2130837656;
    public static final int easemob_record_animate_03 = 2130837657;
    public static final int easemob_record_animate_04 = 2130837658;
    public static final int easemob_record_animate_05 = 2130837659;
    public static final int easemob_record_animate_06 = 2130837660;
    public static final int easemob_record_animate_07 = 2130837661;
    public static final int easemob_record_animate_08 = 2130837662;
    public static final int easemob_record_animate_09 = 2130837663;
    public static final int easemob_record_animate_10 = 2130837664;
    public static final int easemob_record_animate_11 = 2130837665;
    public static final int easemob_record_animate_12 = 2130837666;
    public static final int easemob_record_animate_13 = 2130837667;
    public static final int easemob_record_animate_14 = 2130837668;
    public static final int easemob_recording_text_hint_bg = 2130837669;
    public static final int easemob_signin_local_gallry = 2130837670;
    public static final int easemob_timestampe_bg = 2130837671;
    public static final int easemob_type_select_btn = 2130837672;
    public static final int easemob_type_select_btn_nor = 2130837673;
    public static final int easemob_type_select_btn_pressed = 2130837674;
    public static final int easemob_voice_unread = 2130837675;
    public static final int empty_call_normal = 2130837676;
    public static final int empty_call_pressed = 2130837677;
    /**
     * guide_1 to guide_4 are consecutive, 2130837678 to 2130837681, and single digits keep text
     * and number order alike.
     */
    public static final int guide_1 = 2130837678;
    public static final int guide_2 = 2130837679;
    public static final int guide_3 = 2130837680;
    public static final int guide_4 = 2130837681;
    /**
     * Each _normal/_pressed pair here has a selector_ entry of the same stem further down;
     * guide_advert_normal 2130837682 and guide_advert_pressed 2130837683 go with
     * selector_guide_advert 2130837764.
     */
    public static final int guide_advert_normal = 2130837682;
    public static final int guide_advert_pressed = 2130837683;
    public static final int guide_next = 2130837684;
    public static final int guide_start_normal = 2130837685;
    public static final int guide_start_pressed = 2130837686;
    public static final int guide_welcome_bottom = 2130837687;
    public static final int guide_welcome_top = 2130837688;
    public static final int home_box = 2130837689;
    public static final int home_logo = 2130837690;
    public static final int home_mine = 2130837691;
    public static final int home_show_choose = 2130837692;
    public static final int home_show_search = 2130837693;
    public static final int home_special = 2130837694;
    /**
     * The same name, ic_launcher, also appears in R$mipmap with the different value 2130903040, so
     * R$drawable.ic_launcher and R$mipmap.ic_launcher are not interchangeable.
     */
    public static final int ic_launcher = 2130837695;
    public static final int logo_add = 2130837696;
    public static final int logo_address = 2130837697;
    public static final int logo_box = 2130837698;
    public static final int logo_box_left = 2130837699;
    public static final int logo_box_right = 2130837700;
    public static final int logo_empty = 2130837701;
    public static final int logo_escapes = 2130837702;
    public static final int logo_location = 2130837703;
    public static final int logo_setup = 2130837704;
    public static final int mine_address = 2130837705;
    public static final int mine_box = 2130837706;
    public static final int mine_call = 2130837707;
    public static final int mine_escapes = 2130837708;
    public static final int mine_finance = 2130837709;
    public static final int mine_level = 2130837710;
    public static final int mine_order = 2130837711;
    public static final int mine_setup = 2130837712;
    public static final int mine_state = 2130837713;
    /**
     * order_call and order_discuss come as _normal/_pressed pairs, 2130837714 to 2130837717,
     * before the larger pay state sets.
     */
    public static final int order_call_normal = 2130837714;
    public static final int order_call_pressed = 2130837715;
    public static final int order_discuss_normal = 2130837716;
    public static final int order_discuss_pressed = 2130837717;
    /**
     * order_pay_ and order_payall_ each form four states, check or checked crossed with normal or
     * pressed: order_pay_check_normal 2130837718 through order_pay_checked_pressed 2130837721,
     * then the payall set from 2130837722 to 2130837725.
     */
    public static final int order_pay_check_normal = 2130837718;
    public static final int order_pay_check_pressed = 2130837719;
    public static final int order_pay_checked_normal = 2130837720;
    public static final int order_pay_checked_pressed = 2130837721;
    public static final int order_payall_check_normal = 2130837722;
    public static final int order_payall_check_pressed = 2130837723;
    public static final int order_payall_checked_normal = 2130837724;
    public static final int order_payall_checked_pressed = 2130837725;
    public static final int order_triangle = 2130837726;
    public static final int product_check = 2130837727;
    public static final int product_combo = 2130837728;
    public static final int product_cooperate = 2130837729;
    public static final int product_normal = 2130837730;
    public static final int product_search = 2130837731;
    public static final int product_side_close = 2130837732;
    public static final int product_side_left = 2130837733;
    /**
     * product_side_tip_1 to product_side_tip_5 hold 2130837734 to 2130837738, so entry n is
     * 2130837733 + n.
     */
    public static final int product_side_tip_1 = 2130837734;
    public static final int product_side_tip_2 = 2130837735;
    public static final int product_side_tip_3 = 2130837736;
    public static final int product_side_tip_4 = 2130837737;
    public static final int product_side_tip_5 = 2130837738;
    public static final int product_side_top = 2130837739;
    public static final int push = 2130837740;
    public static final int push_small = 2130837741;
    public static final int ring_call = 2130837742;
    public static final int ring_level = 2130837743;
    public static final int ring_product = 2130837744;
    public static final int ring_secretary = 2130837745;
    public static final int ring_user = 2130837746;
    public static final int rotate = 2130837747;
    public static final int roundrect = 2130837748;
    /**
     * The secretary_ check states take eight consecutive ids, 2130837749 to 2130837756. Within
     * each, _random sorts after the plain name, e.g. secretary_check_normal 2130837749,
     * secretary_check_pressed 2130837750, secretary_check_random_normal 2130837751.
     */
    public static final int secretary_check_normal = 2130837749;
    public static final int secretary_check_pressed = 2130837750;
    public static final int secretary_check_random_normal = 2130837751;
    public static final int secretary_check_random_pressed = 2130837752;
    public static final int secretary_checked_normal = 2130837753;
    public static final int secretary_checked_pressed = 2130837754;
    public static final int secretary_checked_random_normal = 2130837755;
    public static final int secretary_checked_random_pressed = 2130837756;
    public static final int secretary_level = 2130837757;
    public static final int secretary_message_normal = 2130837758;
    public static final int secretary_message_pressed = 2130837759;
    public static final int secretary_personal_check = 2130837760;
    public static final int secretary_personal_checked = 2130837761;
    /**
     * The 15 selector_ entries fill 2130837762 to 2130837776, in the same name order as the
     * _normal/_pressed pairs they share stems with.
     */
    public static final int selector_call = 2130837762;
    public static final int selector_empty_call = 2130837763;
    public static final int selector_guide_advert = 2130837764;
    public static final int selector_guide_start = 2130837765;
    public static final int selector_order_call = 2130837766;
    public static final int selector_order_discuss = 2130837767;
    public static final int selector_order_pay_check = 2130837768;
    public static final int selector_order_pay_checked = 2130837769;
    public static final int selector_order_payall_check = 2130837770;
    public static final int selector_order_payall_checked = 2130837771;
    public static final int selector_secretary_check = 2130837772;
    public static final int selector_secretary_check_random = 2130837773;
    public static final int selector_secretary_checked = 2130837774;
    public static final int selector_secretary_checked_random = 2130837775;
    public static final int selector_secretary_message = 2130837776;
    /**
     * shadow_bottom, shadow_left and shadow_right share their names with R$attr fields listed in
     * R$styleable.SwipeBackLayout, but these are drawable ids, 2130837777 to 2130837779, not
     * attribute ids.
     */
    public static final int shadow_bottom = 2130837777;
    public static final int shadow_left = 2130837778;
    public static final int shadow_right = 2130837779;
    public static final int tab_title = 2130837780;
    public static final int tab_title_normal = 2130837781;
    public static final int tab_title_pressed = 2130837782;
    /**
     * The third_ entries close the table, with the two third_pay_ names sorting ahead of third_qq
     * at 2130837785.
     */
    public static final int third_pay_ali = 2130837783;
    public static final int third_pay_wechat = 2130837784;
    public static final int third_qq = 2130837785;
    public static final int third_wechat = 2130837786;
    public static final int third_weibo = 2130837787;
}
