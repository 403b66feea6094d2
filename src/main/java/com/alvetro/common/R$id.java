/*
 * Maps names to int identifiers through one flat list of public static final int fields on a class
 * that offers nothing else. Each field is set from an int literal, so it is a compile-time
 * constant. Code that reads one has the number built in when that code is compiled, and can use it
 * as a switch case label. Such code sees a changed value only after it is itself rebuilt. The
 * fields fall into two runs, each sorted by name in character-code order with values rising along
 * it, and the second run, from action_back on, goes back to lower numbers. Nothing here runs code,
 * so there is no state and no call order to respect.
 */
package com.alvetro.common;

/**
 * Final, and with only a private constructor at the bottom, so the class is never subclassed or
 * instantiated and serves purely as a namespace: callers write R$id.name. Both runs of fields
 * below share one number space, so a value taken in either run is taken for the whole class. If
 * two fields ever held the same number, using both as case labels in one switch would fail to
 * compile. A lookup by number could not tell them apart either.
 */
public final class R$id {
    /**
     * First run begins here. Names are ordered by character code, so every name opening with an
     * upper-case letter (Alert through White) comes before the lower-case ones. BOTTOM_END
     * precedes BaseQuickAdapter_databinding_support because 'O' (79) sorts before 'a' (97). Values
     * climb from 2131296262 but skip numbers: BaseQuickAdapter_viewholder_support is 2131296268
     * and Clear is 2131296270, and no field anywhere in the class holds 2131296269.
     */
    public static final int Alert = 2131296262;
    /**
     * BOTTOM_END (2131296263) sits below BOTTOM_START (2131296264), and TOP_END (2131296287) below
     * TOP_START (2131296288), only because END sorts before START. The values encode no placement,
     * so comparing two of these numbers says nothing about which edge or corner is meant.
     */
    public static final int BOTTOM_END = 2131296263;
    public static final int BOTTOM_START = 2131296264;
    public static final int BaseQuickAdapter_databinding_support = 2131296265;
    public static final int BaseQuickAdapter_dragging_support = 2131296266;
    public static final int BaseQuickAdapter_swiping_support = 2131296267;
    public static final int BaseQuickAdapter_viewholder_support = 2131296268;
    public static final int Clear = 2131296270;
    public static final int DarkMode = 2131296271;
    public static final int Disable = 2131296272;
    public static final int Large = 2131296274;
    public static final int LightMode = 2131296275;
    public static final int Medium = 2131296277;
    public static final int NO_DEBUG = 2131296278;
    public static final int Promotion = 2131296279;
    public static final int SHOW_ALL = 2131296281;
    public static final int SHOW_PATH = 2131296282;
    public static final int SHOW_PROGRESS = 2131296283;
    /**
     * Secondary (2131296285) and, much later, secondary (2131297186) are separate fields because
     * Java names are case-sensitive. Small (2131296286) and small (2131297237) are likewise two
     * fields. Changing the capitalisation in a reference silently selects the other number instead
     * of failing to compile.
     */
    public static final int Secondary = 2131296285;
    public static final int Small = 2131296286;
    public static final int TOP_END = 2131296287;
    public static final int TOP_START = 2131296288;
    public static final int White = 2131296289;
    public static final int accelerate = 2131296290;
    public static final int accessibility_action_clickable_span = 2131296291;
    /**
     * The 32 accessibility_custom_action_ fields, suffixes 0 to 31, hold the consecutive values
     * 2131296292 to 2131296323, but in string order of the suffix, not numeric order. For example,
     * _1 is 2131296293 and the next value, 2131296294, belongs to _10, not _2. An index therefore
     * cannot be added to accessibility_custom_action_0 to reach a field: 2131296292 plus 10 gives
     * 2131296302, which is accessibility_custom_action_18.
     */
    public static final int accessibility_custom_action_0 = 2131296292;
    public static final int accessibility_custom_action_1 = 2131296293;
    public static final int accessibility_custom_action_10 = 2131296294;
    public static final int accessibility_custom_action_11 = 2131296295;
    public static final int accessibility_custom_action_12 = 2131296296;
    public static final int accessibility_custom_action_13 = 2131296297;
    public static final int accessibility_custom_action_14 = 2131296298;
    public static final int accessibility_custom_action_15 = 2131296299;
    public static final int accessibility_custom_action_16 = 2131296300;
    public static final int accessibility_custom_action_17 = 2131296301;
    public static final int accessibility_custom_action_18 = 2131296302;
    public static final int accessibility_custom_action_19 = 2131296303;
    public static final int accessibility_custom_action_2 = 2131296304;
    public static final int accessibility_custom_action_20 = 2131296305;
    public static final int accessibility_custom_action_21 = 2131296306;
    public static final int accessibility_custom_action_22 = 2131296307;
    public static final int accessibility_custom_action_23 = 2131296308;
    public static final int accessibility_custom_action_24 = 2131296309;
    public static final int accessibility_custom_action_25 = 2131296310;
    public static final int accessibility_custom_action_26 = 2131296311;
    public static final int accessibility_custom_action_27 = 2131296312;
    public static final int accessibility_custom_action_28 = 2131296313;
    public static final int accessibility_custom_action_29 = 2131296314;
    public static final int accessibility_custom_action_3 = 2131296315;
    public static final int accessibility_custom_action_30 = 2131296316;
    public static final int accessibility_custom_action_31 = 2131296317;
    public static final int accessibility_custom_action_4 = 2131296318;
    public static final int accessibility_custom_action_5 = 2131296319;
    public static final int accessibility_custom_action_6 = 2131296320;
    public static final int accessibility_custom_action_7 = 2131296321;
    public static final int accessibility_custom_action_8 = 2131296322;
    public static final int accessibility_custom_action_9 = 2131296323;
    /**
     * action0 (2131296324) precedes action_bar because '0' (48) sorts before '_' (95). The missing
     * 2131296325 is held by action_back from the second run. In the same way action_close takes
     * 2131296333 between action_bar_title and action_container, action_discuss takes 2131296336
     * and action_share 2131296344. All of them sit exactly where their names would sort.
     */
    public static final int action0 = 2131296324;
    public static final int action_bar = 2131296326;
    public static final int action_bar_activity_content = 2131296327;
    public static final int action_bar_container = 2131296328;
    public static final int action_bar_root = 2131296329;
    public static final int action_bar_spinner = 2131296330;
    public static final int action_bar_subtitle = 2131296331;
    public static final int action_bar_title = 2131296332;
    public static final int action_container = 2131296334;
    public static final int action_context_bar = 2131296335;
    public static final int action_divider = 2131296337;
    public static final int action_image = 2131296338;
    public static final int action_menu_divider = 2131296339;
    public static final int action_menu_presenter = 2131296340;
    public static final int action_mode_bar = 2131296341;
    public static final int action_mode_bar_stub = 2131296342;
    public static final int action_mode_close_button = 2131296343;
    public static final int action_text = 2131296345;
    public static final int actions = 2131296346;
    public static final int activity_chooser_view_content = 2131296347;
    public static final int add = 2131296348;
    public static final int adjust_height = 2131296349;
    public static final int adjust_width = 2131296350;
    public static final int alertTitle = 2131296351;
    public static final int aligned = 2131296353;
    public static final int all_content = 2131296355;
    public static final int always = 2131296356;
    /**
     * always (2131296356) and animateToEnd (2131296369) leave twelve numbers between them.
     * amount_coin, amount_prefix and the eight anim_ fields of the second run fill 2131296357 to
     * 2131296366. anim_ sorts before animate because '_' (95) comes before 'a' (97). 2131296367
     * and 2131296368 are held by no field here.
     */
    public static final int animateToEnd = 2131296369;
    public static final int animateToStart = 2131296370;
    /**
     * The three app_video_brightness fields are consecutive, 2131296371 to 2131296373, with the
     * bare name first since a prefix sorts before its longer forms.
     */
    public static final int app_video_brightness = 2131296371;
    public static final int app_video_brightness_box = 2131296372;
    public static final int app_video_brightness_icon = 2131296373;
    public static final int arc = 2131296375;
    public static final int asConfigured = 2131296376;
    public static final int async = 2131296377;
    public static final int auto = 2131296382;
    public static final int autoComplete = 2131296383;
    public static final int autoCompleteToEnd = 2131296384;
    public static final int autoCompleteToStart = 2131296385;
    public static final int automatic = 2131296386;
    public static final int back = 2131296393;
    public static final int back_error = 2131296395;
    public static final int back_tiny = 2131296396;
    public static final int barrier = 2131296402;
    public static final int baseline = 2131296403;
    public static final int beginning = 2131296405;
    public static final int bg = 2131296406;
    public static final int blocking = 2131296409;
    public static final int bottom = 2131296410;
    public static final int bottomLine = 2131296411;
    public static final int bottom_line = 2131296414;
    public static final int bounce = 2131296419;
    /**
     * Names sharing a middle part are scattered by their prefix: the common_dialog names span bt_
     * at 2131296421 to 2131296423, iv_ at 2131296797, ll_ at 2131296889 and 2131296890, and tv_ at
     * 2131297441 and 2131297442. The number of one of them never predicts another's.
     */
    public static final int bt_common_dialog_close = 2131296421;
    public static final int bt_common_dialog_left = 2131296422;
    public static final int bt_common_dialog_right = 2131296423;
    /**
     * btnCheck and btnOk (2131296436, 2131296437) come before btn_cancel (2131296441) because the
     * upper-case 'C' and 'O' sort ahead of '_'. btn_pause from the second run takes 2131296451
     * inside this btn_ stretch, after btn_commit.
     */
    public static final int btnCheck = 2131296436;
    public static final int btnOk = 2131296437;
    public static final int btn_cancel = 2131296441;
    public static final int btn_caption = 2131296443;
    public static final int btn_commit = 2131296444;
    public static final int buffering_network_hint = 2131296455;
    public static final int buffering_network_speed = 2131296456;
    public static final int buttonPanel = 2131296457;
    public static final int cameraPreviewView = 2131296484;
    public static final int cameraView = 2131296485;
    /**
     * cancel (2131296486) and cancel_button (2131296488) from the second run surround
     * cancel_action at 2131296487. Together with btn_cancel and picture_tv_cancel, these are five
     * distinct fields, and the name a caller picks decides the number it gets.
     */
    public static final int cancel_action = 2131296487;
    public static final int caption = 2131296489;
    public static final int capture_layout = 2131296490;
    public static final int cb_original = 2131296492;
    public static final int center = 2131296493;
    public static final int chain = 2131296496;
    /**
     * check, checkbox and checked are three distinct fields (2131296500, 2131296501, 2131296506),
     * alongside btnCheck and tvCheck. A near-miss in spelling yields a different but valid number
     * rather than a compile error.
     */
    public static final int check = 2131296500;
    public static final int checkbox = 2131296501;
    public static final int checked = 2131296506;
    public static final int chinese = 2131296507;
    public static final int chinese_subtitle_view = 2131296508;
    public static final int chip = 2131296509;
    /**
     * chip, chip1, chip2 and chip3 run consecutively from 2131296509 to 2131296512. chip1 + k for
     * k from 0 to 2 therefore lands on chip1 to chip3, but that arithmetic holds only inside an
     * unbroken run like this one.
     */
    public static final int chip1 = 2131296510;
    public static final int chip2 = 2131296511;
    public static final int chip3 = 2131296512;
    public static final int chip_group = 2131296513;
    public static final int chronometer = 2131296514;
    public static final int circle_center = 2131296515;
    public static final int clamp = 2131296520;
    public static final int clear_text = 2131296522;
    public static final int clockwise = 2131296526;
    public static final int collapseActionView = 2131296529;
    public static final int common = 2131296532;
    public static final int compatible = 2131296533;
    /**
     * confirm, confirm_btn and confirm_button sit at 2131296534, 2131296535 and 2131296536, the
     * first two from the second run. tv_confirm is a fourth, separate field at 2131297443.
     */
    public static final int confirm_button = 2131296536;
    public static final int contentPanel = 2131296547;
    public static final int contiguous = 2131296551;
    public static final int controls_shadow = 2131296552;
    public static final int controls_wrapper = 2131296553;
    public static final int coordinator = 2131296554;
    public static final int cos = 2131296558;
    public static final int counterclockwise = 2131296559;
    public static final int currency_container = 2131296568;
    public static final int current = 2131296569;
    public static final int custom = 2131296570;
    public static final int customPanel = 2131296571;
    public static final int cut = 2131296572;
    public static final int dark = 2131296573;
    public static final int dataBinding = 2131296574;
    public static final int date_picker_actions = 2131296575;
    public static final int decelerate = 2131296579;
    public static final int decelerateAndComplete = 2131296580;
    public static final int decor_content_parent = 2131296581;
    public static final int default_activity_button = 2131296582;
    public static final int deltaRelative = 2131296584;
    public static final int design_bottom_sheet = 2131296587;
    public static final int design_menu_item_action_area = 2131296588;
    public static final int design_menu_item_action_area_stub = 2131296589;
    public static final int design_menu_item_text = 2131296590;
    public static final int design_navigation_view = 2131296591;
    public static final int dialog_button = 2131296592;
    public static final int disableHome = 2131296597;
    public static final int disjoint = 2131296600;
    /**
     * The six drag fields hold 2131296604 to 2131296609 in the order Down, End, Left, Right,
     * Start, Up, fixed by spelling. Opposite directions are not paired by value: dragDown is
     * 2131296604 while dragUp is 2131296609.
     */
    public static final int dragDown = 2131296604;
    public static final int dragEnd = 2131296605;
    public static final int dragLeft = 2131296606;
    public static final int dragRight = 2131296607;
    public static final int dragStart = 2131296608;
    public static final int dragUp = 2131296609;
    public static final int dropdown_menu = 2131296611;
    public static final int duration_image_tip = 2131296612;
    public static final int duration_progressbar = 2131296613;
    public static final int easeIn = 2131296614;
    public static final int easeInOut = 2131296615;
    public static final int easeOut = 2131296616;
    public static final int edit_query = 2131296618;
    public static final int elastic = 2131296620;
    public static final int empty_top = 2131296626;
    public static final int end = 2131296628;
    public static final int endToStart = 2131296629;
    public static final int end_padder = 2131296630;
    public static final int eng_subtitle_view = 2131296631;
    public static final int english = 2131296632;
    public static final int error_container = 2131296639;
    public static final int error_detail = 2131296640;
    public static final int error_msg = 2131296641;
    public static final int expand_activities_button = 2131296645;
    public static final int expanded_menu = 2131296646;
    public static final int fade = 2131296647;
    public static final int fill = 2131296648;
    public static final int fillCenter = 2131296649;
    public static final int fillEnd = 2131296650;
    public static final int fillStart = 2131296651;
    public static final int filled = 2131296654;
    public static final int first_image = 2131296655;
    public static final int fitCenter = 2131296656;
    public static final int fitEnd = 2131296657;
    public static final int fitStart = 2131296658;
    public static final int fixed = 2131296660;
    /**
     * fixed, fixguanative and fixguapicbook are 2131296660 to 2131296662. flip follows at
     * 2131296672, and between them only fl_base_content from the second run, at 2131296664, is
     * assigned, because "fl_" sorts before "fli".
     */
    public static final int fixguanative = 2131296661;
    public static final int fixguapicbook = 2131296662;
    public static final int flip = 2131296672;
    public static final int floating = 2131296673;
    public static final int folder_list = 2131296675;
    public static final int forever = 2131296676;
    public static final int fragment_container_view_tag = 2131296679;
    public static final int fullscreen = 2131296681;
    public static final int game = 2131296682;
    public static final int ghost_view = 2131296685;
    public static final int ghost_view_holder = 2131296686;
    public static final int glide_custom_view_target_tag = 2131296687;
    public static final int gone = 2131296688;
    public static final int group_divider = 2131296691;
    /**
     * gua_reward (2131296695, second run) precedes guavatar because '_' sorts before 'v'.
     * guide_center_vertical takes 2131296699 between guavatar_interview and guideline, and
     * 2131296700 is held by no field.
     */
    public static final int guavatar = 2131296696;
    public static final int guavatar_gift_container = 2131296697;
    public static final int guavatar_interview = 2131296698;
    public static final int guideline = 2131296701;
    public static final int hardware = 2131296703;
    public static final int header_title = 2131296706;
    public static final int heightScreen = 2131296707;
    public static final int heightWidth = 2131296708;
    public static final int home = 2131296711;
    public static final int homeAsUp = 2131296712;
    public static final int honorRequest = 2131296718;
    public static final int ib_delete = 2131296721;
    public static final int icon_group = 2131296727;
    public static final int icon_only = 2131296729;
    public static final int id_recycler = 2131296733;
    public static final int ifRoom = 2131296734;
    public static final int ignore = 2131296735;
    public static final int ignoreRequest = 2131296736;
    public static final int image = 2131296738;
    public static final int image_flash = 2131296740;
    public static final int image_preview = 2131296741;
    public static final int image_switch = 2131296742;
    public static final int image_view_crop = 2131296743;
    public static final int image_view_logo = 2131296744;
    /**
     * image_view_state_aspect_ratio, image_view_state_rotate and image_view_state_scale
     * (2131296745 to 2131296747) are different fields from state_aspect_ratio, state_rotate and
     * state_scale (2131297266 to 2131297268), even though the names end alike.
     */
    public static final int image_view_state_aspect_ratio = 2131296745;
    public static final int image_view_state_rotate = 2131296746;
    public static final int image_view_state_scale = 2131296747;
    public static final int img_error = 2131296754;
    public static final int immersion_fits_layout_overlap = 2131296756;
    public static final int immersion_navigation_bar_view = 2131296757;
    public static final int immersion_status_bar_view = 2131296758;
    public static final int info = 2131296760;
    public static final int interact = 2131296761;
    public static final int invisible = 2131296763;
    public static final int inward = 2131296766;
    public static final int italic = 2131296767;
    public static final int item_touch_helper_previous_elevation = 2131296769;
    /**
     * ivArrow through ivPlay (2131296770 to 2131296774) precede the iv_ names because upper-case
     * letters sort before '_'. In the iv_ stretch, iv_base_back, iv_error, iv_game_exit,
     * iv_game_resume and iv_skip from the second run are interleaved by spelling. For example,
     * iv_error at 2131296799 sits between iv_dot (2131296798) and iv_gua (2131296803).
     */
    public static final int ivArrow = 2131296770;
    public static final int ivEditor = 2131296771;
    public static final int ivImage = 2131296772;
    public static final int ivPicture = 2131296773;
    public static final int ivPlay = 2131296774;
    public static final int iv_bg = 2131296781;
    public static final int iv_button_icon_left = 2131296782;
    public static final int iv_button_icon_right = 2131296783;
    public static final int iv_close = 2131296796;
    public static final int iv_common_dialog_picture = 2131296797;
    public static final int iv_dot = 2131296798;
    public static final int iv_gua = 2131296803;
    public static final int iv_mask_arrow_bottom = 2131296808;
    public static final int iv_mask_arrow_left = 2131296809;
    public static final int iv_mask_arrow_right = 2131296810;
    public static final int iv_mask_arrow_top = 2131296811;
    public static final int iv_mask_icon = 2131296812;
    public static final int iv_photo = 2131296816;
    public static final int iv_play = 2131296817;
    public static final int iv_video = 2131296837;
    public static final int jumpToEnd = 2131296841;
    public static final int jumpToStart = 2131296842;
    public static final int labeled = 2131296843;
    public static final int last_click_time = 2131296844;
    public static final int layout = 2131296845;
    public static final int layout_aspect_ratio = 2131296846;
    public static final int layout_bottom = 2131296847;
    public static final int layout_container = 2131296848;
    public static final int layout_rotate_wheel = 2131296849;
    public static final int layout_scale_wheel = 2131296850;
    public static final int layout_top = 2131296851;
    public static final int left = 2131296852;
    public static final int leftToRight = 2131296853;
    public static final int left_back = 2131296854;
    public static final int light = 2131296867;
    /**
     * line1 and line3 are the adjacent values 2131296869 and 2131296870. There is no line2 field,
     * so the number sequence gives no slot for one.
     */
    public static final int line1 = 2131296869;
    public static final int line3 = 2131296870;
    public static final int linear = 2131296871;
    public static final int listMode = 2131296873;
    public static final int list_item = 2131296874;
    public static final int ll_button_view = 2131296882;
    public static final int ll_common_dialog_button = 2131296889;
    public static final int ll_common_dialog_content = 2131296890;
    public static final int ll_mask_goto = 2131296892;
    public static final int load_more_load_complete_view = 2131296901;
    public static final int load_more_load_end_view = 2131296902;
    public static final int load_more_load_fail_view = 2131296903;
    public static final int load_more_loading_view = 2131296904;
    /**
     * The loading names split across both runs: loading_gua 2131296906, loading_progress
     * 2131296907 (second run), loading_text 2131296908 and loading_txt 2131296909 (second run).
     * loading_text and loading_txt differ only by a letter but are different numbers.
     */
    public static final int loading = 2131296905;
    public static final int loading_gua = 2131296906;
    public static final int loading_text = 2131296908;
    public static final int lock_screen = 2131296910;
    public static final int longImg = 2131296914;
    public static final int lottie_layer_name = 2131296915;
    public static final int marketing = 2131296919;
    public static final int masked = 2131296920;
    /**
     * The 19 material_ fields fill 2131296921 to 2131296939 without a break. media_actions, the
     * menu_ fields, message, middle, mini, mirror, the month_ fields, motion_base and msg come
     * next by spelling, and then the mtrl_ fields, which run unbroken from 2131296970 to
     * 2131296992.
     */
    public static final int material_clock_display = 2131296921;
    public static final int material_clock_face = 2131296922;
    public static final int material_clock_hand = 2131296923;
    public static final int material_clock_period_am_button = 2131296924;
    public static final int material_clock_period_pm_button = 2131296925;
    public static final int material_clock_period_toggle = 2131296926;
    public static final int material_hour_text_input = 2131296927;
    public static final int material_hour_tv = 2131296928;
    public static final int material_label = 2131296929;
    public static final int material_minute_text_input = 2131296930;
    public static final int material_minute_tv = 2131296931;
    public static final int material_textinput_timepicker = 2131296932;
    public static final int material_timepicker_cancel_button = 2131296933;
    public static final int material_timepicker_container = 2131296934;
    public static final int material_timepicker_edit_text = 2131296935;
    public static final int material_timepicker_mode_button = 2131296936;
    public static final int material_timepicker_ok_button = 2131296937;
    public static final int material_timepicker_view = 2131296938;
    public static final int material_value_index = 2131296939;
    public static final int media_actions = 2131296940;
    public static final int menu_crop = 2131296954;
    public static final int menu_loader = 2131296955;
    public static final int message = 2131296956;
    public static final int middle = 2131296957;
    public static final int mini = 2131296959;
    public static final int mirror = 2131296960;
    public static final int month_grid = 2131296962;
    public static final int month_navigation_bar = 2131296963;
    public static final int month_navigation_fragment_toggle = 2131296964;
    public static final int month_navigation_next = 2131296965;
    public static final int month_navigation_previous = 2131296966;
    public static final int month_title = 2131296967;
    public static final int motion_base = 2131296968;
    public static final int msg = 2131296969;
    public static final int mtrl_anchor_parent = 2131296970;
    public static final int mtrl_calendar_day_selector_frame = 2131296971;
    public static final int mtrl_calendar_days_of_week = 2131296972;
    public static final int mtrl_calendar_frame = 2131296973;
    public static final int mtrl_calendar_main_pane = 2131296974;
    public static final int mtrl_calendar_months = 2131296975;
    public static final int mtrl_calendar_selection_frame = 2131296976;
    public static final int mtrl_calendar_text_input_frame = 2131296977;
    public static final int mtrl_calendar_year_selector_frame = 2131296978;
    public static final int mtrl_card_checked_layer_id = 2131296979;
    public static final int mtrl_child_content_container = 2131296980;
    public static final int mtrl_internal_children_alpha_tag = 2131296981;
    public static final int mtrl_motion_snapshot_view = 2131296982;
    public static final int mtrl_picker_fullscreen = 2131296983;
    public static final int mtrl_picker_header = 2131296984;
    public static final int mtrl_picker_header_selection_text = 2131296985;
    public static final int mtrl_picker_header_title_and_selection = 2131296986;
    public static final int mtrl_picker_header_toggle = 2131296987;
    public static final int mtrl_picker_text_input_date = 2131296988;
    public static final int mtrl_picker_text_input_range_end = 2131296989;
    public static final int mtrl_picker_text_input_range_start = 2131296990;
    public static final int mtrl_picker_title_text = 2131296991;
    public static final int mtrl_view_tag_bottom_padding = 2131296992;
    public static final int multiply = 2131296993;
    public static final int musicSeekBar = 2131296994;
    public static final int nativegame = 2131296997;
    /**
     * The four navigation_bar_item_ fields run from 2131296998 to 2131297001, the same +1 steps
     * continuing across the change in leading digits.
     */
    public static final int navigation_bar_item_icon_view = 2131296998;
    public static final int navigation_bar_item_labels_group = 2131296999;
    public static final int navigation_bar_item_large_label_view = 2131297000;
    public static final int navigation_bar_item_small_label_view = 2131297001;
    public static final int navigation_header_container = 2131297002;
    public static final int never = 2131297003;
    public static final int none = 2131297007;
    public static final int normal = 2131297008;
    public static final int notification_background = 2131297011;
    public static final int notification_main_column = 2131297014;
    public static final int notification_main_column_container = 2131297015;
    public static final int number = 2131297019;
    public static final int numberPassword = 2131297020;
    public static final int off = 2131297021;
    public static final int on = 2131297022;
    public static final int onAttachStateChangeListener = 2131297023;
    public static final int onDateChanged = 2131297024;
    public static final int outline = 2131297031;
    public static final int outward = 2131297033;
    public static final int packed = 2131297034;
    public static final int parallax = 2131297035;
    public static final int parent = 2131297036;
    public static final int parentPanel = 2131297038;
    public static final int parentRelative = 2131297039;
    public static final int parent_matrix = 2131297040;
    public static final int password_toggle = 2131297043;
    public static final int path = 2131297044;
    public static final int pathRelative = 2131297045;
    public static final int percent = 2131297047;
    public static final int performance = 2131297048;
    /**
     * pictureLeftBack (2131297049) precedes picture_id_editor (2131297050) because 'L' sorts
     * before '_'. The nine picture_ fields then run unbroken to picture_tv_video at 2131297058.
     */
    public static final int pictureLeftBack = 2131297049;
    public static final int picture_id_editor = 2131297050;
    public static final int picture_id_preview = 2131297051;
    public static final int picture_recycler = 2131297052;
    public static final int picture_right = 2131297053;
    public static final int picture_title = 2131297054;
    public static final int picture_tv_cancel = 2131297055;
    public static final int picture_tv_ok = 2131297056;
    public static final int picture_tv_photo = 2131297057;
    public static final int picture_tv_video = 2131297058;
    public static final int pin = 2131297059;
    public static final int playground = 2131297064;
    public static final int position = 2131297065;
    public static final int postLayout = 2131297066;
    public static final int pressed = 2131297068;
    public static final int preview_image = 2131297069;
    public static final int preview_pager = 2131297070;
    /**
     * From progress at 2131297075 to progress_horizontal at 2131297081 the two runs interleave
     * completely. progressBar, progress_bar_layout, progress_footer and progress_header from the
     * second run take 2131297076, 2131297077, 2131297079 and 2131297080 around progress_circular's
     * 2131297078. Reading the first run alone would show holes that are in fact taken.
     */
    public static final int progress = 2131297075;
    public static final int progress_circular = 2131297078;
    public static final int progress_horizontal = 2131297081;
    public static final int radio = 2131297084;
    public static final int rectangles = 2131297087;
    public static final int reload = 2131297091;
    public static final int repeat = 2131297094;
    public static final int restart = 2131297100;
    public static final int reverse = 2131297101;
    public static final int reverseSawtooth = 2131297102;
    /**
     * reward, reward1 and reward2 from the second run take 2131297103 to 2131297105 just before
     * right. right_margin takes 2131297109 between right_icon and right_side.
     */
    public static final int right = 2131297106;
    public static final int rightToLeft = 2131297107;
    public static final int right_icon = 2131297108;
    public static final int right_side = 2131297110;
    public static final int ripple = 2131297111;
    public static final int rlAlbum = 2131297112;
    public static final int rlSeekBar = 2131297113;
    public static final int rl_dialog_parent = 2131297118;
    public static final int rl_mask_root_container = 2131297124;
    public static final int rl_mask_view_container = 2131297125;
    /**
     * rootView (2131297142), rootViewBg (2131297143), root_container (2131297144, second run) and
     * root_view (2131297145) are four separate fields whose names differ only in case, suffix or
     * underscore.
     */
    public static final int rootView = 2131297142;
    public static final int rootViewBg = 2131297143;
    public static final int root_view = 2131297145;
    public static final int rotate_scroll_wheel = 2131297146;
    public static final int rounded = 2131297148;
    public static final int row_index_key = 2131297150;
    public static final int rv_gallery = 2131297154;
    public static final int save_non_transition_alpha = 2131297162;
    public static final int save_overlay_view = 2131297163;
    public static final int sawtooth = 2131297164;
    public static final int scale = 2131297165;
    public static final int scale_scroll_wheel = 2131297166;
    public static final int screen = 2131297167;
    public static final int scrollIndicatorDown = 2131297170;
    public static final int scrollIndicatorUp = 2131297171;
    public static final int scrollView = 2131297172;
    public static final int scrollable = 2131297174;
    /**
     * The ten search_ fields are consecutive, 2131297175 to 2131297184, in spelling order from
     * search_badge to search_voice_btn.
     */
    public static final int search_badge = 2131297175;
    public static final int search_bar = 2131297176;
    public static final int search_button = 2131297177;
    public static final int search_close_btn = 2131297178;
    public static final int search_edit_frame = 2131297179;
    public static final int search_go_btn = 2131297180;
    public static final int search_mag_icon = 2131297181;
    public static final int search_plate = 2131297182;
    public static final int search_src_text = 2131297183;
    public static final int search_voice_btn = 2131297184;
    public static final int secondary = 2131297186;
    public static final int select_bar_layout = 2131297187;
    public static final int select_dialog_listview = 2131297188;
    public static final int selected = 2131297189;
    public static final int selection_type = 2131297190;
    /**
     * The 21 sensors_analytics_ fields hold 2131297191 to 2131297211 with no break. The four
     * sensorsdata_analytics_loading_image fields follow at 2131297212 to 2131297215, and since
     * image1 to image4 sort in suffix order, image1 + k for k from 0 to 3 gives them in sequence.
     */
    public static final int sensors_analytics_debug_mode_cancel = 2131297191;
    public static final int sensors_analytics_debug_mode_message = 2131297192;
    public static final int sensors_analytics_debug_mode_only = 2131297193;
    public static final int sensors_analytics_debug_mode_title = 2131297194;
    public static final int sensors_analytics_debug_mode_track = 2131297195;
    public static final int sensors_analytics_loading = 2131297196;
    public static final int sensors_analytics_pairing_code = 2131297197;
    public static final int sensors_analytics_rotate_layout = 2131297198;
    public static final int sensors_analytics_tag_view_activity = 2131297199;
    public static final int sensors_analytics_tag_view_fragment_name = 2131297200;
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131297201;
    public static final int sensors_analytics_tag_view_id = 2131297202;
    public static final int sensors_analytics_tag_view_ignored = 2131297203;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131297204;
    public static final int sensors_analytics_tag_view_properties = 2131297205;
    public static final int sensors_analytics_tag_view_rn_key = 2131297206;
    public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131297207;
    public static final int sensors_analytics_tag_view_value = 2131297208;
    public static final int sensors_analytics_tag_view_webview = 2131297209;
    public static final int sensors_analytics_tag_view_webview_visual = 2131297210;
    public static final int sensors_analytics_verification_code_title = 2131297211;
    public static final int sensorsdata_analytics_loading_image1 = 2131297212;
    public static final int sensorsdata_analytics_loading_image2 = 2131297213;
    public static final int sensorsdata_analytics_loading_image3 = 2131297214;
    public static final int sensorsdata_analytics_loading_image4 = 2131297215;
    /**
     * share_iv and share_tv from the second run take 2131297223 and 2131297224 just before
     * shortcut. 2131297216 to 2131297222 are held by no field in the class.
     */
    public static final int shortcut = 2131297225;
    public static final int showCustom = 2131297226;
    public static final int showHome = 2131297227;
    public static final int showTitle = 2131297228;
    public static final int sin = 2131297232;
    public static final int sl_button_shadow = 2131297235;
    public static final int slide = 2131297236;
    public static final int small = 2131297237;
    public static final int small_close = 2131297238;
    public static final int snackbar_action = 2131297239;
    public static final int snackbar_text = 2131297240;
    public static final int software = 2131297244;
    public static final int space = 2131297245;
    public static final int spacer = 2131297249;
    public static final int special_effects_controller_view_tag = 2131297250;
    public static final int spline = 2131297252;
    public static final int split = 2131297253;
    public static final int split_action_bar = 2131297254;
    public static final int spread = 2131297255;
    public static final int spread_inside = 2131297256;
    public static final int square = 2131297257;
    public static final int src_atop = 2131297258;
    public static final int src_in = 2131297259;
    public static final int src_over = 2131297260;
    public static final int standard = 2131297261;
    public static final int start = 2131297262;
    public static final int startHorizontal = 2131297263;
    public static final int startToEnd = 2131297264;
    public static final int startVertical = 2131297265;
    public static final int state_aspect_ratio = 2131297266;
    public static final int state_rotate = 2131297267;
    public static final int state_scale = 2131297268;
    public static final int staticLayout = 2131297269;
    public static final int staticPostLayout = 2131297270;
    public static final int status_bar_latest_event_content = 2131297271;
    public static final int stop = 2131297273;
    public static final int stretch = 2131297278;
    /**
     * suTitle (2131297287, second run) and sub_title (2131297301, second run) are different
     * fields, and suTitle sorts first because upper-case 'T' comes before 'b'. Between stretch at
     * 2131297278 and submenuarrow at 2131297304, the only fields are suTitle, sub_title and
     * sublesson_head_frag_container.
     */
    public static final int submenuarrow = 2131297304;
    public static final int submit_area = 2131297305;
    public static final int subtitle_container = 2131297306;
    public static final int supergame = 2131297308;
    public static final int surface_container = 2131297310;
    public static final int tabMode = 2131297324;
    /**
     * The fourteen tag_ fields run unbroken from 2131297325 to 2131297338. tag_image at 2131297329
     * sits among the tag_accessibility_ and tag_on_ names only because of its spelling.
     */
    public static final int tag_accessibility_actions = 2131297325;
    public static final int tag_accessibility_clickable_spans = 2131297326;
    public static final int tag_accessibility_heading = 2131297327;
    public static final int tag_accessibility_pane_title = 2131297328;
    public static final int tag_image = 2131297329;
    public static final int tag_on_apply_window_listener = 2131297330;
    public static final int tag_on_receive_content_listener = 2131297331;
    public static final int tag_on_receive_content_mime_types = 2131297332;
    public static final int tag_screen_reader_focusable = 2131297333;
    public static final int tag_state_description = 2131297334;
    public static final int tag_transition_group = 2131297335;
    public static final int tag_unhandled_key_event_manager = 2131297336;
    public static final int tag_unhandled_key_listeners = 2131297337;
    public static final int tag_window_insets_animation_callback = 2131297338;
    public static final int test_checkbox_android_button_tint = 2131297340;
    public static final int test_checkbox_app_button_tint = 2131297341;
    public static final int test_radiobutton_android_button_tint = 2131297342;
    public static final int test_radiobutton_app_button_tint = 2131297343;
    /**
     * text and text2 are 2131297344 and 2131297345. text_input_ (three fields, 2131297354 to
     * 2131297356) and textinput_ (six fields, 2131297360 to 2131297365) are separate groups with
     * the text_view_ fields between them, so the underscore decides which group a name belongs to.
     * text_desc from the second run takes 2131297353 ahead of them.
     */
    public static final int text = 2131297344;
    public static final int text2 = 2131297345;
    public static final int textPassword = 2131297347;
    public static final int textSpacerNoButtons = 2131297348;
    public static final int textSpacerNoTitle = 2131297349;
    public static final int textWatcher = 2131297352;
    public static final int text_input_end_icon = 2131297354;
    public static final int text_input_error_icon = 2131297355;
    public static final int text_input_start_icon = 2131297356;
    public static final int text_view_crop = 2131297357;
    public static final int text_view_rotate = 2131297358;
    public static final int text_view_scale = 2131297359;
    public static final int textinput_counter = 2131297360;
    public static final int textinput_error = 2131297361;
    public static final int textinput_helper_text = 2131297362;
    public static final int textinput_placeholder = 2131297363;
    public static final int textinput_prefix_text = 2131297364;
    public static final int textinput_suffix_text = 2131297365;
    public static final int thumb = 2131297366;
    public static final int time = 2131297367;
    /**
     * tips and title from the second run (2131297369, 2131297370) make titleBar,
     * titleDividerNoCustom, title_container and title_template part of one consecutive block up to
     * 2131297374. title_container itself comes from the second run, and titleDividerNoCustom sorts
     * before it because 'D' comes before '_'.
     */
    public static final int titleBar = 2131297371;
    public static final int titleDividerNoCustom = 2131297372;
    public static final int title_template = 2131297374;
    public static final int toggle = 2131297375;
    public static final int toolbar = 2131297377;
    public static final int toolbar_title = 2131297378;
    /**
     * top through top_view_title fill 2131297379 to 2131297387 only when the second run's top_bar,
     * top_bg and top_space are counted in. suspension_top_bar is a separate field at 2131297313.
     */
    public static final int top = 2131297379;
    public static final int topPanel = 2131297380;
    public static final int top_line = 2131297383;
    public static final int top_view = 2131297385;
    public static final int top_view_subtitle = 2131297386;
    public static final int top_view_title = 2131297387;
    public static final int total = 2131297388;
    public static final int touch_outside = 2131297389;
    public static final int transitionToEnd = 2131297390;
    public static final int transitionToStart = 2131297391;
    public static final int transition_current_scene = 2131297392;
    public static final int transition_layout_save = 2131297393;
    public static final int transition_position = 2131297394;
    public static final int transition_scene_layoutid_cache = 2131297395;
    public static final int transition_transform = 2131297396;
    public static final int triangle = 2131297397;
    /**
     * tvCamera to tvTitle (2131297398 to 2131297401) and then tv_PlayPause, tv_Quit and tv_Stop
     * (2131297402 to 2131297404) come before tv_base_right and tv_button_title. This is because
     * upper-case letters sort ahead of lower-case ones even after the underscore.
     */
    public static final int tvCamera = 2131297398;
    public static final int tvCheck = 2131297399;
    public static final int tvContent = 2131297400;
    public static final int tvTitle = 2131297401;
    public static final int tv_PlayPause = 2131297402;
    public static final int tv_Quit = 2131297403;
    public static final int tv_Stop = 2131297404;
    public static final int tv_button_title = 2131297410;
    public static final int tv_buy_error = 2131297412;
    public static final int tv_common_dialog_content = 2131297441;
    public static final int tv_common_dialog_title = 2131297442;
    public static final int tv_confirm = 2131297443;
    public static final int tv_content = 2131297444;
    public static final int tv_current = 2131297445;
    public static final int tv_desc = 2131297448;
    public static final int tv_duration = 2131297449;
    public static final int tv_empty = 2131297450;
    public static final int tv_folder_name = 2131297453;
    public static final int tv_gif = 2131297454;
    public static final int tv_image_mime_type = 2131297456;
    public static final int tv_loading = 2131297459;
    public static final int tv_long_chart = 2131297461;
    public static final int tv_main_btn = 2131297462;
    public static final int tv_mask_text = 2131297464;
    public static final int tv_media_num = 2131297465;
    public static final int tv_musicStatus = 2131297466;
    public static final int tv_musicTime = 2131297467;
    public static final int tv_musicTotal = 2131297468;
    public static final int tv_prompt = 2131297471;
    public static final int tv_second_btn = 2131297483;
    public static final int tv_selected = 2131297484;
    public static final int tv_sign = 2131297485;
    public static final int tv_text_btn = 2131297497;
    public static final int tv_title = 2131297498;
    public static final int ucrop = 2131297506;
    public static final int ucrop_frame = 2131297507;
    public static final int ucrop_photobox = 2131297508;
    public static final int unchecked = 2131297509;
    public static final int uniform = 2131297510;
    public static final int unlabeled = 2131297513;
    public static final int up = 2131297514;
    public static final int useLogo = 2131297515;
    /**
     * The video_ names run from video_container (2131297527, second run) through video_view
     * (2131297534), except for 2131297532, which no field holds. video_small_id is therefore
     * 2131297533, not one above video_play_preview.
     */
    public static final int video_error_item_id = 2131297528;
    public static final int video_full_id = 2131297529;
    public static final int video_line = 2131297530;
    public static final int video_play_preview = 2131297531;
    public static final int video_small_id = 2131297533;
    public static final int video_view = 2131297534;
    /**
     * viewBorder and viewClickMask (2131297535, 2131297536) precede view_count_tag for the same
     * case-before-underscore reason. view_index_tag (2131297540) and view_offset_helper
     * (2131297542) are each two above their predecessor.
     */
    public static final int viewBorder = 2131297535;
    public static final int viewClickMask = 2131297536;
    public static final int view_count_tag = 2131297537;
    public static final int view_index_tag = 2131297540;
    public static final int view_offset_helper = 2131297542;
    public static final int view_overlay = 2131297543;
    public static final int view_tag = 2131297547;
    public static final int view_tree_lifecycle_owner = 2131297548;
    public static final int view_tree_saved_state_registry_owner = 2131297549;
    public static final int view_tree_view_model_store_owner = 2131297550;
    public static final int visible = 2131297552;
    public static final int visible_removing_fragment_view_tag = 2131297553;
    public static final int volume_progressbar = 2131297555;
    /**
     * web_view from the second run holds 2131297558, the one value between warning (2131297557)
     * and wide (2131297559), matching its place in spelling order.
     */
    public static final int warning = 2131297557;
    public static final int wide = 2131297559;
    public static final int widthHeight = 2131297560;
    public static final int widthScreen = 2131297561;
    public static final int withText = 2131297562;
    public static final int withinBounds = 2131297563;
    /**
     * wrap and wrap_content are 2131297564 and 2131297565, and the wrapper_ fields start at
     * 2131297567. 2131297566 is held by no field.
     */
    public static final int wrap = 2131297564;
    public static final int wrap_content = 2131297565;
    public static final int wrapper_controls = 2131297567;
    public static final int wrapper_reset_rotate = 2131297568;
    public static final int wrapper_rotate_by_angle = 2131297569;
    public static final int wrapper_states = 2131297570;
    /**
     * zero_corner_chip holds 2131297574, the largest value in the class, and Alert's 2131296262 is
     * the smallest, a span of 1312. Both lie only about 16 million below Integer.MAX_VALUE
     * (2147483647 − 2131297574 = 16186073). Adding an offset larger than that to one of these ints
     * wraps it around to a negative number.
     */
    public static final int zero_corner_chip = 2131297574;
    /**
     * Second run: names are again sorted by spelling with values rising, from action_back at
     * 2131296325 to web_view at 2131297558. Each value lies in a hole of the first run at the spot
     * where its name would sort, so merging both runs by name gives one list whose values still
     * rise. A new field's value has to be checked against both runs, not only against its
     * neighbours in one.
     */
    public static final int action_back = 2131296325;
    public static final int action_close = 2131296333;
    public static final int action_discuss = 2131296336;
    public static final int action_share = 2131296344;
    public static final int alert_text = 2131296352;
    public static final int amount_coin = 2131296357;
    public static final int amount_prefix = 2131296358;
    public static final int anim_balloon = 2131296359;
    public static final int anim_bear = 2131296360;
    public static final int anim_bg_wind = 2131296361;
    public static final int anim_calling = 2131296362;
    public static final int anim_calling_finish = 2131296363;
    public static final int anim_gua = 2131296364;
    public static final int anim_loading = 2131296365;
    public static final int anim_playground_gua = 2131296366;
    public static final int background_loading = 2131296397;
    public static final int bg_reward = 2131296407;
    public static final int bottom_layout = 2131296413;
    public static final int btn_pause = 2131296451;
    /**
     * cancel and cancel_button here are the values 2131296486 and 2131296488 that bracket
     * cancel_action in the first run. close (2131296527) likewise slots between clockwise and
     * collapseActionView, because "clos" sorts after "cloc".
     */
    public static final int cancel = 2131296486;
    public static final int cancel_button = 2131296488;
    public static final int circular_progressbar = 2131296516;
    public static final int close = 2131296527;
    public static final int confirm = 2131296534;
    public static final int confirm_btn = 2131296535;
    /**
     * container, content and content_container take 2131296545, 2131296546 and 2131296548 around
     * contentPanel (2131296547). contentPanel sorts before content_container because 'P' comes
     * before '_'.
     */
    public static final int container = 2131296545;
    public static final int content = 2131296546;
    public static final int content_container = 2131296548;
    public static final int cover = 2131296560;
    public static final int desc = 2131296586;
    public static final int download_default_ui_container = 2131296603;
    public static final int fl_base_content = 2131296664;
    public static final int game_download_container = 2131296683;
    public static final int gua_reward = 2131296695;
    public static final int guide_center_vertical = 2131296699;
    /**
     * icon, icon_apng, icon_ball and icon_guagua (2131296722, 2131296724, 2131296726, 2131296728)
     * alternate with the first run's icon_group and icon_only. 2131296723 and 2131296725 are held
     * by no field.
     */
    public static final int icon = 2131296722;
    public static final int icon_apng = 2131296724;
    public static final int icon_ball = 2131296726;
    public static final int icon_guagua = 2131296728;
    public static final int img_tool = 2131296755;
    public static final int iv_base_back = 2131296780;
    public static final int iv_error = 2131296799;
    public static final int iv_game_exit = 2131296801;
    public static final int iv_game_resume = 2131296802;
    public static final int iv_skip = 2131296831;
    public static final int left_margin = 2131296855;
    public static final int left_title = 2131296856;
    public static final int loading_progress = 2131296907;
    public static final int loading_txt = 2131296909;
    public static final int lock_view = 2131296911;
    public static final int lottie_loading = 2131296916;
    public static final int magicProgress = 2131296918;
    /**
     * one_foods_container (2131297025) follows onDateChanged (2131297024) because 'e' (101) sorts
     * after 'D' (68). two_foods_container is 2131297504, next to txt_desc at 2131297505.
     */
    public static final int one_foods_container = 2131297025;
    public static final int play_btn = 2131297061;
    public static final int progressBar = 2131297076;
    public static final int progress_bar_layout = 2131297077;
    public static final int progress_footer = 2131297079;
    public static final int progress_header = 2131297080;
    public static final int refresh_button = 2131297090;
    public static final int reward = 2131297103;
    public static final int reward1 = 2131297104;
    public static final int reward2 = 2131297105;
    public static final int right_margin = 2131297109;
    public static final int rl_magicProgress = 2131297123;
    public static final int root_container = 2131297144;
    public static final int round_progressbar = 2131297147;
    public static final int rv_base_title = 2131297152;
    public static final int screen_shot = 2131297168;
    public static final int share_iv = 2131297223;
    public static final int share_tv = 2131297224;
    public static final int suTitle = 2131297287;
    public static final int sub_title = 2131297301;
    public static final int sublesson_head_frag_container = 2131297302;
    public static final int superView = 2131297307;
    public static final int suspension_back_btn = 2131297311;
    public static final int suspension_share = 2131297312;
    public static final int suspension_top_bar = 2131297313;
    public static final int text_desc = 2131297353;
    public static final int tips = 2131297369;
    public static final int title = 2131297370;
    public static final int title_container = 2131297373;
    public static final int top_bar = 2131297381;
    public static final int top_bg = 2131297382;
    public static final int top_space = 2131297384;
    public static final int tv_base_right = 2131297408;
    public static final int tv_base_title = 2131297409;
    public static final int tv_demo = 2131297447;
    public static final int two_foods_container = 2131297504;
    public static final int txt_desc = 2131297505;
    public static final int video_container = 2131297527;
    public static final int web_view = 2131297558;

    /**
     * Private and empty, so no code outside the class can create an instance. With every field
     * static and the class final, an instance would hold nothing anyway.
     */
    private R$id() {
    }
}
