/*
 * Holds integer ids for views and view tags as public static final int fields on a final class
 * that cannot be instantiated, so callers read them as R$id.name. Every field except Alert carries
 * androidx's @IdRes, which tells lint the int is an id resource. Most fields get a literal value.
 * The blank finals scattered through the list get theirs from the static block at the end, which
 * runs once at class initialization, before any field can be read. Fields are declared in
 * character-code order of their names, and their values rise in that same order, so no two fields
 * share a value.
 */
package com.alvetro.angrytool;

import androidx.annotation.IdRes;

/**
 * Declared final with a private constructor, so it can neither be subclassed nor instantiated; all
 * access goes through its static fields.
 */
public final class R$id {
    public static final int Alert = 2131296262;

    /**
     * Neighbouring values usually step by one (Alert 2131296262, BOTTOM_END 2131296263) but skip
     * in places: Disable is 2131296272 and Large is 2131296274. Adding 1 to one field therefore
     * does not reliably give the next field's id.
     */
    @IdRes
    public static final int BOTTOM_END = 2131296263;

    @IdRes
    public static final int BOTTOM_START = 2131296264;

    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 2131296265;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 2131296266;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 2131296267;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 2131296268;

    @IdRes
    public static final int Clear = 2131296270;

    @IdRes
    public static final int DarkMode = 2131296271;

    @IdRes
    public static final int Disable = 2131296272;

    @IdRes
    public static final int Large = 2131296274;

    @IdRes
    public static final int LightMode = 2131296275;

    @IdRes
    public static final int Medium = 2131296277;

    @IdRes
    public static final int NO_DEBUG = 2131296278;

    @IdRes
    public static final int Promotion = 2131296279;

    @IdRes
    public static final int SHOW_ALL = 2131296281;

    @IdRes
    public static final int SHOW_PATH = 2131296282;

    @IdRes
    public static final int SHOW_PROGRESS = 2131296283;

    @IdRes
    public static final int Secondary = 2131296285;

    @IdRes
    public static final int Small = 2131296286;

    @IdRes
    public static final int TOP_END = 2131296287;

    @IdRes
    public static final int TOP_START = 2131296288;

    @IdRes
    public static final int White = 2131296289;

    @IdRes
    public static final int accelerate = 2131296290;

    @IdRes
    public static final int accessibility_action_clickable_span = 2131296291;

    /**
     * These fields are ordered by text, not by numeric suffix, so _10 to _19 sit between _1 and
     * _2. Their values run without a gap from 2131296292 (_0) to 2131296323 (_9), which is 32 ids
     * for the suffixes 0 to 31.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131296292;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131296293;

    @IdRes
    public static final int accessibility_custom_action_10 = 2131296294;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131296295;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131296296;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131296297;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131296298;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131296299;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131296300;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131296301;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131296302;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131296303;

    @IdRes
    public static final int accessibility_custom_action_2 = 2131296304;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131296305;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131296306;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131296307;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131296308;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131296309;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131296310;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131296311;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131296312;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131296313;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131296314;

    @IdRes
    public static final int accessibility_custom_action_3 = 2131296315;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131296316;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131296317;

    @IdRes
    public static final int accessibility_custom_action_4 = 2131296318;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131296319;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131296320;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131296321;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131296322;

    @IdRes
    public static final int accessibility_custom_action_9 = 2131296323;

    /**
     * action0 precedes action_back because '0' (48) sorts before '_' (95); the id order follows
     * that text order, 2131296324 then 2131296325.
     */
    @IdRes
    public static final int action0 = 2131296324;

    @IdRes
    public static final int action_back = 2131296325;

    @IdRes
    public static final int action_bar = 2131296326;

    @IdRes
    public static final int action_bar_activity_content = 2131296327;

    @IdRes
    public static final int action_bar_container = 2131296328;

    @IdRes
    public static final int action_bar_root = 2131296329;

    @IdRes
    public static final int action_bar_spinner = 2131296330;

    @IdRes
    public static final int action_bar_subtitle = 2131296331;

    @IdRes
    public static final int action_bar_title = 2131296332;

    @IdRes
    public static final int action_close = 2131296333;

    @IdRes
    public static final int action_container = 2131296334;

    @IdRes
    public static final int action_context_bar = 2131296335;

    @IdRes
    public static final int action_discuss = 2131296336;

    @IdRes
    public static final int action_divider = 2131296337;

    @IdRes
    public static final int action_image = 2131296338;

    @IdRes
    public static final int action_menu_divider = 2131296339;

    @IdRes
    public static final int action_menu_presenter = 2131296340;

    @IdRes
    public static final int action_mode_bar = 2131296341;

    @IdRes
    public static final int action_mode_bar_stub = 2131296342;

    @IdRes
    public static final int action_mode_close_button = 2131296343;

    @IdRes
    public static final int action_share = 2131296344;

    @IdRes
    public static final int action_text = 2131296345;

    @IdRes
    public static final int actions = 2131296346;

    @IdRes
    public static final int activity_chooser_view_content = 2131296347;

    @IdRes
    public static final int add = 2131296348;

    @IdRes
    public static final int adjust_height = 2131296349;

    @IdRes
    public static final int adjust_width = 2131296350;

    @IdRes
    public static final int alertTitle = 2131296351;

    @IdRes
    public static final int alert_text = 2131296352;

    @IdRes
    public static final int aligned = 2131296353;

    @IdRes
    public static final int all_content = 2131296355;

    @IdRes
    public static final int always = 2131296356;

    @IdRes
    public static final int amount_coin = 2131296357;

    @IdRes
    public static final int amount_prefix = 2131296358;

    @IdRes
    public static final int anim_balloon = 2131296359;

    @IdRes
    public static final int anim_bear = 2131296360;

    @IdRes
    public static final int anim_bg_wind = 2131296361;

    @IdRes
    public static final int anim_calling = 2131296362;

    @IdRes
    public static final int anim_calling_finish = 2131296363;

    @IdRes
    public static final int anim_gua = 2131296364;

    @IdRes
    public static final int anim_loading = 2131296365;

    @IdRes
    public static final int anim_playground_gua = 2131296366;

    @IdRes
    public static final int animateToEnd = 2131296369;

    @IdRes
    public static final int animateToStart = 2131296370;

    @IdRes
    public static final int app_video_brightness = 2131296371;

    @IdRes
    public static final int app_video_brightness_box = 2131296372;

    @IdRes
    public static final int app_video_brightness_icon = 2131296373;

    /**
     * Blank final, left unassigned here; the static block sets it to 2131296374. That value fits
     * in the numbering between app_video_brightness_icon (2131296373) and arc (2131296375).
     * Because it is not a constant expression, it cannot be used as a case label in a switch
     * statement.
     */
    @IdRes
    public static final int appsflyer_confirm;

    @IdRes
    public static final int arc = 2131296375;

    @IdRes
    public static final int asConfigured = 2131296376;

    @IdRes
    public static final int async = 2131296377;

    @IdRes
    public static final int authentication_credentials = 2131296378;

    @IdRes
    public static final int authentication_device_id = 2131296379;

    @IdRes
    public static final int authentication_token = 2131296380;

    @IdRes
    public static final int authentication_user_id = 2131296381;

    @IdRes
    public static final int auto = 2131296382;

    @IdRes
    public static final int autoComplete = 2131296383;

    @IdRes
    public static final int autoCompleteToEnd = 2131296384;

    @IdRes
    public static final int autoCompleteToStart = 2131296385;

    @IdRes
    public static final int automatic = 2131296386;

    @IdRes
    public static final int back = 2131296393;

    @IdRes
    public static final int back_error = 2131296395;

    @IdRes
    public static final int back_tiny = 2131296396;

    @IdRes
    public static final int background_loading = 2131296397;

    @IdRes
    public static final int barrier = 2131296402;

    @IdRes
    public static final int baseline = 2131296403;

    @IdRes
    public static final int beginning = 2131296405;

    @IdRes
    public static final int bg = 2131296406;

    @IdRes
    public static final int bg_reward = 2131296407;

    @IdRes
    public static final int blocking = 2131296409;

    @IdRes
    public static final int bottom = 2131296410;

    @IdRes
    public static final int bottomLine = 2131296411;

    @IdRes
    public static final int bottom_layout = 2131296413;

    @IdRes
    public static final int bottom_line = 2131296414;

    @IdRes
    public static final int bounce = 2131296419;

    @IdRes
    public static final int bt_common_dialog_close = 2131296421;

    @IdRes
    public static final int bt_common_dialog_left = 2131296422;

    @IdRes
    public static final int bt_common_dialog_right = 2131296423;

    @IdRes
    public static final int bt_eva_judge = 2131296424;

    /**
     * Blank final assigned 2131296426 in the static block, between bt_eva_judge (2131296424) and
     * btnCheck (2131296436). bt_ sorts before btn because '_' (95) is lower than 'n' (110).
     */
    @IdRes
    public static final int bt_go_fast_test;

    /**
     * Blank final assigned 2131296429 in the static block, still below btnCheck's 2131296436. Like
     * the other blank finals, it is read from the field at run time and cannot serve as a switch
     * case label.
     */
    @IdRes
    public static final int bt_go_old_main;

    @IdRes
    public static final int btnCheck = 2131296436;

    @IdRes
    public static final int btnOk = 2131296437;

    @IdRes
    public static final int btn_ai_test = 2131296440;

    @IdRes
    public static final int btn_cancel = 2131296441;

    @IdRes
    public static final int btn_caption = 2131296443;

    @IdRes
    public static final int btn_commit = 2131296444;

    @IdRes
    public static final int btn_pause = 2131296451;

    @IdRes
    public static final int buffering_network_hint = 2131296455;

    @IdRes
    public static final int buffering_network_speed = 2131296456;

    @IdRes
    public static final int buttonPanel = 2131296457;

    @IdRes
    public static final int button_caches_clear_asset_cache = 2131296458;

    @IdRes
    public static final int button_publishing_all_books = 2131296459;

    @IdRes
    public static final int button_publishing_published_only = 2131296460;

    @IdRes
    public static final int button_publishing_unpublished_only = 2131296461;

    @IdRes
    public static final int button_session_reset_and_kill = 2131296462;

    @IdRes
    public static final int button_session_reset_reads = 2131296463;

    /**
     * The caches_ group covers four caches (asset, offline, preload, thumbnail) with four fields
     * each. Together they take the sixteen consecutive values 2131296468 to 2131296483.
     */
    @IdRes
    public static final int button_session_reset_sessions_and_onces = 2131296464;

    @IdRes
    public static final int caches_asset_current = 2131296468;

    @IdRes
    public static final int caches_asset_current_percent = 2131296469;

    @IdRes
    public static final int caches_asset_max = 2131296470;

    @IdRes
    public static final int caches_asset_object_count = 2131296471;

    @IdRes
    public static final int caches_offline_current = 2131296472;

    @IdRes
    public static final int caches_offline_current_percent = 2131296473;

    @IdRes
    public static final int caches_offline_max = 2131296474;

    @IdRes
    public static final int caches_offline_object_count = 2131296475;

    @IdRes
    public static final int caches_preload_current = 2131296476;

    @IdRes
    public static final int caches_preload_current_percent = 2131296477;

    @IdRes
    public static final int caches_preload_max = 2131296478;

    @IdRes
    public static final int caches_preload_object_count = 2131296479;

    @IdRes
    public static final int caches_thumbnail_current = 2131296480;

    @IdRes
    public static final int caches_thumbnail_current_percent = 2131296481;

    @IdRes
    public static final int caches_thumbnail_max = 2131296482;

    @IdRes
    public static final int caches_thumbnail_object_count = 2131296483;

    @IdRes
    public static final int cameraPreviewView = 2131296484;

    @IdRes
    public static final int cameraView = 2131296485;

    @IdRes
    public static final int cancel = 2131296486;

    @IdRes
    public static final int cancel_action = 2131296487;

    @IdRes
    public static final int cancel_button = 2131296488;

    @IdRes
    public static final int caption = 2131296489;

    @IdRes
    public static final int capture_layout = 2131296490;

    @IdRes
    public static final int cb_original = 2131296492;

    @IdRes
    public static final int center = 2131296493;

    @IdRes
    public static final int chain = 2131296496;

    @IdRes
    public static final int check = 2131296500;

    @IdRes
    public static final int checkbox = 2131296501;

    /**
     * The four checkbox_ fields on these lines are blank finals. The static block gives them
     * 2131296502 to 2131296505, filling the run between checkbox (2131296501) and checked
     * (2131296506).
     */
    @IdRes
    public static final int checkbox_orientation;

    /**
     * Assigned 2131296503 in the static block.
     */
    @IdRes
    public static final int checkbox_proximity;

    /**
     * Assigned 2131296504 in the static block.
     */
    @IdRes
    public static final int checkbox_shake;

    /**
     * Assigned 2131296505 in the static block, one below checked.
     */
    @IdRes
    public static final int checkbox_touch_menu;

    @IdRes
    public static final int checked = 2131296506;

    @IdRes
    public static final int chinese = 2131296507;

    @IdRes
    public static final int chinese_subtitle_view = 2131296508;

    @IdRes
    public static final int chip = 2131296509;

    @IdRes
    public static final int chip1 = 2131296510;

    @IdRes
    public static final int chip2 = 2131296511;

    @IdRes
    public static final int chip3 = 2131296512;

    @IdRes
    public static final int chip_group = 2131296513;

    @IdRes
    public static final int chronometer = 2131296514;

    @IdRes
    public static final int circle_center = 2131296515;

    @IdRes
    public static final int circular_progressbar = 2131296516;

    @IdRes
    public static final int cl_content = 2131296518;

    @IdRes
    public static final int clamp = 2131296520;

    @IdRes
    public static final int clear_text = 2131296522;

    @IdRes
    public static final int clockwise = 2131296526;

    @IdRes
    public static final int close = 2131296527;

    @IdRes
    public static final int collapseActionView = 2131296529;

    @IdRes
    public static final int common = 2131296532;

    @IdRes
    public static final int compatible = 2131296533;

    /**
     * Blank final assigned 2131296534 in the static block, between compatible (2131296533) and
     * confirm_btn (2131296535). It is a shorter name than confirm_btn and shares its prefix, so it
     * sorts first.
     */
    @IdRes
    public static final int confirm;

    @IdRes
    public static final int confirm_btn = 2131296535;

    @IdRes
    public static final int confirm_button = 2131296536;

    @IdRes
    public static final int container = 2131296545;

    @IdRes
    public static final int content = 2131296546;

    @IdRes
    public static final int contentPanel = 2131296547;

    @IdRes
    public static final int content_container = 2131296548;

    @IdRes
    public static final int contiguous = 2131296551;

    @IdRes
    public static final int controls_shadow = 2131296552;

    @IdRes
    public static final int controls_wrapper = 2131296553;

    @IdRes
    public static final int coordinator = 2131296554;

    @IdRes
    public static final int cos = 2131296558;

    @IdRes
    public static final int counterclockwise = 2131296559;

    @IdRes
    public static final int cover = 2131296560;

    @IdRes
    public static final int currency_container = 2131296568;

    @IdRes
    public static final int current = 2131296569;

    @IdRes
    public static final int custom = 2131296570;

    @IdRes
    public static final int customPanel = 2131296571;

    @IdRes
    public static final int cut = 2131296572;

    @IdRes
    public static final int dark = 2131296573;

    @IdRes
    public static final int dataBinding = 2131296574;

    @IdRes
    public static final int date_picker_actions = 2131296575;

    /**
     * Blank final assigned 2131296577 in the static block. Together with debug_mode_tv
     * (2131296578), it sits between date_picker_actions (2131296575) and decelerate (2131296579).
     */
    @IdRes
    public static final int debug_flutter_host_tv;

    /**
     * Blank final assigned 2131296578 in the static block.
     */
    @IdRes
    public static final int debug_mode_tv;

    @IdRes
    public static final int decelerate = 2131296579;

    @IdRes
    public static final int decelerateAndComplete = 2131296580;

    @IdRes
    public static final int decor_content_parent = 2131296581;

    @IdRes
    public static final int default_activity_button = 2131296582;

    @IdRes
    public static final int deltaRelative = 2131296584;

    @IdRes
    public static final int desc = 2131296586;

    @IdRes
    public static final int design_bottom_sheet = 2131296587;

    @IdRes
    public static final int design_menu_item_action_area = 2131296588;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131296589;

    @IdRes
    public static final int design_menu_item_text = 2131296590;

    @IdRes
    public static final int design_navigation_view = 2131296591;

    @IdRes
    public static final int dialog_button = 2131296592;

    @IdRes
    public static final int disableHome = 2131296597;

    @IdRes
    public static final int disjoint = 2131296600;

    @IdRes
    public static final int download_default_ui_container = 2131296603;

    @IdRes
    public static final int dragDown = 2131296604;

    @IdRes
    public static final int dragEnd = 2131296605;

    @IdRes
    public static final int dragLeft = 2131296606;

    @IdRes
    public static final int dragRight = 2131296607;

    @IdRes
    public static final int dragStart = 2131296608;

    @IdRes
    public static final int dragUp = 2131296609;

    @IdRes
    public static final int dropdown_menu = 2131296611;

    @IdRes
    public static final int duration_image_tip = 2131296612;

    @IdRes
    public static final int duration_progressbar = 2131296613;

    @IdRes
    public static final int easeIn = 2131296614;

    @IdRes
    public static final int easeInOut = 2131296615;

    @IdRes
    public static final int easeOut = 2131296616;

    @IdRes
    public static final int edit_query = 2131296618;

    /**
     * Blank final assigned 2131296619 in the static block, between edit_query (2131296618) and
     * elastic (2131296620).
     */
    @IdRes
    public static final int edit_txt;

    @IdRes
    public static final int elastic = 2131296620;

    @IdRes
    public static final int empty_top = 2131296626;

    /**
     * Blank final assigned 2131296627 in the static block, between empty_top (2131296626) and end
     * (2131296628).
     */
    @IdRes
    public static final int enable_appsflyer;

    @IdRes
    public static final int end = 2131296628;

    @IdRes
    public static final int endToStart = 2131296629;

    @IdRes
    public static final int end_padder = 2131296630;

    @IdRes
    public static final int eng_subtitle_view = 2131296631;

    @IdRes
    public static final int english = 2131296632;

    @IdRes
    public static final int error_container = 2131296639;

    @IdRes
    public static final int error_detail = 2131296640;

    @IdRes
    public static final int error_msg = 2131296641;

    @IdRes
    public static final int expand_activities_button = 2131296645;

    @IdRes
    public static final int expanded_menu = 2131296646;

    @IdRes
    public static final int fade = 2131296647;

    @IdRes
    public static final int fill = 2131296648;

    @IdRes
    public static final int fillCenter = 2131296649;

    @IdRes
    public static final int fillEnd = 2131296650;

    @IdRes
    public static final int fillStart = 2131296651;

    @IdRes
    public static final int filled = 2131296654;

    @IdRes
    public static final int first_image = 2131296655;

    @IdRes
    public static final int fitCenter = 2131296656;

    @IdRes
    public static final int fitEnd = 2131296657;

    @IdRes
    public static final int fitStart = 2131296658;

    @IdRes
    public static final int fixed = 2131296660;

    @IdRes
    public static final int fixguanative = 2131296661;

    @IdRes
    public static final int fixguapicbook = 2131296662;

    @IdRes
    public static final int fl_base_content = 2131296664;

    @IdRes
    public static final int flip = 2131296672;

    @IdRes
    public static final int floating = 2131296673;

    @IdRes
    public static final int folder_list = 2131296675;

    @IdRes
    public static final int forever = 2131296676;

    @IdRes
    public static final int fragment_container_view_tag = 2131296679;

    @IdRes
    public static final int fullscreen = 2131296681;

    @IdRes
    public static final int game = 2131296682;

    @IdRes
    public static final int game_download_container = 2131296683;

    /**
     * Blank final assigned 2131296684 in the static block, between game_download_container
     * (2131296683) and ghost_view (2131296685).
     */
    @IdRes
    public static final int game_mode_tv;

    @IdRes
    public static final int ghost_view = 2131296685;

    @IdRes
    public static final int ghost_view_holder = 2131296686;

    @IdRes
    public static final int glide_custom_view_target_tag = 2131296687;

    @IdRes
    public static final int gone = 2131296688;

    @IdRes
    public static final int group_divider = 2131296691;

    @IdRes
    public static final int gua_reward = 2131296695;

    @IdRes
    public static final int guavatar = 2131296696;

    @IdRes
    public static final int guavatar_gift_container = 2131296697;

    @IdRes
    public static final int guavatar_interview = 2131296698;

    @IdRes
    public static final int guide_center_vertical = 2131296699;

    @IdRes
    public static final int guideline = 2131296701;

    @IdRes
    public static final int hardware = 2131296703;

    @IdRes
    public static final int header_title = 2131296706;

    @IdRes
    public static final int heightScreen = 2131296707;

    @IdRes
    public static final int heightWidth = 2131296708;

    @IdRes
    public static final int home = 2131296711;

    @IdRes
    public static final int homeAsUp = 2131296712;

    @IdRes
    public static final int honorRequest = 2131296718;

    @IdRes
    public static final int ib_delete = 2131296721;

    @IdRes
    public static final int icon = 2131296722;

    @IdRes
    public static final int icon_apng = 2131296724;

    @IdRes
    public static final int icon_ball = 2131296726;

    @IdRes
    public static final int icon_group = 2131296727;

    @IdRes
    public static final int icon_guagua = 2131296728;

    @IdRes
    public static final int icon_only = 2131296729;

    @IdRes
    public static final int id_recycler = 2131296733;

    @IdRes
    public static final int ifRoom = 2131296734;

    @IdRes
    public static final int ignore = 2131296735;

    @IdRes
    public static final int ignoreRequest = 2131296736;

    @IdRes
    public static final int image = 2131296738;

    @IdRes
    public static final int imageView1 = 2131296739;

    @IdRes
    public static final int image_flash = 2131296740;

    @IdRes
    public static final int image_preview = 2131296741;

    @IdRes
    public static final int image_switch = 2131296742;

    @IdRes
    public static final int image_view_crop = 2131296743;

    @IdRes
    public static final int image_view_logo = 2131296744;

    @IdRes
    public static final int image_view_state_aspect_ratio = 2131296745;

    @IdRes
    public static final int image_view_state_rotate = 2131296746;

    @IdRes
    public static final int image_view_state_scale = 2131296747;

    @IdRes
    public static final int img_error = 2131296754;

    @IdRes
    public static final int img_tool = 2131296755;

    @IdRes
    public static final int immersion_fits_layout_overlap = 2131296756;

    @IdRes
    public static final int immersion_navigation_bar_view = 2131296757;

    @IdRes
    public static final int immersion_status_bar_view = 2131296758;

    @IdRes
    public static final int indicator = 2131296759;

    @IdRes
    public static final int info = 2131296760;

    @IdRes
    public static final int interact = 2131296761;

    @IdRes
    public static final int interact_speak_record = 2131296762;

    @IdRes
    public static final int invisible = 2131296763;

    @IdRes
    public static final int inward = 2131296766;

    @IdRes
    public static final int italic = 2131296767;

    @IdRes
    public static final int item = 2131296768;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131296769;

    @IdRes
    public static final int ivArrow = 2131296770;

    @IdRes
    public static final int ivEditor = 2131296771;

    @IdRes
    public static final int ivImage = 2131296772;

    @IdRes
    public static final int ivPicture = 2131296773;

    @IdRes
    public static final int ivPlay = 2131296774;

    @IdRes
    public static final int iv_base_back = 2131296780;

    @IdRes
    public static final int iv_bg = 2131296781;

    @IdRes
    public static final int iv_button_icon_left = 2131296782;

    @IdRes
    public static final int iv_button_icon_right = 2131296783;

    @IdRes
    public static final int iv_close = 2131296796;

    @IdRes
    public static final int iv_common_dialog_picture = 2131296797;

    @IdRes
    public static final int iv_dot = 2131296798;

    @IdRes
    public static final int iv_error = 2131296799;

    @IdRes
    public static final int iv_game_exit = 2131296801;

    @IdRes
    public static final int iv_game_resume = 2131296802;

    @IdRes
    public static final int iv_gua = 2131296803;

    @IdRes
    public static final int iv_mask_arrow_bottom = 2131296808;

    @IdRes
    public static final int iv_mask_arrow_left = 2131296809;

    @IdRes
    public static final int iv_mask_arrow_right = 2131296810;

    @IdRes
    public static final int iv_mask_arrow_top = 2131296811;

    @IdRes
    public static final int iv_mask_icon = 2131296812;

    @IdRes
    public static final int iv_photo = 2131296816;

    @IdRes
    public static final int iv_play = 2131296817;

    @IdRes
    public static final int iv_skip = 2131296831;

    @IdRes
    public static final int iv_video = 2131296837;

    @IdRes
    public static final int jlgl_config_btn = 2131296840;

    @IdRes
    public static final int jumpToEnd = 2131296841;

    @IdRes
    public static final int jumpToStart = 2131296842;

    @IdRes
    public static final int labeled = 2131296843;

    @IdRes
    public static final int last_click_time = 2131296844;

    @IdRes
    public static final int layout = 2131296845;

    @IdRes
    public static final int layout_aspect_ratio = 2131296846;

    @IdRes
    public static final int layout_bottom = 2131296847;

    @IdRes
    public static final int layout_container = 2131296848;

    @IdRes
    public static final int layout_rotate_wheel = 2131296849;

    @IdRes
    public static final int layout_scale_wheel = 2131296850;

    @IdRes
    public static final int layout_top = 2131296851;

    @IdRes
    public static final int left = 2131296852;

    @IdRes
    public static final int leftToRight = 2131296853;

    @IdRes
    public static final int left_back = 2131296854;

    @IdRes
    public static final int left_margin = 2131296855;

    @IdRes
    public static final int left_title = 2131296856;

    @IdRes
    public static final int light = 2131296867;

    @IdRes
    public static final int limit_btn = 2131296868;

    @IdRes
    public static final int line1 = 2131296869;

    @IdRes
    public static final int line3 = 2131296870;

    @IdRes
    public static final int linear = 2131296871;

    @IdRes
    public static final int listMode = 2131296873;

    @IdRes
    public static final int list_item = 2131296874;

    @IdRes
    public static final int live_data_expired = 2131296875;

    @IdRes
    public static final int live_data_failed = 2131296876;

    @IdRes
    public static final int live_data_loading = 2131296877;

    @IdRes
    public static final int live_data_success = 2131296878;

    @IdRes
    public static final int live_data_total = 2131296879;

    @IdRes
    public static final int ll_button_view = 2131296882;

    @IdRes
    public static final int ll_common_dialog_button = 2131296889;

    @IdRes
    public static final int ll_common_dialog_content = 2131296890;

    @IdRes
    public static final int ll_mask_goto = 2131296892;

    @IdRes
    public static final int load_more_load_complete_view = 2131296901;

    @IdRes
    public static final int load_more_load_end_view = 2131296902;

    @IdRes
    public static final int load_more_load_fail_view = 2131296903;

    @IdRes
    public static final int load_more_loading_view = 2131296904;

    @IdRes
    public static final int loading = 2131296905;

    @IdRes
    public static final int loading_gua = 2131296906;

    @IdRes
    public static final int loading_progress = 2131296907;

    @IdRes
    public static final int loading_text = 2131296908;

    @IdRes
    public static final int loading_txt = 2131296909;

    @IdRes
    public static final int lock_screen = 2131296910;

    @IdRes
    public static final int lock_view = 2131296911;

    @IdRes
    public static final int longImg = 2131296914;

    @IdRes
    public static final int lottie_layer_name = 2131296915;

    @IdRes
    public static final int lottie_loading = 2131296916;

    @IdRes
    public static final int magicProgress = 2131296918;

    @IdRes
    public static final int marketing = 2131296919;

    @IdRes
    public static final int masked = 2131296920;

    /**
     * The material_ fields take the consecutive values 2131296921 to 2131296939, and the mtrl_
     * fields continue directly from 2131296970.
     */
    @IdRes
    public static final int material_clock_display = 2131296921;

    @IdRes
    public static final int material_clock_face = 2131296922;

    @IdRes
    public static final int material_clock_hand = 2131296923;

    @IdRes
    public static final int material_clock_period_am_button = 2131296924;

    @IdRes
    public static final int material_clock_period_pm_button = 2131296925;

    @IdRes
    public static final int material_clock_period_toggle = 2131296926;

    @IdRes
    public static final int material_hour_text_input = 2131296927;

    @IdRes
    public static final int material_hour_tv = 2131296928;

    @IdRes
    public static final int material_label = 2131296929;

    @IdRes
    public static final int material_minute_text_input = 2131296930;

    @IdRes
    public static final int material_minute_tv = 2131296931;

    @IdRes
    public static final int material_textinput_timepicker = 2131296932;

    @IdRes
    public static final int material_timepicker_cancel_button = 2131296933;

    @IdRes
    public static final int material_timepicker_container = 2131296934;

    @IdRes
    public static final int material_timepicker_edit_text = 2131296935;

    @IdRes
    public static final int material_timepicker_mode_button = 2131296936;

    @IdRes
    public static final int material_timepicker_ok_button = 2131296937;

    @IdRes
    public static final int material_timepicker_view = 2131296938;

    @IdRes
    public static final int material_value_index = 2131296939;

    @IdRes
    public static final int media_actions = 2131296940;

    /**
     * The eleven memory_ fields run without a gap from 2131296941 to 2131296951. Each _percent
     * field directly follows the field of the same stem.
     */
    @IdRes
    public static final int memory_actual_used = 2131296941;

    @IdRes
    public static final int memory_actual_used_percent = 2131296942;

    @IdRes
    public static final int memory_current_heap = 2131296943;

    @IdRes
    public static final int memory_current_heap_percent = 2131296944;

    @IdRes
    public static final int memory_free_heap = 2131296945;

    @IdRes
    public static final int memory_free_heap_percent = 2131296946;

    @IdRes
    public static final int memory_image_cache = 2131296947;

    @IdRes
    public static final int memory_image_cache_percent = 2131296948;

    @IdRes
    public static final int memory_max_heap = 2131296949;

    @IdRes
    public static final int memory_other_allocations = 2131296950;

    @IdRes
    public static final int memory_other_allocations_percent = 2131296951;

    @IdRes
    public static final int menu_crop = 2131296954;

    @IdRes
    public static final int menu_loader = 2131296955;

    @IdRes
    public static final int message = 2131296956;

    @IdRes
    public static final int middle = 2131296957;

    @IdRes
    public static final int mini = 2131296959;

    @IdRes
    public static final int mirror = 2131296960;

    @IdRes
    public static final int month_grid = 2131296962;

    @IdRes
    public static final int month_navigation_bar = 2131296963;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131296964;

    @IdRes
    public static final int month_navigation_next = 2131296965;

    @IdRes
    public static final int month_navigation_previous = 2131296966;

    @IdRes
    public static final int month_title = 2131296967;

    @IdRes
    public static final int motion_base = 2131296968;

    @IdRes
    public static final int msg = 2131296969;

    @IdRes
    public static final int mtrl_anchor_parent = 2131296970;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131296971;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131296972;

    @IdRes
    public static final int mtrl_calendar_frame = 2131296973;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131296974;

    @IdRes
    public static final int mtrl_calendar_months = 2131296975;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131296976;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131296977;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131296978;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131296979;

    @IdRes
    public static final int mtrl_child_content_container = 2131296980;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131296981;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131296982;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131296983;

    @IdRes
    public static final int mtrl_picker_header = 2131296984;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131296985;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131296986;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131296987;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131296988;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131296989;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131296990;

    @IdRes
    public static final int mtrl_picker_title_text = 2131296991;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131296992;

    @IdRes
    public static final int multiply = 2131296993;

    @IdRes
    public static final int musicSeekBar = 2131296994;

    @IdRes
    public static final int nativegame = 2131296997;

    @IdRes
    public static final int navigation_bar_item_icon_view = 2131296998;

    @IdRes
    public static final int navigation_bar_item_labels_group = 2131296999;

    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131297000;

    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131297001;

    @IdRes
    public static final int navigation_header_container = 2131297002;

    @IdRes
    public static final int never = 2131297003;

    @IdRes
    public static final int none = 2131297007;

    @IdRes
    public static final int normal = 2131297008;

    @IdRes
    public static final int notification_background = 2131297011;

    @IdRes
    public static final int notification_main_column = 2131297014;

    @IdRes
    public static final int notification_main_column_container = 2131297015;

    @IdRes
    public static final int number = 2131297019;

    @IdRes
    public static final int numberPassword = 2131297020;

    @IdRes
    public static final int off = 2131297021;

    @IdRes
    public static final int on = 2131297022;

    @IdRes
    public static final int onAttachStateChangeListener = 2131297023;

    @IdRes
    public static final int onDateChanged = 2131297024;

    @IdRes
    public static final int one_foods_container = 2131297025;

    @IdRes
    public static final int outline = 2131297031;

    @IdRes
    public static final int outward = 2131297033;

    @IdRes
    public static final int packed = 2131297034;

    @IdRes
    public static final int parallax = 2131297035;

    @IdRes
    public static final int parent = 2131297036;

    @IdRes
    public static final int parentPanel = 2131297038;

    @IdRes
    public static final int parentRelative = 2131297039;

    @IdRes
    public static final int parent_matrix = 2131297040;

    @IdRes
    public static final int password_toggle = 2131297043;

    @IdRes
    public static final int path = 2131297044;

    @IdRes
    public static final int pathRelative = 2131297045;

    @IdRes
    public static final int percent = 2131297047;

    @IdRes
    public static final int performance = 2131297048;

    @IdRes
    public static final int pictureLeftBack = 2131297049;

    @IdRes
    public static final int picture_id_editor = 2131297050;

    @IdRes
    public static final int picture_id_preview = 2131297051;

    @IdRes
    public static final int picture_recycler = 2131297052;

    @IdRes
    public static final int picture_right = 2131297053;

    @IdRes
    public static final int picture_title = 2131297054;

    @IdRes
    public static final int picture_tv_cancel = 2131297055;

    @IdRes
    public static final int picture_tv_ok = 2131297056;

    @IdRes
    public static final int picture_tv_photo = 2131297057;

    @IdRes
    public static final int picture_tv_video = 2131297058;

    @IdRes
    public static final int pin = 2131297059;

    @IdRes
    public static final int place_holder = 2131297060;

    @IdRes
    public static final int play_btn = 2131297061;

    @IdRes
    public static final int playground = 2131297064;

    @IdRes
    public static final int position = 2131297065;

    @IdRes
    public static final int postLayout = 2131297066;

    @IdRes
    public static final int post_entrance_btn = 2131297067;

    @IdRes
    public static final int pressed = 2131297068;

    @IdRes
    public static final int preview_image = 2131297069;

    @IdRes
    public static final int preview_pager = 2131297070;

    @IdRes
    public static final int progress = 2131297075;

    @IdRes
    public static final int progressBar = 2131297076;

    @IdRes
    public static final int progress_bar_layout = 2131297077;

    @IdRes
    public static final int progress_circular = 2131297078;

    @IdRes
    public static final int progress_footer = 2131297079;

    @IdRes
    public static final int progress_header = 2131297080;

    @IdRes
    public static final int progress_horizontal = 2131297081;

    @IdRes
    public static final int publishing_show_published = 2131297082;

    @IdRes
    public static final int publishing_show_unpublished = 2131297083;

    @IdRes
    public static final int radio = 2131297084;

    @IdRes
    public static final int rectangles = 2131297087;

    @IdRes
    public static final int refresh_button = 2131297090;

    @IdRes
    public static final int reload = 2131297091;

    @IdRes
    public static final int repeat = 2131297094;

    @IdRes
    public static final int restart = 2131297100;

    @IdRes
    public static final int reverse = 2131297101;

    @IdRes
    public static final int reverseSawtooth = 2131297102;

    @IdRes
    public static final int reward = 2131297103;

    @IdRes
    public static final int reward1 = 2131297104;

    @IdRes
    public static final int reward2 = 2131297105;

    @IdRes
    public static final int right = 2131297106;

    @IdRes
    public static final int rightToLeft = 2131297107;

    @IdRes
    public static final int right_icon = 2131297108;

    @IdRes
    public static final int right_margin = 2131297109;

    @IdRes
    public static final int right_side = 2131297110;

    @IdRes
    public static final int ripple = 2131297111;

    @IdRes
    public static final int rlAlbum = 2131297112;

    @IdRes
    public static final int rlSeekBar = 2131297113;

    @IdRes
    public static final int rl_dialog_parent = 2131297118;

    @IdRes
    public static final int rl_magicProgress = 2131297123;

    @IdRes
    public static final int rl_mask_root_container = 2131297124;

    @IdRes
    public static final int rl_mask_view_container = 2131297125;

    /**
     * rootView and rootViewBg sort before root_container because 'V' (86) is lower than '_' (95).
     */
    @IdRes
    public static final int rootView = 2131297142;

    @IdRes
    public static final int rootViewBg = 2131297143;

    @IdRes
    public static final int root_container = 2131297144;

    @IdRes
    public static final int root_view = 2131297145;

    @IdRes
    public static final int rotate_scroll_wheel = 2131297146;

    @IdRes
    public static final int round_progressbar = 2131297147;

    @IdRes
    public static final int rounded = 2131297148;

    @IdRes
    public static final int row_index_key = 2131297150;

    @IdRes
    public static final int rv_base_title = 2131297152;

    @IdRes
    public static final int rv_gallery = 2131297154;

    @IdRes
    public static final int save_non_transition_alpha = 2131297162;

    @IdRes
    public static final int save_overlay_view = 2131297163;

    @IdRes
    public static final int sawtooth = 2131297164;

    @IdRes
    public static final int scale = 2131297165;

    @IdRes
    public static final int scale_scroll_wheel = 2131297166;

    @IdRes
    public static final int screen = 2131297167;

    @IdRes
    public static final int screen_shot = 2131297168;

    @IdRes
    public static final int scrollIndicatorDown = 2131297170;

    @IdRes
    public static final int scrollIndicatorUp = 2131297171;

    @IdRes
    public static final int scrollView = 2131297172;

    @IdRes
    public static final int scrollable = 2131297174;

    @IdRes
    public static final int search_badge = 2131297175;

    @IdRes
    public static final int search_bar = 2131297176;

    @IdRes
    public static final int search_button = 2131297177;

    @IdRes
    public static final int search_close_btn = 2131297178;

    @IdRes
    public static final int search_edit_frame = 2131297179;

    @IdRes
    public static final int search_go_btn = 2131297180;

    @IdRes
    public static final int search_mag_icon = 2131297181;

    @IdRes
    public static final int search_plate = 2131297182;

    @IdRes
    public static final int search_src_text = 2131297183;

    @IdRes
    public static final int search_voice_btn = 2131297184;

    /**
     * Distinct from Secondary (2131296285): names differing only in case are separate fields with
     * separate values. Small/small follow the same rule.
     */
    @IdRes
    public static final int secondary = 2131297186;

    @IdRes
    public static final int select_bar_layout = 2131297187;

    @IdRes
    public static final int select_dialog_listview = 2131297188;

    @IdRes
    public static final int selected = 2131297189;

    @IdRes
    public static final int selection_type = 2131297190;

    /**
     * The sensors_analytics_ fields, followed by the four sensorsdata_analytics_loading_image
     * fields, run without a gap from 2131297191 to 2131297215.
     */
    @IdRes
    public static final int sensors_analytics_debug_mode_cancel = 2131297191;

    @IdRes
    public static final int sensors_analytics_debug_mode_message = 2131297192;

    @IdRes
    public static final int sensors_analytics_debug_mode_only = 2131297193;

    @IdRes
    public static final int sensors_analytics_debug_mode_title = 2131297194;

    @IdRes
    public static final int sensors_analytics_debug_mode_track = 2131297195;

    @IdRes
    public static final int sensors_analytics_loading = 2131297196;

    @IdRes
    public static final int sensors_analytics_pairing_code = 2131297197;

    @IdRes
    public static final int sensors_analytics_rotate_layout = 2131297198;

    @IdRes
    public static final int sensors_analytics_tag_view_activity = 2131297199;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name = 2131297200;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131297201;

    @IdRes
    public static final int sensors_analytics_tag_view_id = 2131297202;

    @IdRes
    public static final int sensors_analytics_tag_view_ignored = 2131297203;

    @IdRes
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131297204;

    @IdRes
    public static final int sensors_analytics_tag_view_properties = 2131297205;

    @IdRes
    public static final int sensors_analytics_tag_view_rn_key = 2131297206;

    @IdRes
    public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131297207;

    @IdRes
    public static final int sensors_analytics_tag_view_value = 2131297208;

    @IdRes
    public static final int sensors_analytics_tag_view_webview = 2131297209;

    @IdRes
    public static final int sensors_analytics_tag_view_webview_visual = 2131297210;

    @IdRes
    public static final int sensors_analytics_verification_code_title = 2131297211;

    @IdRes
    public static final int sensorsdata_analytics_loading_image1 = 2131297212;

    @IdRes
    public static final int sensorsdata_analytics_loading_image2 = 2131297213;

    @IdRes
    public static final int sensorsdata_analytics_loading_image3 = 2131297214;

    @IdRes
    public static final int sensorsdata_analytics_loading_image4 = 2131297215;

    /**
     * The seven session_ fields take 2131297216 to 2131297222.
     */
    @IdRes
    public static final int session_app_installed = 2131297216;

    @IdRes
    public static final int session_books_opened = 2131297217;

    @IdRes
    public static final int session_midpoints = 2131297218;

    @IdRes
    public static final int session_onces = 2131297219;

    @IdRes
    public static final int session_sessions = 2131297220;

    @IdRes
    public static final int session_started = 2131297221;

    @IdRes
    public static final int session_user_created = 2131297222;

    @IdRes
    public static final int share_iv = 2131297223;

    @IdRes
    public static final int share_tv = 2131297224;

    @IdRes
    public static final int shortcut = 2131297225;

    @IdRes
    public static final int showCustom = 2131297226;

    @IdRes
    public static final int showHome = 2131297227;

    @IdRes
    public static final int showTitle = 2131297228;

    @IdRes
    public static final int sin = 2131297232;

    @IdRes
    public static final int sl_button_shadow = 2131297235;

    @IdRes
    public static final int slide = 2131297236;

    /**
     * Distinct from Small (2131296286), for the same case-sensitivity reason as Secondary and
     * secondary.
     */
    @IdRes
    public static final int small = 2131297237;

    @IdRes
    public static final int small_close = 2131297238;

    @IdRes
    public static final int snackbar_action = 2131297239;

    @IdRes
    public static final int snackbar_text = 2131297240;

    /**
     * Blank final assigned 2131297243 in the static block, between snackbar_text (2131297240) and
     * software (2131297244).
     */
    @IdRes
    public static final int soe_env;

    @IdRes
    public static final int software = 2131297244;

    @IdRes
    public static final int space = 2131297245;

    @IdRes
    public static final int spacer = 2131297249;

    @IdRes
    public static final int special_effects_controller_view_tag = 2131297250;

    @IdRes
    public static final int spline = 2131297252;

    @IdRes
    public static final int split = 2131297253;

    @IdRes
    public static final int split_action_bar = 2131297254;

    @IdRes
    public static final int spread = 2131297255;

    @IdRes
    public static final int spread_inside = 2131297256;

    @IdRes
    public static final int square = 2131297257;

    @IdRes
    public static final int src_atop = 2131297258;

    @IdRes
    public static final int src_in = 2131297259;

    @IdRes
    public static final int src_over = 2131297260;

    @IdRes
    public static final int standard = 2131297261;

    @IdRes
    public static final int start = 2131297262;

    @IdRes
    public static final int startHorizontal = 2131297263;

    @IdRes
    public static final int startToEnd = 2131297264;

    @IdRes
    public static final int startVertical = 2131297265;

    @IdRes
    public static final int state_aspect_ratio = 2131297266;

    @IdRes
    public static final int state_rotate = 2131297267;

    @IdRes
    public static final int state_scale = 2131297268;

    @IdRes
    public static final int staticLayout = 2131297269;

    @IdRes
    public static final int staticPostLayout = 2131297270;

    @IdRes
    public static final int status_bar_latest_event_content = 2131297271;

    @IdRes
    public static final int stop = 2131297273;

    /**
     * Blank final assigned 2131297274 in the static block, between stop (2131297273) and
     * stp_home_entrance_btn (2131297275).
     */
    @IdRes
    public static final int stp_env_check_rg;

    @IdRes
    public static final int stp_home_entrance_btn = 2131297275;

    /**
     * Blank final assigned 2131297276 in the static block.
     */
    @IdRes
    public static final int stp_prod_env_rb;

    /**
     * Blank final assigned 2131297277 in the static block, one below stretch (2131297278).
     */
    @IdRes
    public static final int stp_test_env_rb;

    @IdRes
    public static final int stretch = 2131297278;

    /**
     * suTitle sorts before sub_title because 'T' (84) is lower than 'b' (98).
     */
    @IdRes
    public static final int suTitle = 2131297287;

    @IdRes
    public static final int sub_title = 2131297301;

    @IdRes
    public static final int sublesson_head_frag_container = 2131297302;

    @IdRes
    public static final int submenuarrow = 2131297304;

    @IdRes
    public static final int submit_area = 2131297305;

    @IdRes
    public static final int subtitle_container = 2131297306;

    @IdRes
    public static final int superView = 2131297307;

    @IdRes
    public static final int supergame = 2131297308;

    @IdRes
    public static final int support_string = 2131297309;

    @IdRes
    public static final int surface_container = 2131297310;

    @IdRes
    public static final int suspension_back_btn = 2131297311;

    @IdRes
    public static final int suspension_share = 2131297312;

    @IdRes
    public static final int suspension_top_bar = 2131297313;

    /**
     * Blank final; the static block gives the three switch_ fields 2131297320 to 2131297322. They
     * sit between suspension_top_bar (2131297313) and tabMode (2131297324).
     */
    @IdRes
    public static final int switch_app_env;

    /**
     * Assigned 2131297321 in the static block.
     */
    @IdRes
    public static final int switch_flutter_host;

    /**
     * Assigned 2131297322 in the static block.
     */
    @IdRes
    public static final int switch_game_env;

    @IdRes
    public static final int tabMode = 2131297324;

    /**
     * The tag_ fields run without a gap from 2131297325 to 2131297338.
     */
    @IdRes
    public static final int tag_accessibility_actions = 2131297325;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131297326;

    @IdRes
    public static final int tag_accessibility_heading = 2131297327;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131297328;

    @IdRes
    public static final int tag_image = 2131297329;

    @IdRes
    public static final int tag_on_apply_window_listener = 2131297330;

    @IdRes
    public static final int tag_on_receive_content_listener = 2131297331;

    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131297332;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131297333;

    @IdRes
    public static final int tag_state_description = 2131297334;

    @IdRes
    public static final int tag_transition_group = 2131297335;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131297336;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131297337;

    @IdRes
    public static final int tag_window_insets_animation_callback = 2131297338;

    @IdRes
    public static final int test_checkbox_android_button_tint = 2131297340;

    @IdRes
    public static final int test_checkbox_app_button_tint = 2131297341;

    @IdRes
    public static final int test_radiobutton_android_button_tint = 2131297342;

    @IdRes
    public static final int test_radiobutton_app_button_tint = 2131297343;

    @IdRes
    public static final int text = 2131297344;

    @IdRes
    public static final int text2 = 2131297345;

    @IdRes
    public static final int textPassword = 2131297347;

    @IdRes
    public static final int textSpacerNoButtons = 2131297348;

    @IdRes
    public static final int textSpacerNoTitle = 2131297349;

    @IdRes
    public static final int textWatcher = 2131297352;

    @IdRes
    public static final int text_desc = 2131297353;

    @IdRes
    public static final int text_input_end_icon = 2131297354;

    @IdRes
    public static final int text_input_error_icon = 2131297355;

    @IdRes
    public static final int text_input_start_icon = 2131297356;

    @IdRes
    public static final int text_view_crop = 2131297357;

    @IdRes
    public static final int text_view_rotate = 2131297358;

    @IdRes
    public static final int text_view_scale = 2131297359;

    @IdRes
    public static final int textinput_counter = 2131297360;

    @IdRes
    public static final int textinput_error = 2131297361;

    @IdRes
    public static final int textinput_helper_text = 2131297362;

    @IdRes
    public static final int textinput_placeholder = 2131297363;

    @IdRes
    public static final int textinput_prefix_text = 2131297364;

    @IdRes
    public static final int textinput_suffix_text = 2131297365;

    @IdRes
    public static final int thumb = 2131297366;

    @IdRes
    public static final int time = 2131297367;

    @IdRes
    public static final int tips = 2131297369;

    /**
     * Blank final assigned 2131297370 in the static block, between tips (2131297369) and titleBar
     * (2131297371).
     */
    @IdRes
    public static final int title;

    @IdRes
    public static final int titleBar = 2131297371;

    @IdRes
    public static final int titleDividerNoCustom = 2131297372;

    @IdRes
    public static final int title_container = 2131297373;

    @IdRes
    public static final int title_template = 2131297374;

    @IdRes
    public static final int toggle = 2131297375;

    @IdRes
    public static final int toolbar = 2131297377;

    @IdRes
    public static final int toolbar_title = 2131297378;

    @IdRes
    public static final int top = 2131297379;

    @IdRes
    public static final int topPanel = 2131297380;

    @IdRes
    public static final int top_bar = 2131297381;

    @IdRes
    public static final int top_bg = 2131297382;

    @IdRes
    public static final int top_line = 2131297383;

    @IdRes
    public static final int top_space = 2131297384;

    @IdRes
    public static final int top_view = 2131297385;

    @IdRes
    public static final int top_view_subtitle = 2131297386;

    @IdRes
    public static final int top_view_title = 2131297387;

    @IdRes
    public static final int total = 2131297388;

    @IdRes
    public static final int touch_outside = 2131297389;

    @IdRes
    public static final int transitionToEnd = 2131297390;

    @IdRes
    public static final int transitionToStart = 2131297391;

    @IdRes
    public static final int transition_current_scene = 2131297392;

    @IdRes
    public static final int transition_layout_save = 2131297393;

    @IdRes
    public static final int transition_position = 2131297394;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131297395;

    @IdRes
    public static final int transition_transform = 2131297396;

    @IdRes
    public static final int triangle = 2131297397;

    @IdRes
    public static final int tvCamera = 2131297398;

    @IdRes
    public static final int tvCheck = 2131297399;

    @IdRes
    public static final int tvContent = 2131297400;

    @IdRes
    public static final int tvTitle = 2131297401;

    /**
     * tv_PlayPause, tv_Quit and tv_Stop come before tv_base_right because uppercase letters sort
     * below lowercase ones.
     */
    @IdRes
    public static final int tv_PlayPause = 2131297402;

    @IdRes
    public static final int tv_Quit = 2131297403;

    @IdRes
    public static final int tv_Stop = 2131297404;

    @IdRes
    public static final int tv_base_right = 2131297408;

    @IdRes
    public static final int tv_base_title = 2131297409;

    @IdRes
    public static final int tv_button_title = 2131297410;

    @IdRes
    public static final int tv_buy_error = 2131297412;

    @IdRes
    public static final int tv_common_dialog_content = 2131297441;

    @IdRes
    public static final int tv_common_dialog_title = 2131297442;

    @IdRes
    public static final int tv_confirm = 2131297443;

    @IdRes
    public static final int tv_content = 2131297444;

    @IdRes
    public static final int tv_current = 2131297445;

    @IdRes
    public static final int tv_demo = 2131297447;

    @IdRes
    public static final int tv_desc = 2131297448;

    @IdRes
    public static final int tv_duration = 2131297449;

    @IdRes
    public static final int tv_empty = 2131297450;

    @IdRes
    public static final int tv_folder_name = 2131297453;

    @IdRes
    public static final int tv_gif = 2131297454;

    @IdRes
    public static final int tv_image_mime_type = 2131297456;

    @IdRes
    public static final int tv_loading = 2131297459;

    @IdRes
    public static final int tv_long_chart = 2131297461;

    @IdRes
    public static final int tv_main_btn = 2131297462;

    @IdRes
    public static final int tv_mask_text = 2131297464;

    @IdRes
    public static final int tv_media_num = 2131297465;

    @IdRes
    public static final int tv_musicStatus = 2131297466;

    @IdRes
    public static final int tv_musicTime = 2131297467;

    @IdRes
    public static final int tv_musicTotal = 2131297468;

    @IdRes
    public static final int tv_prompt = 2131297471;

    @IdRes
    public static final int tv_second_btn = 2131297483;

    @IdRes
    public static final int tv_selected = 2131297484;

    @IdRes
    public static final int tv_sign = 2131297485;

    @IdRes
    public static final int tv_text_btn = 2131297497;

    @IdRes
    public static final int tv_title = 2131297498;

    @IdRes
    public static final int two_foods_container = 2131297504;

    @IdRes
    public static final int txt_desc = 2131297505;

    @IdRes
    public static final int ucrop = 2131297506;

    @IdRes
    public static final int ucrop_frame = 2131297507;

    @IdRes
    public static final int ucrop_photobox = 2131297508;

    @IdRes
    public static final int unchecked = 2131297509;

    @IdRes
    public static final int uniform = 2131297510;

    @IdRes
    public static final int unlabeled = 2131297513;

    @IdRes
    public static final int up = 2131297514;

    @IdRes
    public static final int useLogo = 2131297515;

    @IdRes
    public static final int video_container = 2131297527;

    @IdRes
    public static final int video_error_item_id = 2131297528;

    @IdRes
    public static final int video_full_id = 2131297529;

    @IdRes
    public static final int video_line = 2131297530;

    @IdRes
    public static final int video_play_preview = 2131297531;

    @IdRes
    public static final int video_small_id = 2131297533;

    @IdRes
    public static final int video_view = 2131297534;

    @IdRes
    public static final int viewBorder = 2131297535;

    @IdRes
    public static final int viewClickMask = 2131297536;

    @IdRes
    public static final int view_count_tag = 2131297537;

    @IdRes
    public static final int view_index_tag = 2131297540;

    @IdRes
    public static final int view_offset_helper = 2131297542;

    @IdRes
    public static final int view_overlay = 2131297543;

    @IdRes
    public static final int view_tag = 2131297547;

    @IdRes
    public static final int view_tree_lifecycle_owner = 2131297548;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131297549;

    @IdRes
    public static final int view_tree_view_model_store_owner = 2131297550;

    @IdRes
    public static final int visible = 2131297552;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131297553;

    @IdRes
    public static final int volume = 2131297554;

    @IdRes
    public static final int volume_progressbar = 2131297555;

    @IdRes
    public static final int warning = 2131297557;

    @IdRes
    public static final int web_view = 2131297558;

    @IdRes
    public static final int wide = 2131297559;

    @IdRes
    public static final int widthHeight = 2131297560;

    @IdRes
    public static final int widthScreen = 2131297561;

    @IdRes
    public static final int withText = 2131297562;

    @IdRes
    public static final int withinBounds = 2131297563;

    @IdRes
    public static final int wrap = 2131297564;

    @IdRes
    public static final int wrap_content = 2131297565;

    @IdRes
    public static final int wrapper_controls = 2131297567;

    @IdRes
    public static final int wrapper_reset_rotate = 2131297568;

    @IdRes
    public static final int wrapper_rotate_by_angle = 2131297569;

    @IdRes
    public static final int wrapper_states = 2131297570;

    /**
     * Highest value in the class, 2131297574, which is 1312 above Alert's 2131296262. The class
     * has far fewer fields than that, so the numbering has gaps.
     */
    @IdRes
    public static final int zero_corner_chip = 2131297574;

    // Assigned at class initialization so these are not inlined as compile-time constants.
    static {
        // Each blank final static field must be assigned exactly once in a static initializer.
        // Dropping or repeating any line here stops the class from compiling.
        appsflyer_confirm = 2131296374;
        bt_go_fast_test = 2131296426;
        bt_go_old_main = 2131296429;
        checkbox_orientation = 2131296502;
        checkbox_proximity = 2131296503;
        checkbox_shake = 2131296504;
        checkbox_touch_menu = 2131296505;
        confirm = 2131296534;
        debug_flutter_host_tv = 2131296577;
        debug_mode_tv = 2131296578;
        edit_txt = 2131296619;
        enable_appsflyer = 2131296627;
        game_mode_tv = 2131296684;
        soe_env = 2131297243;
        stp_env_check_rg = 2131297274;
        stp_prod_env_rb = 2131297276;
        stp_test_env_rb = 2131297277;
        switch_app_env = 2131297320;
        switch_flutter_host = 2131297321;
        switch_game_env = 2131297322;
        // Assigned last, though title sits near the end of the field list; assignment order here
        // does not affect the values other code reads.
        title = 2131297370;
    }

    /**
     * Private so that no instance is ever created; the class only carries static ids.
     */
    private R$id() {
    }
}
