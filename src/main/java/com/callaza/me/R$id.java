/*
 * Gives every view id used by the layouts a fixed int id. Unlike the other resource tables, the
 * values do not rise in declaration order: fields are sorted by name while the values follow a
 * different order. all is 2131558400, but the next field, app_logo, is 2131558542. The values span
 * 2131558400 for all to 2131558719 for shape_bacground.
 */
package com.callaza.me;

/**
 * Each id is a constant expression, so it can be a switch case label; javac rejects a switch whose
 * labels repeat a value.
 */
public final class R$id {
    /**
     * all, bottom, left and right hold the four lowest values, 2131558400 to 2131558403, far from
     * app_logo at 2131558542.
     */
    public static final int all = 2131558400;
    public static final int app_logo = 2131558542;
    public static final int app_logo_province = 2131558543;
    public static final int app_name = 2131558544;
    /**
     * By value the app_ group runs app_name_title 2131558541, app_logo 542, app_logo_province 543,
     * app_name 544, app_version 545, app_size 546, app_need_size 547 and app_progress 548, unlike
     * its alphabetical field order.
     */
    public static final int app_name_title = 2131558541;
    public static final int app_need_size = 2131558547;
    public static final int app_progress = 2131558548;
    public static final int app_size = 2131558546;
    public static final int app_version = 2131558545;
    public static final int auto_main = 2131558527;
    public static final int bar_bottom = 2131558405;
    public static final int bottom = 2131558401;
    /**
     * The btn_ ids are scattered: btn_set_mode_voice is 2131558407 and btn_location is 2131558422,
     * with other views between them.
     */
    public static final int btn_location = 2131558422;
    public static final int btn_more = 2131558414;
    public static final int btn_picture = 2131558421;
    public static final int btn_press_to_speak = 2131558409;
    public static final int btn_send = 2131558415;
    public static final int btn_set_mode_keyboard = 2131558408;
    public static final int btn_set_mode_voice = 2131558407;
    public static final int btn_take_picture = 2131558420;
    public static final int buttonLayout = 2131558453;
    public static final int chat_swipe_layout = 2131558424;
    public static final int click_down = 2131558560;
    public static final int click_down_img = 2131558561;
    /**
     * From click_upload 2131558549 to close 2131558588 the values form one unbroken run, covering
     * upload_status, the update_ ids, down_click_linearLayout, manage_app, wifi_download,
     * next_time, click_down, maybe and the four numbered sets.
     */
    public static final int click_upload = 2131558549;
    public static final int close = 2131558588;
    public static final int contentView = 2131558449;
    public static final int down_click_linearLayout = 2131558555;
    /**
     * downlaod_progress_horizontal sorts before download_app_name in the source, but its value,
     * 2131558625, comes after download_app_name 2131558623 and download_app_version 2131558624.
     */
    public static final int downlaod_progress_horizontal = 2131558625;
    public static final int download_app_name = 2131558623;
    public static final int download_app_version = 2131558624;
    public static final int download_layout = 2131558619;
    public static final int edit_address = 2131558700;
    public static final int edit_code = 2131558604;
    public static final int edit_escapes = 2131558707;
    public static final int edit_feedback = 2131558689;
    public static final int edit_money = 2131558661;
    public static final int edit_name = 2131558589;
    public static final int edit_password = 2131558590;
    public static final int edit_phone = 2131558602;
    public static final int edit_repeat = 2131558605;
    public static final int edit_search = 2131558664;
    public static final int edittext_layout = 2131558410;
    public static final int et_sendmessage = 2131558411;
    public static final int frame_bottom = 2131558514;
    public static final int frame_main = 2131558429;
    /**
     * The getui_notification ids fill 2131558492 to 2131558505 without a gap, though by value they
     * run bg, icon, date, icon2, then the style sets, then the download entries.
     */
    public static final int getui_notification__style2_title = 2131558500;
    public static final int getui_notification_bg = 2131558492;
    public static final int getui_notification_date = 2131558494;
    public static final int getui_notification_download_content = 2131558504;
    public static final int getui_notification_download_progressbar = 2131558505;
    public static final int getui_notification_icon = 2131558493;
    public static final int getui_notification_icon2 = 2131558495;
    public static final int getui_notification_style1 = 2131558496;
    public static final int getui_notification_style1_content = 2131558498;
    public static final int getui_notification_style1_title = 2131558497;
    public static final int getui_notification_style2 = 2131558499;
    public static final int getui_notification_style3 = 2131558501;
    public static final int getui_notification_style3_content = 2131558502;
    public static final int getui_notification_style4 = 2131558503;
    public static final int gridview = 2131558470;
    public static final int group_main = 2131558598;
    public static final int image = 2131558468;
    /**
     * The numbered image_ ids pair with relative_ ids: relative_100 2131558639, image_100
     * 2131558640, relative_200 2131558641, image_200 2131558642, and so on to relative_2000
     * 2131558647 and image_2000 2131558648. Each image_ id is one above its relative_ partner.
     */
    public static final int image_100 = 2131558640;
    public static final int image_1000 = 2131558646;
    public static final int image_200 = 2131558642;
    public static final int image_2000 = 2131558648;
    public static final int image_500 = 2131558644;
    public static final int image_ability = 2131558676;
    public static final int image_ali = 2131558635;
    public static final int image_arrow = 2131558701;
    public static final int image_background = 2131558663;
    public static final int image_call = 2131558520;
    public static final int image_chat = 2131558517;
    public static final int image_check = 2131558445;
    public static final int image_empty = 2131558435;
    public static final int image_guide = 2131558508;
    public static final int image_handle = 2131558704;
    public static final int image_icon = 2131558431;
    public static final int image_left = 2131558457;
    public static final int image_line = 2131558660;
    public static final int image_new = 2131558525;
    public static final int image_pay = 2131558523;
    public static final int image_personal = 2131558679;
    public static final int image_pop_voice = 2131558427;
    public static final int image_product = 2131558530;
    public static final int image_remind = 2131558461;
    public static final int image_start = 2131558507;
    public static final int image_third = 2131558455;
    /**
     * image_tip_4 directly follows image_tip_2 in value, 2131558658 then 2131558659, so the suffix
     * is not the position within the run.
     */
    public static final int image_tip_1 = 2131558657;
    public static final int image_tip_2 = 2131558658;
    public static final int image_tip_4 = 2131558659;
    public static final int image_wechat = 2131558636;
    public static final int include_bottom = 2131558515;
    public static final int include_title = 2131558404;
    public static final int indicator_main = 2131558528;
    public static final int indicator_title = 2131558438;
    public static final int iv_emoticons_checked = 2131558413;
    public static final int iv_emoticons_normal = 2131558412;
    public static final int iv_expression = 2131558471;
    public static final int iv_sendPicture = 2131558479;
    public static final int iv_unread_voice = 2131558485;
    public static final int iv_userhead = 2131558473;
    public static final int iv_voice = 2131558483;
    public static final int left = 2131558402;
    public static final int linear_ability = 2131558675;
    public static final int linear_address = 2131558637;
    public static final int linear_arrow = 2131558531;
    public static final int linear_box = 2131558695;
    public static final int linear_call = 2131558519;
    /**
     * linear_, image_ and text_ ids come in triples by value: linear_chat 2131558516, image_chat
     * 2131558517, text_chat 2131558518, then the same for call from 2131558519 and for pay from
     * 2131558522.
     */
    public static final int linear_chat = 2131558516;
    public static final int linear_discuss = 2131558717;
    public static final int linear_empty = 2131558433;
    public static final int linear_escapes = 2131558693;
    public static final int linear_finance = 2131558691;
    public static final int linear_finish = 2131558718;
    public static final int linear_handle = 2131558702;
    public static final int linear_left = 2131558633;
    public static final int linear_man = 2131558669;
    public static final int linear_number = 2131558681;
    public static final int linear_order = 2131558692;
    public static final int linear_pay = 2131558522;
    public static final int linear_payed = 2131558715;
    public static final int linear_paying = 2131558714;
    public static final int linear_paywait = 2131558713;
    public static final int linear_phone = 2131558601;
    public static final int linear_priceref = 2131558463;
    public static final int linear_remind = 2131558460;
    public static final int linear_service = 2131558716;
    public static final int linear_shopping = 2131558712;
    public static final int linear_state = 2131558694;
    public static final int linear_third = 2131558594;
    public static final int linear_time = 2131558466;
    public static final int linear_waitcall = 2131558711;
    public static final int linear_woman = 2131558670;
    public static final int list = 2131558425;
    public static final int ll_btn_container = 2131558419;
    public static final int ll_face_container = 2131558417;
    public static final int ll_loading = 2131558480;
    public static final int ll_location = 2131558487;
    public static final int m_background = 2131558540;
    public static final int manage_app = 2131558557;
    public static final int map_main = 2131558667;
    public static final int material_background = 2131558448;
    public static final int maybe = 2131558562;
    public static final int maybe_list = 2131558563;
    public static final int message = 2131558452;
    public static final int message_content_view = 2131558451;
    public static final int more = 2131558416;
    public static final int msg_status = 2131558488;
    public static final int next_time = 2131558559;
    /**
     * The notification_ ids run from notification_background 2131558606 to
     * notification_update_text 2131558618. By value they go background, layout, icon, right,
     * right_left, right_top_left, name, version, right_under_left, fullsize, diffsize, which is
     * not their alphabetical order.
     */
    public static final int notification_background = 2131558606;
    public static final int notification_diffsize = 2131558616;
    public static final int notification_fullsize = 2131558615;
    public static final int notification_icon = 2131558608;
    public static final int notification_layout = 2131558607;
    public static final int notification_name = 2131558612;
    public static final int notification_right = 2131558609;
    public static final int notification_right_left = 2131558610;
    public static final int notification_right_top_left = 2131558611;
    public static final int notification_right_under_left = 2131558614;
    public static final int notification_update_icon = 2131558617;
    public static final int notification_update_text = 2131558618;
    public static final int notification_version = 2131558613;
    public static final int other_operation = 2131558556;
    public static final int pager_main = 2131558439;
    public static final int pb_load_local = 2131558469;
    public static final int pb_load_more = 2131558423;
    public static final int pb_sending = 2131558486;
    public static final int percentage = 2131558482;
    public static final int progressBar = 2131558481;
    public static final int progress_main = 2131558447;
    /**
     * radio_man and radio_woman, 2131558599 and 2131558600, are separate ids from linear_man and
     * linear_woman at 2131558669 and 2131558670.
     */
    public static final int radio_man = 2131558599;
    public static final int radio_woman = 2131558600;
    public static final int range_main = 2131558668;
    /**
     * Each of the four numbered sets takes six consecutive values in the order recommend_lin,
     * recommend_logo, rec_install, recommend_pro, status, recommend. Set 1 spans 2131558564 to
     * 2131558569, and set n starts at 2131558564 + 6 × (n − 1), so recommend_lin3 is 2131558576.
     */
    public static final int rec_install1 = 2131558566;
    public static final int rec_install2 = 2131558572;
    public static final int rec_install3 = 2131558578;
    public static final int rec_install4 = 2131558584;
    public static final int recommend1 = 2131558569;
    public static final int recommend2 = 2131558575;
    public static final int recommend3 = 2131558581;
    public static final int recommend4 = 2131558587;
    public static final int recommend_lin1 = 2131558564;
    public static final int recommend_lin2 = 2131558570;
    public static final int recommend_lin3 = 2131558576;
    public static final int recommend_lin4 = 2131558582;
    public static final int recommend_logo1 = 2131558565;
    public static final int recommend_logo2 = 2131558571;
    public static final int recommend_logo3 = 2131558577;
    public static final int recommend_logo4 = 2131558583;
    public static final int recommend_pro1 = 2131558567;
    public static final int recommend_pro2 = 2131558573;
    public static final int recommend_pro3 = 2131558579;
    public static final int recommend_pro4 = 2131558585;
    public static final int recycler_main = 2131558437;
    public static final int recycler_side = 2131558653;
    /**
     * relative_100 through relative_2000 are listed as text, so relative_1000 comes before
     * relative_200 in the source although its value, 2131558645, is higher than 2131558641.
     */
    public static final int relative_100 = 2131558639;
    public static final int relative_1000 = 2131558645;
    public static final int relative_200 = 2131558641;
    public static final int relative_2000 = 2131558647;
    public static final int relative_500 = 2131558643;
    public static final int relative_about = 2131558686;
    public static final int relative_ali = 2131558634;
    public static final int relative_all = 2131558538;
    public static final int relative_back = 2131558440;
    public static final int relative_background = 2131558654;
    public static final int relative_box = 2131558511;
    public static final int relative_call = 2131558532;
    public static final int relative_check = 2131558444;
    public static final int relative_choose = 2131558666;
    public static final int relative_close = 2131558652;
    public static final int relative_detail = 2131558690;
    public static final int relative_feedback = 2131558685;
    public static final int relative_handle = 2131558710;
    public static final int relative_home = 2131558512;
    public static final int relative_icon = 2131558536;
    public static final int relative_left = 2131558456;
    public static final int relative_message = 2131558680;
    public static final int relative_mine = 2131558513;
    public static final int relative_money = 2131558708;
    public static final int relative_pager = 2131558526;
    public static final int relative_password = 2131558684;
    public static final int relative_pay = 2131558539;
    public static final int relative_personal = 2131558678;
    public static final int relative_pop_voice = 2131558426;
    public static final int relative_product = 2131558529;
    public static final int relative_qq = 2131558597;
    public static final int relative_search = 2131558665;
    public static final int relative_setup = 2131558697;
    public static final int relative_side = 2131558655;
    public static final int relative_special = 2131558510;
    public static final int relative_start = 2131558506;
    public static final int relative_submit = 2131558442;
    public static final int relative_third = 2131558454;
    public static final int relative_tip = 2131558656;
    public static final int relative_title = 2131558696;
    public static final int relative_top = 2131558509;
    public static final int relative_type = 2131558687;
    public static final int relative_update = 2131558682;
    public static final int relative_wechat = 2131558596;
    public static final int relative_weibo = 2131558595;
    public static final int right = 2131558403;
    public static final int rl_bottom = 2131558406;
    public static final int rl_picture = 2131558491;
    public static final int round_main = 2131558533;
    public static final int row_rec_location = 2131558474;
    public static final int row_recv_pic = 2131558478;
    /**
     * setup_layout 2131558626 opens the setup_ run that ends at setup_text 2131558631, directly
     * after the download_ ids end at 2131558625.
     */
    public static final int setup_app_name = 2131558627;
    public static final int setup_app_version = 2131558628;
    public static final int setup_icon = 2131558630;
    public static final int setup_layout = 2131558626;
    public static final int setup_message = 2131558629;
    public static final int setup_text = 2131558631;
    public static final int shape_bacground = 2131558719;
    public static final int status = 2131558620;
    /**
     * status1 to status4 belong to the numbered sets at 2131558568, 2131558574, 2131558580 and
     * 2131558586. They bear no value relation to status, status_img and status_txt at 2131558620
     * to 2131558622.
     */
    public static final int status1 = 2131558568;
    public static final int status2 = 2131558574;
    public static final int status3 = 2131558580;
    public static final int status4 = 2131558586;
    public static final int status_img = 2131558621;
    public static final int status_txt = 2131558622;
    public static final int swipe_main = 2131558436;
    public static final int text_ability = 2131558677;
    public static final int text_address = 2131558638;
    public static final int text_call = 2131558521;
    public static final int text_cancel = 2131558458;
    public static final int text_chat = 2131558518;
    public static final int text_check = 2131558649;
    public static final int text_code = 2131558603;
    public static final int text_confirm = 2131558459;
    public static final int text_content = 2131558432;
    public static final int text_current = 2131558705;
    public static final int text_desc = 2131558662;
    public static final int text_empty = 2131558434;
    public static final int text_end = 2131558651;
    public static final int text_find = 2131558592;
    public static final int text_handle = 2131558703;
    public static final int text_history = 2131558706;
    public static final int text_left = 2131558632;
    public static final int text_level = 2131558671;
    public static final int text_login = 2131558593;
    public static final int text_message = 2131558467;
    public static final int text_money = 2131558698;
    public static final int text_name = 2131558537;
    public static final int text_number = 2131558673;
    public static final int text_pay = 2131558524;
    public static final int text_pop_voice = 2131558428;
    public static final int text_price = 2131558465;
    public static final int text_priceref = 2131558464;
    public static final int text_product = 2131558462;
    public static final int text_recharge = 2131558709;
    public static final int text_register = 2131558591;
    public static final int text_remark = 2131558672;
    public static final int text_start = 2131558650;
    public static final int text_submit = 2131558443;
    public static final int text_time = 2131558430;
    public static final int text_tip = 2131558534;
    public static final int text_tipshine = 2131558535;
    public static final int text_title = 2131558441;
    public static final int text_type = 2131558688;
    public static final int text_version = 2131558683;
    public static final int text_week = 2131558674;
    public static final int text_zone = 2131558699;
    public static final int timestamp = 2131558472;
    public static final int title = 2131558450;
    /**
     * tv_ack 2131558489 and tv_delivered 2131558490 sit between msg_status 2131558488 and
     * rl_picture 2131558491, inside the run from image 2131558468 to rl_picture.
     */
    public static final int tv_ack = 2131558489;
    public static final int tv_chatcontent = 2131558477;
    public static final int tv_delivered = 2131558490;
    public static final int tv_length = 2131558484;
    public static final int tv_location = 2131558475;
    public static final int tv_userid = 2131558476;
    public static final int update = 2131558551;
    public static final int update_msg = 2131558552;
    public static final int update_msg1 = 2131558553;
    public static final int update_msg2 = 2131558554;
    public static final int upload_status = 2131558550;
    public static final int vPager = 2131558418;
    public static final int web_main = 2131558446;
    public static final int wifi_download = 2131558558;
}
