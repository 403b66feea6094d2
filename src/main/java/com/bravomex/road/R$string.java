/*
 * Holds int IDs, one for each named string entry, as public static final fields that callers read
 * by name. Every value shares the high half 0x7f11, and the low 16 bits rise in the ASCII order of
 * the field names. Most fields get their value inline as constant expressions. Twenty are declared
 * blank and get their value only in the static initializer, so they are fixed when the class
 * initializes rather than at compile time. The class keeps no other state, and no method call
 * order applies, because nothing here but the constructor is a method.
 */
package com.bravomex.road;

/**
 * Declared final, and its only constructor is private, so the class is never instantiated or
 * subclassed. Callers only read its static fields, for example R$string.app_name. Because the
 * inline fields are constant variables, the compiler copies their values into any class that uses
 * them. If a value here changes, those classes must be recompiled or they keep the old number.
 */
public final class R$string {
    /**
     * The nine VideoView_ entries hold the lowest indexes, 0x7f110000 to 0x7f110008. Names are
     * ordered by character code, and the capital V (0x56) sorts before every lowercase letter, so
     * these come first. Ordering is by character, not by number. VideoView_ar_16_9 (0x7f110000)
     * precedes VideoView_ar_4_3 (0x7f110001) because '1' (0x31) is below '4' (0x34).
     */
    public static final int VideoView_ar_16_9_fit_parent = 0x7f110000;
    public static final int VideoView_ar_4_3_fit_parent = 0x7f110001;
    public static final int VideoView_ar_aspect_fill_parent = 0x7f110002;
    public static final int VideoView_ar_aspect_fit_parent = 0x7f110003;
    public static final int VideoView_ar_aspect_wrap_content = 0x7f110004;
    public static final int VideoView_ar_match_parent = 0x7f110005;
    /**
     * The render_ entries follow the ar_ entries, at 0x7f110006 to 0x7f110008, because 'a' sorts
     * before 'r'. Code that picks one of these by an option index should map each index to a field
     * by name. Adding base + index to an ID only works while no entry is added or renamed between
     * them.
     */
    public static final int VideoView_render_none = 0x7f110006;
    public static final int VideoView_render_surface_view = 0x7f110007;
    public static final int VideoView_render_texture_view = 0x7f110008;
    /**
     * The 27 abc_ entries run without a gap from 0x7f110009 to 0x7f110023. They sit right after
     * the VideoView_ block because 'a' is the first lowercase letter.
     */
    public static final int abc_action_bar_home_description = 0x7f110009;
    public static final int abc_action_bar_up_description = 0x7f11000a;
    public static final int abc_action_menu_overflow_description = 0x7f11000b;
    public static final int abc_action_mode_done = 0x7f11000c;
    public static final int abc_activity_chooser_view_see_all = 0x7f11000d;
    public static final int abc_activitychooserview_choose_application = 0x7f11000e;
    public static final int abc_capital_off = 0x7f11000f;
    public static final int abc_capital_on = 0x7f110010;
    /**
     * The shortcut label entries are ordered by the key word in their names, not by any keyboard
     * order. abc_menu_alt_shortcut_label is 0x7f110011, abc_menu_ctrl_shortcut_label is 0x7f110012
     * and abc_menu_sym_shortcut_label is 0x7f110019. abc_prepend_shortcut_label then follows at
     * 0x7f11001a because "pr" sorts after "me".
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f110011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110012;
    public static final int abc_menu_delete_shortcut_label = 0x7f110013;
    public static final int abc_menu_enter_shortcut_label = 0x7f110014;
    public static final int abc_menu_function_shortcut_label = 0x7f110015;
    public static final int abc_menu_meta_shortcut_label = 0x7f110016;
    public static final int abc_menu_shift_shortcut_label = 0x7f110017;
    public static final int abc_menu_space_shortcut_label = 0x7f110018;
    public static final int abc_menu_sym_shortcut_label = 0x7f110019;
    public static final int abc_prepend_shortcut_label = 0x7f11001a;
    public static final int abc_search_hint = 0x7f11001b;
    public static final int abc_searchview_description_clear = 0x7f11001c;
    public static final int abc_searchview_description_query = 0x7f11001d;
    public static final int abc_searchview_description_search = 0x7f11001e;
    public static final int abc_searchview_description_submit = 0x7f11001f;
    public static final int abc_searchview_description_voice = 0x7f110020;
    public static final int abc_shareactionprovider_share_with = 0x7f110021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110022;
    public static final int abc_toolbar_collapse_description = 0x7f110023;
    /**
     * access_page_ precedes account_ because "acce" sorts before "acco", giving the four IDs
     * 0x7f110024 to 0x7f110027.
     */
    public static final int access_page_btn_log_in = 0x7f110024;
    public static final int access_page_btn_sign_up = 0x7f110025;
    public static final int access_page_btn_skip = 0x7f110026;
    public static final int access_page_desc_brand = 0x7f110027;
    /**
     * The numbering jumps from 0x7f110027 to 0x7f11002a here, so 0x7f110028 and 0x7f110029 are not
     * used by any field in this class. For this reason, the gap between two IDs does not tell how
     * many fields lie between their names.
     */
    public static final int account_management_btn_signup = 0x7f11002a;
    public static final int account_management_btn_verify = 0x7f11002b;
    /**
     * account_management_ entries (0x7f11002a, 0x7f11002b) come before account_page_ entries
     * (0x7f11002c onward) because 'm' sorts before 'p'. The account_page_ block runs through
     * 0x7f110037.
     */
    public static final int account_page_btn_delete = 0x7f11002c;
    public static final int account_page_text_accept_terms = 0x7f11002d;
    public static final int account_page_text_course_in_app = 0x7f11002e;
    public static final int account_page_text_delete_description = 0x7f11002f;
    public static final int account_page_text_have_read_agreement = 0x7f110030;
    public static final int account_page_text_identity_account = 0x7f110031;
    public static final int account_page_text_information_clear = 0x7f110032;
    public static final int account_page_text_learning_in_app = 0x7f110033;
    public static final int account_page_text_sure_no_dispute = 0x7f110034;
    public static final int account_page_text_transaction_in_app = 0x7f110035;
    public static final int account_page_text_your_account = 0x7f110036;
    public static final int account_page_title_delete_account = 0x7f110037;
    /**
     * account_popup_btn_no is 0x7f110038 and account_popup_btn_yes is 0x7f110039, only because
     * "no" sorts before "yes". The order of the two values carries no other meaning.
     */
    public static final int account_popup_btn_no = 0x7f110038;
    public static final int account_popup_btn_yes = 0x7f110039;
    public static final int account_popup_desc_sure_delete = 0x7f11003a;
    /**
     * This single entry, 0x7f11003b, falls between account_popup_desc_sure_delete (0x7f11003a) and
     * the api_ group (0x7f11003c). "an" sorts after "ac" and before "ap".
     */
    public static final int androidx_camera_default_config_provider = 0x7f11003b;
    /**
     * The 37 api_toast_ entries fill 0x7f11003c to 0x7f110060 with no gaps. Their order is
     * alphabetical by the rest of the name, so api_toast_account_unavailable is 0x7f11003c and
     * api_toast_wrong_order is 0x7f110060.
     */
    public static final int api_toast_account_unavailable = 0x7f11003c;
    public static final int api_toast_code_exist = 0x7f11003d;
    public static final int api_toast_commodity_exist = 0x7f11003e;
    public static final int api_toast_congratulations = 0x7f11003f;
    public static final int api_toast_email_format_incorrect = 0x7f110040;
    public static final int api_toast_email_occupied = 0x7f110041;
    public static final int api_toast_email_outnumber = 0x7f110042;
    public static final int api_toast_email_registered = 0x7f110043;
    public static final int api_toast_evaluation_failed = 0x7f110044;
    public static final int api_toast_evaluation_time_out = 0x7f110045;
    public static final int api_toast_exceed_limit_time = 0x7f110046;
    public static final int api_toast_fail_get_membership = 0x7f110047;
    public static final int api_toast_iap_payment_failure = 0x7f110048;
    public static final int api_toast_keep_a_baby = 0x7f110049;
    public static final int api_toast_least_one_sku = 0x7f11004a;
    public static final int api_toast_length_no_exceed = 0x7f11004b;
    public static final int api_toast_no_account = 0x7f11004c;
    public static final int api_toast_no_automatic_renewal = 0x7f11004d;
    public static final int api_toast_no_baby = 0x7f11004e;
    public static final int api_toast_no_both_membership = 0x7f11004f;
    public static final int api_toast_no_membership = 0x7f110050;
    public static final int api_toast_no_order = 0x7f110051;
    public static final int api_toast_no_reowned = 0x7f110052;
    public static final int api_toast_no_set_password = 0x7f110053;
    public static final int api_toast_password_characters = 0x7f110054;
    public static final int api_toast_password_inconsistent = 0x7f110055;
    public static final int api_toast_password_incorrect = 0x7f110056;
    public static final int api_toast_price_change = 0x7f110057;
    public static final int api_toast_start_now = 0x7f110058;
    public static final int api_toast_success_get_membership = 0x7f110059;
    public static final int api_toast_unsupport_payment_method = 0x7f11005a;
    public static final int api_toast_user_authentication_failed = 0x7f11005b;
    public static final int api_toast_verification_code_format_incorrect = 0x7f11005c;
    public static final int api_toast_verification_code_incorrect = 0x7f11005d;
    public static final int api_toast_verification_code_invalid = 0x7f11005e;
    public static final int api_toast_wrong_email = 0x7f11005f;
    public static final int api_toast_wrong_order = 0x7f110060;
    /**
     * app_name (0x7f110061) precedes appbar_scrolling_view_behavior (0x7f110062). After the shared
     * "app", the underscore (0x5F) sorts below 'b' (0x62). Names that differ only at a separator
     * are ordered the same way elsewhere in this class.
     */
    public static final int app_name = 0x7f110061;
    public static final int appbar_scrolling_view_behavior = 0x7f110062;
    /**
     * The 20 babyaccount_ entries use 0x7f110063 to 0x7f110076. Within them, page_btn_ entries
     * precede page_text_ entries, then page_title, page_toast_ and popup_, all by plain character
     * order.
     */
    public static final int babyaccount_page_btn_cancel = 0x7f110063;
    public static final int babyaccount_page_btn_confirm = 0x7f110064;
    public static final int babyaccount_page_btn_delete = 0x7f110065;
    public static final int babyaccount_page_btn_delete_baby = 0x7f110066;
    public static final int babyaccount_page_btn_save = 0x7f110067;
    public static final int babyaccount_page_text_baby = 0x7f110068;
    public static final int babyaccount_page_text_cannot_delete = 0x7f110069;
    public static final int babyaccount_page_text_current_baby = 0x7f11006a;
    public static final int babyaccount_page_text_date = 0x7f11006b;
    public static final int babyaccount_page_text_nickname = 0x7f11006c;
    public static final int babyaccount_page_title = 0x7f11006d;
    public static final int babyaccount_page_title_add_baby = 0x7f11006e;
    public static final int babyaccount_page_toast_add_baby_success = 0x7f11006f;
    public static final int babyaccount_page_toast_baby_information_modified = 0x7f110070;
    public static final int babyaccount_page_toast_no_modified = 0x7f110071;
    public static final int babyaccount_page_toast_number_upper_limit = 0x7f110072;
    public static final int babyaccount_page_toast_operation_success = 0x7f110073;
    public static final int babyaccount_popup_btn_sure_cancel = 0x7f110074;
    public static final int babyaccount_popup_btn_sure_delete_baby = 0x7f110075;
    public static final int babyaccount_popup_text_sure_delete_baby = 0x7f110076;
    /**
     * The value skips 0x7f110077 here. bottom_sheet_behavior (0x7f110078) precedes
     * bottomsheet_action_expand_halfway (0x7f110079) because the underscore after "bottom" (0x5F)
     * sorts below 's' (0x73).
     */
    public static final int bottom_sheet_behavior = 0x7f110078;
    public static final int bottomsheet_action_expand_halfway = 0x7f110079;
    /**
     * brvah_loading gets the last of these four IDs, 0x7f11007d, after the three brvah_load_
     * names. "load_" sorts before "loadi" because '_' is 0x5F and 'i' is 0x69.
     */
    public static final int brvah_load_complete = 0x7f11007a;
    public static final int brvah_load_end = 0x7f11007b;
    public static final int brvah_load_failed = 0x7f11007c;
    public static final int brvah_loading = 0x7f11007d;
    /**
     * The three character_counter_ entries are 0x7f11007e, 0x7f11007f and 0x7f110080. This is
     * where the low byte rolls from 7f to 80. The low 16 bits increase as one number, so no group
     * boundary is implied by that rollover.
     */
    public static final int character_counter_content_description = 0x7f11007e;
    public static final int character_counter_overflowed_content_description = 0x7f11007f;
    public static final int character_counter_pattern = 0x7f110080;
    public static final int chip_text = 0x7f110081;
    public static final int clear_text_end_icon_content_description = 0x7f110082;
    /**
     * The client_ block holds three popup entries (0x7f110083 to 0x7f110085) and then three toast
     * entries (0x7f110086 to 0x7f110088). After it, 0x7f110089 is skipped before the common_ block
     * begins.
     */
    public static final int client_popup_btn_forced_logout = 0x7f110083;
    public static final int client_popup_desc_forced_logout = 0x7f110084;
    public static final int client_popup_title_forced_logout = 0x7f110085;
    public static final int client_toast_data_access_failed = 0x7f110086;
    public static final int client_toast_item_filled = 0x7f110087;
    public static final int client_toast_save_content = 0x7f110088;
    /**
     * The 18 common_ entries occupy 0x7f11008a to 0x7f11009b. Install, enable, update and similar
     * variants each form a button/text/title triple. The triples are ordered by the verb and then
     * by the suffix, for example enable_button 0x7f11008a, enable_text 0x7f11008b, enable_title
     * 0x7f11008c.
     */
    public static final int common_google_play_services_enable_button = 0x7f11008a;
    public static final int common_google_play_services_enable_text = 0x7f11008b;
    public static final int common_google_play_services_enable_title = 0x7f11008c;
    public static final int common_google_play_services_install_button = 0x7f11008d;
    public static final int common_google_play_services_install_text = 0x7f11008e;
    public static final int common_google_play_services_install_title = 0x7f11008f;
    public static final int common_google_play_services_notification_channel_name = 0x7f110090;
    public static final int common_google_play_services_notification_ticker = 0x7f110091;
    public static final int common_google_play_services_unknown_issue = 0x7f110092;
    public static final int common_google_play_services_unsupported_text = 0x7f110093;
    public static final int common_google_play_services_update_button = 0x7f110094;
    public static final int common_google_play_services_update_text = 0x7f110095;
    public static final int common_google_play_services_update_title = 0x7f110096;
    public static final int common_google_play_services_updating_text = 0x7f110097;
    public static final int common_google_play_services_wear_update_text = 0x7f110098;
    public static final int common_open_on_phone = 0x7f110099;
    public static final int common_signin_button_text = 0x7f11009a;
    public static final int common_signin_button_text_long = 0x7f11009b;
    /**
     * The numbering skips 0x7f11009c and 0x7f11009d, and the 41 coursedetail_ entries then run
     * from 0x7f11009e to 0x7f1100c6. The single coursedetail_layer_ entry comes first because 'l'
     * sorts before 'p' in "page".
     */
    public static final int coursedetail_layer_desc_sublesson_guide = 0x7f11009e;
    public static final int coursedetail_page_btn_details = 0x7f11009f;
    public static final int coursedetail_page_btn_skip = 0x7f1100a0;
    public static final int coursedetail_page_btn_skip_confirm = 0x7f1100a1;
    public static final int coursedetail_page_btn_skip_later = 0x7f1100a2;
    public static final int coursedetail_page_text_coucomings = 0x7f1100a3;
    public static final int coursedetail_page_text_fun_animation = 0x7f1100a4;
    public static final int coursedetail_page_text_listening_game = 0x7f1100a5;
    public static final int coursedetail_page_text_oral_game = 0x7f1100a6;
    public static final int coursedetail_page_text_overcomes = 0x7f1100a7;
    public static final int coursedetail_page_text_sing_dance = 0x7f1100a8;
    public static final int coursedetail_page_text_skip_explain = 0x7f1100a9;
    public static final int coursedetail_page_text_skip_warm_tips = 0x7f1100aa;
    public static final int coursedetail_page_text_study_report = 0x7f1100ab;
    public static final int coursedetail_page_toast_cant_skip = 0x7f1100ac;
    public static final int coursedetail_page_toast_consume_data = 0x7f1100ad;
    public static final int coursedetail_page_toast_disablednetwork = 0x7f1100ae;
    public static final int coursedetail_page_toast_done = 0x7f1100af;
    public static final int coursedetail_page_toast_donee = 0x7f1100b0;
    public static final int coursedetail_page_toast_exit = 0x7f1100b1;
    public static final int coursedetail_page_toast_faail = 0x7f1100b2;
    public static final int coursedetail_page_toast_faiil = 0x7f1100b3;
    public static final int coursedetail_page_toast_interactt = 0x7f1100b4;
    public static final int coursedetail_page_toast_invalid_address = 0x7f1100b5;
    public static final int coursedetail_page_toast_later = 0x7f1100b6;
    public static final int coursedetail_page_toast_load = 0x7f1100b7;
    public static final int coursedetail_page_toast_notify = 0x7f1100b8;
    public static final int coursedetail_page_toast_ooops = 0x7f1100b9;
    public static final int coursedetail_page_toast_permit = 0x7f1100ba;
    public static final int coursedetail_page_toast_play = 0x7f1100bb;
    /**
     * The _a, _b and _c variants take consecutive IDs, 0x7f1100bc to 0x7f1100be. They are
     * consecutive only because no other name sorts between them. The relation would not survive a
     * new name such as poornetwork_ab.
     */
    public static final int coursedetail_page_toast_poornetwork_a = 0x7f1100bc;
    public static final int coursedetail_page_toast_poornetwork_b = 0x7f1100bd;
    public static final int coursedetail_page_toast_poornetwork_c = 0x7f1100be;
    public static final int coursedetail_page_toast_praise = 0x7f1100bf;
    public static final int coursedetail_page_toast_questionrprt = 0x7f1100c0;
    public static final int coursedetail_page_toast_slow_wait = 0x7f1100c1;
    public static final int coursedetail_page_toast_slownetwork = 0x7f1100c2;
    public static final int coursedetail_page_toast_stop = 0x7f1100c3;
    public static final int coursedetail_page_toast_tmrw = 0x7f1100c4;
    public static final int coursedetail_page_toast_unable = 0x7f1100c5;
    public static final int coursedetail_page_toast_wait = 0x7f1100c6;
    /**
     * Values 0x7f1100c7 and 0x7f1100c8 are skipped before this entry at 0x7f1100c9. done follows
     * at 0x7f1100ca.
     */
    public static final int define_roundedimageview = 0x7f1100c9;
    public static final int done = 0x7f1100ca;
    public static final int error_icon_content_description = 0x7f1100cb;
    public static final int exposed_dropdown_menu_content_description = 0x7f1100cc;
    public static final int fab_transformation_scrim_behavior = 0x7f1100cd;
    public static final int fab_transformation_sheet_behavior = 0x7f1100ce;
    /**
     * go is 0x7f1100d1, after a skip of 0x7f1100cf and 0x7f1100d0. The next field,
     * hide_bottom_view_on_scroll_behavior, jumps to 0x7f1100d6, leaving 0x7f1100d2 to 0x7f1100d5
     * unused here.
     */
    public static final int go = 0x7f1100d1;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100d6;
    /**
     * The 26 home_card_ entries span 0x7f1100d7 to 0x7f1100f0. One of them, at the toast line
     * below, is assigned in the static initializer rather than here. Its value still fits the
     * sequence.
     */
    public static final int home_card_btn_renew_click = 0x7f1100d7;
    public static final int home_card_btn_renew_subscription = 0x7f1100d8;
    public static final int home_card_btn_subscribe = 0x7f1100d9;
    public static final int home_card_desc_quarter_half = 0x7f1100da;
    public static final int home_card_expired_desc_click_here = 0x7f1100db;
    public static final int home_card_expired_title_has_expired = 0x7f1100dc;
    public static final int home_card_text_be_locked = 0x7f1100dd;
    public static final int home_card_text_click_learn = 0x7f1100de;
    public static final int home_card_text_click_renew = 0x7f1100df;
    public static final int home_card_text_continue_learn = 0x7f1100e0;
    public static final int home_card_text_expire_2days = 0x7f1100e1;
    public static final int home_card_text_formal_course_content = 0x7f1100e2;
    public static final int home_card_text_formal_introduce = 0x7f1100e3;
    public static final int home_card_text_immediate_learn = 0x7f1100e4;
    public static final int home_card_text_membership_expired = 0x7f1100e5;
    public static final int home_card_text_renew_and_play = 0x7f1100e6;
    public static final int home_card_text_your_membership = 0x7f1100e7;
    public static final int home_card_title_course_level = 0x7f1100e8;
    public static final int home_card_title_free_trial = 0x7f1100e9;
    public static final int home_card_unclaimed_btn_get = 0x7f1100ea;
    public static final int home_card_unclaimed_desc_unlimited_courses = 0x7f1100eb;
    public static final int home_card_unclaimed_title_try_free = 0x7f1100ec;
    /**
     * This is a blank final, so it is not a compile-time constant. It cannot be used as a switch
     * case label or in another constant expression, and callers read it when the class is
     * initialized. The static initializer sets it to 0x7f1100ed, which lies between
     * home_card_unclaimed_title_try_free (0x7f1100ec) and home_card_valid_desc_expire_in
     * (0x7f1100ee).
     */
    public static final int home_card_unclaimed_toast_try_again;
    public static final int home_card_valid_desc_expire_in = 0x7f1100ee;
    public static final int home_card_valid_text_days = 0x7f1100ef;
    public static final int home_card_valid_title_will_expire = 0x7f1100f0;
    /**
     * home_curriculum (0x7f1100f1) sorts after all home_card_ names because "cu" follows "ca". The
     * home_float_ pair then takes 0x7f1100f2 and 0x7f1100f3.
     */
    public static final int home_curriculum = 0x7f1100f1;
    public static final int home_float_btn_recommend_register = 0x7f1100f2;
    public static final int home_float_desc_recommend_register = 0x7f1100f3;
    /**
     * The eight home_layer_ entries run from 0x7f1100f4 to 0x7f1100fb, with all btn_ names before
     * all desc_ names. A btn_ entry and its matching desc_ entry are four apart, for example
     * course_guide at 0x7f1100f4 and 0x7f1100f8. That distance holds only while each half has four
     * names.
     */
    public static final int home_layer_btn_course_guide = 0x7f1100f4;
    public static final int home_layer_btn_curriculum_guide = 0x7f1100f5;
    public static final int home_layer_btn_lessonmap_enter = 0x7f1100f6;
    public static final int home_layer_btn_lessonmap_guide = 0x7f1100f7;
    public static final int home_layer_desc_course_guide = 0x7f1100f8;
    public static final int home_layer_desc_curriculum_guide = 0x7f1100f9;
    public static final int home_layer_desc_lessonmap_enter = 0x7f1100fa;
    public static final int home_layer_desc_lessonmap_guide = 0x7f1100fb;
    /**
     * The home_page_ entries run from 0x7f1100fc to 0x7f110109, where the low bits pass 0xff into
     * 0x100. home_popup_ then continues from 0x7f11010a to 0x7f110117.
     */
    public static final int home_page_btn_start = 0x7f1100fc;
    public static final int home_page_tab_mine = 0x7f1100fd;
    public static final int home_page_tab_study = 0x7f1100fe;
    public static final int home_page_tag_free = 0x7f1100ff;
    public static final int home_page_text_all_course = 0x7f110100;
    public static final int home_page_text_loading = 0x7f110101;
    public static final int home_page_text_only_you = 0x7f110102;
    public static final int home_page_text_reload = 0x7f110103;
    public static final int home_page_text_study_now = 0x7f110104;
    public static final int home_page_text_trial_course = 0x7f110105;
    public static final int home_page_text_unlimited_use = 0x7f110106;
    public static final int home_page_text_unlock_course = 0x7f110107;
    public static final int home_page_text_wrong_network = 0x7f110108;
    public static final int home_page_title_ai_course = 0x7f110109;
    public static final int home_popup_btn_not_allow = 0x7f11010a;
    public static final int home_popup_btn_ok = 0x7f11010b;
    public static final int home_popup_btn_reject_shut = 0x7f11010c;
    public static final int home_popup_btn_set = 0x7f11010d;
    public static final int home_popup_btn_update = 0x7f11010e;
    public static final int home_popup_btn_wlan_cellular = 0x7f11010f;
    public static final int home_popup_btn_wlan_only = 0x7f110110;
    public static final int home_popup_desc_wlan_set = 0x7f110111;
    public static final int home_popup_desc_wlan_turned_off = 0x7f110112;
    public static final int home_popup_text_system_language = 0x7f110113;
    public static final int home_popup_title_new_version = 0x7f110114;
    public static final int home_popup_title_set_language = 0x7f110115;
    public static final int home_popup_title_wireless_data_authorization = 0x7f110116;
    public static final int home_popup_title_wlan_off = 0x7f110117;
    public static final int home_study_button_roadmap = 0x7f110118;
    /**
     * The home_trial_ entries run from 0x7f110119 to 0x7f110125. home_welcome_page_btn_get_started
     * closes the home_ prefix at 0x7f110126.
     */
    public static final int home_trial_btn_start_free_trial = 0x7f110119;
    public static final int home_trial_class_page_btn_get = 0x7f11011a;
    public static final int home_trial_desc_unlimited_courses = 0x7f11011b;
    public static final int home_trial_first_toast_try_again = 0x7f11011c;
    public static final int home_trial_page_btn_skip = 0x7f11011d;
    public static final int home_trial_page_btn_start_free_trial = 0x7f11011e;
    public static final int home_trial_page_text_no_automatic_renewal = 0x7f11011f;
    public static final int home_trial_second_toast_try_again_later = 0x7f110120;
    public static final int home_trial_succeed_btn_get_started = 0x7f110121;
    public static final int home_trial_succeed_desc_unlimited = 0x7f110122;
    public static final int home_trial_succeed_title_congrats = 0x7f110123;
    public static final int home_trial_text_no_automatic_renewal = 0x7f110124;
    public static final int home_trial_title_try_free = 0x7f110125;
    public static final int home_welcome_page_btn_get_started = 0x7f110126;
    /**
     * icon_ (0x7f110127), ijkplayer_ (0x7f110128) and item_ (0x7f11012a) are ordered by their
     * second letters c, j and t. 0x7f110129 is skipped between the last two.
     */
    public static final int icon_content_description = 0x7f110127;
    public static final int ijkplayer_dummy = 0x7f110128;
    public static final int item_view_role_description = 0x7f11012a;
    /**
     * The nine library_roundedimageview_ entries use 0x7f11012b to 0x7f110133. author precedes
     * authorWebsite because a name that is a prefix of another sorts first. libraryVersion
     * precedes libraryWebsite because 'V' (0x56) is below 'W' (0x57).
     */
    public static final int library_roundedimageview_author = 0x7f11012b;
    public static final int library_roundedimageview_authorWebsite = 0x7f11012c;
    public static final int library_roundedimageview_isOpenSource = 0x7f11012d;
    public static final int library_roundedimageview_libraryDescription = 0x7f11012e;
    public static final int library_roundedimageview_libraryName = 0x7f11012f;
    public static final int library_roundedimageview_libraryVersion = 0x7f110130;
    public static final int library_roundedimageview_libraryWebsite = 0x7f110131;
    public static final int library_roundedimageview_licenseId = 0x7f110132;
    public static final int library_roundedimageview_repositoryLink = 0x7f110133;
    /**
     * The 23 login_ entries fill 0x7f110134 to 0x7f11014a. The login_page_ names come first, then
     * login_popup_, because "pa" sorts before "po".
     */
    public static final int login_page_btn_continue = 0x7f110134;
    public static final int login_page_btn_forget_password = 0x7f110135;
    public static final int login_page_btn_log_in = 0x7f110136;
    public static final int login_page_btn_next_step = 0x7f110137;
    public static final int login_page_btn_show_password = 0x7f110138;
    public static final int login_page_text_characters_input = 0x7f110139;
    public static final int login_page_text_english_number = 0x7f11013a;
    public static final int login_page_text_enter_email_address = 0x7f11013b;
    public static final int login_page_text_enter_password = 0x7f11013c;
    public static final int login_page_text_password = 0x7f11013d;
    public static final int login_page_text_reenter_password = 0x7f11013e;
    public static final int login_page_text_set_password = 0x7f11013f;
    public static final int login_page_text_tequirement = 0x7f110140;
    public static final int login_page_title_log_in = 0x7f110141;
    public static final int login_page_title_reset_password = 0x7f110142;
    public static final int login_page_toast_code_send_email = 0x7f110143;
    public static final int login_page_toast_password_incorrect = 0x7f110144;
    public static final int login_page_toast_policy_approved = 0x7f110145;
    public static final int login_page_toast_wrong_verification_code = 0x7f110146;
    public static final int login_popup_btn_not_sign_up = 0x7f110147;
    public static final int login_popup_btn_sign_up_now = 0x7f110148;
    public static final int login_popup_toast_email_not_registered = 0x7f110149;
    public static final int login_popup_toast_not_registered = 0x7f11014a;
    /**
     * The 20 material_ entries take 0x7f11014b to 0x7f11015e. The clock, hour, minute, motion,
     * slider and timepicker names stay in one run only because no name sorts between them.
     */
    public static final int material_clock_display_divider = 0x7f11014b;
    public static final int material_clock_toggle_content_description = 0x7f11014c;
    public static final int material_hour_selection = 0x7f11014d;
    public static final int material_hour_suffix = 0x7f11014e;
    public static final int material_minute_selection = 0x7f11014f;
    public static final int material_minute_suffix = 0x7f110150;
    public static final int material_motion_easing_accelerated = 0x7f110151;
    public static final int material_motion_easing_decelerated = 0x7f110152;
    public static final int material_motion_easing_emphasized = 0x7f110153;
    public static final int material_motion_easing_linear = 0x7f110154;
    public static final int material_motion_easing_standard = 0x7f110155;
    public static final int material_slider_range_end = 0x7f110156;
    public static final int material_slider_range_start = 0x7f110157;
    public static final int material_timepicker_am = 0x7f110158;
    public static final int material_timepicker_clock_mode_description = 0x7f110159;
    public static final int material_timepicker_hour = 0x7f11015a;
    public static final int material_timepicker_minute = 0x7f11015b;
    public static final int material_timepicker_pm = 0x7f11015c;
    public static final int material_timepicker_select_time = 0x7f11015d;
    public static final int material_timepicker_text_input_mode_description = 0x7f11015e;
    /**
     * The menu_ block spans 0x7f11015f to 0x7f110170. Five of its fields are blank finals whose
     * values come from the static initializer and fall between their inline neighbours.
     */
    public static final int menu_bottom_parent_center = 0x7f11015f;
    public static final int menu_failed_btn_try_again = 0x7f110160;
    public static final int menu_failed_try_again = 0x7f110161;
    /**
     * This is a blank final, set to 0x7f110162 in the static initializer, between
     * menu_failed_try_again (0x7f110161) and menu_new_desc_free_trial (0x7f110163). It is read at
     * run time, so it cannot serve as a case label.
     */
    public static final int menu_new_btn_get;
    public static final int menu_new_desc_free_trial = 0x7f110163;
    public static final int menu_new_toast_try_again = 0x7f110164;
    public static final int menu_shortcut_title_curriculum = 0x7f110165;
    public static final int menu_shortcut_title_learning_journey = 0x7f110166;
    public static final int menu_shortcut_title_product_video = 0x7f110167;
    public static final int menu_shortcut_title_study_method = 0x7f110168;
    /**
     * In the menu_trial and menu_vip groups, each _btn_ field is a blank final and each _desc_
     * field is inline, so the IDs alternate between the two kinds. menu_trial_btn_subscribe gets
     * 0x7f110169, menu_trial_desc_expire_date has 0x7f11016a, and the pattern repeats up to
     * menu_vip_expired_desc_renew at 0x7f110170.
     */
    public static final int menu_trial_btn_subscribe;
    public static final int menu_trial_desc_expire_date = 0x7f11016a;
    public static final int menu_trial_expired_btn_subscribe;
    public static final int menu_trial_expired_desc_subscribe = 0x7f11016c;
    public static final int menu_vip_btn_renew;
    public static final int menu_vip_desc_expire_date = 0x7f11016e;
    public static final int menu_vip_expired_btn_renew;
    public static final int menu_vip_expired_desc_renew = 0x7f110170;
    /**
     * The 35 mtrl_ entries occupy 0x7f110171 to 0x7f110193 without gaps. mtrl_badge_ and
     * mtrl_chip_ lead because 'b' and 'c' sort before 'e' and 'p'.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110171;
    public static final int mtrl_chip_close_icon_content_description = 0x7f110172;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110173;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110174;
    public static final int mtrl_picker_a11y_next_month = 0x7f110175;
    public static final int mtrl_picker_a11y_prev_month = 0x7f110176;
    public static final int mtrl_picker_announce_current_selection = 0x7f110177;
    public static final int mtrl_picker_cancel = 0x7f110178;
    public static final int mtrl_picker_confirm = 0x7f110179;
    public static final int mtrl_picker_date_header_selected = 0x7f11017a;
    public static final int mtrl_picker_date_header_title = 0x7f11017b;
    public static final int mtrl_picker_date_header_unselected = 0x7f11017c;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f11017d;
    public static final int mtrl_picker_invalid_format = 0x7f11017e;
    public static final int mtrl_picker_invalid_format_example = 0x7f11017f;
    public static final int mtrl_picker_invalid_format_use = 0x7f110180;
    public static final int mtrl_picker_invalid_range = 0x7f110181;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f110182;
    public static final int mtrl_picker_out_of_range = 0x7f110183;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f110184;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f110185;
    public static final int mtrl_picker_range_header_selected = 0x7f110186;
    public static final int mtrl_picker_range_header_title = 0x7f110187;
    public static final int mtrl_picker_range_header_unselected = 0x7f110188;
    public static final int mtrl_picker_save = 0x7f110189;
    public static final int mtrl_picker_text_input_date_hint = 0x7f11018a;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11018b;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11018c;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f11018d;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f11018e;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f11018f;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110190;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f110191;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110192;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f110193;
    /**
     * next (0x7f110194) sorts after mtrl_ because 'n' follows 'm'. It sorts before no_access_
     * because "ne" precedes "no".
     */
    public static final int next = 0x7f110194;
    /**
     * The 13 no_access_popup_ entries run from 0x7f110195 to 0x7f1101a1: six btn_ names, three
     * desc_ names, then four title_ names. No pairing of btn_, desc_ or title_ entries follows
     * from the numbers alone.
     */
    public static final int no_access_popup_btn_camera = 0x7f110195;
    public static final int no_access_popup_btn_camm = 0x7f110196;
    public static final int no_access_popup_btn_device = 0x7f110197;
    public static final int no_access_popup_btn_media = 0x7f110198;
    public static final int no_access_popup_btn_record = 0x7f110199;
    public static final int no_access_popup_btn_storage = 0x7f11019a;
    public static final int no_access_popup_desc_camera = 0x7f11019b;
    public static final int no_access_popup_desc_microphone = 0x7f11019c;
    public static final int no_access_popup_desc_photos = 0x7f11019d;
    public static final int no_access_popup_title_camera = 0x7f11019e;
    public static final int no_access_popup_title_microphone = 0x7f11019f;
    public static final int no_access_popup_title_photos = 0x7f1101a0;
    public static final int no_access_popup_title_set = 0x7f1101a1;
    public static final int notification_popup_btn_allow = 0x7f1101a2;
    public static final int notification_popup_btn_not_allow = 0x7f1101a3;
    public static final int notification_popup_desc = 0x7f1101a4;
    public static final int notification_popup_title = 0x7f1101a5;
    /**
     * The six parentcenter_ entries take 0x7f1101a6 to 0x7f1101ab.
     * password_toggle_content_description (0x7f1101ac) precedes the path_ group because "pas"
     * sorts before "pat".
     */
    public static final int parentcenter_curriculum_subtitle = 0x7f1101a6;
    public static final int parentcenter_curriculum_title = 0x7f1101a7;
    public static final int parentcenter_home = 0x7f1101a8;
    public static final int parentcenter_methods = 0x7f1101a9;
    public static final int parentcenter_roadmap_tips = 0x7f1101aa;
    public static final int parentcenter_title = 0x7f1101ab;
    public static final int password_toggle_content_description = 0x7f1101ac;
    public static final int path_password_eye = 0x7f1101ad;
    public static final int path_password_eye_mask_strike_through = 0x7f1101ae;
    public static final int path_password_eye_mask_visible = 0x7f1101af;
    public static final int path_password_strike_through = 0x7f1101b0;
    /**
     * The ten permission_name_ entries take 0x7f1101b1 to 0x7f1101ba in alphabetical order of
     * their last word, from accounts to storage.
     */
    public static final int permission_name_accounts = 0x7f1101b1;
    public static final int permission_name_calendar = 0x7f1101b2;
    public static final int permission_name_camera = 0x7f1101b3;
    public static final int permission_name_contacts = 0x7f1101b4;
    public static final int permission_name_location = 0x7f1101b5;
    public static final int permission_name_microphone = 0x7f1101b6;
    public static final int permission_name_phone = 0x7f1101b7;
    public static final int permission_name_sensors = 0x7f1101b8;
    public static final int permission_name_sms = 0x7f1101b9;
    public static final int permission_name_storage = 0x7f1101ba;
    /**
     * The numbering jumps from 0x7f1101ba to 0x7f1101c3, leaving eight values unused. The 64
     * picture_ entries then run without gaps to 0x7f110202.
     */
    public static final int picture_all_audio = 0x7f1101c3;
    public static final int picture_audio = 0x7f1101c4;
    public static final int picture_audio_empty = 0x7f1101c5;
    public static final int picture_audio_error = 0x7f1101c6;
    public static final int picture_camera = 0x7f1101c7;
    /**
     * picture_camera, picture_camera_roll and picture_camera_roll_num take 0x7f1101c7, 0x7f1101c8
     * and 0x7f1101c9. Each name is a prefix of the next, so they sort shortest first.
     */
    public static final int picture_camera_roll = 0x7f1101c8;
    public static final int picture_camera_roll_num = 0x7f1101c9;
    public static final int picture_cancel = 0x7f1101ca;
    public static final int picture_choose_limit_seconds = 0x7f1101cb;
    public static final int picture_choose_max_seconds = 0x7f1101cc;
    public static final int picture_choose_min_seconds = 0x7f1101cd;
    public static final int picture_completed = 0x7f1101ce;
    public static final int picture_confirm = 0x7f1101cf;
    public static final int picture_data_exception = 0x7f1101d0;
    public static final int picture_data_null = 0x7f1101d1;
    public static final int picture_default_original_image = 0x7f1101d2;
    public static final int picture_done = 0x7f1101d3;
    public static final int picture_done_front_num = 0x7f1101d4;
    public static final int picture_editor = 0x7f1101d5;
    public static final int picture_empty = 0x7f1101d6;
    public static final int picture_empty_audio_title = 0x7f1101d7;
    public static final int picture_empty_title = 0x7f1101d8;
    public static final int picture_error = 0x7f1101d9;
    public static final int picture_gif_tag = 0x7f1101da;
    public static final int picture_go_setting = 0x7f1101db;
    public static final int picture_jurisdiction = 0x7f1101dc;
    public static final int picture_know = 0x7f1101dd;
    public static final int picture_long_chart = 0x7f1101de;
    public static final int picture_message_audio_max_num = 0x7f1101df;
    public static final int picture_message_max_num = 0x7f1101e0;
    public static final int picture_message_video_max_num = 0x7f1101e1;
    public static final int picture_min_img_num = 0x7f1101e2;
    public static final int picture_min_video_num = 0x7f1101e3;
    public static final int picture_not_crop_data = 0x7f1101e4;
    public static final int picture_original_image = 0x7f1101e5;
    public static final int picture_pause_audio = 0x7f1101e6;
    public static final int picture_photo_camera = 0x7f1101e7;
    public static final int picture_photo_pictures = 0x7f1101e8;
    public static final int picture_photo_recording = 0x7f1101e9;
    public static final int picture_photograph = 0x7f1101ea;
    public static final int picture_play_audio = 0x7f1101eb;
    public static final int picture_please = 0x7f1101ec;
    public static final int picture_please_select = 0x7f1101ed;
    public static final int picture_preview = 0x7f1101ee;
    public static final int picture_preview_image_num = 0x7f1101ef;
    public static final int picture_preview_num = 0x7f1101f0;
    public static final int picture_prompt = 0x7f1101f1;
    public static final int picture_prompt_content = 0x7f1101f2;
    public static final int picture_quit_audio = 0x7f1101f3;
    public static final int picture_record_video = 0x7f1101f4;
    public static final int picture_recording_time_is_short = 0x7f1101f5;
    public static final int picture_rule = 0x7f1101f6;
    public static final int picture_save_error = 0x7f1101f7;
    public static final int picture_save_success = 0x7f1101f8;
    public static final int picture_select = 0x7f1101f9;
    public static final int picture_send = 0x7f1101fa;
    public static final int picture_send_num = 0x7f1101fb;
    public static final int picture_stop_audio = 0x7f1101fc;
    public static final int picture_take_picture = 0x7f1101fd;
    public static final int picture_tape = 0x7f1101fe;
    public static final int picture_video_error = 0x7f1101ff;
    public static final int picture_video_toast = 0x7f110200;
    public static final int picture_warning = 0x7f110201;
    public static final int picture_webp_tag = 0x7f110202;
    /**
     * 0x7f110203 and 0x7f110204 are skipped before profile_btn_save at 0x7f110205.
     */
    public static final int profile_btn_save = 0x7f110205;
    /**
     * This blank final gets 0x7f110206 in the static initializer. It sits between profile_btn_save
     * (0x7f110205) and profile_text_default_username (0x7f110207), which is an inline constant.
     */
    public static final int profile_default_username;
    public static final int profile_text_default_username = 0x7f110207;
    public static final int profile_title_edit_username = 0x7f110208;
    /**
     * This blank final gets 0x7f110209 in the static initializer. The progress_ block that it
     * opens then continues with inline constants from 0x7f11020a.
     */
    public static final int progress_babyname_default;
    public static final int progress_finished_page_btn_journey = 0x7f11020a;
    public static final int progress_finished_page_btn_study = 0x7f11020b;
    public static final int progress_finished_page_title_learnings = 0x7f11020c;
    public static final int progress_finished_page_title_times = 0x7f11020d;
    public static final int progress_journey_data_total_days = 0x7f11020e;
    public static final int progress_journey_data_total_lessons = 0x7f11020f;
    public static final int progress_journey_data_total_sentences = 0x7f110210;
    public static final int progress_journey_data_total_words = 0x7f110211;
    public static final int progress_journey_title_learning_journey = 0x7f110212;
    public static final int progress_journey_unit_label_recently_finishend = 0x7f110213;
    public static final int progress_unfinished_popup_btn_journey = 0x7f110214;
    /**
     * This blank final is assigned 0x7f110215 in the static initializer, between its popup_btn_
     * and popup_title_ neighbours. The value then skips 0x7f110217 before the purchase_ block.
     */
    public static final int progress_unfinished_popup_desc_journey;
    public static final int progress_unfinished_popup_title_congrats = 0x7f110216;
    /**
     * The 31 purchase_ entries fill 0x7f110218 to 0x7f110236. All purchase_page_ names precede all
     * purchase_popup_ names.
     */
    public static final int purchase_page_btn_back_to_home = 0x7f110218;
    public static final int purchase_page_btn_contact_us = 0x7f110219;
    public static final int purchase_page_btn_reload = 0x7f11021a;
    public static final int purchase_page_btn_start_now = 0x7f11021b;
    public static final int purchase_page_btn_subscribe = 0x7f11021c;
    public static final int purchase_page_tag_first_order_discount = 0x7f11021d;
    public static final int purchase_page_text_current_price = 0x7f11021e;
    public static final int purchase_page_text_discount = 0x7f11021f;
    public static final int purchase_page_text_half_year = 0x7f110220;
    public static final int purchase_page_text_monthly = 0x7f110221;
    public static final int purchase_page_text_original_price = 0x7f110222;
    public static final int purchase_page_text_quarterly = 0x7f110223;
    public static final int purchase_page_text_try_load = 0x7f110224;
    public static final int purchase_page_title_spu_detail = 0x7f110225;
    public static final int purchase_page_toast_buy_success = 0x7f110226;
    public static final int purchase_page_toast_congratulations = 0x7f110227;
    public static final int purchase_page_toast_iap_fail = 0x7f110228;
    public static final int purchase_page_toast_iap_load = 0x7f110229;
    public static final int purchase_page_toast_iap_retry = 0x7f11022a;
    public static final int purchase_page_toast_membership_successfully = 0x7f11022b;
    public static final int purchase_popup_btn_continue = 0x7f11022c;
    public static final int purchase_popup_btn_get_now = 0x7f11022d;
    public static final int purchase_popup_btn_not_now = 0x7f11022e;
    public static final int purchase_popup_btn_sign_up = 0x7f11022f;
    public static final int purchase_popup_btn_think_again = 0x7f110230;
    public static final int purchase_popup_desc_recommend_register = 0x7f110231;
    public static final int purchase_popup_text_animation_course = 0x7f110232;
    public static final int purchase_popup_text_limited_time_discount = 0x7f110233;
    public static final int purchase_popup_text_more_baby_together = 0x7f110234;
    public static final int purchase_popup_text_special_couple = 0x7f110235;
    public static final int purchase_popup_toast_quit_benefit = 0x7f110236;
    /**
     * The register_ block runs from 0x7f110237 to 0x7f110263. Option, page, popup, text and toast
     * names are ordered alphabetically after the prefix.
     */
    public static final int register_btn_baby_info = 0x7f110237;
    public static final int register_btn_baby_name_later = 0x7f110238;
    public static final int register_btn_email = 0x7f110239;
    public static final int register_btn_email_skip = 0x7f11023a;
    public static final int register_btn_study_plan_next = 0x7f11023b;
    public static final int register_customize_babyname_default = 0x7f11023c;
    /**
     * The twelve birth month options are ordered alphabetically, not by calendar. apr is
     * 0x7f11023d and jan is 0x7f110241. For example, month 1 maps to 0x7f110241 and month 2 to
     * 0x7f110240. So a month number must be mapped to a field by a table, because adding the month
     * to a base ID gives wrong results.
     */
    public static final int register_option_birth_month_apr = 0x7f11023d;
    public static final int register_option_birth_month_aug = 0x7f11023e;
    public static final int register_option_birth_month_dec = 0x7f11023f;
    public static final int register_option_birth_month_feb = 0x7f110240;
    public static final int register_option_birth_month_jan = 0x7f110241;
    public static final int register_option_birth_month_jul = 0x7f110242;
    public static final int register_option_birth_month_jun = 0x7f110243;
    public static final int register_option_birth_month_mar = 0x7f110244;
    public static final int register_option_birth_month_may = 0x7f110245;
    public static final int register_option_birth_month_nov = 0x7f110246;
    public static final int register_option_birth_month_oct = 0x7f110247;
    public static final int register_option_birth_month_sep = 0x7f110248;
    public static final int register_option_birth_year_last = 0x7f110249;
    public static final int register_option_skill_letter_no = 0x7f11024a;
    public static final int register_option_skill_letter_yes = 0x7f11024b;
    /**
     * first, second and third happen to sort in ranking order, so these three take 0x7f11024c,
     * 0x7f11024d and 0x7f11024e. That follows only from the spelling of the words.
     */
    public static final int register_option_skill_level_first = 0x7f11024c;
    public static final int register_option_skill_level_second = 0x7f11024d;
    public static final int register_option_skill_level_third = 0x7f11024e;
    public static final int register_page_baby_name_tips = 0x7f11024f;
    public static final int register_page_desc_baby_name = 0x7f110250;
    public static final int register_page_desc_birth_month = 0x7f110251;
    public static final int register_page_desc_birth_tips = 0x7f110252;
    public static final int register_page_desc_birth_year = 0x7f110253;
    public static final int register_page_desc_customize_age = 0x7f110254;
    /**
     * The skill_a to skill_e descriptions take consecutive IDs, 0x7f110255 to 0x7f110259, because
     * their single-letter suffixes sort in order and nothing sorts between them.
     */
    public static final int register_page_desc_customize_skill_a = 0x7f110255;
    public static final int register_page_desc_customize_skill_b = 0x7f110256;
    public static final int register_page_desc_customize_skill_c = 0x7f110257;
    public static final int register_page_desc_customize_skill_d = 0x7f110258;
    public static final int register_page_desc_customize_skill_e = 0x7f110259;
    public static final int register_page_desc_email = 0x7f11025a;
    public static final int register_page_desc_skill_letter = 0x7f11025b;
    public static final int register_page_desc_skill_level = 0x7f11025c;
    public static final int register_page_title_customize = 0x7f11025d;
    public static final int register_popup_btn_email_login = 0x7f11025e;
    public static final int register_popup_desc_email_has_registered = 0x7f11025f;
    public static final int register_popup_title_email_has_registered = 0x7f110260;
    public static final int register_text_desc_email = 0x7f110261;
    public static final int register_text_enter_baby_name = 0x7f110262;
    public static final int register_toast_customize_fail = 0x7f110263;
    /**
     * The 33 report_page_ entries run from 0x7f110264 to 0x7f110284. report_page_btn_subscribe
     * comes first because "btn" sorts before "text".
     */
    public static final int report_page_btn_subscribe = 0x7f110264;
    public static final int report_page_text_alphabet = 0x7f110265;
    public static final int report_page_text_alphabet_relate = 0x7f110266;
    public static final int report_page_text_baby_pronunciation = 0x7f110267;
    public static final int report_page_text_close_three_stars = 0x7f110268;
    public static final int report_page_text_course_completed = 0x7f110269;
    public static final int report_page_text_defect_peers = 0x7f11026a;
    public static final int report_page_text_excellent = 0x7f11026b;
    public static final int report_page_text_fabulous = 0x7f11026c;
    public static final int report_page_text_formal_course_introduction = 0x7f11026d;
    public static final int report_page_text_get_better = 0x7f11026e;
    public static final int report_page_text_good_job = 0x7f11026f;
    public static final int report_page_text_great = 0x7f110270;
    public static final int report_page_text_keep_try = 0x7f110271;
    public static final int report_page_text_keep_up = 0x7f110272;
    public static final int report_page_text_key_achievements = 0x7f110273;
    public static final int report_page_text_learning_progress_note = 0x7f110274;
    public static final int report_page_text_letter_learning = 0x7f110275;
    public static final int report_page_text_listening = 0x7f110276;
    public static final int report_page_text_locked = 0x7f110277;
    public static final int report_page_text_marvellous = 0x7f110278;
    public static final int report_page_text_natural_spell = 0x7f110279;
    public static final int report_page_text_oral_practice = 0x7f11027a;
    public static final int report_page_text_perfect = 0x7f11027b;
    public static final int report_page_text_petential = 0x7f11027c;
    public static final int report_page_text_read_write = 0x7f11027d;
    public static final int report_page_text_sentence = 0x7f11027e;
    public static final int report_page_text_spell_relate_word = 0x7f11027f;
    public static final int report_page_text_unfinished = 0x7f110280;
    public static final int report_page_text_week1_learning_progress = 0x7f110281;
    public static final int report_page_text_wonderful_pronuciation = 0x7f110282;
    public static final int report_page_text_word = 0x7f110283;
    public static final int report_page_text_work_hard = 0x7f110284;
    /**
     * These seven roadmap_layer_ fields are blank finals, set in the static initializer to
     * 0x7f110286 through 0x7f11028c. None of them can be used as a switch case label. 0x7f110285
     * is skipped before them.
     */
    public static final int roadmap_layer_btn_first_unit_guide;
    public static final int roadmap_layer_btn_membership_guide;
    public static final int roadmap_layer_btn_trail_guide;
    public static final int roadmap_layer_desc_babyname_default;
    public static final int roadmap_layer_desc_first_unit_guide;
    public static final int roadmap_layer_desc_membership_guide;
    public static final int roadmap_layer_desc_trail_guide;
    public static final int roadmap_menu_btn_for_parents = 0x7f11028d;
    public static final int roadmap_page_btn_reload = 0x7f11028e;
    public static final int roadmap_page_btn_renewal = 0x7f11028f;
    /**
     * Digits sort before letters ('1' is 0x31, 'a' is 0x61), so the 180 and 360 entries take
     * 0x7f110290 to 0x7f110293, ahead of roadmap_page_text_alphabet_learning at 0x7f110294.
     */
    public static final int roadmap_page_text_180_clockwise = 0x7f110290;
    public static final int roadmap_page_text_180_counterclockwise = 0x7f110291;
    public static final int roadmap_page_text_360_clockwise = 0x7f110292;
    public static final int roadmap_page_text_360_counterclockwise = 0x7f110293;
    public static final int roadmap_page_text_alphabet_learning = 0x7f110294;
    public static final int roadmap_page_text_check_network = 0x7f110295;
    public static final int roadmap_page_text_conversation = 0x7f110296;
    public static final int roadmap_page_text_course_is_coming = 0x7f110297;
    public static final int roadmap_page_text_further_reading = 0x7f110298;
    public static final int roadmap_page_text_level = 0x7f110299;
    public static final int roadmap_page_text_load_fail = 0x7f11029a;
    public static final int roadmap_page_text_loading = 0x7f11029b;
    public static final int roadmap_page_text_parent_validation = 0x7f11029c;
    public static final int roadmap_page_text_review = 0x7f11029d;
    public static final int roadmap_page_text_try_load = 0x7f11029e;
    public static final int roadmap_page_text_try_load_courses = 0x7f11029f;
    public static final int roadmap_page_text_unit = 0x7f1102a0;
    public static final int roadmap_page_text_word_sentence = 0x7f1102a1;
    public static final int roadmap_popup_btn_buy = 0x7f1102a2;
    public static final int roadmap_popup_text_buy_and_learn = 0x7f1102a3;
    /**
     * search (0x7f1102a4) precedes search_menu_title (0x7f1102a5) because it is a prefix of it.
     * send (0x7f1102a6) follows because 'n' sorts after 'a'.
     */
    public static final int search = 0x7f1102a4;
    public static final int search_menu_title = 0x7f1102a5;
    public static final int send = 0x7f1102a6;
    /**
     * The four share_page_ entries take 0x7f1102a7 to 0x7f1102aa, ordered btn_, desc_ and toast_.
     */
    public static final int share_page_btn_copy_link = 0x7f1102a7;
    public static final int share_page_btn_invite_friend = 0x7f1102a8;
    public static final int share_page_desc_invite_friend = 0x7f1102a9;
    public static final int share_page_toast_copy_link = 0x7f1102aa;
    /**
     * The 46 signup_ entries fill 0x7f1102ab to 0x7f1102d8. signup_toast_trail_membership ends the
     * block because "toast" sorts after "page".
     */
    public static final int signup_page_btn_confirm = 0x7f1102ab;
    public static final int signup_page_btn_create_account = 0x7f1102ac;
    public static final int signup_page_btn_next_step = 0x7f1102ad;
    public static final int signup_page_btn_not_now = 0x7f1102ae;
    public static final int signup_page_btn_notification = 0x7f1102af;
    public static final int signup_page_btn_send_code_again = 0x7f1102b0;
    public static final int signup_page_btn_show_password = 0x7f1102b1;
    public static final int signup_page_desc_create_account = 0x7f1102b2;
    public static final int signup_page_desc_create_baby_profile = 0x7f1102b3;
    public static final int signup_page_desc_notification = 0x7f1102b4;
    public static final int signup_page_text_add_baby = 0x7f1102b5;
    public static final int signup_page_text_age_recommend_course = 0x7f1102b6;
    public static final int signup_page_text_baby_age = 0x7f1102b7;
    public static final int signup_page_text_characters_input = 0x7f1102b8;
    public static final int signup_page_text_create_password = 0x7f1102b9;
    public static final int signup_page_text_edit_email_address = 0x7f1102ba;
    public static final int signup_page_text_english_number = 0x7f1102bb;
    public static final int signup_page_text_enter_baby_name = 0x7f1102bc;
    public static final int signup_page_text_enter_email = 0x7f1102bd;
    public static final int signup_page_text_enter_email_address = 0x7f1102be;
    public static final int signup_page_text_enter_verification = 0x7f1102bf;
    public static final int signup_page_text_policy = 0x7f1102c0;
    public static final int signup_page_text_policy_agreed = 0x7f1102c1;
    public static final int signup_page_text_reenter_password = 0x7f1102c2;
    public static final int signup_page_text_select_month = 0x7f1102c3;
    public static final int signup_page_text_select_year = 0x7f1102c4;
    public static final int signup_page_text_send_notification = 0x7f1102c5;
    public static final int signup_page_text_service = 0x7f1102c6;
    public static final int signup_page_text_set_password = 0x7f1102c7;
    public static final int signup_page_text_tequirement = 0x7f1102c8;
    public static final int signup_page_text_verification_reacquire = 0x7f1102c9;
    public static final int signup_page_title_create_account = 0x7f1102ca;
    public static final int signup_page_title_create_baby_profile = 0x7f1102cb;
    public static final int signup_page_title_enter_email = 0x7f1102cc;
    public static final int signup_page_title_notification = 0x7f1102cd;
    public static final int signup_page_toast_email_address_incorrect = 0x7f1102ce;
    public static final int signup_page_toast_email_occupied = 0x7f1102cf;
    public static final int signup_page_toast_email_verification_failed = 0x7f1102d0;
    public static final int signup_page_toast_password_format_incorrect = 0x7f1102d1;
    public static final int signup_page_toast_password_inconsistent = 0x7f1102d2;
    public static final int signup_page_toast_password_incorrect = 0x7f1102d3;
    public static final int signup_page_toast_password_length_incorrect = 0x7f1102d4;
    public static final int signup_page_toast_policy_agreed = 0x7f1102d5;
    public static final int signup_page_toast_policy_approved = 0x7f1102d6;
    public static final int signup_page_toast_verification_code_error = 0x7f1102d7;
    public static final int signup_toast_trail_membership = 0x7f1102d8;
    /**
     * status_bar_notification_info_overflow (0x7f1102d9) sits between signup_ and system_ because
     * "st" falls between "si" and "sy".
     */
    public static final int status_bar_notification_info_overflow = 0x7f1102d9;
    /**
     * The ten system_popup_ entries take 0x7f1102da to 0x7f1102e3. 0x7f1102e4 is then skipped
     * before total_learning_days_page_btn_next at 0x7f1102e5.
     */
    public static final int system_popup_btn_cancel = 0x7f1102da;
    public static final int system_popup_btn_sett = 0x7f1102db;
    public static final int system_popup_btn_settings = 0x7f1102dc;
    public static final int system_popup_desc_settin = 0x7f1102dd;
    public static final int system_popup_desc_settingg = 0x7f1102de;
    public static final int system_popup_title_audio = 0x7f1102df;
    public static final int system_popup_title_cam = 0x7f1102e0;
    public static final int system_popup_title_camera = 0x7f1102e1;
    public static final int system_popup_title_microphone = 0x7f1102e2;
    public static final int system_popup_title_photos = 0x7f1102e3;
    public static final int total_learning_days_page_btn_next = 0x7f1102e5;
    /**
     * congrats1 and congrats2 take 0x7f1102e6 and 0x7f1102e7 because '1' sorts before '2'. A
     * congrats10 would fall between them, not after.
     */
    public static final int total_learning_days_page_title_congrats1 = 0x7f1102e6;
    public static final int total_learning_days_page_title_congrats2 = 0x7f1102e7;
    /**
     * The four trial_popup_ fields are blank finals, assigned 0x7f1102e8 to 0x7f1102eb in the
     * static initializer. desc_succeed is 0x7f1102e8 and title_congrats is 0x7f1102eb. Callers
     * read them at run time.
     */
    public static final int trial_popup_desc_succeed;
    public static final int trial_popup_left_btn_later;
    public static final int trial_popup_right_btn_study;
    public static final int trial_popup_title_congrats;
    /**
     * The seven ucrop_ entries take 0x7f1102ec to 0x7f1102f2. ucrop_ sorts ahead of useraccount_
     * and usercenter_ because 'c' comes before 's'.
     */
    public static final int ucrop_crop = 0x7f1102ec;
    public static final int ucrop_gif_tag = 0x7f1102ed;
    public static final int ucrop_label_edit_photo = 0x7f1102ee;
    public static final int ucrop_label_original = 0x7f1102ef;
    public static final int ucrop_menu_crop = 0x7f1102f0;
    public static final int ucrop_rotate = 0x7f1102f1;
    public static final int ucrop_scale = 0x7f1102f2;
    /**
     * The 25 useraccount_ entries fill 0x7f1102f3 to 0x7f11030b. useraccount_btn_verify_account
     * leads because "btn" sorts before "page".
     */
    public static final int useraccount_btn_verify_account = 0x7f1102f3;
    public static final int useraccount_page_btn_delete_account = 0x7f1102f4;
    public static final int useraccount_page_btn_settings = 0x7f1102f5;
    public static final int useraccount_page_desc_verify_account = 0x7f1102f6;
    public static final int useraccount_page_text_enter_password = 0x7f1102f7;
    public static final int useraccount_page_text_please_enter_email = 0x7f1102f8;
    public static final int useraccount_page_text_user_id = 0x7f1102f9;
    public static final int useraccount_page_text_verify_account = 0x7f1102fa;
    public static final int useraccount_page_title_reset_password = 0x7f1102fb;
    public static final int useraccount_page_title_set_password = 0x7f1102fc;
    public static final int useraccount_page_toast_copy_succeed = 0x7f1102fd;
    public static final int useraccount_page_toast_email_fail = 0x7f1102fe;
    public static final int useraccount_page_toast_email_invalid = 0x7f1102ff;
    public static final int useraccount_page_toast_email_no_register = 0x7f110300;
    public static final int useraccount_page_toast_email_occupied = 0x7f110301;
    public static final int useraccount_page_toast_email_replace_success = 0x7f110302;
    public static final int useraccount_page_toast_original_password_incorrectly = 0x7f110303;
    public static final int useraccount_page_toast_password_cannot_same = 0x7f110304;
    public static final int useraccount_page_toast_password_change_success = 0x7f110305;
    public static final int useraccount_page_toast_password_format_incorrect = 0x7f110306;
    public static final int useraccount_page_toast_password_inconsistent = 0x7f110307;
    public static final int useraccount_page_toast_password_incorrect = 0x7f110308;
    public static final int useraccount_page_toast_password_invalid = 0x7f110309;
    public static final int useraccount_page_toast_password_length_incorrect = 0x7f11030a;
    public static final int useraccount_page_toast_verification_fail = 0x7f11030b;
    /**
     * The 53 usercenter_ entries fill 0x7f11030c to 0x7f110340. useraccount_ precedes them because
     * "usera" sorts before "userc".
     */
    public static final int usercenter_page_btn_about_us = 0x7f11030c;
    public static final int usercenter_page_btn_back = 0x7f11030d;
    public static final int usercenter_page_btn_cancel = 0x7f11030e;
    public static final int usercenter_page_btn_delete = 0x7f11030f;
    public static final int usercenter_page_btn_done = 0x7f110310;
    public static final int usercenter_page_btn_get = 0x7f110311;
    public static final int usercenter_page_btn_help = 0x7f110312;
    public static final int usercenter_page_btn_invite_friend = 0x7f110313;
    public static final int usercenter_page_btn_log_in = 0x7f110314;
    public static final int usercenter_page_btn_log_out = 0x7f110315;
    public static final int usercenter_page_btn_need_cancel = 0x7f110316;
    public static final int usercenter_page_btn_purchase_now = 0x7f110317;
    public static final int usercenter_page_btn_redeem = 0x7f110318;
    public static final int usercenter_page_btn_renew = 0x7f110319;
    public static final int usercenter_page_btn_save = 0x7f11031a;
    public static final int usercenter_page_btn_sign_up = 0x7f11031b;
    public static final int usercenter_page_btn_sure_cancel = 0x7f11031c;
    public static final int usercenter_page_btn_sure_delete = 0x7f11031d;
    public static final int usercenter_page_text_account = 0x7f11031e;
    public static final int usercenter_page_text_birth_date = 0x7f11031f;
    public static final int usercenter_page_text_choose_current_baby = 0x7f110320;
    public static final int usercenter_page_text_choose_from_library = 0x7f110321;
    public static final int usercenter_page_text_confirm_password = 0x7f110322;
    public static final int usercenter_page_text_copy_id = 0x7f110323;
    public static final int usercenter_page_text_date = 0x7f110324;
    public static final int usercenter_page_text_delete_account = 0x7f110325;
    public static final int usercenter_page_text_enter_original_password = 0x7f110326;
    public static final int usercenter_page_text_membership_expired = 0x7f110327;
    public static final int usercenter_page_text_membership_has_be_expired = 0x7f110328;
    public static final int usercenter_page_text_move_zoom = 0x7f110329;
    public static final int usercenter_page_text_name = 0x7f11032a;
    public static final int usercenter_page_text_no_yes = 0x7f11032b;
    public static final int usercenter_page_text_privacy_policy = 0x7f11032c;
    public static final int usercenter_page_text_reset_password = 0x7f11032d;
    public static final int usercenter_page_text_set = 0x7f11032e;
    public static final int usercenter_page_text_take_photo = 0x7f11032f;
    public static final int usercenter_page_text_terms_service = 0x7f110330;
    public static final int usercenter_page_text_trail_membership_expired = 0x7f110331;
    public static final int usercenter_page_text_trail_membership_get = 0x7f110332;
    public static final int usercenter_page_text_user_id = 0x7f110333;
    public static final int usercenter_page_title_account = 0x7f110334;
    public static final int usercenter_page_title_add_baby = 0x7f110335;
    public static final int usercenter_page_title_edit = 0x7f110336;
    public static final int usercenter_page_title_profile = 0x7f110337;
    public static final int usercenter_page_toast_sure_delete = 0x7f110338;
    public static final int usercenter_page_toast_sure_log_out = 0x7f110339;
    public static final int usercenter_popup_btn_log_out = 0x7f11033a;
    public static final int usercenter_popup_btn_not_now = 0x7f11033b;
    public static final int usercenter_popup_btn_sign_up = 0x7f11033c;
    public static final int usercenter_popup_desc_not_sign_up = 0x7f11033d;
    public static final int usercenter_popup_desc_redeem_not_sign_up = 0x7f11033e;
    public static final int usercenter_popup_tap_to_account = 0x7f11033f;
    public static final int usercenter_popup_title_tap_to_redeem = 0x7f110340;
    /**
     * The three lowercase video_ entries hold the highest values, 0x7f110341 to 0x7f110343. The
     * capitalized VideoView_ entries hold the lowest, so the ordering here is case-sensitive.
     */
    public static final int video_base_name = 0x7f110341;
    public static final int video_caption_name = 0x7f110342;
    public static final int video_player_name = 0x7f110343;

    static {
        // Runs once, when the class is first initialized, and gives each of the twenty blank
        // finals its single required assignment. Java requires every blank static final to be
        // assigned exactly once by the end of this block. Removing a line here, or assigning a
        // field twice, fails compilation. Each value fits the ascending sequence of its
        // neighbours, for example 0x7f1100ed between 0x7f1100ec and 0x7f1100ee.
        home_card_unclaimed_toast_try_again = 0x7f1100ed;
        // The five menu_ assignments, 0x7f110162, 0x7f110169, 0x7f11016b, 0x7f11016d and
        // 0x7f11016f, are the odd slots around the inline desc_ values. Changing one of them needs
        // no recompilation of callers, because blank finals are not inlined.
        menu_new_btn_get = 0x7f110162;
        menu_trial_btn_subscribe = 0x7f110169;
        menu_trial_expired_btn_subscribe = 0x7f11016b;
        menu_vip_btn_renew = 0x7f11016d;
        menu_vip_expired_btn_renew = 0x7f11016f;
        profile_default_username = 0x7f110206;
        progress_babyname_default = 0x7f110209;
        progress_unfinished_popup_desc_journey = 0x7f110215;
        // The seven roadmap_layer_ values run in order from 0x7f110286 to 0x7f11028c, matching the
        // order of their declarations.
        roadmap_layer_btn_first_unit_guide = 0x7f110286;
        roadmap_layer_btn_membership_guide = 0x7f110287;
        roadmap_layer_btn_trail_guide = 0x7f110288;
        roadmap_layer_desc_babyname_default = 0x7f110289;
        roadmap_layer_desc_first_unit_guide = 0x7f11028a;
        roadmap_layer_desc_membership_guide = 0x7f11028b;
        roadmap_layer_desc_trail_guide = 0x7f11028c;
        // The four trial_popup_ values, 0x7f1102e8 to 0x7f1102eb, match their declaration order
        // and close the gap between total_learning_days_ (0x7f1102e7) and ucrop_crop (0x7f1102ec).
        trial_popup_desc_succeed = 0x7f1102e8;
        trial_popup_left_btn_later = 0x7f1102e9;
        trial_popup_right_btn_study = 0x7f1102ea;
        trial_popup_title_congrats = 0x7f1102eb;
    }

    /**
     * Private and empty, so no instances can be created. With no other constructor declared, Java
     * adds no public default one.
     */
    private R$string() {
    }
}
