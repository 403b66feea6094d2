/*
 * Supplies a fixed table of named int constants for colour entries, held as static final fields in
 * a class that can be neither instantiated nor extended. No method runs and no state changes, so
 * no setup or call order is needed: code reads a field by name and gets its literal value. Fields
 * are listed in character order of their names, with digits before capital letters and capitals
 * before lower-case letters. The values rise strictly from the first field to the last, so each
 * name maps to its own distinct number. A name's text only locates an entry and says nothing
 * checkable about what the entry holds.
 */
package com.alvetro.common;

/**
 * The final modifier and the private constructor at the end together leave the static fields as
 * the only way in, for example R$color.Green50, which reads as 2131099666. Every field is a
 * constant variable, so classes that use one take the number itself rather than reading this class
 * when they run. A changed value reaches those classes only after they are rebuilt.
 */
public final class R$color {
    /**
     * Alert holds 2131099648, the smallest value in the table. Values climb from here to white at
     * 2131100191, so no field is zero or negative. Code that keeps 0 to mean that no colour is
     * chosen cannot clash with any entry here.
     */
    public static final int Alert = 2131099648;
    public static final int AlertLight = 2131099649;
    public static final int Black = 2131099650;
    public static final int BrandGreen = 2131099651;
    public static final int BrandGrey = 2131099652;
    public static final int BrandOrange = 2131099653;
    public static final int BrandPurple = 2131099654;
    public static final int BrandRed = 2131099655;
    public static final int BrandYellow = 2131099656;
    public static final int Clear = 2131099657;
    public static final int Desktop = 2131099658;
    public static final int Disable = 2131099659;
    public static final int DisableLight = 2131099660;
    /**
     * Names sort as text, not as numbers. Green10 is 2131099661, Green100 follows at 2131099662,
     * and Green20 is 2131099663. Adding 1 to Green10 therefore lands on Green100, not Green20, so
     * a shade must be picked by its field name rather than worked out by stepping a value.
     */
    public static final int Green10 = 2131099661;
    public static final int Green100 = 2131099662;
    public static final int Green20 = 2131099663;
    public static final int Green30 = 2131099664;
    public static final int Green40 = 2131099665;
    public static final int Green50 = 2131099666;
    public static final int Green60 = 2131099667;
    public static final int Green70 = 2131099668;
    public static final int Green80 = 2131099669;
    public static final int Green90 = 2131099670;
    /**
     * The same text order holds for Grey: Grey10 is 2131099671, Grey100 is 2131099672 and Grey20
     * is 2131099673, on through Grey90 at 2131099680. A loop over the scale should list the fields
     * in the order it wants instead of counting up from Grey10.
     */
    public static final int Grey10 = 2131099671;
    public static final int Grey100 = 2131099672;
    public static final int Grey20 = 2131099673;
    public static final int Grey30 = 2131099674;
    public static final int Grey40 = 2131099675;
    public static final int Grey50 = 2131099676;
    public static final int Grey60 = 2131099677;
    public static final int Grey70 = 2131099678;
    public static final int Grey80 = 2131099679;
    public static final int Grey90 = 2131099680;
    public static final int Hint = 2131099681;
    public static final int HintLight = 2131099682;
    public static final int LightGrey = 2131099683;
    public static final int MaskDark = 2131099684;
    public static final int MaskGrey = 2131099685;
    /**
     * Families get no value block of their own. Orange10 takes 2131099686, one above MaskGrey,
     * only because its name sorts right after MaskGrey's. Neighbouring values can therefore belong
     * to unrelated names.
     */
    public static final int Orange10 = 2131099686;
    public static final int Orange100 = 2131099687;
    public static final int Orange20 = 2131099688;
    public static final int Orange30 = 2131099689;
    public static final int Orange40 = 2131099690;
    public static final int Orange50 = 2131099691;
    public static final int Orange60 = 2131099692;
    public static final int Orange70 = 2131099693;
    public static final int Orange80 = 2131099694;
    public static final int Orange90 = 2131099695;
    /**
     * Promotion takes 2131099696, between Orange90 at 2131099695 and Purple10 at 2131099697. A
     * numeric test from a family's first to its last value is exact only while that family's names
     * stay together in sort order, as the ten Orange and ten Purple fields do now.
     */
    public static final int Promotion = 2131099696;
    public static final int Purple10 = 2131099697;
    public static final int Purple100 = 2131099698;
    public static final int Purple20 = 2131099699;
    public static final int Purple30 = 2131099700;
    public static final int Purple40 = 2131099701;
    public static final int Purple50 = 2131099702;
    public static final int Purple60 = 2131099703;
    public static final int Purple70 = 2131099704;
    public static final int Purple80 = 2131099705;
    public static final int Purple90 = 2131099706;
    public static final int Red10 = 2131099707;
    public static final int Red100 = 2131099708;
    public static final int Red20 = 2131099709;
    public static final int Red30 = 2131099710;
    public static final int Red40 = 2131099711;
    /**
     * The values are distinct constant variables, so any set of them can be case labels in one
     * switch without a duplicate-label error. For example, case R$color.Red50 and case
     * R$color.Red60 stand for 2131099712 and 2131099713.
     */
    public static final int Red50 = 2131099712;
    public static final int Red60 = 2131099713;
    public static final int Red70 = 2131099714;
    public static final int Red80 = 2131099715;
    public static final int Red90 = 2131099716;
    /**
     * Identifiers are case sensitive, so White here at 2131099717 and white on the last field line
     * at 2131100191 are separate entries. The capital letter alone decides which one a caller
     * gets.
     */
    public static final int White = 2131099717;
    public static final int Yellow10 = 2131099718;
    public static final int Yellow100 = 2131099719;
    public static final int Yellow20 = 2131099720;
    public static final int Yellow30 = 2131099721;
    public static final int Yellow40 = 2131099722;
    public static final int Yellow50 = 2131099723;
    public static final int Yellow60 = 2131099724;
    public static final int Yellow70 = 2131099725;
    public static final int Yellow80 = 2131099726;
    public static final int Yellow90 = 2131099727;
    /**
     * Lower-case names begin here because every capital letter sorts before every lower-case
     * letter. abc_background_cache_hint_selector_material_dark therefore takes 2131099728, one
     * above Yellow90.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099728;
    public static final int abc_background_cache_hint_selector_material_light = 2131099729;
    public static final int abc_btn_colored_borderless_text_material = 2131099730;
    public static final int abc_btn_colored_text_material = 2131099731;
    public static final int abc_color_highlight_material = 2131099732;
    public static final int abc_decor_view_status_guard = 2131099733;
    public static final int abc_decor_view_status_guard_light = 2131099734;
    public static final int abc_hint_foreground_material_dark = 2131099735;
    public static final int abc_hint_foreground_material_light = 2131099736;
    public static final int abc_primary_text_disable_only_material_dark = 2131099737;
    public static final int abc_primary_text_disable_only_material_light = 2131099738;
    public static final int abc_primary_text_material_dark = 2131099739;
    public static final int abc_primary_text_material_light = 2131099740;
    public static final int abc_search_url_text = 2131099741;
    public static final int abc_search_url_text_normal = 2131099742;
    public static final int abc_search_url_text_pressed = 2131099743;
    public static final int abc_search_url_text_selected = 2131099744;
    public static final int abc_secondary_text_material_dark = 2131099745;
    public static final int abc_secondary_text_material_light = 2131099746;
    public static final int abc_tint_btn_checkable = 2131099747;
    public static final int abc_tint_default = 2131099748;
    public static final int abc_tint_edittext = 2131099749;
    public static final int abc_tint_seek_thumb = 2131099750;
    public static final int abc_tint_spinner = 2131099751;
    public static final int abc_tint_switch_track = 2131099752;
    /**
     * As in many pairs in this table, the name ending in _dark sorts before its _light partner and
     * gets the lower value: accent_material_dark is 2131099753 and accent_material_light is
     * 2131099754. The pairing exists only in the names, so code that picks one by theme must name
     * both fields.
     */
    public static final int accent_material_dark = 2131099753;
    public static final int accent_material_light = 2131099754;
    public static final int androidx_core_ripple_material_light = 2131099755;
    public static final int androidx_core_secondary_text_default_material_light = 2131099756;
    public static final int background_floating_material_dark = 2131099757;
    public static final int background_floating_material_light = 2131099758;
    public static final int background_material_dark = 2131099759;
    public static final int background_material_light = 2131099760;
    public static final int base_black = 2131099761;
    public static final int base_white = 2131099762;
    /**
     * black at 2131099764 is a different entry from Black at 2131099650, even though the names
     * differ only in case.
     */
    public static final int black = 2131099764;
    public static final int blue_90DAEA = 2131099765;
    public static final int blue_loading = 2131099766;
    public static final int bright_foreground_disabled_material_dark = 2131099767;
    public static final int bright_foreground_disabled_material_light = 2131099768;
    public static final int bright_foreground_inverse_material_dark = 2131099769;
    public static final int bright_foreground_inverse_material_light = 2131099770;
    public static final int bright_foreground_material_dark = 2131099771;
    public static final int bright_foreground_material_light = 2131099772;
    public static final int btn_disable_gray = 2131099773;
    public static final int button_material_dark = 2131099774;
    public static final int button_material_light = 2131099775;
    public static final int cardview_dark_background = 2131099777;
    public static final int cardview_light_background = 2131099778;
    public static final int cardview_shadow_end_color = 2131099779;
    public static final int cardview_shadow_start_color = 2131099780;
    public static final int checkbox_themeable_attribute_color = 2131099781;
    public static final int colorAccent = 2131099782;
    public static final int colorPrimary = 2131099783;
    public static final int colorPrimaryDark = 2131099784;
    /**
     * The hexadecimal-looking part of names such as color_25D780 is plain text. This field's value
     * is 2131099786, and nothing in this class ties the letters in a name to what the entry holds.
     */
    public static final int color_25D780 = 2131099786;
    /**
     * Similar names do not share values. color_29C07B is 2131099787, color_ui_29c07b is 2131099832
     * and platform_color_29C07B is 2131100087, so these are three separate entries that a caller
     * must tell apart by exact name.
     */
    public static final int color_29C07B = 2131099787;
    public static final int color_29CC88 = 2131099788;
    public static final int color_2E2E2E = 2131099789;
    public static final int color_3366BFFF = 2131099790;
    public static final int color_5299CC = 2131099791;
    public static final int color_5BD57E = 2131099792;
    public static final int color_66BFFF = 2131099795;
    public static final int color_66FFFFFF = 2131099796;
    public static final int color_979797 = 2131099797;
    public static final int color_B3000000 = 2131099799;
    public static final int color_E6ECF2 = 2131099801;
    public static final int color_FEFCFC = 2131099804;
    /**
     * The seven color_bt_*_mode fields run from 2131099807 to 2131099813. They are sorted by the
     * word between color_bt_ and _mode, so alert comes first and white comes last.
     */
    public static final int color_bt_alert_mode = 2131099807;
    public static final int color_bt_clear_mode = 2131099808;
    public static final int color_bt_dark_mode = 2131099809;
    public static final int color_bt_light_mode = 2131099810;
    public static final int color_bt_promotion_mode = 2131099811;
    public static final int color_bt_secondary_mode = 2131099812;
    public static final int color_bt_white_mode = 2131099813;
    public static final int color_default_dark_gray = 2131099814;
    public static final int color_default_green = 2131099815;
    public static final int color_dialog_bg = 2131099816;
    public static final int color_green = 2131099817;
    public static final int color_light_green = 2131099820;
    public static final int color_loading_light = 2131099821;
    public static final int color_transparent_80 = 2131099827;
    public static final int color_transparent_85 = 2131099828;
    /**
     * Inside the color_ui_ group, suffixes that start with a digit sort before those that start
     * with a letter. color_ui_000000 at 2131099829 is therefore first and color_ui_ffffff at
     * 2131099853 is last. Mixed case, as in color_ui_1A25d780 and color_ui_4D000000, is part of
     * the name and must be matched exactly.
     */
    public static final int color_ui_000000 = 2131099829;
    public static final int color_ui_1A25d780 = 2131099830;
    public static final int color_ui_25d780 = 2131099831;
    public static final int color_ui_29c07b = 2131099832;
    public static final int color_ui_2e2e2e = 2131099833;
    public static final int color_ui_3f000000 = 2131099834;
    public static final int color_ui_4D000000 = 2131099835;
    public static final int color_ui_999999 = 2131099836;
    public static final int color_ui_aff4c7 = 2131099837;
    public static final int color_ui_b3b3b3 = 2131099838;
    public static final int color_ui_cccccc = 2131099839;
    public static final int color_ui_d9ffef = 2131099840;
    public static final int color_ui_e6454c = 2131099841;
    public static final int color_ui_ededed = 2131099842;
    public static final int color_ui_f27318 = 2131099843;
    public static final int color_ui_f2f2f2 = 2131099844;
    public static final int color_ui_f7f7f7 = 2131099845;
    public static final int color_ui_fafafa = 2131099846;
    public static final int color_ui_ff5159 = 2131099847;
    public static final int color_ui_ff8833 = 2131099848;
    public static final int color_ui_ff8e80 = 2131099849;
    public static final int color_ui_ffa6ab = 2131099850;
    public static final int color_ui_ffc499 = 2131099851;
    public static final int color_ui_fff3f2 = 2131099852;
    public static final int color_ui_ffffff = 2131099853;
    public static final int common_black = 2131099865;
    public static final int common_ffd9ffef_ffffff_btn_color_selector = 2131099866;
    /**
     * A name that is a prefix of another sorts first. common_google_signin_btn_text_dark is
     * 2131099867, and its _default, _disabled, _focused and _pressed variants follow at 2131099868
     * to 2131099871. The _light group then starts at 2131099872.
     */
    public static final int common_google_signin_btn_text_dark = 2131099867;
    public static final int common_google_signin_btn_text_dark_default = 2131099868;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099869;
    public static final int common_google_signin_btn_text_dark_focused = 2131099870;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099871;
    public static final int common_google_signin_btn_text_light = 2131099872;
    public static final int common_google_signin_btn_text_light_default = 2131099873;
    public static final int common_google_signin_btn_text_light_disabled = 2131099874;
    public static final int common_google_signin_btn_text_light_focused = 2131099875;
    public static final int common_google_signin_btn_text_light_pressed = 2131099876;
    public static final int common_google_signin_btn_tint = 2131099877;
    public static final int common_grey = 2131099878;
    public static final int common_splash_bg = 2131099879;
    public static final int common_transparent = 2131099880;
    public static final int common_white = 2131099881;
    public static final int default_shadow_color = 2131099882;
    public static final int design_bottom_navigation_shadow_color = 2131099883;
    public static final int design_box_stroke_color = 2131099884;
    /**
     * The thirteen design_dark_default_* fields from 2131099885 to 2131099897 use the same
     * suffixes, in the same order, as the thirteen design_default_* fields from 2131099898 to
     * 2131099910. Each dark entry is therefore now 13 below its partner, for example background at
     * 2131099885 and 2131099898. That offset follows only from the current set of names, so
     * partners should be looked up by name rather than by subtracting 13.
     */
    public static final int design_dark_default_color_background = 2131099885;
    public static final int design_dark_default_color_error = 2131099886;
    public static final int design_dark_default_color_on_background = 2131099887;
    public static final int design_dark_default_color_on_error = 2131099888;
    public static final int design_dark_default_color_on_primary = 2131099889;
    public static final int design_dark_default_color_on_secondary = 2131099890;
    public static final int design_dark_default_color_on_surface = 2131099891;
    public static final int design_dark_default_color_primary = 2131099892;
    public static final int design_dark_default_color_primary_dark = 2131099893;
    public static final int design_dark_default_color_primary_variant = 2131099894;
    public static final int design_dark_default_color_secondary = 2131099895;
    public static final int design_dark_default_color_secondary_variant = 2131099896;
    public static final int design_dark_default_color_surface = 2131099897;
    public static final int design_default_color_background = 2131099898;
    public static final int design_default_color_error = 2131099899;
    public static final int design_default_color_on_background = 2131099900;
    public static final int design_default_color_on_error = 2131099901;
    public static final int design_default_color_on_primary = 2131099902;
    public static final int design_default_color_on_secondary = 2131099903;
    public static final int design_default_color_on_surface = 2131099904;
    public static final int design_default_color_primary = 2131099905;
    public static final int design_default_color_primary_dark = 2131099906;
    public static final int design_default_color_primary_variant = 2131099907;
    public static final int design_default_color_secondary = 2131099908;
    public static final int design_default_color_secondary_variant = 2131099909;
    public static final int design_default_color_surface = 2131099910;
    public static final int design_error = 2131099911;
    public static final int design_fab_shadow_end_color = 2131099912;
    public static final int design_fab_shadow_mid_color = 2131099913;
    public static final int design_fab_shadow_start_color = 2131099914;
    public static final int design_fab_stroke_end_inner_color = 2131099915;
    public static final int design_fab_stroke_end_outer_color = 2131099916;
    public static final int design_fab_stroke_top_inner_color = 2131099917;
    public static final int design_fab_stroke_top_outer_color = 2131099918;
    public static final int design_icon_tint = 2131099919;
    public static final int design_snackbar_background_color = 2131099920;
    public static final int dim_foreground_disabled_material_dark = 2131099921;
    public static final int dim_foreground_disabled_material_light = 2131099922;
    public static final int dim_foreground_material_dark = 2131099923;
    public static final int dim_foreground_material_light = 2131099924;
    public static final int error_color_material_dark = 2131099926;
    public static final int error_color_material_light = 2131099927;
    public static final int error_hint_color = 2131099928;
    public static final int foreground_material_dark = 2131099929;
    public static final int foreground_material_light = 2131099930;
    /**
     * The four gplus_color_ suffixes are single digits, so text order and number order agree here.
     * gplus_color_1 to gplus_color_4 sit at 2131099931 to 2131099934.
     */
    public static final int gplus_color_1 = 2131099931;
    public static final int gplus_color_2 = 2131099932;
    public static final int gplus_color_3 = 2131099933;
    public static final int gplus_color_4 = 2131099934;
    public static final int gray_b3 = 2131099935;
    public static final int gray_light = 2131099936;
    public static final int highlight = 2131099937;
    public static final int highlighted_text_material_dark = 2131099938;
    public static final int highlighted_text_material_light = 2131099939;
    public static final int holo_red_dark = 2131099940;
    public static final int home_study_background = 2131099941;
    public static final int image_placeholder_gray = 2131099942;
    public static final int material_blue_grey_800 = 2131099943;
    public static final int material_blue_grey_900 = 2131099944;
    public static final int material_blue_grey_950 = 2131099945;
    public static final int material_cursor_color = 2131099946;
    public static final int material_deep_teal_200 = 2131099947;
    public static final int material_deep_teal_500 = 2131099948;
    /**
     * Text order separates material_grey_100 at 2131099949 from material_grey_50 at 2131099951,
     * with material_grey_300 between them at 2131099950. A lighter-to-darker walk cannot follow
     * the values.
     */
    public static final int material_grey_100 = 2131099949;
    public static final int material_grey_300 = 2131099950;
    public static final int material_grey_50 = 2131099951;
    public static final int material_grey_600 = 2131099952;
    public static final int material_grey_800 = 2131099953;
    public static final int material_grey_850 = 2131099954;
    public static final int material_grey_900 = 2131099955;
    public static final int material_on_background_disabled = 2131099956;
    public static final int material_on_background_emphasis_high_type = 2131099957;
    public static final int material_on_background_emphasis_medium = 2131099958;
    public static final int material_on_primary_disabled = 2131099959;
    public static final int material_on_primary_emphasis_high_type = 2131099960;
    public static final int material_on_primary_emphasis_medium = 2131099961;
    public static final int material_on_surface_disabled = 2131099962;
    public static final int material_on_surface_emphasis_high_type = 2131099963;
    public static final int material_on_surface_emphasis_medium = 2131099964;
    public static final int material_on_surface_stroke = 2131099965;
    public static final int material_slider_active_tick_marks_color = 2131099966;
    public static final int material_slider_active_track_color = 2131099967;
    public static final int material_slider_halo_color = 2131099968;
    public static final int material_slider_inactive_tick_marks_color = 2131099969;
    public static final int material_slider_inactive_track_color = 2131099970;
    public static final int material_slider_thumb_color = 2131099971;
    public static final int material_timepicker_button_background = 2131099972;
    public static final int material_timepicker_button_stroke = 2131099973;
    public static final int material_timepicker_clock_text_color = 2131099974;
    public static final int material_timepicker_clockface = 2131099975;
    public static final int material_timepicker_modebutton_tint = 2131099976;
    public static final int mpc_default_color = 2131099977;
    public static final int mpc_end_color = 2131099978;
    public static final int mpc_start_color = 2131099979;
    public static final int mtrl_btn_bg_color_selector = 2131099980;
    public static final int mtrl_btn_ripple_color = 2131099981;
    public static final int mtrl_btn_stroke_color_selector = 2131099982;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099983;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099984;
    public static final int mtrl_btn_text_color_disabled = 2131099985;
    public static final int mtrl_btn_text_color_selector = 2131099986;
    public static final int mtrl_btn_transparent_bg_color = 2131099987;
    public static final int mtrl_calendar_item_stroke_color = 2131099988;
    public static final int mtrl_calendar_selected_range = 2131099989;
    public static final int mtrl_card_view_foreground = 2131099990;
    public static final int mtrl_card_view_ripple = 2131099991;
    public static final int mtrl_chip_background_color = 2131099992;
    public static final int mtrl_chip_close_icon_tint = 2131099993;
    public static final int mtrl_chip_surface_color = 2131099994;
    public static final int mtrl_chip_text_color = 2131099995;
    public static final int mtrl_choice_chip_background_color = 2131099996;
    public static final int mtrl_choice_chip_ripple_color = 2131099997;
    public static final int mtrl_choice_chip_text_color = 2131099998;
    public static final int mtrl_error = 2131099999;
    public static final int mtrl_fab_bg_color_selector = 2131100000;
    public static final int mtrl_fab_icon_text_color_selector = 2131100001;
    public static final int mtrl_fab_ripple_color = 2131100002;
    public static final int mtrl_filled_background_color = 2131100003;
    public static final int mtrl_filled_icon_tint = 2131100004;
    public static final int mtrl_filled_stroke_color = 2131100005;
    public static final int mtrl_indicator_text_color = 2131100006;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100007;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100008;
    public static final int mtrl_navigation_bar_item_tint = 2131100009;
    public static final int mtrl_navigation_bar_ripple_color = 2131100010;
    public static final int mtrl_navigation_item_background_color = 2131100011;
    public static final int mtrl_navigation_item_icon_tint = 2131100012;
    public static final int mtrl_navigation_item_text_color = 2131100013;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100014;
    public static final int mtrl_on_surface_ripple_color = 2131100015;
    public static final int mtrl_outlined_icon_tint = 2131100016;
    public static final int mtrl_outlined_stroke_color = 2131100017;
    public static final int mtrl_popupmenu_overlay_color = 2131100018;
    public static final int mtrl_scrim_color = 2131100019;
    public static final int mtrl_tabs_colored_ripple_color = 2131100020;
    public static final int mtrl_tabs_icon_color_selector = 2131100021;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100022;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100023;
    public static final int mtrl_tabs_ripple_color = 2131100024;
    public static final int mtrl_text_btn_text_color_selector = 2131100025;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100026;
    public static final int mtrl_textinput_disabled_color = 2131100027;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100028;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100029;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100030;
    public static final int notification_action_color_filter = 2131100031;
    public static final int notification_icon_bg_color = 2131100032;
    public static final int notification_material_background_media_default_color = 2131100033;
    public static final int permission_color_bg = 2131100034;
    /**
     * Prefix order again: picture_color_20 at 2131100044 comes just before picture_color_20c064 at
     * 2131100045. The same rule puts picture_color_e at 2131100061 ahead of picture_color_e0ff6100
     * at 2131100062.
     */
    public static final int picture_color_20 = 2131100044;
    public static final int picture_color_20c064 = 2131100045;
    public static final int picture_color_394a3e = 2131100046;
    public static final int picture_color_4d = 2131100047;
    public static final int picture_color_4e4d4e = 2131100048;
    public static final int picture_color_529BeA = 2131100049;
    public static final int picture_color_53575e = 2131100050;
    public static final int picture_color_66 = 2131100051;
    public static final int picture_color_70 = 2131100052;
    public static final int picture_color_80 = 2131100053;
    public static final int picture_color_9b = 2131100054;
    public static final int picture_color_a83 = 2131100055;
    public static final int picture_color_aab2bd = 2131100056;
    public static final int picture_color_ba3 = 2131100057;
    public static final int picture_color_bfe85d = 2131100058;
    public static final int picture_color_black = 2131100059;
    public static final int picture_color_blue = 2131100060;
    public static final int picture_color_e = 2131100061;
    public static final int picture_color_e0ff6100 = 2131100062;
    public static final int picture_color_eb = 2131100063;
    public static final int picture_color_ec = 2131100064;
    public static final int picture_color_f0 = 2131100065;
    public static final int picture_color_f2 = 2131100066;
    public static final int picture_color_fa = 2131100067;
    public static final int picture_color_fa632d = 2131100068;
    public static final int picture_color_ff572e = 2131100069;
    public static final int picture_color_ffd042 = 2131100070;
    public static final int picture_color_ffe85d = 2131100071;
    public static final int picture_color_grey = 2131100072;
    public static final int picture_color_grey_3e = 2131100073;
    public static final int picture_color_half_grey = 2131100074;
    public static final int picture_color_half_white = 2131100075;
    public static final int picture_color_light_grey = 2131100076;
    public static final int picture_color_transparent = 2131100077;
    public static final int picture_color_transparent_e0db = 2131100078;
    public static final int picture_color_transparent_white = 2131100079;
    public static final int picture_color_white = 2131100080;
    public static final int picture_list_text_color = 2131100081;
    public static final int picture_preview_text_color = 2131100082;
    /**
     * platform_black is 2131100083 and platform_black_40 is 2131100084. The suffix is part of the
     * name only, and no value here is computed from platform_black.
     */
    public static final int platform_black = 2131100083;
    public static final int platform_black_40 = 2131100084;
    public static final int platform_color_1F8E91 = 2131100085;
    public static final int platform_color_28C0EB = 2131100086;
    public static final int platform_color_29C07B = 2131100087;
    public static final int platform_color_2E2E2E = 2131100088;
    public static final int platform_color_2FC989 = 2131100089;
    public static final int platform_color_66FFFFFF = 2131100090;
    public static final int platform_color_7FFFFFFF = 2131100091;
    public static final int platform_color_8B4F1B = 2131100092;
    public static final int platform_color_999999 = 2131100093;
    public static final int platform_color_B3B3B3 = 2131100094;
    public static final int platform_color_B7EFED = 2131100095;
    public static final int platform_color_B8EFED = 2131100096;
    public static final int platform_color_CCFFFFFF = 2131100097;
    public static final int platform_color_FAFAFA = 2131100098;
    /**
     * platform_color_banner_bg_color, at 2131100099, comes after platform_color_FAFAFA at
     * 2131100098 because capitals sort before lower-case letters. The upper-case suffixes of this
     * group therefore all sit ahead of its word-named fields.
     */
    public static final int platform_color_banner_bg_color = 2131100099;
    public static final int platform_color_bottom_bar = 2131100100;
    public static final int platform_color_dark_green = 2131100101;
    public static final int platform_color_green = 2131100102;
    public static final int platform_color_message_center_nick = 2131100103;
    public static final int platform_color_seek_bar_for_ground = 2131100104;
    public static final int platform_color_singer_text = 2131100105;
    public static final int platform_color_tool_page_tip_text = 2131100106;
    public static final int platform_color_transparent_20 = 2131100107;
    public static final int platform_color_transparent_60 = 2131100108;
    public static final int platform_color_transparent_80 = 2131100109;
    public static final int platform_color_transparent_85 = 2131100110;
    public static final int platform_divider_grey_line = 2131100111;
    public static final int platform_scroll_bar_bg = 2131100112;
    public static final int platform_transparent = 2131100113;
    public static final int platform_white = 2131100114;
    public static final int primary_dark_material_dark = 2131100115;
    public static final int primary_dark_material_light = 2131100116;
    public static final int primary_material_dark = 2131100117;
    public static final int primary_material_light = 2131100118;
    public static final int primary_text_default_material_dark = 2131100119;
    public static final int primary_text_default_material_light = 2131100120;
    public static final int primary_text_disabled_material_dark = 2131100121;
    public static final int primary_text_disabled_material_light = 2131100122;
    public static final int radiobutton_themeable_attribute_color = 2131100129;
    public static final int red = 2131100130;
    public static final int ripple_material_dark = 2131100131;
    public static final int ripple_material_light = 2131100132;
    public static final int secondary_text_default_material_dark = 2131100133;
    public static final int secondary_text_default_material_light = 2131100134;
    public static final int secondary_text_disabled_material_dark = 2131100135;
    public static final int secondary_text_disabled_material_light = 2131100136;
    public static final int switch_thumb_disabled_material_dark = 2131100138;
    public static final int switch_thumb_disabled_material_light = 2131100139;
    public static final int switch_thumb_material_dark = 2131100140;
    public static final int switch_thumb_material_light = 2131100141;
    public static final int switch_thumb_normal_material_dark = 2131100142;
    public static final int switch_thumb_normal_material_light = 2131100143;
    public static final int test_mtrl_calendar_day = 2131100148;
    public static final int test_mtrl_calendar_day_selected = 2131100149;
    public static final int tooltip_background_dark = 2131100150;
    public static final int tooltip_background_light = 2131100151;
    public static final int translucent = 2131100152;
    public static final int transparent = 2131100153;
    public static final int transparent_black = 2131100154;
    public static final int transparent_darker_black = 2131100155;
    /**
     * The twenty-seven ucrop_ fields hold the consecutive values 2131100156 to 2131100182 because
     * no other name sorts among them. That adjacency would not survive a new name sorting into the
     * group, so callers should not test membership by range.
     */
    public static final int ucrop_color_active_aspect_ratio = 2131100156;
    public static final int ucrop_color_active_controls_color = 2131100157;
    public static final int ucrop_color_ba3 = 2131100158;
    public static final int ucrop_color_black = 2131100159;
    public static final int ucrop_color_blaze_orange = 2131100160;
    public static final int ucrop_color_crop_background = 2131100161;
    public static final int ucrop_color_default_crop_frame = 2131100162;
    public static final int ucrop_color_default_crop_grid = 2131100163;
    public static final int ucrop_color_default_dimmed = 2131100164;
    public static final int ucrop_color_default_logo = 2131100165;
    public static final int ucrop_color_ebony_clay = 2131100166;
    public static final int ucrop_color_ec = 2131100167;
    public static final int ucrop_color_heather = 2131100168;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100169;
    public static final int ucrop_color_inactive_controls_color = 2131100170;
    public static final int ucrop_color_progress_wheel_line = 2131100171;
    public static final int ucrop_color_statusbar = 2131100172;
    public static final int ucrop_color_toolbar = 2131100173;
    public static final int ucrop_color_toolbar_widget = 2131100174;
    public static final int ucrop_color_white = 2131100175;
    public static final int ucrop_color_widget = 2131100176;
    public static final int ucrop_color_widget_active = 2131100177;
    public static final int ucrop_color_widget_background = 2131100178;
    public static final int ucrop_color_widget_rotate_angle = 2131100179;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100180;
    public static final int ucrop_color_widget_text = 2131100181;
    public static final int ucrop_scale_text_view_selector = 2131100182;
    /**
     * The eight video_ fields span 2131100183 to 2131100190. video_white at 2131100190 and white
     * at 2131100191 are neighbours only by sort order and are separate entries.
     */
    public static final int video_bg_lock = 2131100183;
    public static final int video_caption_color_99000000 = 2131100184;
    public static final int video_caption_text_shadow = 2131100185;
    public static final int video_caption_white = 2131100186;
    public static final int video_color_primary = 2131100187;
    public static final int video_error = 2131100188;
    public static final int video_stroke_color = 2131100189;
    public static final int video_white = 2131100190;
    /**
     * white holds 2131100191, the largest value in the table. It stays well below
     * Integer.MAX_VALUE of 2147483647, so adding small offsets to any field cannot overflow an
     * int. A sum made that way still does not name any particular entry.
     */
    public static final int white = 2131100191;

    /**
     * This constructor is private and empty, so no code outside can create an instance. Nothing
     * inside the class calls it, since every member is static and needs no object.
     */
    private R$color() {
    }
}
