/*
 * Maps each color name to an int resource id, held as compile-time constants on a class that
 * cannot be instantiated. Callers pass these ids to Android's resource APIs, such as
 * ContextCompat.getColor or a view's color setters, which look up the actual color at run time for
 * the current configuration. The class holds no colors, state or behavior of its own. Fields
 * appear in sorted name order, with capitalized names first, and the ids rise down the list, so a
 * name's position shows roughly where its id falls.
 */
package com.alvetro.lib_login;

import androidx.annotation.ColorRes;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated, and callers read only its static fields, as in R$color.White. Each field is a
 * static final int set to a literal, which makes it a constant variable. javac copies the number
 * into every class that reads it, so a class compiled against one set of ids keeps those numbers
 * until it is recompiled. The fields can also be used as switch case labels.
 */
public final class R$color {
    @ColorRes
    public static final int Alert = 2131099648;
    @ColorRes
    public static final int AlertLight = 2131099649;
    @ColorRes
    public static final int Black = 2131099650;
    @ColorRes
    public static final int BrandGreen = 2131099651;
    @ColorRes
    public static final int BrandGrey = 2131099652;
    @ColorRes
    public static final int BrandOrange = 2131099653;
    @ColorRes
    public static final int BrandPurple = 2131099654;
    @ColorRes
    public static final int BrandRed = 2131099655;
    @ColorRes
    public static final int BrandYellow = 2131099656;
    @ColorRes
    public static final int Clear = 2131099657;
    @ColorRes
    public static final int Desktop = 2131099658;
    @ColorRes
    public static final int Disable = 2131099659;
    @ColorRes
    public static final int DisableLight = 2131099660;
    /**
     * Numeric suffixes sort as text, not as numbers. Green10 (2131099661) is followed by Green100
     * (2131099662) and only then by Green20 (2131099663): after the shared prefix Green1 the
     * shorter name comes first, and then the character 1 sorts before 2. Code that steps through a
     * tonal scale has to name each field, because adding a fixed offset to Green10's id does not
     * walk 10, 20, 30 up to 100.
     */
    @ColorRes
    public static final int Green10 = 2131099661;
    @ColorRes
    public static final int Green100 = 2131099662;
    @ColorRes
    public static final int Green20 = 2131099663;
    @ColorRes
    public static final int Green30 = 2131099664;
    @ColorRes
    public static final int Green40 = 2131099665;
    @ColorRes
    public static final int Green50 = 2131099666;
    @ColorRes
    public static final int Green60 = 2131099667;
    @ColorRes
    public static final int Green70 = 2131099668;
    @ColorRes
    public static final int Green80 = 2131099669;
    @ColorRes
    public static final int Green90 = 2131099670;
    @ColorRes
    public static final int Grey10 = 2131099671;
    /**
     * The Grey, Orange, Purple, Red and Yellow scales follow the same text order, so Grey100
     * (2131099672) sits between Grey10 and Grey20, not after Grey90.
     */
    @ColorRes
    public static final int Grey100 = 2131099672;
    @ColorRes
    public static final int Grey20 = 2131099673;
    @ColorRes
    public static final int Grey30 = 2131099674;
    @ColorRes
    public static final int Grey40 = 2131099675;
    @ColorRes
    public static final int Grey50 = 2131099676;
    @ColorRes
    public static final int Grey60 = 2131099677;
    @ColorRes
    public static final int Grey70 = 2131099678;
    @ColorRes
    public static final int Grey80 = 2131099679;
    @ColorRes
    public static final int Grey90 = 2131099680;
    @ColorRes
    public static final int Hint = 2131099681;
    @ColorRes
    public static final int HintLight = 2131099682;
    @ColorRes
    public static final int LightGrey = 2131099683;
    @ColorRes
    public static final int MaskDark = 2131099684;
    @ColorRes
    public static final int MaskGrey = 2131099685;
    @ColorRes
    public static final int Orange10 = 2131099686;
    @ColorRes
    public static final int Orange100 = 2131099687;
    @ColorRes
    public static final int Orange20 = 2131099688;
    @ColorRes
    public static final int Orange30 = 2131099689;
    @ColorRes
    public static final int Orange40 = 2131099690;
    @ColorRes
    public static final int Orange50 = 2131099691;
    @ColorRes
    public static final int Orange60 = 2131099692;
    @ColorRes
    public static final int Orange70 = 2131099693;
    @ColorRes
    public static final int Orange80 = 2131099694;
    @ColorRes
    public static final int Orange90 = 2131099695;
    @ColorRes
    public static final int Promotion = 2131099696;
    @ColorRes
    public static final int Purple10 = 2131099697;
    @ColorRes
    public static final int Purple100 = 2131099698;
    @ColorRes
    public static final int Purple20 = 2131099699;
    @ColorRes
    public static final int Purple30 = 2131099700;
    @ColorRes
    public static final int Purple40 = 2131099701;
    @ColorRes
    public static final int Purple50 = 2131099702;
    @ColorRes
    public static final int Purple60 = 2131099703;
    @ColorRes
    public static final int Purple70 = 2131099704;
    @ColorRes
    public static final int Purple80 = 2131099705;
    @ColorRes
    public static final int Purple90 = 2131099706;
    @ColorRes
    public static final int Red10 = 2131099707;
    @ColorRes
    public static final int Red100 = 2131099708;
    @ColorRes
    public static final int Red20 = 2131099709;
    @ColorRes
    public static final int Red30 = 2131099710;
    @ColorRes
    public static final int Red40 = 2131099711;
    @ColorRes
    public static final int Red50 = 2131099712;
    @ColorRes
    public static final int Red60 = 2131099713;
    @ColorRes
    public static final int Red70 = 2131099714;
    @ColorRes
    public static final int Red80 = 2131099715;
    @ColorRes
    public static final int Red90 = 2131099716;
    @ColorRes
    public static final int White = 2131099717;
    @ColorRes
    public static final int Yellow10 = 2131099718;
    @ColorRes
    public static final int Yellow100 = 2131099719;
    @ColorRes
    public static final int Yellow20 = 2131099720;
    @ColorRes
    public static final int Yellow30 = 2131099721;
    @ColorRes
    public static final int Yellow40 = 2131099722;
    @ColorRes
    public static final int Yellow50 = 2131099723;
    @ColorRes
    public static final int Yellow60 = 2131099724;
    @ColorRes
    public static final int Yellow70 = 2131099725;
    @ColorRes
    public static final int Yellow80 = 2131099726;
    @ColorRes
    public static final int Yellow90 = 2131099727;
    /**
     * From here on names start with lowercase letters, and the same text ordering continues. Java
     * identifiers are case sensitive, so a capitalized name and its lowercase twin never collide
     * as fields.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 2131099728;
    /**
     * The _dark and _light variants sit next to each other with consecutive ids. Nothing in this
     * class chooses between them by theme; the caller names the one it wants.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 2131099729;
    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 2131099730;
    @ColorRes
    public static final int abc_btn_colored_text_material = 2131099731;
    @ColorRes
    public static final int abc_color_highlight_material = 2131099732;
    @ColorRes
    public static final int abc_decor_view_status_guard = 2131099733;
    @ColorRes
    public static final int abc_decor_view_status_guard_light = 2131099734;
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 2131099735;
    @ColorRes
    public static final int abc_hint_foreground_material_light = 2131099736;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 2131099737;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 2131099738;
    @ColorRes
    public static final int abc_primary_text_material_dark = 2131099739;
    @ColorRes
    public static final int abc_primary_text_material_light = 2131099740;
    @ColorRes
    public static final int abc_search_url_text = 2131099741;
    @ColorRes
    public static final int abc_search_url_text_normal = 2131099742;
    @ColorRes
    public static final int abc_search_url_text_pressed = 2131099743;
    @ColorRes
    public static final int abc_search_url_text_selected = 2131099744;
    @ColorRes
    public static final int abc_secondary_text_material_dark = 2131099745;
    @ColorRes
    public static final int abc_secondary_text_material_light = 2131099746;
    @ColorRes
    public static final int abc_tint_btn_checkable = 2131099747;
    @ColorRes
    public static final int abc_tint_default = 2131099748;
    @ColorRes
    public static final int abc_tint_edittext = 2131099749;
    @ColorRes
    public static final int abc_tint_seek_thumb = 2131099750;
    @ColorRes
    public static final int abc_tint_spinner = 2131099751;
    @ColorRes
    public static final int abc_tint_switch_track = 2131099752;
    @ColorRes
    public static final int accent_material_dark = 2131099753;
    @ColorRes
    public static final int accent_material_light = 2131099754;
    @ColorRes
    public static final int androidx_core_ripple_material_light = 2131099755;
    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 2131099756;
    @ColorRes
    public static final int background_floating_material_dark = 2131099757;
    @ColorRes
    public static final int background_floating_material_light = 2131099758;
    @ColorRes
    public static final int background_material_dark = 2131099759;
    @ColorRes
    public static final int background_material_light = 2131099760;
    @ColorRes
    public static final int base_black = 2131099761;
    @ColorRes
    public static final int base_white = 2131099762;
    /**
     * black (2131099764) and Black (2131099650) differ only in case, yet their ids are 114 apart
     * and each is resolved on its own. Swapping one for the other in a call compiles without any
     * warning.
     */
    @ColorRes
    public static final int black = 2131099764;
    @ColorRes
    public static final int blue_90DAEA = 2131099765;
    @ColorRes
    public static final int blue_loading = 2131099766;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 2131099767;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 2131099768;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 2131099769;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 2131099770;
    @ColorRes
    public static final int bright_foreground_material_dark = 2131099771;
    @ColorRes
    public static final int bright_foreground_material_light = 2131099772;
    @ColorRes
    public static final int btn_disable_gray = 2131099773;
    @ColorRes
    public static final int button_material_dark = 2131099774;
    @ColorRes
    public static final int button_material_light = 2131099775;
    @ColorRes
    public static final int cardview_dark_background = 2131099777;
    @ColorRes
    public static final int cardview_light_background = 2131099778;
    @ColorRes
    public static final int cardview_shadow_end_color = 2131099779;
    @ColorRes
    public static final int cardview_shadow_start_color = 2131099780;
    @ColorRes
    public static final int checkbox_themeable_attribute_color = 2131099781;
    @ColorRes
    public static final int colorAccent = 2131099782;
    @ColorRes
    public static final int colorPrimary = 2131099783;
    @ColorRes
    public static final int colorPrimaryDark = 2131099784;
    @ColorRes
    public static final int color_25D780 = 2131099786;
    @ColorRes
    public static final int color_29C07B = 2131099787;
    @ColorRes
    public static final int color_29CC88 = 2131099788;
    @ColorRes
    public static final int color_2E2E2E = 2131099789;
    @ColorRes
    public static final int color_3366BFFF = 2131099790;
    @ColorRes
    public static final int color_5299CC = 2131099791;
    @ColorRes
    public static final int color_5BD57E = 2131099792;
    @ColorRes
    public static final int color_66BFFF = 2131099795;
    @ColorRes
    public static final int color_66FFFFFF = 2131099796;
    @ColorRes
    public static final int color_979797 = 2131099797;
    @ColorRes
    public static final int color_B3000000 = 2131099799;
    @ColorRes
    public static final int color_E6ECF2 = 2131099801;
    @ColorRes
    public static final int color_FEFCFC = 2131099804;
    @ColorRes
    public static final int color_bt_alert_mode = 2131099807;
    @ColorRes
    public static final int color_bt_clear_mode = 2131099808;
    @ColorRes
    public static final int color_bt_dark_mode = 2131099809;
    @ColorRes
    public static final int color_bt_light_mode = 2131099810;
    @ColorRes
    public static final int color_bt_promotion_mode = 2131099811;
    @ColorRes
    public static final int color_bt_secondary_mode = 2131099812;
    @ColorRes
    public static final int color_bt_white_mode = 2131099813;
    @ColorRes
    public static final int color_default_dark_gray = 2131099814;
    @ColorRes
    public static final int color_default_green = 2131099815;
    @ColorRes
    public static final int color_dialog_bg = 2131099816;
    @ColorRes
    public static final int color_green = 2131099817;
    @ColorRes
    public static final int color_light_green = 2131099820;
    @ColorRes
    public static final int color_loading_light = 2131099821;
    @ColorRes
    public static final int color_transparent_80 = 2131099827;
    @ColorRes
    public static final int color_transparent_85 = 2131099828;
    @ColorRes
    public static final int color_ui_000000 = 2131099829;
    /**
     * color_ui_1A25d780 (2131099830) follows color_ui_000000 (2131099829) because the character 1
     * sorts after 0. Letters in these suffixes are matched exactly, case included, so
     * color_ui_25d780 and color_25D780 are two distinct fields with distinct ids.
     */
    @ColorRes
    public static final int color_ui_1A25d780 = 2131099830;
    @ColorRes
    public static final int color_ui_25d780 = 2131099831;
    @ColorRes
    public static final int color_ui_29c07b = 2131099832;
    @ColorRes
    public static final int color_ui_2e2e2e = 2131099833;
    @ColorRes
    public static final int color_ui_3f000000 = 2131099834;
    @ColorRes
    public static final int color_ui_4D000000 = 2131099835;
    @ColorRes
    public static final int color_ui_999999 = 2131099836;
    @ColorRes
    public static final int color_ui_aff4c7 = 2131099837;
    @ColorRes
    public static final int color_ui_b3b3b3 = 2131099838;
    @ColorRes
    public static final int color_ui_cccccc = 2131099839;
    @ColorRes
    public static final int color_ui_d9ffef = 2131099840;
    @ColorRes
    public static final int color_ui_e6454c = 2131099841;
    @ColorRes
    public static final int color_ui_ededed = 2131099842;
    @ColorRes
    public static final int color_ui_f27318 = 2131099843;
    @ColorRes
    public static final int color_ui_f2f2f2 = 2131099844;
    @ColorRes
    public static final int color_ui_f7f7f7 = 2131099845;
    @ColorRes
    public static final int color_ui_fafafa = 2131099846;
    @ColorRes
    public static final int color_ui_ff5159 = 2131099847;
    @ColorRes
    public static final int color_ui_ff8833 = 2131099848;
    @ColorRes
    public static final int color_ui_ff8e80 = 2131099849;
    @ColorRes
    public static final int color_ui_ffa6ab = 2131099850;
    @ColorRes
    public static final int color_ui_ffc499 = 2131099851;
    @ColorRes
    public static final int color_ui_fff3f2 = 2131099852;
    @ColorRes
    public static final int color_ui_ffffff = 2131099853;
    @ColorRes
    public static final int common_black = 2131099865;
    @ColorRes
    public static final int common_ffd9ffef_ffffff_btn_color_selector = 2131099866;
    @ColorRes
    public static final int common_google_signin_btn_text_dark = 2131099867;
    @ColorRes
    public static final int common_google_signin_btn_text_dark_default = 2131099868;
    @ColorRes
    public static final int common_google_signin_btn_text_dark_disabled = 2131099869;
    @ColorRes
    public static final int common_google_signin_btn_text_dark_focused = 2131099870;
    @ColorRes
    public static final int common_google_signin_btn_text_dark_pressed = 2131099871;
    @ColorRes
    public static final int common_google_signin_btn_text_light = 2131099872;
    @ColorRes
    public static final int common_google_signin_btn_text_light_default = 2131099873;
    @ColorRes
    public static final int common_google_signin_btn_text_light_disabled = 2131099874;
    @ColorRes
    public static final int common_google_signin_btn_text_light_focused = 2131099875;
    @ColorRes
    public static final int common_google_signin_btn_text_light_pressed = 2131099876;
    @ColorRes
    public static final int common_google_signin_btn_tint = 2131099877;
    @ColorRes
    public static final int common_grey = 2131099878;
    @ColorRes
    public static final int common_splash_bg = 2131099879;
    @ColorRes
    public static final int common_transparent = 2131099880;
    @ColorRes
    public static final int common_white = 2131099881;
    @ColorRes
    public static final int default_shadow_color = 2131099882;
    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 2131099883;
    @ColorRes
    public static final int design_box_stroke_color = 2131099884;
    @ColorRes
    public static final int design_dark_default_color_background = 2131099885;
    @ColorRes
    public static final int design_dark_default_color_error = 2131099886;
    @ColorRes
    public static final int design_dark_default_color_on_background = 2131099887;
    @ColorRes
    public static final int design_dark_default_color_on_error = 2131099888;
    @ColorRes
    public static final int design_dark_default_color_on_primary = 2131099889;
    @ColorRes
    public static final int design_dark_default_color_on_secondary = 2131099890;
    @ColorRes
    public static final int design_dark_default_color_on_surface = 2131099891;
    @ColorRes
    public static final int design_dark_default_color_primary = 2131099892;
    @ColorRes
    public static final int design_dark_default_color_primary_dark = 2131099893;
    @ColorRes
    public static final int design_dark_default_color_primary_variant = 2131099894;
    @ColorRes
    public static final int design_dark_default_color_secondary = 2131099895;
    @ColorRes
    public static final int design_dark_default_color_secondary_variant = 2131099896;
    @ColorRes
    public static final int design_dark_default_color_surface = 2131099897;
    /**
     * design_dark_default_color_background (2131099885) sorts ahead of
     * design_default_color_background (2131099898) because after the shared prefix design_d, the
     * letter a comes before e. That is why the whole dark block precedes the plain default block.
     */
    @ColorRes
    public static final int design_default_color_background = 2131099898;
    @ColorRes
    public static final int design_default_color_error = 2131099899;
    @ColorRes
    public static final int design_default_color_on_background = 2131099900;
    @ColorRes
    public static final int design_default_color_on_error = 2131099901;
    @ColorRes
    public static final int design_default_color_on_primary = 2131099902;
    @ColorRes
    public static final int design_default_color_on_secondary = 2131099903;
    @ColorRes
    public static final int design_default_color_on_surface = 2131099904;
    @ColorRes
    public static final int design_default_color_primary = 2131099905;
    @ColorRes
    public static final int design_default_color_primary_dark = 2131099906;
    @ColorRes
    public static final int design_default_color_primary_variant = 2131099907;
    @ColorRes
    public static final int design_default_color_secondary = 2131099908;
    @ColorRes
    public static final int design_default_color_secondary_variant = 2131099909;
    @ColorRes
    public static final int design_default_color_surface = 2131099910;
    @ColorRes
    public static final int design_error = 2131099911;
    @ColorRes
    public static final int design_fab_shadow_end_color = 2131099912;
    @ColorRes
    public static final int design_fab_shadow_mid_color = 2131099913;
    @ColorRes
    public static final int design_fab_shadow_start_color = 2131099914;
    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 2131099915;
    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 2131099916;
    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 2131099917;
    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 2131099918;
    @ColorRes
    public static final int design_icon_tint = 2131099919;
    @ColorRes
    public static final int design_snackbar_background_color = 2131099920;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 2131099921;
    @ColorRes
    public static final int dim_foreground_disabled_material_light = 2131099922;
    @ColorRes
    public static final int dim_foreground_material_dark = 2131099923;
    @ColorRes
    public static final int dim_foreground_material_light = 2131099924;
    @ColorRes
    public static final int error_color_material_dark = 2131099926;
    @ColorRes
    public static final int error_color_material_light = 2131099927;
    @ColorRes
    public static final int error_hint_color = 2131099928;
    @ColorRes
    public static final int foreground_material_dark = 2131099929;
    @ColorRes
    public static final int foreground_material_light = 2131099930;
    @ColorRes
    public static final int gplus_color_1 = 2131099931;
    @ColorRes
    public static final int gplus_color_2 = 2131099932;
    @ColorRes
    public static final int gplus_color_3 = 2131099933;
    @ColorRes
    public static final int gplus_color_4 = 2131099934;
    @ColorRes
    public static final int gray_b3 = 2131099935;
    @ColorRes
    public static final int gray_light = 2131099936;
    @ColorRes
    public static final int highlight = 2131099937;
    @ColorRes
    public static final int highlighted_text_material_dark = 2131099938;
    @ColorRes
    public static final int highlighted_text_material_light = 2131099939;
    @ColorRes
    public static final int holo_red_dark = 2131099940;
    @ColorRes
    public static final int home_study_background = 2131099941;
    @ColorRes
    public static final int image_placeholder_gray = 2131099942;
    @ColorRes
    public static final int material_blue_grey_800 = 2131099943;
    @ColorRes
    public static final int material_blue_grey_900 = 2131099944;
    @ColorRes
    public static final int material_blue_grey_950 = 2131099945;
    @ColorRes
    public static final int material_cursor_color = 2131099946;
    @ColorRes
    public static final int material_deep_teal_200 = 2131099947;
    @ColorRes
    public static final int material_deep_teal_500 = 2131099948;
    @ColorRes
    public static final int material_grey_100 = 2131099949;
    @ColorRes
    public static final int material_grey_300 = 2131099950;
    @ColorRes
    public static final int material_grey_50 = 2131099951;
    @ColorRes
    public static final int material_grey_600 = 2131099952;
    @ColorRes
    public static final int material_grey_800 = 2131099953;
    @ColorRes
    public static final int material_grey_850 = 2131099954;
    @ColorRes
    public static final int material_grey_900 = 2131099955;
    @ColorRes
    public static final int material_on_background_disabled = 2131099956;
    @ColorRes
    public static final int material_on_background_emphasis_high_type = 2131099957;
    @ColorRes
    public static final int material_on_background_emphasis_medium = 2131099958;
    @ColorRes
    public static final int material_on_primary_disabled = 2131099959;
    @ColorRes
    public static final int material_on_primary_emphasis_high_type = 2131099960;
    @ColorRes
    public static final int material_on_primary_emphasis_medium = 2131099961;
    @ColorRes
    public static final int material_on_surface_disabled = 2131099962;
    @ColorRes
    public static final int material_on_surface_emphasis_high_type = 2131099963;
    @ColorRes
    public static final int material_on_surface_emphasis_medium = 2131099964;
    @ColorRes
    public static final int material_on_surface_stroke = 2131099965;
    @ColorRes
    public static final int material_slider_active_tick_marks_color = 2131099966;
    @ColorRes
    public static final int material_slider_active_track_color = 2131099967;
    @ColorRes
    public static final int material_slider_halo_color = 2131099968;
    @ColorRes
    public static final int material_slider_inactive_tick_marks_color = 2131099969;
    @ColorRes
    public static final int material_slider_inactive_track_color = 2131099970;
    @ColorRes
    public static final int material_slider_thumb_color = 2131099971;
    @ColorRes
    public static final int material_timepicker_button_background = 2131099972;
    @ColorRes
    public static final int material_timepicker_button_stroke = 2131099973;
    @ColorRes
    public static final int material_timepicker_clock_text_color = 2131099974;
    @ColorRes
    public static final int material_timepicker_clockface = 2131099975;
    @ColorRes
    public static final int material_timepicker_modebutton_tint = 2131099976;
    @ColorRes
    public static final int mpc_default_color = 2131099977;
    @ColorRes
    public static final int mpc_end_color = 2131099978;
    @ColorRes
    public static final int mpc_start_color = 2131099979;
    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 2131099980;
    @ColorRes
    public static final int mtrl_btn_ripple_color = 2131099981;
    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 2131099982;
    @ColorRes
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099983;
    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 2131099984;
    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 2131099985;
    @ColorRes
    public static final int mtrl_btn_text_color_selector = 2131099986;
    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 2131099987;
    @ColorRes
    public static final int mtrl_calendar_item_stroke_color = 2131099988;
    @ColorRes
    public static final int mtrl_calendar_selected_range = 2131099989;
    @ColorRes
    public static final int mtrl_card_view_foreground = 2131099990;
    @ColorRes
    public static final int mtrl_card_view_ripple = 2131099991;
    @ColorRes
    public static final int mtrl_chip_background_color = 2131099992;
    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 2131099993;
    @ColorRes
    public static final int mtrl_chip_surface_color = 2131099994;
    @ColorRes
    public static final int mtrl_chip_text_color = 2131099995;
    @ColorRes
    public static final int mtrl_choice_chip_background_color = 2131099996;
    @ColorRes
    public static final int mtrl_choice_chip_ripple_color = 2131099997;
    @ColorRes
    public static final int mtrl_choice_chip_text_color = 2131099998;
    @ColorRes
    public static final int mtrl_error = 2131099999;
    @ColorRes
    public static final int mtrl_fab_bg_color_selector = 2131100000;
    @ColorRes
    public static final int mtrl_fab_icon_text_color_selector = 2131100001;
    @ColorRes
    public static final int mtrl_fab_ripple_color = 2131100002;
    @ColorRes
    public static final int mtrl_filled_background_color = 2131100003;
    @ColorRes
    public static final int mtrl_filled_icon_tint = 2131100004;
    @ColorRes
    public static final int mtrl_filled_stroke_color = 2131100005;
    @ColorRes
    public static final int mtrl_indicator_text_color = 2131100006;
    @ColorRes
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100007;
    @ColorRes
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100008;
    @ColorRes
    public static final int mtrl_navigation_bar_item_tint = 2131100009;
    @ColorRes
    public static final int mtrl_navigation_bar_ripple_color = 2131100010;
    @ColorRes
    public static final int mtrl_navigation_item_background_color = 2131100011;
    @ColorRes
    public static final int mtrl_navigation_item_icon_tint = 2131100012;
    @ColorRes
    public static final int mtrl_navigation_item_text_color = 2131100013;
    @ColorRes
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100014;
    @ColorRes
    public static final int mtrl_on_surface_ripple_color = 2131100015;
    @ColorRes
    public static final int mtrl_outlined_icon_tint = 2131100016;
    @ColorRes
    public static final int mtrl_outlined_stroke_color = 2131100017;
    @ColorRes
    public static final int mtrl_popupmenu_overlay_color = 2131100018;
    @ColorRes
    public static final int mtrl_scrim_color = 2131100019;
    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 2131100020;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 2131100021;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100022;
    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100023;
    @ColorRes
    public static final int mtrl_tabs_ripple_color = 2131100024;
    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 2131100025;
    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 2131100026;
    @ColorRes
    public static final int mtrl_textinput_disabled_color = 2131100027;
    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100028;
    @ColorRes
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100029;
    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100030;
    @ColorRes
    public static final int notification_action_color_filter = 2131100031;
    @ColorRes
    public static final int notification_icon_bg_color = 2131100032;
    @ColorRes
    public static final int notification_material_background_media_default_color = 2131100033;
    @ColorRes
    public static final int permission_color_bg = 2131100034;
    @ColorRes
    public static final int pickerview_bgColor_default = 2131100035;
    @ColorRes
    public static final int pickerview_bgColor_overlay = 2131100036;
    @ColorRes
    public static final int pickerview_bg_topbar = 2131100037;
    @ColorRes
    public static final int pickerview_timebtn_nor = 2131100038;
    @ColorRes
    public static final int pickerview_timebtn_pre = 2131100039;
    @ColorRes
    public static final int pickerview_topbar_title = 2131100040;
    @ColorRes
    public static final int pickerview_wheelview_textcolor_center = 2131100041;
    @ColorRes
    public static final int pickerview_wheelview_textcolor_divider = 2131100042;
    @ColorRes
    public static final int pickerview_wheelview_textcolor_out = 2131100043;
    /**
     * A name that is a prefix of another comes first: picture_color_20 (2131100044) is directly
     * followed by picture_color_20c064 (2131100045). By the same rule, picture_color_4d comes
     * before picture_color_4e4d4e because d sorts before e.
     */
    @ColorRes
    public static final int picture_color_20 = 2131100044;
    @ColorRes
    public static final int picture_color_20c064 = 2131100045;
    @ColorRes
    public static final int picture_color_394a3e = 2131100046;
    @ColorRes
    public static final int picture_color_4d = 2131100047;
    @ColorRes
    public static final int picture_color_4e4d4e = 2131100048;
    @ColorRes
    public static final int picture_color_529BeA = 2131100049;
    @ColorRes
    public static final int picture_color_53575e = 2131100050;
    @ColorRes
    public static final int picture_color_66 = 2131100051;
    @ColorRes
    public static final int picture_color_70 = 2131100052;
    @ColorRes
    public static final int picture_color_80 = 2131100053;
    @ColorRes
    public static final int picture_color_9b = 2131100054;
    @ColorRes
    public static final int picture_color_a83 = 2131100055;
    @ColorRes
    public static final int picture_color_aab2bd = 2131100056;
    @ColorRes
    public static final int picture_color_ba3 = 2131100057;
    @ColorRes
    public static final int picture_color_bfe85d = 2131100058;
    @ColorRes
    public static final int picture_color_black = 2131100059;
    @ColorRes
    public static final int picture_color_blue = 2131100060;
    @ColorRes
    public static final int picture_color_e = 2131100061;
    @ColorRes
    public static final int picture_color_e0ff6100 = 2131100062;
    @ColorRes
    public static final int picture_color_eb = 2131100063;
    @ColorRes
    public static final int picture_color_ec = 2131100064;
    @ColorRes
    public static final int picture_color_f0 = 2131100065;
    @ColorRes
    public static final int picture_color_f2 = 2131100066;
    @ColorRes
    public static final int picture_color_fa = 2131100067;
    @ColorRes
    public static final int picture_color_fa632d = 2131100068;
    @ColorRes
    public static final int picture_color_ff572e = 2131100069;
    @ColorRes
    public static final int picture_color_ffd042 = 2131100070;
    @ColorRes
    public static final int picture_color_ffe85d = 2131100071;
    @ColorRes
    public static final int picture_color_grey = 2131100072;
    @ColorRes
    public static final int picture_color_grey_3e = 2131100073;
    @ColorRes
    public static final int picture_color_half_grey = 2131100074;
    @ColorRes
    public static final int picture_color_half_white = 2131100075;
    @ColorRes
    public static final int picture_color_light_grey = 2131100076;
    @ColorRes
    public static final int picture_color_transparent = 2131100077;
    @ColorRes
    public static final int picture_color_transparent_e0db = 2131100078;
    @ColorRes
    public static final int picture_color_transparent_white = 2131100079;
    @ColorRes
    public static final int picture_color_white = 2131100080;
    @ColorRes
    public static final int picture_list_text_color = 2131100081;
    @ColorRes
    public static final int picture_preview_text_color = 2131100082;
    @ColorRes
    public static final int platform_black = 2131100083;
    @ColorRes
    public static final int platform_black_40 = 2131100084;
    @ColorRes
    public static final int platform_color_1F8E91 = 2131100085;
    @ColorRes
    public static final int platform_color_28C0EB = 2131100086;
    @ColorRes
    public static final int platform_color_29C07B = 2131100087;
    @ColorRes
    public static final int platform_color_2E2E2E = 2131100088;
    @ColorRes
    public static final int platform_color_2FC989 = 2131100089;
    @ColorRes
    public static final int platform_color_66FFFFFF = 2131100090;
    @ColorRes
    public static final int platform_color_7FFFFFFF = 2131100091;
    @ColorRes
    public static final int platform_color_8B4F1B = 2131100092;
    @ColorRes
    public static final int platform_color_999999 = 2131100093;
    @ColorRes
    public static final int platform_color_B3B3B3 = 2131100094;
    @ColorRes
    public static final int platform_color_B7EFED = 2131100095;
    @ColorRes
    public static final int platform_color_B8EFED = 2131100096;
    @ColorRes
    public static final int platform_color_CCFFFFFF = 2131100097;
    @ColorRes
    public static final int platform_color_FAFAFA = 2131100098;
    @ColorRes
    public static final int platform_color_banner_bg_color = 2131100099;
    @ColorRes
    public static final int platform_color_bottom_bar = 2131100100;
    @ColorRes
    public static final int platform_color_dark_green = 2131100101;
    @ColorRes
    public static final int platform_color_green = 2131100102;
    @ColorRes
    public static final int platform_color_message_center_nick = 2131100103;
    @ColorRes
    public static final int platform_color_seek_bar_for_ground = 2131100104;
    @ColorRes
    public static final int platform_color_singer_text = 2131100105;
    @ColorRes
    public static final int platform_color_tool_page_tip_text = 2131100106;
    @ColorRes
    public static final int platform_color_transparent_20 = 2131100107;
    @ColorRes
    public static final int platform_color_transparent_60 = 2131100108;
    @ColorRes
    public static final int platform_color_transparent_80 = 2131100109;
    @ColorRes
    public static final int platform_color_transparent_85 = 2131100110;
    @ColorRes
    public static final int platform_divider_grey_line = 2131100111;
    @ColorRes
    public static final int platform_scroll_bar_bg = 2131100112;
    @ColorRes
    public static final int platform_transparent = 2131100113;
    @ColorRes
    public static final int platform_white = 2131100114;
    @ColorRes
    public static final int primary_dark_material_dark = 2131100115;
    @ColorRes
    public static final int primary_dark_material_light = 2131100116;
    @ColorRes
    public static final int primary_material_dark = 2131100117;
    @ColorRes
    public static final int primary_material_light = 2131100118;
    @ColorRes
    public static final int primary_text_default_material_dark = 2131100119;
    @ColorRes
    public static final int primary_text_default_material_light = 2131100120;
    @ColorRes
    public static final int primary_text_disabled_material_dark = 2131100121;
    @ColorRes
    public static final int primary_text_disabled_material_light = 2131100122;
    @ColorRes
    public static final int radiobutton_themeable_attribute_color = 2131100129;
    @ColorRes
    public static final int red = 2131100130;
    @ColorRes
    public static final int ripple_material_dark = 2131100131;
    @ColorRes
    public static final int ripple_material_light = 2131100132;
    @ColorRes
    public static final int secondary_text_default_material_dark = 2131100133;
    @ColorRes
    public static final int secondary_text_default_material_light = 2131100134;
    @ColorRes
    public static final int secondary_text_disabled_material_dark = 2131100135;
    @ColorRes
    public static final int secondary_text_disabled_material_light = 2131100136;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 2131100138;
    @ColorRes
    public static final int switch_thumb_disabled_material_light = 2131100139;
    @ColorRes
    public static final int switch_thumb_material_dark = 2131100140;
    @ColorRes
    public static final int switch_thumb_material_light = 2131100141;
    @ColorRes
    public static final int switch_thumb_normal_material_dark = 2131100142;
    @ColorRes
    public static final int switch_thumb_normal_material_light = 2131100143;
    @ColorRes
    public static final int test_mtrl_calendar_day = 2131100148;
    @ColorRes
    public static final int test_mtrl_calendar_day_selected = 2131100149;
    @ColorRes
    public static final int tooltip_background_dark = 2131100150;
    @ColorRes
    public static final int tooltip_background_light = 2131100151;
    @ColorRes
    public static final int translucent = 2131100152;
    @ColorRes
    public static final int transparent = 2131100153;
    @ColorRes
    public static final int transparent_black = 2131100154;
    @ColorRes
    public static final int transparent_darker_black = 2131100155;
    @ColorRes
    public static final int ucrop_color_active_aspect_ratio = 2131100156;
    @ColorRes
    public static final int ucrop_color_active_controls_color = 2131100157;
    @ColorRes
    public static final int ucrop_color_ba3 = 2131100158;
    @ColorRes
    public static final int ucrop_color_black = 2131100159;
    @ColorRes
    public static final int ucrop_color_blaze_orange = 2131100160;
    @ColorRes
    public static final int ucrop_color_crop_background = 2131100161;
    @ColorRes
    public static final int ucrop_color_default_crop_frame = 2131100162;
    @ColorRes
    public static final int ucrop_color_default_crop_grid = 2131100163;
    @ColorRes
    public static final int ucrop_color_default_dimmed = 2131100164;
    @ColorRes
    public static final int ucrop_color_default_logo = 2131100165;
    @ColorRes
    public static final int ucrop_color_ebony_clay = 2131100166;
    @ColorRes
    public static final int ucrop_color_ec = 2131100167;
    @ColorRes
    public static final int ucrop_color_heather = 2131100168;
    @ColorRes
    public static final int ucrop_color_inactive_aspect_ratio = 2131100169;
    @ColorRes
    public static final int ucrop_color_inactive_controls_color = 2131100170;
    @ColorRes
    public static final int ucrop_color_progress_wheel_line = 2131100171;
    @ColorRes
    public static final int ucrop_color_statusbar = 2131100172;
    @ColorRes
    public static final int ucrop_color_toolbar = 2131100173;
    @ColorRes
    public static final int ucrop_color_toolbar_widget = 2131100174;
    @ColorRes
    public static final int ucrop_color_white = 2131100175;
    @ColorRes
    public static final int ucrop_color_widget = 2131100176;
    @ColorRes
    public static final int ucrop_color_widget_active = 2131100177;
    @ColorRes
    public static final int ucrop_color_widget_background = 2131100178;
    @ColorRes
    public static final int ucrop_color_widget_rotate_angle = 2131100179;
    @ColorRes
    public static final int ucrop_color_widget_rotate_mid_line = 2131100180;
    @ColorRes
    public static final int ucrop_color_widget_text = 2131100181;
    @ColorRes
    public static final int ucrop_scale_text_view_selector = 2131100182;
    @ColorRes
    public static final int video_bg_lock = 2131100183;
    @ColorRes
    public static final int video_caption_color_99000000 = 2131100184;
    @ColorRes
    public static final int video_caption_text_shadow = 2131100185;
    @ColorRes
    public static final int video_caption_white = 2131100186;
    @ColorRes
    public static final int video_color_primary = 2131100187;
    @ColorRes
    public static final int video_error = 2131100188;
    @ColorRes
    public static final int video_stroke_color = 2131100189;
    @ColorRes
    public static final int video_white = 2131100190;
    /**
     * white (2131100191) is the last and highest id in the list, while White (2131099717) sits
     * among the capitalized names.
     */
    @ColorRes
    public static final int white = 2131100191;
    
    /**
     * This is the only constructor, and it is private, so new R$color() does not compile outside
     * this class. With no instance members, an object would carry nothing anyway.
     */
    private R$color() {
    }
}
