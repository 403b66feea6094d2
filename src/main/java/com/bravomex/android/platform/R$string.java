/*
 * Maps string resource names to the integer ids that Android uses to look up text, one public
 * static final int per name. Code passes a field such as login_page_btn_log_in to
 * Resources.getString(int) or TextView.setText(int), which resolves the id against the app's
 * resource table at run time. The class has no methods and no mutable state, and a private
 * constructor stops anyone from creating an instance. Most fields are compile-time constants set
 * where they are declared. Nine are blank finals that the static initializer at the end assigns.
 * Read from top to bottom, the names run in ascending character order and the values rise with
 * them, though not always by one.
 */
package com.bravomex.android.platform;

/**
 * Every member is static and the class is final, so it is only a holder of numbers and is never
 * subclassed or instantiated. A field here is an int id, not text: String.valueOf(abc_search_hint)
 * gives the digits "2131820571", not the hint, so callers must go through a resource lookup such
 * as Resources.getString(int) to get the words. Passing an int that the resource table does not
 * hold to Resources.getString makes it throw Resources.NotFoundException.
 */
public final class R$string {
    /**
     * This run of ids rises by exactly one per line. It starts at 2131820553 here and ends at
     * 2131820579 on abc_toolbar_collapse_description, which gives 27 values for 27 fields. Because
     * each field has a constant initializer, Java copies the number into any class that reads it.
     * Changing a value here reaches a caller only after that caller is compiled again against this
     * class.
     */
    public static final int abc_action_bar_home_description = 2131820553;
    public static final int abc_action_bar_up_description = 2131820554;
    public static final int abc_action_menu_overflow_description = 2131820555;
    public static final int abc_action_mode_done = 2131820556;
    public static final int abc_activity_chooser_view_see_all = 2131820557;
    public static final int abc_activitychooserview_choose_application = 2131820558;
    /**
     * abc_capital_off (2131820559) and abc_capital_on (2131820560) sit side by side only because
     * "off" sorts before "on". The order comes from the names, not from any pairing in meaning.
     */
    public static final int abc_capital_off = 2131820559;
    public static final int abc_capital_on = 2131820560;
    /**
     * The nine abc_menu_*_shortcut_label fields take 2131820561 to 2131820569 in alphabetical
     * order of the key name: alt, ctrl, delete, enter, function, meta, shift, space, sym. Code
     * that picks a label by key has to name the field it wants rather than add an offset to the
     * first one.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820561;
    public static final int abc_menu_ctrl_shortcut_label = 2131820562;
    public static final int abc_menu_delete_shortcut_label = 2131820563;
    public static final int abc_menu_enter_shortcut_label = 2131820564;
    public static final int abc_menu_function_shortcut_label = 2131820565;
    public static final int abc_menu_meta_shortcut_label = 2131820566;
    public static final int abc_menu_shift_shortcut_label = 2131820567;
    public static final int abc_menu_space_shortcut_label = 2131820568;
    public static final int abc_menu_sym_shortcut_label = 2131820569;
    public static final int abc_prepend_shortcut_label = 2131820570;
    /**
     * abc_search_hint (2131820571) comes before the abc_searchview_* fields because "_" sorts
     * before "v" in "search_" against "searchv". That is why the hint is one below 2131820572
     * rather than after the searchview group.
     */
    public static final int abc_search_hint = 2131820571;
    public static final int abc_searchview_description_clear = 2131820572;
    public static final int abc_searchview_description_query = 2131820573;
    public static final int abc_searchview_description_search = 2131820574;
    public static final int abc_searchview_description_submit = 2131820575;
    public static final int abc_searchview_description_voice = 2131820576;
    public static final int abc_shareactionprovider_share_with = 2131820577;
    public static final int abc_shareactionprovider_share_with_application = 2131820578;
    public static final int abc_toolbar_collapse_description = 2131820579;
    /**
     * The four access_page_* ids run from 2131820580 to 2131820583. The next field,
     * account_management_btn_signup, is 2131820586, a step of three. Because of steps like this,
     * an id cannot be worked out by adding a fixed distance to a field in another name group.
     */
    public static final int access_page_btn_log_in = 2131820580;
    public static final int access_page_btn_sign_up = 2131820581;
    public static final int access_page_btn_skip = 2131820582;
    public static final int access_page_desc_brand = 2131820583;
    /**
     * The account_* fields continue one apart from 2131820586 to 2131820599. account_popup_btn_no
     * below takes 2131820600 from the static initializer, so the group stays unbroken through
     * 2131820602.
     */
    public static final int account_management_btn_signup = 2131820586;
    public static final int account_management_btn_verify = 2131820587;
    public static final int account_page_btn_delete = 2131820588;
    public static final int account_page_text_accept_terms = 2131820589;
    public static final int account_page_text_course_in_app = 2131820590;
    public static final int account_page_text_delete_description = 2131820591;
    public static final int account_page_text_have_read_agreement = 2131820592;
    public static final int account_page_text_identity_account = 2131820593;
    public static final int account_page_text_information_clear = 2131820594;
    public static final int account_page_text_learning_in_app = 2131820595;
    public static final int account_page_text_sure_no_dispute = 2131820596;
    public static final int account_page_text_transaction_in_app = 2131820597;
    public static final int account_page_text_your_account = 2131820598;
    public static final int account_page_title_delete_account = 2131820599;
    /**
     * Blank final: the declaration has no initializer, and the static block assigns it 2131820600,
     * between 2131820599 above and 2131820601 below. Since it is not a constant variable, other
     * classes read its value from here at run time instead of copying it, and that first read
     * triggers this class's initialization. It also cannot serve as a case label in a switch,
     * because case labels need constant expressions.
     */
    public static final int account_popup_btn_no;
    /**
     * account_popup_btn_yes is 2131820601, one above the blank final account_popup_btn_no. Unlike
     * that field, this one is a compile-time constant and can be used as a switch case label.
     */
    public static final int account_popup_btn_yes = 2131820601;
    public static final int account_popup_desc_sure_delete = 2131820602;
    /**
     * The api_toast_* fields form one unbroken run of 37 ids, from 2131820604 here to 2131820640
     * on api_toast_wrong_order. They follow the alphabetical order of their suffixes, so related
     * messages, such as the three verification_code entries at 2131820636 to 2131820638, are
     * neighbors only when their names happen to sort together.
     */
    public static final int api_toast_account_unavailable = 2131820604;
    public static final int api_toast_code_exist = 2131820605;
    public static final int api_toast_commodity_exist = 2131820606;
    public static final int api_toast_congratulations = 2131820607;
    public static final int api_toast_email_format_incorrect = 2131820608;
    public static final int api_toast_email_occupied = 2131820609;
    public static final int api_toast_email_outnumber = 2131820610;
    public static final int api_toast_email_registered = 2131820611;
    public static final int api_toast_evaluation_failed = 2131820612;
    public static final int api_toast_evaluation_time_out = 2131820613;
    public static final int api_toast_exceed_limit_time = 2131820614;
    public static final int api_toast_fail_get_membership = 2131820615;
    public static final int api_toast_iap_payment_failure = 2131820616;
    public static final int api_toast_keep_a_baby = 2131820617;
    public static final int api_toast_least_one_sku = 2131820618;
    public static final int api_toast_length_no_exceed = 2131820619;
    public static final int api_toast_no_account = 2131820620;
    public static final int api_toast_no_automatic_renewal = 2131820621;
    public static final int api_toast_no_baby = 2131820622;
    public static final int api_toast_no_both_membership = 2131820623;
    public static final int api_toast_no_membership = 2131820624;
    public static final int api_toast_no_order = 2131820625;
    public static final int api_toast_no_reowned = 2131820626;
    public static final int api_toast_no_set_password = 2131820627;
    public static final int api_toast_password_characters = 2131820628;
    public static final int api_toast_password_inconsistent = 2131820629;
    public static final int api_toast_password_incorrect = 2131820630;
    /**
     * api_toast_price_change (2131820631) lies between api_toast_password_incorrect and
     * api_toast_start_now purely by spelling. "pr" sorts after "pa" and before "st", which fixes
     * its position and value.
     */
    public static final int api_toast_price_change = 2131820631;
    public static final int api_toast_start_now = 2131820632;
    public static final int api_toast_success_get_membership = 2131820633;
    public static final int api_toast_unsupport_payment_method = 2131820634;
    public static final int api_toast_user_authentication_failed = 2131820635;
    public static final int api_toast_verification_code_format_incorrect = 2131820636;
    public static final int api_toast_verification_code_incorrect = 2131820637;
    public static final int api_toast_verification_code_invalid = 2131820638;
    public static final int api_toast_wrong_email = 2131820639;
    public static final int api_toast_wrong_order = 2131820640;
    /**
     * appbar_scrolling_view_behavior is 2131820642, two above api_toast_wrong_order and one below
     * the first babyaccount_* field. It is the only appbar_* name here.
     */
    public static final int appbar_scrolling_view_behavior = 2131820642;
    /**
     * The twenty babyaccount_* ids run from 2131820643 to 2131820662 without a break. Page
     * buttons, texts, titles, toasts and popup entries are interleaved by name, not grouped by
     * screen area.
     */
    public static final int babyaccount_page_btn_cancel = 2131820643;
    public static final int babyaccount_page_btn_confirm = 2131820644;
    public static final int babyaccount_page_btn_delete = 2131820645;
    public static final int babyaccount_page_btn_delete_baby = 2131820646;
    public static final int babyaccount_page_btn_save = 2131820647;
    public static final int babyaccount_page_text_baby = 2131820648;
    public static final int babyaccount_page_text_cannot_delete = 2131820649;
    public static final int babyaccount_page_text_current_baby = 2131820650;
    public static final int babyaccount_page_text_date = 2131820651;
    public static final int babyaccount_page_text_nickname = 2131820652;
    public static final int babyaccount_page_title = 2131820653;
    public static final int babyaccount_page_title_add_baby = 2131820654;
    public static final int babyaccount_page_toast_add_baby_success = 2131820655;
    public static final int babyaccount_page_toast_baby_information_modified = 2131820656;
    public static final int babyaccount_page_toast_no_modified = 2131820657;
    public static final int babyaccount_page_toast_number_upper_limit = 2131820658;
    public static final int babyaccount_page_toast_operation_success = 2131820659;
    public static final int babyaccount_popup_btn_sure_cancel = 2131820660;
    public static final int babyaccount_popup_btn_sure_delete_baby = 2131820661;
    public static final int babyaccount_popup_text_sure_delete_baby = 2131820662;
    /**
     * bottom_sheet_behavior (2131820664) comes before bottomsheet_action_expand_halfway
     * (2131820665) because "_" (95) sorts below "s" (115) at the seventh character. The two names
     * look alike but hold separate ids.
     */
    public static final int bottom_sheet_behavior = 2131820664;
    public static final int bottomsheet_action_expand_halfway = 2131820665;
    /**
     * The three character_counter_* ids are 2131820670 to 2131820672, five above
     * bottomsheet_action_expand_halfway.
     */
    public static final int character_counter_content_description = 2131820670;
    public static final int character_counter_overflowed_content_description = 2131820671;
    public static final int character_counter_pattern = 2131820672;
    public static final int chip_text = 2131820673;
    public static final int clear_text_end_icon_content_description = 2131820674;
    /**
     * The client_popup_* and client_toast_* ids run from 2131820675 to 2131820680, six consecutive
     * values for six fields.
     */
    public static final int client_popup_btn_forced_logout = 2131820675;
    public static final int client_popup_desc_forced_logout = 2131820676;
    public static final int client_popup_title_forced_logout = 2131820677;
    public static final int client_toast_data_access_failed = 2131820678;
    public static final int client_toast_item_filled = 2131820679;
    public static final int client_toast_save_content = 2131820680;
    /**
     * The common_google_play_services_* fields and the common_open_on_phone and common_signin_*
     * fields after them take 2131820682 to 2131820699, eighteen ids for eighteen fields.
     */
    public static final int common_google_play_services_enable_button = 2131820682;
    public static final int common_google_play_services_enable_text = 2131820683;
    public static final int common_google_play_services_enable_title = 2131820684;
    public static final int common_google_play_services_install_button = 2131820685;
    public static final int common_google_play_services_install_text = 2131820686;
    public static final int common_google_play_services_install_title = 2131820687;
    public static final int common_google_play_services_notification_channel_name = 2131820688;
    public static final int common_google_play_services_notification_ticker = 2131820689;
    public static final int common_google_play_services_unknown_issue = 2131820690;
    public static final int common_google_play_services_unsupported_text = 2131820691;
    public static final int common_google_play_services_update_button = 2131820692;
    public static final int common_google_play_services_update_text = 2131820693;
    public static final int common_google_play_services_update_title = 2131820694;
    public static final int common_google_play_services_updating_text = 2131820695;
    public static final int common_google_play_services_wear_update_text = 2131820696;
    public static final int common_open_on_phone = 2131820697;
    public static final int common_signin_button_text = 2131820698;
    public static final int common_signin_button_text_long = 2131820699;
    /**
     * The coursedetail_* fields form a run of 41 ids, from 2131820702 here to 2131820742 on
     * coursedetail_page_toast_wait. The one layer entry sorts first because "layer" comes before
     * "page".
     */
    public static final int coursedetail_layer_desc_sublesson_guide = 2131820702;
    public static final int coursedetail_page_btn_details = 2131820703;
    public static final int coursedetail_page_btn_skip = 2131820704;
    public static final int coursedetail_page_btn_skip_confirm = 2131820705;
    public static final int coursedetail_page_btn_skip_later = 2131820706;
    public static final int coursedetail_page_text_coucomings = 2131820707;
    public static final int coursedetail_page_text_fun_animation = 2131820708;
    public static final int coursedetail_page_text_listening_game = 2131820709;
    public static final int coursedetail_page_text_oral_game = 2131820710;
    public static final int coursedetail_page_text_overcomes = 2131820711;
    public static final int coursedetail_page_text_sing_dance = 2131820712;
    public static final int coursedetail_page_text_skip_explain = 2131820713;
    public static final int coursedetail_page_text_skip_warm_tips = 2131820714;
    public static final int coursedetail_page_text_study_report = 2131820715;
    public static final int coursedetail_page_toast_cant_skip = 2131820716;
    public static final int coursedetail_page_toast_consume_data = 2131820717;
    public static final int coursedetail_page_toast_disablednetwork = 2131820718;
    /**
     * coursedetail_page_toast_done (2131820719) and coursedetail_page_toast_donee (2131820720) are
     * separate ids, as are the faail (2131820722) and faiil (2131820723) pair below. Using one in
     * place of the other still compiles and shows whatever text the other id maps to.
     */
    public static final int coursedetail_page_toast_done = 2131820719;
    public static final int coursedetail_page_toast_donee = 2131820720;
    public static final int coursedetail_page_toast_exit = 2131820721;
    public static final int coursedetail_page_toast_faail = 2131820722;
    public static final int coursedetail_page_toast_faiil = 2131820723;
    public static final int coursedetail_page_toast_interactt = 2131820724;
    public static final int coursedetail_page_toast_invalid_address = 2131820725;
    public static final int coursedetail_page_toast_later = 2131820726;
    public static final int coursedetail_page_toast_load = 2131820727;
    public static final int coursedetail_page_toast_notify = 2131820728;
    public static final int coursedetail_page_toast_ooops = 2131820729;
    public static final int coursedetail_page_toast_permit = 2131820730;
    public static final int coursedetail_page_toast_play = 2131820731;
    /**
     * The three poornetwork_* fields take 2131820732, 2131820733 and 2131820734 in suffix order a,
     * b, c.
     */
    public static final int coursedetail_page_toast_poornetwork_a = 2131820732;
    public static final int coursedetail_page_toast_poornetwork_b = 2131820733;
    public static final int coursedetail_page_toast_poornetwork_c = 2131820734;
    public static final int coursedetail_page_toast_praise = 2131820735;
    public static final int coursedetail_page_toast_questionrprt = 2131820736;
    public static final int coursedetail_page_toast_slow_wait = 2131820737;
    public static final int coursedetail_page_toast_slownetwork = 2131820738;
    public static final int coursedetail_page_toast_stop = 2131820739;
    public static final int coursedetail_page_toast_tmrw = 2131820740;
    public static final int coursedetail_page_toast_unable = 2131820741;
    public static final int coursedetail_page_toast_wait = 2131820742;
    /**
     * define_roundedimageview is 2131820745, three above coursedetail_page_toast_wait. The next
     * field, error_icon_content_description, is 2131820747.
     */
    public static final int define_roundedimageview = 2131820745;
    public static final int error_icon_content_description = 2131820747;
    public static final int exposed_dropdown_menu_content_description = 2131820748;
    public static final int fab_transformation_scrim_behavior = 2131820749;
    public static final int fab_transformation_sheet_behavior = 2131820750;
    /**
     * hide_bottom_view_on_scroll_behavior is 2131820758, eight above
     * fab_transformation_sheet_behavior (2131820750). From here the home_* run continues one
     * apart.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820758;
    /**
     * The home_* fields make the longest unbroken run here: 80 ids from 2131820759 on this line to
     * 2131820838 on home_welcome_page_btn_get_started. The order follows the full name, so
     * home_card_*, home_curriculum, home_float_*, home_layer_*, home_page_*, home_popup_*,
     * home_study_* and home_trial_* each sit together.
     */
    public static final int home_card_btn_renew_click = 2131820759;
    public static final int home_card_btn_renew_subscription = 2131820760;
    public static final int home_card_btn_subscribe = 2131820761;
    public static final int home_card_desc_quarter_half = 2131820762;
    public static final int home_card_expired_desc_click_here = 2131820763;
    public static final int home_card_expired_title_has_expired = 2131820764;
    public static final int home_card_text_be_locked = 2131820765;
    public static final int home_card_text_click_learn = 2131820766;
    public static final int home_card_text_click_renew = 2131820767;
    public static final int home_card_text_continue_learn = 2131820768;
    public static final int home_card_text_expire_2days = 2131820769;
    public static final int home_card_text_formal_course_content = 2131820770;
    public static final int home_card_text_formal_introduce = 2131820771;
    public static final int home_card_text_immediate_learn = 2131820772;
    public static final int home_card_text_membership_expired = 2131820773;
    public static final int home_card_text_renew_and_play = 2131820774;
    public static final int home_card_text_your_membership = 2131820775;
    public static final int home_card_title_course_level = 2131820776;
    public static final int home_card_title_free_trial = 2131820777;
    public static final int home_card_unclaimed_btn_get = 2131820778;
    public static final int home_card_unclaimed_desc_unlimited_courses = 2131820779;
    public static final int home_card_unclaimed_title_try_free = 2131820780;
    public static final int home_card_unclaimed_toast_try_again = 2131820781;
    /**
     * The home_card_valid_* ids run desc_expire_in (2131820782), text_days (2131820783),
     * title_will_expire (2131820784), ordered by the desc, text, title parts of the name rather
     * than by where they appear on a card.
     */
    public static final int home_card_valid_desc_expire_in = 2131820782;
    public static final int home_card_valid_text_days = 2131820783;
    public static final int home_card_valid_title_will_expire = 2131820784;
    public static final int home_curriculum = 2131820785;
    public static final int home_float_btn_recommend_register = 2131820786;
    public static final int home_float_desc_recommend_register = 2131820787;
    public static final int home_layer_btn_course_guide = 2131820788;
    public static final int home_layer_btn_curriculum_guide = 2131820789;
    public static final int home_layer_btn_lessonmap_enter = 2131820790;
    public static final int home_layer_btn_lessonmap_guide = 2131820791;
    public static final int home_layer_desc_course_guide = 2131820792;
    public static final int home_layer_desc_curriculum_guide = 2131820793;
    public static final int home_layer_desc_lessonmap_enter = 2131820794;
    public static final int home_layer_desc_lessonmap_guide = 2131820795;
    public static final int home_page_btn_start = 2131820796;
    public static final int home_page_tab_mine = 2131820797;
    public static final int home_page_tab_study = 2131820798;
    public static final int home_page_tag_free = 2131820799;
    public static final int home_page_text_all_course = 2131820800;
    public static final int home_page_text_loading = 2131820801;
    public static final int home_page_text_only_you = 2131820802;
    public static final int home_page_text_reload = 2131820803;
    public static final int home_page_text_study_now = 2131820804;
    public static final int home_page_text_trial_course = 2131820805;
    public static final int home_page_text_unlimited_use = 2131820806;
    public static final int home_page_text_unlock_course = 2131820807;
    public static final int home_page_text_wrong_network = 2131820808;
    public static final int home_page_title_ai_course = 2131820809;
    public static final int home_popup_btn_not_allow = 2131820810;
    public static final int home_popup_btn_ok = 2131820811;
    public static final int home_popup_btn_reject_shut = 2131820812;
    public static final int home_popup_btn_set = 2131820813;
    public static final int home_popup_btn_update = 2131820814;
    /**
     * home_popup_btn_wlan_cellular (2131820815) sorts before home_popup_btn_wlan_only (2131820816)
     * because "c" comes before "o".
     */
    public static final int home_popup_btn_wlan_cellular = 2131820815;
    public static final int home_popup_btn_wlan_only = 2131820816;
    public static final int home_popup_desc_wlan_set = 2131820817;
    public static final int home_popup_desc_wlan_turned_off = 2131820818;
    public static final int home_popup_text_system_language = 2131820819;
    public static final int home_popup_title_new_version = 2131820820;
    public static final int home_popup_title_set_language = 2131820821;
    public static final int home_popup_title_wireless_data_authorization = 2131820822;
    public static final int home_popup_title_wlan_off = 2131820823;
    public static final int home_study_button_roadmap = 2131820824;
    /**
     * The home_trial_* fields take 2131820825 to 2131820837. home_trial_text_no_automatic_renewal
     * (2131820836) and home_trial_page_text_no_automatic_renewal (2131820831) are distinct ids
     * with distinct entries in the resource table.
     */
    public static final int home_trial_btn_start_free_trial = 2131820825;
    public static final int home_trial_class_page_btn_get = 2131820826;
    public static final int home_trial_desc_unlimited_courses = 2131820827;
    public static final int home_trial_first_toast_try_again = 2131820828;
    public static final int home_trial_page_btn_skip = 2131820829;
    public static final int home_trial_page_btn_start_free_trial = 2131820830;
    public static final int home_trial_page_text_no_automatic_renewal = 2131820831;
    public static final int home_trial_second_toast_try_again_later = 2131820832;
    public static final int home_trial_succeed_btn_get_started = 2131820833;
    public static final int home_trial_succeed_desc_unlimited = 2131820834;
    public static final int home_trial_succeed_title_congrats = 2131820835;
    public static final int home_trial_text_no_automatic_renewal = 2131820836;
    public static final int home_trial_title_try_free = 2131820837;
    public static final int home_welcome_page_btn_get_started = 2131820838;
    /**
     * icon_content_description is 2131820839, one above the last home_* id.
     * item_view_role_description then steps to 2131820842.
     */
    public static final int icon_content_description = 2131820839;
    public static final int item_view_role_description = 2131820842;
    /**
     * The nine library_roundedimageview_* ids run from 2131820843 to 2131820851. Capital letters
     * in suffixes such as authorWebsite sort by their character codes, which puts author before
     * authorWebsite.
     */
    public static final int library_roundedimageview_author = 2131820843;
    public static final int library_roundedimageview_authorWebsite = 2131820844;
    public static final int library_roundedimageview_isOpenSource = 2131820845;
    public static final int library_roundedimageview_libraryDescription = 2131820846;
    public static final int library_roundedimageview_libraryName = 2131820847;
    public static final int library_roundedimageview_libraryVersion = 2131820848;
    public static final int library_roundedimageview_libraryWebsite = 2131820849;
    public static final int library_roundedimageview_licenseId = 2131820850;
    public static final int library_roundedimageview_repositoryLink = 2131820851;
    /**
     * The login_* fields run unbroken from 2131820852 to 2131820874, 23 ids. login_page_* comes
     * before login_popup_* because "pa" sorts below "po".
     */
    public static final int login_page_btn_continue = 2131820852;
    public static final int login_page_btn_forget_password = 2131820853;
    public static final int login_page_btn_log_in = 2131820854;
    public static final int login_page_btn_next_step = 2131820855;
    public static final int login_page_btn_show_password = 2131820856;
    public static final int login_page_text_characters_input = 2131820857;
    public static final int login_page_text_english_number = 2131820858;
    public static final int login_page_text_enter_email_address = 2131820859;
    public static final int login_page_text_enter_password = 2131820860;
    public static final int login_page_text_password = 2131820861;
    public static final int login_page_text_reenter_password = 2131820862;
    public static final int login_page_text_set_password = 2131820863;
    public static final int login_page_text_tequirement = 2131820864;
    public static final int login_page_title_log_in = 2131820865;
    public static final int login_page_title_reset_password = 2131820866;
    public static final int login_page_toast_code_send_email = 2131820867;
    public static final int login_page_toast_password_incorrect = 2131820868;
    public static final int login_page_toast_policy_approved = 2131820869;
    public static final int login_page_toast_wrong_verification_code = 2131820870;
    public static final int login_popup_btn_not_sign_up = 2131820871;
    public static final int login_popup_btn_sign_up_now = 2131820872;
    public static final int login_popup_toast_email_not_registered = 2131820873;
    public static final int login_popup_toast_not_registered = 2131820874;
    /**
     * The twenty material_* ids run from 2131820875 to 2131820894. The five
     * material_motion_easing_* entries at 2131820881 to 2131820885 are ordered accelerated,
     * decelerated, emphasized, linear, standard.
     */
    public static final int material_clock_display_divider = 2131820875;
    public static final int material_clock_toggle_content_description = 2131820876;
    public static final int material_hour_selection = 2131820877;
    public static final int material_hour_suffix = 2131820878;
    public static final int material_minute_selection = 2131820879;
    public static final int material_minute_suffix = 2131820880;
    public static final int material_motion_easing_accelerated = 2131820881;
    public static final int material_motion_easing_decelerated = 2131820882;
    public static final int material_motion_easing_emphasized = 2131820883;
    public static final int material_motion_easing_linear = 2131820884;
    public static final int material_motion_easing_standard = 2131820885;
    public static final int material_slider_range_end = 2131820886;
    public static final int material_slider_range_start = 2131820887;
    public static final int material_timepicker_am = 2131820888;
    public static final int material_timepicker_clock_mode_description = 2131820889;
    public static final int material_timepicker_hour = 2131820890;
    public static final int material_timepicker_minute = 2131820891;
    public static final int material_timepicker_pm = 2131820892;
    public static final int material_timepicker_select_time = 2131820893;
    public static final int material_timepicker_text_input_mode_description = 2131820894;
    /**
     * The menu_* fields take 2131820895 to 2131820912, eighteen ids. menu_trial_* and menu_vip_*
     * each come in btn, desc, then expired pairs because of how their names sort.
     */
    public static final int menu_bottom_parent_center = 2131820895;
    public static final int menu_failed_btn_try_again = 2131820896;
    public static final int menu_failed_try_again = 2131820897;
    public static final int menu_new_btn_get = 2131820898;
    public static final int menu_new_desc_free_trial = 2131820899;
    public static final int menu_new_toast_try_again = 2131820900;
    public static final int menu_shortcut_title_curriculum = 2131820901;
    public static final int menu_shortcut_title_learning_journey = 2131820902;
    public static final int menu_shortcut_title_product_video = 2131820903;
    public static final int menu_shortcut_title_study_method = 2131820904;
    public static final int menu_trial_btn_subscribe = 2131820905;
    public static final int menu_trial_desc_expire_date = 2131820906;
    public static final int menu_trial_expired_btn_subscribe = 2131820907;
    public static final int menu_trial_expired_desc_subscribe = 2131820908;
    public static final int menu_vip_btn_renew = 2131820909;
    public static final int menu_vip_desc_expire_date = 2131820910;
    public static final int menu_vip_expired_btn_renew = 2131820911;
    public static final int menu_vip_expired_desc_renew = 2131820912;
    /**
     * The 35 mtrl_* ids run from 2131820913 to 2131820947, mostly date picker labels, ordered by
     * full name.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820913;
    public static final int mtrl_chip_close_icon_content_description = 2131820914;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820915;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820916;
    public static final int mtrl_picker_a11y_next_month = 2131820917;
    public static final int mtrl_picker_a11y_prev_month = 2131820918;
    public static final int mtrl_picker_announce_current_selection = 2131820919;
    public static final int mtrl_picker_cancel = 2131820920;
    public static final int mtrl_picker_confirm = 2131820921;
    public static final int mtrl_picker_date_header_selected = 2131820922;
    public static final int mtrl_picker_date_header_title = 2131820923;
    public static final int mtrl_picker_date_header_unselected = 2131820924;
    public static final int mtrl_picker_day_of_week_column_header = 2131820925;
    public static final int mtrl_picker_invalid_format = 2131820926;
    public static final int mtrl_picker_invalid_format_example = 2131820927;
    public static final int mtrl_picker_invalid_format_use = 2131820928;
    public static final int mtrl_picker_invalid_range = 2131820929;
    public static final int mtrl_picker_navigate_to_year_description = 2131820930;
    public static final int mtrl_picker_out_of_range = 2131820931;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820932;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820933;
    public static final int mtrl_picker_range_header_selected = 2131820934;
    public static final int mtrl_picker_range_header_title = 2131820935;
    public static final int mtrl_picker_range_header_unselected = 2131820936;
    public static final int mtrl_picker_save = 2131820937;
    public static final int mtrl_picker_text_input_date_hint = 2131820938;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820939;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820940;
    public static final int mtrl_picker_text_input_day_abbr = 2131820941;
    public static final int mtrl_picker_text_input_month_abbr = 2131820942;
    public static final int mtrl_picker_text_input_year_abbr = 2131820943;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820944;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820945;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820946;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820947;
    /**
     * This and the five fields after it are blank finals, set in the static block to 2131820949
     * (camera), 2131820950 (camm), 2131820951 (device), 2131820952 (media), 2131820953 (record)
     * and 2131820954 (storage). The declaration order matches the value order even though the
     * static block assigns them in a different order.
     */
    public static final int no_access_popup_btn_camera;
    public static final int no_access_popup_btn_camm;
    public static final int no_access_popup_btn_device;
    public static final int no_access_popup_btn_media;
    public static final int no_access_popup_btn_record;
    /**
     * no_access_popup_btn_storage gets 2131820954 from the static block, one below
     * no_access_popup_desc_camera. The last of these six blank finals is therefore adjacent to the
     * constant fields that follow.
     */
    public static final int no_access_popup_btn_storage;
    /**
     * The no_access_popup_desc_* and no_access_popup_title_* constants run from 2131820955 to
     * 2131820960, ordered camera, microphone, photos within each part.
     */
    public static final int no_access_popup_desc_camera = 2131820955;
    public static final int no_access_popup_desc_microphone = 2131820956;
    public static final int no_access_popup_desc_photos = 2131820957;
    public static final int no_access_popup_title_camera = 2131820958;
    public static final int no_access_popup_title_microphone = 2131820959;
    public static final int no_access_popup_title_photos = 2131820960;
    /**
     * Blank final assigned 2131820961 in the static block, between no_access_popup_title_photos
     * (2131820960) and notification_popup_btn_allow (2131820962). As with the other blank finals,
     * it is read at run time and cannot be a switch case label.
     */
    public static final int no_access_popup_title_set;
    /**
     * The notification_popup_* ids are 2131820962 to 2131820965. The parentcenter_* ids that
     * follow continue one apart through 2131820971.
     */
    public static final int notification_popup_btn_allow = 2131820962;
    public static final int notification_popup_btn_not_allow = 2131820963;
    public static final int notification_popup_desc = 2131820964;
    public static final int notification_popup_title = 2131820965;
    public static final int parentcenter_curriculum_subtitle = 2131820966;
    public static final int parentcenter_curriculum_title = 2131820967;
    public static final int parentcenter_home = 2131820968;
    public static final int parentcenter_methods = 2131820969;
    public static final int parentcenter_roadmap_tips = 2131820970;
    public static final int parentcenter_title = 2131820971;
    /**
     * password_toggle_content_description (2131820972) and the four path_password_* fields
     * (2131820973 to 2131820976) are adjacent because "pas" sorts before "pat".
     */
    public static final int password_toggle_content_description = 2131820972;
    public static final int path_password_eye = 2131820973;
    public static final int path_password_eye_mask_strike_through = 2131820974;
    public static final int path_password_eye_mask_visible = 2131820975;
    public static final int path_password_strike_through = 2131820976;
    /**
     * The ten permission_name_* ids run from 2131820977 to 2131820986 in alphabetical order of the
     * permission word, from accounts to storage.
     */
    public static final int permission_name_accounts = 2131820977;
    public static final int permission_name_calendar = 2131820978;
    public static final int permission_name_camera = 2131820979;
    public static final int permission_name_contacts = 2131820980;
    public static final int permission_name_location = 2131820981;
    public static final int permission_name_microphone = 2131820982;
    public static final int permission_name_phone = 2131820983;
    public static final int permission_name_sensors = 2131820984;
    public static final int permission_name_sms = 2131820985;
    public static final int permission_name_storage = 2131820986;
    /**
     * profile_btn_save is 2131821061, which is 75 above permission_name_storage (2131820986). It
     * is the largest step between neighboring fields here, so nothing may assume that neighboring
     * fields differ by one.
     */
    public static final int profile_btn_save = 2131821061;
    /**
     * profile_default_username (2131821062) and profile_text_default_username (2131821063) are two
     * separate ids. Which one a screen uses decides which string entry it shows.
     */
    public static final int profile_default_username = 2131821062;
    public static final int profile_text_default_username = 2131821063;
    public static final int profile_title_edit_username = 2131821064;
    /**
     * The progress_* fields run from 2131821065 to 2131821078. progress_journey_* sorts before
     * progress_unfinished_* because "j" comes before "u".
     */
    public static final int progress_babyname_default = 2131821065;
    public static final int progress_finished_page_btn_journey = 2131821066;
    public static final int progress_finished_page_btn_study = 2131821067;
    public static final int progress_finished_page_title_learnings = 2131821068;
    public static final int progress_finished_page_title_times = 2131821069;
    public static final int progress_journey_data_total_days = 2131821070;
    public static final int progress_journey_data_total_lessons = 2131821071;
    public static final int progress_journey_data_total_sentences = 2131821072;
    public static final int progress_journey_data_total_words = 2131821073;
    public static final int progress_journey_title_learning_journey = 2131821074;
    public static final int progress_journey_unit_label_recently_finishend = 2131821075;
    public static final int progress_unfinished_popup_btn_journey = 2131821076;
    public static final int progress_unfinished_popup_desc_journey = 2131821077;
    public static final int progress_unfinished_popup_title_congrats = 2131821078;
    /**
     * purchase_page_btn_back_to_home is 2131821080, two above
     * progress_unfinished_popup_title_congrats. From here the purchase_* ids continue one apart
     * through 2131821110, 31 fields in all.
     */
    public static final int purchase_page_btn_back_to_home = 2131821080;
    public static final int purchase_page_btn_contact_us = 2131821081;
    public static final int purchase_page_btn_reload = 2131821082;
    public static final int purchase_page_btn_start_now = 2131821083;
    public static final int purchase_page_btn_subscribe = 2131821084;
    public static final int purchase_page_tag_first_order_discount = 2131821085;
    public static final int purchase_page_text_current_price = 2131821086;
    public static final int purchase_page_text_discount = 2131821087;
    /**
     * The billing-period labels are not consecutive: half_year is 2131821088, monthly 2131821089
     * and quarterly 2131821091, with original_price at 2131821090 between them. The order is
     * alphabetical, so code that lists periods must name each field.
     */
    public static final int purchase_page_text_half_year = 2131821088;
    public static final int purchase_page_text_monthly = 2131821089;
    public static final int purchase_page_text_original_price = 2131821090;
    public static final int purchase_page_text_quarterly = 2131821091;
    public static final int purchase_page_text_try_load = 2131821092;
    public static final int purchase_page_title_spu_detail = 2131821093;
    public static final int purchase_page_toast_buy_success = 2131821094;
    public static final int purchase_page_toast_congratulations = 2131821095;
    public static final int purchase_page_toast_iap_fail = 2131821096;
    public static final int purchase_page_toast_iap_load = 2131821097;
    public static final int purchase_page_toast_iap_retry = 2131821098;
    public static final int purchase_page_toast_membership_successfully = 2131821099;
    public static final int purchase_popup_btn_continue = 2131821100;
    public static final int purchase_popup_btn_get_now = 2131821101;
    public static final int purchase_popup_btn_not_now = 2131821102;
    public static final int purchase_popup_btn_sign_up = 2131821103;
    public static final int purchase_popup_btn_think_again = 2131821104;
    public static final int purchase_popup_desc_recommend_register = 2131821105;
    public static final int purchase_popup_text_animation_course = 2131821106;
    public static final int purchase_popup_text_limited_time_discount = 2131821107;
    public static final int purchase_popup_text_more_baby_together = 2131821108;
    public static final int purchase_popup_text_special_couple = 2131821109;
    public static final int purchase_popup_toast_quit_benefit = 2131821110;
    /**
     * The 45 register_* ids run without a gap from 2131821111 here to 2131821155 on
     * register_toast_customize_fail.
     */
    public static final int register_btn_baby_info = 2131821111;
    public static final int register_btn_baby_name_later = 2131821112;
    public static final int register_btn_email = 2131821113;
    public static final int register_btn_email_skip = 2131821114;
    public static final int register_btn_study_plan_next = 2131821115;
    public static final int register_customize_babyname_default = 2131821116;
    /**
     * The month options follow the spelling of the month names, not the calendar: apr 2131821117,
     * aug 2131821118, dec 2131821119, feb 2131821120, jan 2131821121, and so on up to sep
     * 2131821128. For example, register_option_birth_month_jan plus one gives jul (2131821122),
     * not feb. A month number therefore has to be mapped to a field by name.
     */
    public static final int register_option_birth_month_apr = 2131821117;
    public static final int register_option_birth_month_aug = 2131821118;
    public static final int register_option_birth_month_dec = 2131821119;
    public static final int register_option_birth_month_feb = 2131821120;
    public static final int register_option_birth_month_jan = 2131821121;
    public static final int register_option_birth_month_jul = 2131821122;
    public static final int register_option_birth_month_jun = 2131821123;
    public static final int register_option_birth_month_mar = 2131821124;
    public static final int register_option_birth_month_may = 2131821125;
    public static final int register_option_birth_month_nov = 2131821126;
    public static final int register_option_birth_month_oct = 2131821127;
    public static final int register_option_birth_month_sep = 2131821128;
    /**
     * register_option_birth_year_last (2131821129) comes right after the twelve months because
     * "year" sorts after "month". It is one id, not a range of years.
     */
    public static final int register_option_birth_year_last = 2131821129;
    public static final int register_option_skill_letter_no = 2131821130;
    public static final int register_option_skill_letter_yes = 2131821131;
    /**
     * The three skill levels sort as first, second, third, and their values rise in the same
     * order: 2131821132, 2131821133, 2131821134.
     */
    public static final int register_option_skill_level_first = 2131821132;
    public static final int register_option_skill_level_second = 2131821133;
    public static final int register_option_skill_level_third = 2131821134;
    public static final int register_page_baby_name_tips = 2131821135;
    public static final int register_page_desc_baby_name = 2131821136;
    public static final int register_page_desc_birth_month = 2131821137;
    public static final int register_page_desc_birth_tips = 2131821138;
    public static final int register_page_desc_birth_year = 2131821139;
    public static final int register_page_desc_customize_age = 2131821140;
    /**
     * register_page_desc_customize_skill_a to register_page_desc_customize_skill_e take 2131821141
     * to 2131821145, five consecutive ids in letter order.
     */
    public static final int register_page_desc_customize_skill_a = 2131821141;
    public static final int register_page_desc_customize_skill_b = 2131821142;
    public static final int register_page_desc_customize_skill_c = 2131821143;
    public static final int register_page_desc_customize_skill_d = 2131821144;
    public static final int register_page_desc_customize_skill_e = 2131821145;
    public static final int register_page_desc_email = 2131821146;
    public static final int register_page_desc_skill_letter = 2131821147;
    public static final int register_page_desc_skill_level = 2131821148;
    public static final int register_page_title_customize = 2131821149;
    public static final int register_popup_btn_email_login = 2131821150;
    public static final int register_popup_desc_email_has_registered = 2131821151;
    public static final int register_popup_title_email_has_registered = 2131821152;
    public static final int register_text_desc_email = 2131821153;
    public static final int register_text_enter_baby_name = 2131821154;
    public static final int register_toast_customize_fail = 2131821155;
    /**
     * The 33 report_page_* ids run from 2131821156 to 2131821188. Rating words such as excellent,
     * fabulous, great and perfect are spread through the run by spelling rather than grouped by
     * rank.
     */
    public static final int report_page_btn_subscribe = 2131821156;
    public static final int report_page_text_alphabet = 2131821157;
    public static final int report_page_text_alphabet_relate = 2131821158;
    public static final int report_page_text_baby_pronunciation = 2131821159;
    public static final int report_page_text_close_three_stars = 2131821160;
    public static final int report_page_text_course_completed = 2131821161;
    public static final int report_page_text_defect_peers = 2131821162;
    public static final int report_page_text_excellent = 2131821163;
    public static final int report_page_text_fabulous = 2131821164;
    public static final int report_page_text_formal_course_introduction = 2131821165;
    public static final int report_page_text_get_better = 2131821166;
    public static final int report_page_text_good_job = 2131821167;
    public static final int report_page_text_great = 2131821168;
    public static final int report_page_text_keep_try = 2131821169;
    public static final int report_page_text_keep_up = 2131821170;
    public static final int report_page_text_key_achievements = 2131821171;
    public static final int report_page_text_learning_progress_note = 2131821172;
    public static final int report_page_text_letter_learning = 2131821173;
    public static final int report_page_text_listening = 2131821174;
    public static final int report_page_text_locked = 2131821175;
    public static final int report_page_text_marvellous = 2131821176;
    public static final int report_page_text_natural_spell = 2131821177;
    public static final int report_page_text_oral_practice = 2131821178;
    public static final int report_page_text_perfect = 2131821179;
    public static final int report_page_text_petential = 2131821180;
    public static final int report_page_text_read_write = 2131821181;
    public static final int report_page_text_sentence = 2131821182;
    public static final int report_page_text_spell_relate_word = 2131821183;
    public static final int report_page_text_unfinished = 2131821184;
    public static final int report_page_text_week1_learning_progress = 2131821185;
    public static final int report_page_text_wonderful_pronuciation = 2131821186;
    public static final int report_page_text_word = 2131821187;
    public static final int report_page_text_work_hard = 2131821188;
    /**
     * roadmap_layer_btn_first_unit_guide is 2131821190, two above report_page_text_work_hard. The
     * roadmap_* run then continues one apart to 2131821219, thirty fields in all.
     */
    public static final int roadmap_layer_btn_first_unit_guide = 2131821190;
    public static final int roadmap_layer_btn_membership_guide = 2131821191;
    public static final int roadmap_layer_btn_trail_guide = 2131821192;
    public static final int roadmap_layer_desc_babyname_default = 2131821193;
    public static final int roadmap_layer_desc_first_unit_guide = 2131821194;
    public static final int roadmap_layer_desc_membership_guide = 2131821195;
    public static final int roadmap_layer_desc_trail_guide = 2131821196;
    public static final int roadmap_menu_btn_for_parents = 2131821197;
    public static final int roadmap_page_btn_reload = 2131821198;
    public static final int roadmap_page_btn_renewal = 2131821199;
    /**
     * The four rotation labels run 180_clockwise (2131821200), 180_counterclockwise (2131821201),
     * 360_clockwise (2131821202), 360_counterclockwise (2131821203), because digits sort before
     * letters and "clockwise" comes before "counterclockwise".
     */
    public static final int roadmap_page_text_180_clockwise = 2131821200;
    public static final int roadmap_page_text_180_counterclockwise = 2131821201;
    public static final int roadmap_page_text_360_clockwise = 2131821202;
    public static final int roadmap_page_text_360_counterclockwise = 2131821203;
    public static final int roadmap_page_text_alphabet_learning = 2131821204;
    public static final int roadmap_page_text_check_network = 2131821205;
    public static final int roadmap_page_text_conversation = 2131821206;
    public static final int roadmap_page_text_course_is_coming = 2131821207;
    public static final int roadmap_page_text_further_reading = 2131821208;
    public static final int roadmap_page_text_level = 2131821209;
    public static final int roadmap_page_text_load_fail = 2131821210;
    public static final int roadmap_page_text_loading = 2131821211;
    public static final int roadmap_page_text_parent_validation = 2131821212;
    public static final int roadmap_page_text_review = 2131821213;
    public static final int roadmap_page_text_try_load = 2131821214;
    public static final int roadmap_page_text_try_load_courses = 2131821215;
    public static final int roadmap_page_text_unit = 2131821216;
    public static final int roadmap_page_text_word_sentence = 2131821217;
    public static final int roadmap_popup_btn_buy = 2131821218;
    public static final int roadmap_popup_text_buy_and_learn = 2131821219;
    /**
     * search_menu_title is 2131821221. The four share_page_* ids after it take 2131821223 to
     * 2131821226.
     */
    public static final int search_menu_title = 2131821221;
    public static final int share_page_btn_copy_link = 2131821223;
    public static final int share_page_btn_invite_friend = 2131821224;
    public static final int share_page_desc_invite_friend = 2131821225;
    public static final int share_page_toast_copy_link = 2131821226;
    /**
     * The signup_* fields run unbroken from 2131821227 to 2131821272, 46 ids.
     * signup_toast_trail_membership comes last because "toast" sorts after "page".
     */
    public static final int signup_page_btn_confirm = 2131821227;
    public static final int signup_page_btn_create_account = 2131821228;
    public static final int signup_page_btn_next_step = 2131821229;
    public static final int signup_page_btn_not_now = 2131821230;
    public static final int signup_page_btn_notification = 2131821231;
    public static final int signup_page_btn_send_code_again = 2131821232;
    public static final int signup_page_btn_show_password = 2131821233;
    public static final int signup_page_desc_create_account = 2131821234;
    public static final int signup_page_desc_create_baby_profile = 2131821235;
    public static final int signup_page_desc_notification = 2131821236;
    public static final int signup_page_text_add_baby = 2131821237;
    public static final int signup_page_text_age_recommend_course = 2131821238;
    public static final int signup_page_text_baby_age = 2131821239;
    public static final int signup_page_text_characters_input = 2131821240;
    public static final int signup_page_text_create_password = 2131821241;
    public static final int signup_page_text_edit_email_address = 2131821242;
    public static final int signup_page_text_english_number = 2131821243;
    public static final int signup_page_text_enter_baby_name = 2131821244;
    public static final int signup_page_text_enter_email = 2131821245;
    public static final int signup_page_text_enter_email_address = 2131821246;
    public static final int signup_page_text_enter_verification = 2131821247;
    public static final int signup_page_text_policy = 2131821248;
    public static final int signup_page_text_policy_agreed = 2131821249;
    public static final int signup_page_text_reenter_password = 2131821250;
    public static final int signup_page_text_select_month = 2131821251;
    public static final int signup_page_text_select_year = 2131821252;
    public static final int signup_page_text_send_notification = 2131821253;
    public static final int signup_page_text_service = 2131821254;
    public static final int signup_page_text_set_password = 2131821255;
    public static final int signup_page_text_tequirement = 2131821256;
    public static final int signup_page_text_verification_reacquire = 2131821257;
    public static final int signup_page_title_create_account = 2131821258;
    public static final int signup_page_title_create_baby_profile = 2131821259;
    public static final int signup_page_title_enter_email = 2131821260;
    public static final int signup_page_title_notification = 2131821261;
    public static final int signup_page_toast_email_address_incorrect = 2131821262;
    public static final int signup_page_toast_email_occupied = 2131821263;
    public static final int signup_page_toast_email_verification_failed = 2131821264;
    public static final int signup_page_toast_password_format_incorrect = 2131821265;
    public static final int signup_page_toast_password_inconsistent = 2131821266;
    public static final int signup_page_toast_password_incorrect = 2131821267;
    public static final int signup_page_toast_password_length_incorrect = 2131821268;
    public static final int signup_page_toast_policy_agreed = 2131821269;
    public static final int signup_page_toast_policy_approved = 2131821270;
    public static final int signup_page_toast_verification_code_error = 2131821271;
    public static final int signup_toast_trail_membership = 2131821272;
    /**
     * status_bar_notification_info_overflow is 2131821273, one above system_popup_btn_cancel. With
     * system_popup_btn_sett, it keeps 2131821273 to 2131821283 free of gaps.
     */
    public static final int status_bar_notification_info_overflow = 2131821273;
    public static final int system_popup_btn_cancel = 2131821274;
    /**
     * Blank final assigned 2131821275 in the static block, one above system_popup_btn_cancel
     * (2131821274) and one below system_popup_btn_settings (2131821276). "sett" sorts before
     * "settings" because it is a prefix of it.
     */
    public static final int system_popup_btn_sett;
    public static final int system_popup_btn_settings = 2131821276;
    public static final int system_popup_desc_settin = 2131821277;
    public static final int system_popup_desc_settingg = 2131821278;
    public static final int system_popup_title_audio = 2131821279;
    public static final int system_popup_title_cam = 2131821280;
    public static final int system_popup_title_camera = 2131821281;
    public static final int system_popup_title_microphone = 2131821282;
    public static final int system_popup_title_photos = 2131821283;
    /**
     * The total_learning_days_* ids (2131821285 to 2131821287) lead straight into the
     * trial_popup_* ids (2131821288 to 2131821291), since "to" sorts before "tr".
     */
    public static final int total_learning_days_page_btn_next = 2131821285;
    public static final int total_learning_days_page_title_congrats1 = 2131821286;
    public static final int total_learning_days_page_title_congrats2 = 2131821287;
    public static final int trial_popup_desc_succeed = 2131821288;
    public static final int trial_popup_left_btn_later = 2131821289;
    public static final int trial_popup_right_btn_study = 2131821290;
    public static final int trial_popup_title_congrats = 2131821291;
    /**
     * useraccount_btn_verify_account is 2131821299, eight above trial_popup_title_congrats. The 25
     * useraccount_* ids then run one apart through 2131821323.
     */
    public static final int useraccount_btn_verify_account = 2131821299;
    public static final int useraccount_page_btn_delete_account = 2131821300;
    public static final int useraccount_page_btn_settings = 2131821301;
    public static final int useraccount_page_desc_verify_account = 2131821302;
    public static final int useraccount_page_text_enter_password = 2131821303;
    public static final int useraccount_page_text_please_enter_email = 2131821304;
    public static final int useraccount_page_text_user_id = 2131821305;
    public static final int useraccount_page_text_verify_account = 2131821306;
    public static final int useraccount_page_title_reset_password = 2131821307;
    public static final int useraccount_page_title_set_password = 2131821308;
    public static final int useraccount_page_toast_copy_succeed = 2131821309;
    public static final int useraccount_page_toast_email_fail = 2131821310;
    public static final int useraccount_page_toast_email_invalid = 2131821311;
    public static final int useraccount_page_toast_email_no_register = 2131821312;
    public static final int useraccount_page_toast_email_occupied = 2131821313;
    public static final int useraccount_page_toast_email_replace_success = 2131821314;
    public static final int useraccount_page_toast_original_password_incorrectly = 2131821315;
    public static final int useraccount_page_toast_password_cannot_same = 2131821316;
    public static final int useraccount_page_toast_password_change_success = 2131821317;
    public static final int useraccount_page_toast_password_format_incorrect = 2131821318;
    public static final int useraccount_page_toast_password_inconsistent = 2131821319;
    public static final int useraccount_page_toast_password_incorrect = 2131821320;
    public static final int useraccount_page_toast_password_invalid = 2131821321;
    public static final int useraccount_page_toast_password_length_incorrect = 2131821322;
    public static final int useraccount_page_toast_verification_fail = 2131821323;
    /**
     * The usercenter_* fields close the list with 53 consecutive ids, from 2131821324 here to
     * 2131821376 on the last field. 2131821376 is the highest value in the class.
     */
    public static final int usercenter_page_btn_about_us = 2131821324;
    public static final int usercenter_page_btn_back = 2131821325;
    public static final int usercenter_page_btn_cancel = 2131821326;
    public static final int usercenter_page_btn_delete = 2131821327;
    public static final int usercenter_page_btn_done = 2131821328;
    public static final int usercenter_page_btn_get = 2131821329;
    public static final int usercenter_page_btn_help = 2131821330;
    public static final int usercenter_page_btn_invite_friend = 2131821331;
    public static final int usercenter_page_btn_log_in = 2131821332;
    public static final int usercenter_page_btn_log_out = 2131821333;
    public static final int usercenter_page_btn_need_cancel = 2131821334;
    public static final int usercenter_page_btn_purchase_now = 2131821335;
    public static final int usercenter_page_btn_redeem = 2131821336;
    public static final int usercenter_page_btn_renew = 2131821337;
    public static final int usercenter_page_btn_save = 2131821338;
    public static final int usercenter_page_btn_sign_up = 2131821339;
    public static final int usercenter_page_btn_sure_cancel = 2131821340;
    public static final int usercenter_page_btn_sure_delete = 2131821341;
    public static final int usercenter_page_text_account = 2131821342;
    public static final int usercenter_page_text_birth_date = 2131821343;
    public static final int usercenter_page_text_choose_current_baby = 2131821344;
    public static final int usercenter_page_text_choose_from_library = 2131821345;
    public static final int usercenter_page_text_confirm_password = 2131821346;
    public static final int usercenter_page_text_copy_id = 2131821347;
    public static final int usercenter_page_text_date = 2131821348;
    public static final int usercenter_page_text_delete_account = 2131821349;
    public static final int usercenter_page_text_enter_original_password = 2131821350;
    public static final int usercenter_page_text_membership_expired = 2131821351;
    public static final int usercenter_page_text_membership_has_be_expired = 2131821352;
    public static final int usercenter_page_text_move_zoom = 2131821353;
    public static final int usercenter_page_text_name = 2131821354;
    public static final int usercenter_page_text_no_yes = 2131821355;
    public static final int usercenter_page_text_privacy_policy = 2131821356;
    public static final int usercenter_page_text_reset_password = 2131821357;
    public static final int usercenter_page_text_set = 2131821358;
    public static final int usercenter_page_text_take_photo = 2131821359;
    public static final int usercenter_page_text_terms_service = 2131821360;
    public static final int usercenter_page_text_trail_membership_expired = 2131821361;
    public static final int usercenter_page_text_trail_membership_get = 2131821362;
    public static final int usercenter_page_text_user_id = 2131821363;
    public static final int usercenter_page_title_account = 2131821364;
    public static final int usercenter_page_title_add_baby = 2131821365;
    public static final int usercenter_page_title_edit = 2131821366;
    public static final int usercenter_page_title_profile = 2131821367;
    public static final int usercenter_page_toast_sure_delete = 2131821368;
    public static final int usercenter_page_toast_sure_log_out = 2131821369;
    public static final int usercenter_popup_btn_log_out = 2131821370;
    public static final int usercenter_popup_btn_not_now = 2131821371;
    public static final int usercenter_popup_btn_sign_up = 2131821372;
    public static final int usercenter_popup_desc_not_sign_up = 2131821373;
    public static final int usercenter_popup_desc_redeem_not_sign_up = 2131821374;
    public static final int usercenter_popup_tap_to_account = 2131821375;
    public static final int usercenter_popup_title_tap_to_redeem = 2131821376;

    /**
     * Private, and the only constructor, so no code outside the class can create an instance.
     * Members are read as R$string.field_name without any object.
     */
    private R$string() {}

    static {
        // The static initializer runs once, when the class is first initialized, and gives each of
        // the nine blank finals its value. Java requires every blank static final to be assigned
        // exactly once here; a missing or repeated assignment stops the class from compiling.
        // Nothing in the block reads these fields, so assigning them in a different order from
        // their declarations changes no result.
        no_access_popup_btn_camm = 2131820950;
        // system_popup_btn_sett gets 2131821275, the only blank final outside the account_popup_*
        // and no_access_popup_* names.
        system_popup_btn_sett = 2131821275;
        no_access_popup_btn_camera = 2131820949;
        no_access_popup_title_set = 2131820961;
        // account_popup_btn_no gets 2131820600, which fills the one value between
        // account_page_title_delete_account and account_popup_btn_yes.
        account_popup_btn_no = 2131820600;
        no_access_popup_btn_device = 2131820951;
        no_access_popup_btn_storage = 2131820954;
        no_access_popup_btn_media = 2131820952;
        // The last assignment gives no_access_popup_btn_record 2131820953. After this line all
        // nine blank finals hold their values, and any class that reads them sees these numbers
        // rather than the default zero.
        no_access_popup_btn_record = 2131820953;
    }
}
