/*
 * Gives every layout resource a fixed int id, as a constant that layout inflation calls can take.
 * Values start at 2130968576 for activity_chat and rise by one per field in alphabetical name
 * order, up to 2130968669 for user_order_item. A field's value is therefore 2130968576 plus its
 * zero-based position, so product_special_item at position 70 is 2130968646.
 */
package com.callaza.me;

public final class R$layout {
    public static final int activity_chat = 2130968576;
    public static final int activity_detail = 2130968577;
    public static final int activity_main = 2130968578;
    public static final int activity_swipeback = 2130968579;
    public static final int chat_system_item = 2130968580;
    public static final int common_empty = 2130968581;
    public static final int common_recycler = 2130968582;
    public static final int common_tab = 2130968583;
    public static final int common_title = 2130968584;
    public static final int common_web = 2130968585;
    public static final int dialog_list = 2130968586;
    public static final int dialog_loading = 2130968587;
    public static final int dialog_material = 2130968588;
    public static final int dialog_pay = 2130968589;
    /**
     * A name that is a prefix of another sorts first, so dialog_pay_item takes 2130968590 and
     * dialog_pay_item_product 2130968591; pay_order_item and pay_order_item_product follow the
     * same rule at 2130968624 and 2130968625.
     */
    public static final int dialog_pay_item = 2130968590;
    public static final int dialog_pay_item_product = 2130968591;
    public static final int dialog_update = 2130968592;
    public static final int easemob_activity_show_big_image = 2130968593;
    public static final int easemob_expression_gridview = 2130968594;
    public static final int easemob_row_expression = 2130968595;
    /**
     * The easemob_row_ layouts come as received and sent sets of location, message, picture and
     * voice, 2130968596 to 2130968599 and 2130968600 to 2130968603. Each sent id is four above its
     * received counterpart.
     */
    public static final int easemob_row_received_location = 2130968596;
    public static final int easemob_row_received_message = 2130968597;
    public static final int easemob_row_received_picture = 2130968598;
    public static final int easemob_row_received_voice = 2130968599;
    public static final int easemob_row_sent_location = 2130968600;
    public static final int easemob_row_sent_message = 2130968601;
    public static final int easemob_row_sent_picture = 2130968602;
    public static final int easemob_row_sent_voice = 2130968603;
    public static final int getui_notification = 2130968604;
    /**
     * The bare name guide sorts before guide_advert, so it holds 2130968605, and the three guide_
     * layouts follow at 2130968606 to 2130968608.
     */
    public static final int guide = 2130968605;
    public static final int guide_advert = 2130968606;
    public static final int guide_item = 2130968607;
    public static final int guide_welcome = 2130968608;
    public static final int home = 2130968609;
    public static final int home_bottom = 2130968610;
    public static final int home_call = 2130968611;
    public static final int home_call_item_pager_image = 2130968612;
    public static final int home_chat_item = 2130968613;
    public static final int home_pay = 2130968614;
    public static final int home_pay_item = 2130968615;
    public static final int increment_popup_dialog = 2130968616;
    public static final int login = 2130968617;
    public static final int login_extra = 2130968618;
    public static final int login_find = 2130968619;
    public static final int login_modify = 2130968620;
    public static final int login_register = 2130968621;
    public static final int notification_inc = 2130968622;
    public static final int pay_order = 2130968623;
    public static final int pay_order_item = 2130968624;
    public static final int pay_order_item_product = 2130968625;
    public static final int pay_recharge = 2130968626;
    public static final int product = 2130968627;
    /**
     * The product_detail_ layouts take 2130968628 to 2130968642, and names sharing a prefix stay
     * adjacent: product_detail_common_item_pager is 2130968633 and
     * product_detail_common_item_pager_image is 2130968634.
     */
    public static final int product_detail_combo = 2130968628;
    public static final int product_detail_combo_item = 2130968629;
    public static final int product_detail_combo_item_include = 2130968630;
    public static final int product_detail_common_item_block = 2130968631;
    public static final int product_detail_common_item_content = 2130968632;
    public static final int product_detail_common_item_pager = 2130968633;
    public static final int product_detail_common_item_pager_image = 2130968634;
    public static final int product_detail_common_item_recycler = 2130968635;
    public static final int product_detail_common_side = 2130968636;
    public static final int product_detail_common_side_background = 2130968637;
    public static final int product_detail_common_side_item = 2130968638;
    public static final int product_detail_cooperate = 2130968639;
    public static final int product_detail_cooperate_item = 2130968640;
    public static final int product_detail_normal = 2130968641;
    public static final int product_detail_normal_item = 2130968642;
    public static final int product_gift = 2130968643;
    public static final int product_item = 2130968644;
    public static final int product_search = 2130968645;
    public static final int product_special_item = 2130968646;
    /**
     * The secretary layouts fill 2130968647 to 2130968654, with the bare name secretary first and
     * each _item form right after its stem.
     */
    public static final int secretary = 2130968647;
    public static final int secretary_chat_map = 2130968648;
    public static final int secretary_choose = 2130968649;
    public static final int secretary_choose_item = 2130968650;
    public static final int secretary_content = 2130968651;
    public static final int secretary_content_ability_item = 2130968652;
    public static final int secretary_item = 2130968653;
    public static final int secretary_item_ability = 2130968654;
    public static final int service_item = 2130968655;
    public static final int setup = 2130968656;
    public static final int setup_about = 2130968657;
    public static final int setup_feedback = 2130968658;
    public static final int user = 2130968659;
    public static final int user_address_create = 2130968660;
    /**
     * user_address_item 2130968661, user_address_item_add 2130968662 and user_address_zone_item
     * 2130968663 are three separate layouts.
     */
    public static final int user_address_item = 2130968661;
    public static final int user_address_item_add = 2130968662;
    public static final int user_address_zone_item = 2130968663;
    public static final int user_box_item = 2130968664;
    public static final int user_call_item = 2130968665;
    public static final int user_escapes = 2130968666;
    public static final int user_finance = 2130968667;
    public static final int user_finance_item = 2130968668;
    public static final int user_order_item = 2130968669;
}
