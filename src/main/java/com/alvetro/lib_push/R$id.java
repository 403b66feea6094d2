/*
 * Declares a fixed table of named integer constants, all of type int and all fixed at compile
 * time, with nothing to compute, call or set up. Every value shares the same leading hex digits
 * 0x7f09 and differs only in the low part. The values rise as the names go down the list, and the
 * names are ordered by character code, so uppercase names come before lowercase ones and digits
 * before letters. Callers read the values through the class name, and no object of the class can
 * be made.
 */
package com.alvetro.lib_push;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated. Its fields are read statically, for example R$id.Alert. The dollar sign is a legal
 * identifier character in Java, so callers write the name exactly as it stands.
 */
public final class R$id {
  /**
   * Each field is a public static final int with a literal initializer, which makes it a
   * compile-time constant. javac copies such values into the classes that read them, so a class
   * compiled against an older value keeps the old number until it is recompiled. Converted to
   * decimal, this first value 0x7f090006 is 127 * 16777216 + 9 * 65536 + 6 = 2131296262, which
   * helps when matching it against decimal output.
   */
  public static final int Alert = 0x7f090006;
  
  /**
   * Because these are compile-time constants and every value in the list is distinct, any group of
   * them can serve together as case labels in one switch statement. Two equal values would make
   * such a switch fail to compile.
   */
  public static final int BOTTOM_END = 0x7f090007;
  
  public static final int BOTTOM_START = 0x7f090008;
  
  public static final int BaseQuickAdapter_databinding_support = 0x7f090009;
  
  public static final int BaseQuickAdapter_dragging_support = 0x7f09000a;
  
  public static final int BaseQuickAdapter_swiping_support = 0x7f09000b;
  
  public static final int BaseQuickAdapter_viewholder_support = 0x7f09000c;
  
  /**
   * The values are not contiguous: Clear is 0x7f09000e, one step past
   * BaseQuickAdapter_viewholder_support at 0x7f09000c, so 0x7f09000d belongs to no name here. One
   * value therefore cannot be derived from another by adding an offset.
   */
  public static final int Clear = 0x7f09000e;
  
  public static final int DarkMode = 0x7f09000f;
  
  public static final int Disable = 0x7f090010;
  
  public static final int Large = 0x7f090012;
  
  public static final int LightMode = 0x7f090013;
  
  public static final int Medium = 0x7f090015;
  
  public static final int NO_DEBUG = 0x7f090016;
  
  public static final int Promotion = 0x7f090017;
  
  public static final int SHOW_ALL = 0x7f090019;
  
  public static final int SHOW_PATH = 0x7f09001a;
  
  public static final int SHOW_PROGRESS = 0x7f09001b;
  
  /**
   * Names here are case-sensitive and distinct. Secondary (0x7f09001d) and secondary further down
   * (0x7f0903a2) are separate constants with different values, and so are Small and small, so
   * changing the case of a name selects another constant.
   */
  public static final int Secondary = 0x7f09001d;
  
  public static final int Small = 0x7f09001e;
  
  public static final int TOP_END = 0x7f09001f;
  
  public static final int TOP_START = 0x7f090020;
  
  public static final int White = 0x7f090021;
  
  public static final int accelerate = 0x7f090022;
  
  public static final int accessibility_action_clickable_span = 0x7f090023;
  
  /**
   * The numbered series is sorted by name text, not by number, so the suffix cannot be used as an
   * index. accessibility_custom_action_0 is 0x7f090024, and adding 2 gives 0x7f090026, which is
   * accessibility_custom_action_10, not _2. To map a number to its constant, pick the field by
   * name, for example with an explicit array or switch.
   */
  public static final int accessibility_custom_action_0 = 0x7f090024;
  
  public static final int accessibility_custom_action_1 = 0x7f090025;
  
  /**
   * The _10 through _19 entries sit between _1 (0x7f090025) and _2 (0x7f090030), following the
   * text order "1" < "10" < "11" < … < "19" < "2".
   */
  public static final int accessibility_custom_action_10 = 0x7f090026;
  
  public static final int accessibility_custom_action_11 = 0x7f090027;
  
  public static final int accessibility_custom_action_12 = 0x7f090028;
  
  public static final int accessibility_custom_action_13 = 0x7f090029;
  
  public static final int accessibility_custom_action_14 = 0x7f09002a;
  
  public static final int accessibility_custom_action_15 = 0x7f09002b;
  
  public static final int accessibility_custom_action_16 = 0x7f09002c;
  
  public static final int accessibility_custom_action_17 = 0x7f09002d;
  
  public static final int accessibility_custom_action_18 = 0x7f09002e;
  
  public static final int accessibility_custom_action_19 = 0x7f09002f;
  
  /**
   * accessibility_custom_action_2 is 0x7f090030, which is greater than _19 at 0x7f09002f. A
   * numeric comparison between two of these constants therefore does not follow the suffix order.
   */
  public static final int accessibility_custom_action_2 = 0x7f090030;
  
  public static final int accessibility_custom_action_20 = 0x7f090031;
  
  public static final int accessibility_custom_action_21 = 0x7f090032;
  
  public static final int accessibility_custom_action_22 = 0x7f090033;
  
  public static final int accessibility_custom_action_23 = 0x7f090034;
  
  public static final int accessibility_custom_action_24 = 0x7f090035;
  
  public static final int accessibility_custom_action_25 = 0x7f090036;
  
  public static final int accessibility_custom_action_26 = 0x7f090037;
  
  public static final int accessibility_custom_action_27 = 0x7f090038;
  
  public static final int accessibility_custom_action_28 = 0x7f090039;
  
  public static final int accessibility_custom_action_29 = 0x7f09003a;
  
  /**
   * After _3 (0x7f09003b) come _30 and _31, then _4 through _9 (0x7f09003e to 0x7f090043). The
   * series holds the suffixes 0 to 31, each on its own line.
   */
  public static final int accessibility_custom_action_3 = 0x7f09003b;
  
  public static final int accessibility_custom_action_30 = 0x7f09003c;
  
  public static final int accessibility_custom_action_31 = 0x7f09003d;
  
  public static final int accessibility_custom_action_4 = 0x7f09003e;
  
  public static final int accessibility_custom_action_5 = 0x7f09003f;
  
  public static final int accessibility_custom_action_6 = 0x7f090040;
  
  public static final int accessibility_custom_action_7 = 0x7f090041;
  
  public static final int accessibility_custom_action_8 = 0x7f090042;
  
  public static final int accessibility_custom_action_9 = 0x7f090043;
  
  /**
   * From here the lowercase names begin. Every uppercase name above has a smaller value than any
   * lowercase name, because uppercase letters have lower character codes.
   */
  public static final int action0 = 0x7f090044;
  
  public static final int action_back = 0x7f090045;
  
  public static final int action_bar = 0x7f090046;
  
  public static final int action_bar_activity_content = 0x7f090047;
  
  public static final int action_bar_container = 0x7f090048;
  
  public static final int action_bar_root = 0x7f090049;
  
  public static final int action_bar_spinner = 0x7f09004a;
  
  public static final int action_bar_subtitle = 0x7f09004b;
  
  public static final int action_bar_title = 0x7f09004c;
  
  public static final int action_close = 0x7f09004d;
  
  public static final int action_container = 0x7f09004e;
  
  public static final int action_context_bar = 0x7f09004f;
  
  public static final int action_discuss = 0x7f090050;
  
  public static final int action_divider = 0x7f090051;
  
  public static final int action_image = 0x7f090052;
  
  public static final int action_menu_divider = 0x7f090053;
  
  public static final int action_menu_presenter = 0x7f090054;
  
  public static final int action_mode_bar = 0x7f090055;
  
  public static final int action_mode_bar_stub = 0x7f090056;
  
  public static final int action_mode_close_button = 0x7f090057;
  
  public static final int action_share = 0x7f090058;
  
  public static final int action_text = 0x7f090059;
  
  public static final int actions = 0x7f09005a;
  
  public static final int activity_chooser_view_content = 0x7f09005b;
  
  public static final int add = 0x7f09005c;
  
  public static final int adjust_height = 0x7f09005d;
  
  public static final int adjust_width = 0x7f09005e;
  
  public static final int alertTitle = 0x7f09005f;
  
  public static final int alert_text = 0x7f090060;
  
  public static final int aligned = 0x7f090061;
  
  public static final int all_content = 0x7f090063;
  
  public static final int always = 0x7f090064;
  
  public static final int amount_coin = 0x7f090065;
  
  public static final int amount_prefix = 0x7f090066;
  
  public static final int anim_balloon = 0x7f090067;
  
  public static final int anim_bear = 0x7f090068;
  
  public static final int anim_bg_wind = 0x7f090069;
  
  public static final int anim_calling = 0x7f09006a;
  
  public static final int anim_calling_finish = 0x7f09006b;
  
  public static final int anim_gua = 0x7f09006c;
  
  public static final int anim_loading = 0x7f09006d;
  
  public static final int anim_playground_gua = 0x7f09006e;
  
  public static final int animateToEnd = 0x7f090071;
  
  public static final int animateToStart = 0x7f090072;
  
  public static final int app_video_brightness = 0x7f090073;
  
  public static final int app_video_brightness_box = 0x7f090074;
  
  public static final int app_video_brightness_icon = 0x7f090075;
  
  public static final int arc = 0x7f090077;
  
  public static final int asConfigured = 0x7f090078;
  
  public static final int async = 0x7f090079;
  
  public static final int auto = 0x7f09007e;
  
  public static final int autoComplete = 0x7f09007f;
  
  public static final int autoCompleteToEnd = 0x7f090080;
  
  public static final int autoCompleteToStart = 0x7f090081;
  
  public static final int automatic = 0x7f090082;
  
  public static final int back = 0x7f090089;
  
  public static final int back_error = 0x7f09008b;
  
  public static final int back_tiny = 0x7f09008c;
  
  public static final int background_loading = 0x7f09008d;
  
  public static final int barrier = 0x7f090092;
  
  public static final int baseline = 0x7f090093;
  
  public static final int beginning = 0x7f090095;
  
  public static final int bg = 0x7f090096;
  
  public static final int bg_reward = 0x7f090097;
  
  public static final int blocking = 0x7f090099;
  
  public static final int bottom = 0x7f09009a;
  
  public static final int bottomLine = 0x7f09009b;
  
  public static final int bottom_layout = 0x7f09009d;
  
  public static final int bottom_line = 0x7f09009e;
  
  public static final int bounce = 0x7f0900a3;
  
  public static final int bt_common_dialog_close = 0x7f0900a5;
  
  public static final int bt_common_dialog_left = 0x7f0900a6;
  
  public static final int bt_common_dialog_right = 0x7f0900a7;
  
  public static final int btnCheck = 0x7f0900b4;
  
  public static final int btnOk = 0x7f0900b5;
  
  public static final int btn_cancel = 0x7f0900b9;
  
  public static final int btn_caption = 0x7f0900bb;
  
  public static final int btn_commit = 0x7f0900bc;
  
  public static final int btn_pause = 0x7f0900c3;
  
  public static final int buffering_network_hint = 0x7f0900c7;
  
  public static final int buffering_network_speed = 0x7f0900c8;
  
  public static final int buttonPanel = 0x7f0900c9;
  
  public static final int cameraPreviewView = 0x7f0900e4;
  
  public static final int cameraView = 0x7f0900e5;
  
  public static final int cancel = 0x7f0900e6;
  
  public static final int cancel_action = 0x7f0900e7;
  
  public static final int cancel_button = 0x7f0900e8;
  
  public static final int caption = 0x7f0900e9;
  
  public static final int capture_layout = 0x7f0900ea;
  
  public static final int cb_original = 0x7f0900ec;
  
  public static final int center = 0x7f0900ed;
  
  public static final int chain = 0x7f0900f0;
  
  public static final int check = 0x7f0900f4;
  
  public static final int checkbox = 0x7f0900f5;
  
  public static final int checked = 0x7f0900fa;
  
  public static final int chinese = 0x7f0900fb;
  
  public static final int chinese_subtitle_view = 0x7f0900fc;
  
  public static final int chip = 0x7f0900fd;
  
  public static final int chip1 = 0x7f0900fe;
  
  public static final int chip2 = 0x7f0900ff;
  
  public static final int chip3 = 0x7f090100;
  
  public static final int chip_group = 0x7f090101;
  
  public static final int chronometer = 0x7f090102;
  
  public static final int circle_center = 0x7f090103;
  
  public static final int circular_progressbar = 0x7f090104;
  
  public static final int cl_content = 0x7f090106;
  
  public static final int clamp = 0x7f090108;
  
  public static final int clear_text = 0x7f09010a;
  
  public static final int clockwise = 0x7f09010e;
  
  public static final int close = 0x7f09010f;
  
  public static final int collapseActionView = 0x7f090111;
  
  public static final int common = 0x7f090114;
  
  public static final int compatible = 0x7f090115;
  
  public static final int confirm = 0x7f090116;
  
  public static final int confirm_btn = 0x7f090117;
  
  public static final int confirm_button = 0x7f090118;
  
  public static final int container = 0x7f090121;
  
  public static final int content = 0x7f090122;
  
  public static final int contentPanel = 0x7f090123;
  
  public static final int content_container = 0x7f090124;
  
  public static final int contiguous = 0x7f090127;
  
  public static final int controls_shadow = 0x7f090128;
  
  public static final int controls_wrapper = 0x7f090129;
  
  public static final int coordinator = 0x7f09012a;
  
  public static final int cos = 0x7f09012e;
  
  public static final int counterclockwise = 0x7f09012f;
  
  public static final int cover = 0x7f090130;
  
  public static final int currency_container = 0x7f090138;
  
  public static final int current = 0x7f090139;
  
  public static final int custom = 0x7f09013a;
  
  public static final int customPanel = 0x7f09013b;
  
  public static final int cut = 0x7f09013c;
  
  public static final int dark = 0x7f09013d;
  
  public static final int dataBinding = 0x7f09013e;
  
  public static final int date_picker_actions = 0x7f09013f;
  
  public static final int decelerate = 0x7f090143;
  
  public static final int decelerateAndComplete = 0x7f090144;
  
  public static final int decor_content_parent = 0x7f090145;
  
  public static final int default_activity_button = 0x7f090146;
  
  public static final int deltaRelative = 0x7f090148;
  
  public static final int desc = 0x7f09014a;
  
  public static final int design_bottom_sheet = 0x7f09014b;
  
  public static final int design_menu_item_action_area = 0x7f09014c;
  
  public static final int design_menu_item_action_area_stub = 0x7f09014d;
  
  public static final int design_menu_item_text = 0x7f09014e;
  
  public static final int design_navigation_view = 0x7f09014f;
  
  public static final int dialog_button = 0x7f090150;
  
  public static final int disableHome = 0x7f090155;
  
  public static final int disjoint = 0x7f090158;
  
  public static final int download_default_ui_container = 0x7f09015b;
  
  public static final int dragDown = 0x7f09015c;
  
  public static final int dragEnd = 0x7f09015d;
  
  public static final int dragLeft = 0x7f09015e;
  
  public static final int dragRight = 0x7f09015f;
  
  public static final int dragStart = 0x7f090160;
  
  public static final int dragUp = 0x7f090161;
  
  public static final int dropdown_menu = 0x7f090163;
  
  public static final int duration_image_tip = 0x7f090164;
  
  public static final int duration_progressbar = 0x7f090165;
  
  public static final int easeIn = 0x7f090166;
  
  public static final int easeInOut = 0x7f090167;
  
  public static final int easeOut = 0x7f090168;
  
  public static final int edit_query = 0x7f09016a;
  
  public static final int elastic = 0x7f09016c;
  
  public static final int empty_top = 0x7f090172;
  
  public static final int end = 0x7f090174;
  
  public static final int endToStart = 0x7f090175;
  
  public static final int end_padder = 0x7f090176;
  
  public static final int eng_subtitle_view = 0x7f090177;
  
  public static final int english = 0x7f090178;
  
  public static final int error_container = 0x7f09017f;
  
  public static final int error_detail = 0x7f090180;
  
  public static final int error_msg = 0x7f090181;
  
  public static final int expand_activities_button = 0x7f090185;
  
  public static final int expanded_menu = 0x7f090186;
  
  public static final int fade = 0x7f090187;
  
  public static final int fill = 0x7f090188;
  
  public static final int fillCenter = 0x7f090189;
  
  public static final int fillEnd = 0x7f09018a;
  
  public static final int fillStart = 0x7f09018b;
  
  public static final int filled = 0x7f09018e;
  
  public static final int first_image = 0x7f09018f;
  
  public static final int fitCenter = 0x7f090190;
  
  public static final int fitEnd = 0x7f090191;
  
  public static final int fitStart = 0x7f090192;
  
  public static final int fixed = 0x7f090194;
  
  public static final int fixguanative = 0x7f090195;
  
  public static final int fixguapicbook = 0x7f090196;
  
  public static final int fl_base_content = 0x7f090198;
  
  public static final int flip = 0x7f0901a0;
  
  public static final int floating = 0x7f0901a1;
  
  public static final int folder_list = 0x7f0901a3;
  
  public static final int forever = 0x7f0901a4;
  
  public static final int fragment_container_view_tag = 0x7f0901a7;
  
  public static final int fullscreen = 0x7f0901a9;
  
  public static final int game = 0x7f0901aa;
  
  public static final int game_download_container = 0x7f0901ab;
  
  public static final int ghost_view = 0x7f0901ad;
  
  public static final int ghost_view_holder = 0x7f0901ae;
  
  public static final int glide_custom_view_target_tag = 0x7f0901af;
  
  public static final int gone = 0x7f0901b0;
  
  public static final int group_divider = 0x7f0901b3;
  
  public static final int gua_reward = 0x7f0901b7;
  
  public static final int guavatar = 0x7f0901b8;
  
  public static final int guavatar_gift_container = 0x7f0901b9;
  
  public static final int guavatar_interview = 0x7f0901ba;
  
  public static final int guide_center_vertical = 0x7f0901bb;
  
  public static final int guideline = 0x7f0901bd;
  
  public static final int hardware = 0x7f0901bf;
  
  public static final int header_title = 0x7f0901c2;
  
  public static final int heightScreen = 0x7f0901c3;
  
  public static final int heightWidth = 0x7f0901c4;
  
  public static final int home = 0x7f0901c7;
  
  public static final int homeAsUp = 0x7f0901c8;
  
  public static final int honorRequest = 0x7f0901ce;
  
  public static final int ib_delete = 0x7f0901d1;
  
  public static final int icon = 0x7f0901d2;
  
  public static final int icon_apng = 0x7f0901d4;
  
  public static final int icon_ball = 0x7f0901d6;
  
  public static final int icon_group = 0x7f0901d7;
  
  public static final int icon_guagua = 0x7f0901d8;
  
  public static final int icon_only = 0x7f0901d9;
  
  public static final int id_recycler = 0x7f0901dd;
  
  public static final int ifRoom = 0x7f0901de;
  
  public static final int ignore = 0x7f0901df;
  
  public static final int ignoreRequest = 0x7f0901e0;
  
  public static final int image = 0x7f0901e2;
  
  public static final int image_flash = 0x7f0901e4;
  
  public static final int image_preview = 0x7f0901e5;
  
  public static final int image_switch = 0x7f0901e6;
  
  public static final int image_view_crop = 0x7f0901e7;
  
  public static final int image_view_logo = 0x7f0901e8;
  
  public static final int image_view_state_aspect_ratio = 0x7f0901e9;
  
  public static final int image_view_state_rotate = 0x7f0901ea;
  
  public static final int image_view_state_scale = 0x7f0901eb;
  
  public static final int img_error = 0x7f0901f2;
  
  public static final int img_tool = 0x7f0901f3;
  
  public static final int immersion_fits_layout_overlap = 0x7f0901f4;
  
  public static final int immersion_navigation_bar_view = 0x7f0901f5;
  
  public static final int immersion_status_bar_view = 0x7f0901f6;
  
  public static final int info = 0x7f0901f8;
  
  public static final int interact = 0x7f0901f9;
  
  public static final int invisible = 0x7f0901fb;
  
  public static final int inward = 0x7f0901fe;
  
  public static final int italic = 0x7f0901ff;
  
  public static final int item_touch_helper_previous_elevation = 0x7f090201;
  
  public static final int ivArrow = 0x7f090202;
  
  public static final int ivEditor = 0x7f090203;
  
  public static final int ivImage = 0x7f090204;
  
  public static final int ivPicture = 0x7f090205;
  
  public static final int ivPlay = 0x7f090206;
  
  public static final int iv_base_back = 0x7f09020c;
  
  public static final int iv_bg = 0x7f09020d;
  
  public static final int iv_button_icon_left = 0x7f09020e;
  
  public static final int iv_button_icon_right = 0x7f09020f;
  
  public static final int iv_close = 0x7f09021c;
  
  public static final int iv_common_dialog_picture = 0x7f09021d;
  
  public static final int iv_dot = 0x7f09021e;
  
  public static final int iv_error = 0x7f09021f;
  
  public static final int iv_game_exit = 0x7f090221;
  
  public static final int iv_game_resume = 0x7f090222;
  
  public static final int iv_gua = 0x7f090223;
  
  public static final int iv_mask_arrow_bottom = 0x7f090228;
  
  public static final int iv_mask_arrow_left = 0x7f090229;
  
  public static final int iv_mask_arrow_right = 0x7f09022a;
  
  public static final int iv_mask_arrow_top = 0x7f09022b;
  
  public static final int iv_mask_icon = 0x7f09022c;
  
  public static final int iv_photo = 0x7f090230;
  
  public static final int iv_play = 0x7f090231;
  
  public static final int iv_skip = 0x7f09023f;
  
  public static final int iv_video = 0x7f090245;
  
  public static final int jumpToEnd = 0x7f090249;
  
  public static final int jumpToStart = 0x7f09024a;
  
  public static final int labeled = 0x7f09024b;
  
  public static final int last_click_time = 0x7f09024c;
  
  public static final int layout = 0x7f09024d;
  
  public static final int layout_aspect_ratio = 0x7f09024e;
  
  public static final int layout_bottom = 0x7f09024f;
  
  public static final int layout_container = 0x7f090250;
  
  public static final int layout_rotate_wheel = 0x7f090251;
  
  public static final int layout_scale_wheel = 0x7f090252;
  
  public static final int layout_top = 0x7f090253;
  
  public static final int left = 0x7f090254;
  
  public static final int leftToRight = 0x7f090255;
  
  public static final int left_back = 0x7f090256;
  
  public static final int left_margin = 0x7f090257;
  
  public static final int left_title = 0x7f090258;
  
  public static final int light = 0x7f090263;
  
  /**
   * line1 (0x7f090265) and line3 (0x7f090266) are adjacent values, and linear (0x7f090267) follows
   * them because digits sort before letters.
   */
  public static final int line1 = 0x7f090265;
  
  public static final int line3 = 0x7f090266;
  
  public static final int linear = 0x7f090267;
  
  public static final int listMode = 0x7f090269;
  
  public static final int list_item = 0x7f09026a;
  
  public static final int ll_button_view = 0x7f090272;
  
  public static final int ll_common_dialog_button = 0x7f090279;
  
  public static final int ll_common_dialog_content = 0x7f09027a;
  
  public static final int ll_mask_goto = 0x7f09027c;
  
  public static final int load_more_load_complete_view = 0x7f090285;
  
  public static final int load_more_load_end_view = 0x7f090286;
  
  public static final int load_more_load_fail_view = 0x7f090287;
  
  public static final int load_more_loading_view = 0x7f090288;
  
  public static final int loading = 0x7f090289;
  
  public static final int loading_gua = 0x7f09028a;
  
  public static final int loading_progress = 0x7f09028b;
  
  public static final int loading_text = 0x7f09028c;
  
  public static final int loading_txt = 0x7f09028d;
  
  public static final int lock_screen = 0x7f09028e;
  
  public static final int lock_view = 0x7f09028f;
  
  public static final int longImg = 0x7f090292;
  
  public static final int lottie_layer_name = 0x7f090293;
  
  public static final int lottie_loading = 0x7f090294;
  
  public static final int magicProgress = 0x7f090296;
  
  public static final int marketing = 0x7f090297;
  
  public static final int masked = 0x7f090298;
  
  public static final int material_clock_display = 0x7f090299;
  
  public static final int material_clock_face = 0x7f09029a;
  
  public static final int material_clock_hand = 0x7f09029b;
  
  public static final int material_clock_period_am_button = 0x7f09029c;
  
  public static final int material_clock_period_pm_button = 0x7f09029d;
  
  public static final int material_clock_period_toggle = 0x7f09029e;
  
  public static final int material_hour_text_input = 0x7f09029f;
  
  public static final int material_hour_tv = 0x7f0902a0;
  
  public static final int material_label = 0x7f0902a1;
  
  public static final int material_minute_text_input = 0x7f0902a2;
  
  public static final int material_minute_tv = 0x7f0902a3;
  
  public static final int material_textinput_timepicker = 0x7f0902a4;
  
  public static final int material_timepicker_cancel_button = 0x7f0902a5;
  
  public static final int material_timepicker_container = 0x7f0902a6;
  
  public static final int material_timepicker_edit_text = 0x7f0902a7;
  
  public static final int material_timepicker_mode_button = 0x7f0902a8;
  
  public static final int material_timepicker_ok_button = 0x7f0902a9;
  
  public static final int material_timepicker_view = 0x7f0902aa;
  
  public static final int material_value_index = 0x7f0902ab;
  
  public static final int media_actions = 0x7f0902ac;
  
  public static final int menu_crop = 0x7f0902ba;
  
  public static final int menu_loader = 0x7f0902bb;
  
  public static final int message = 0x7f0902bc;
  
  public static final int middle = 0x7f0902bd;
  
  public static final int mini = 0x7f0902bf;
  
  public static final int mirror = 0x7f0902c0;
  
  public static final int month_grid = 0x7f0902c2;
  
  public static final int month_navigation_bar = 0x7f0902c3;
  
  public static final int month_navigation_fragment_toggle = 0x7f0902c4;
  
  public static final int month_navigation_next = 0x7f0902c5;
  
  public static final int month_navigation_previous = 0x7f0902c6;
  
  public static final int month_title = 0x7f0902c7;
  
  public static final int motion_base = 0x7f0902c8;
  
  public static final int msg = 0x7f0902c9;
  
  public static final int mtrl_anchor_parent = 0x7f0902ca;
  
  public static final int mtrl_calendar_day_selector_frame = 0x7f0902cb;
  
  public static final int mtrl_calendar_days_of_week = 0x7f0902cc;
  
  public static final int mtrl_calendar_frame = 0x7f0902cd;
  
  public static final int mtrl_calendar_main_pane = 0x7f0902ce;
  
  public static final int mtrl_calendar_months = 0x7f0902cf;
  
  public static final int mtrl_calendar_selection_frame = 0x7f0902d0;
  
  public static final int mtrl_calendar_text_input_frame = 0x7f0902d1;
  
  public static final int mtrl_calendar_year_selector_frame = 0x7f0902d2;
  
  public static final int mtrl_card_checked_layer_id = 0x7f0902d3;
  
  public static final int mtrl_child_content_container = 0x7f0902d4;
  
  public static final int mtrl_internal_children_alpha_tag = 0x7f0902d5;
  
  public static final int mtrl_motion_snapshot_view = 0x7f0902d6;
  
  public static final int mtrl_picker_fullscreen = 0x7f0902d7;
  
  public static final int mtrl_picker_header = 0x7f0902d8;
  
  public static final int mtrl_picker_header_selection_text = 0x7f0902d9;
  
  public static final int mtrl_picker_header_title_and_selection = 0x7f0902da;
  
  public static final int mtrl_picker_header_toggle = 0x7f0902db;
  
  public static final int mtrl_picker_text_input_date = 0x7f0902dc;
  
  public static final int mtrl_picker_text_input_range_end = 0x7f0902dd;
  
  public static final int mtrl_picker_text_input_range_start = 0x7f0902de;
  
  public static final int mtrl_picker_title_text = 0x7f0902df;
  
  public static final int mtrl_view_tag_bottom_padding = 0x7f0902e0;
  
  public static final int multiply = 0x7f0902e1;
  
  public static final int musicSeekBar = 0x7f0902e2;
  
  public static final int nativegame = 0x7f0902e5;
  
  public static final int navigation_bar_item_icon_view = 0x7f0902e6;
  
  public static final int navigation_bar_item_labels_group = 0x7f0902e7;
  
  public static final int navigation_bar_item_large_label_view = 0x7f0902e8;
  
  public static final int navigation_bar_item_small_label_view = 0x7f0902e9;
  
  public static final int navigation_header_container = 0x7f0902ea;
  
  public static final int never = 0x7f0902eb;
  
  public static final int none = 0x7f0902ef;
  
  public static final int normal = 0x7f0902f0;
  
  public static final int notification_background = 0x7f0902f3;
  
  public static final int notification_main_column = 0x7f0902f6;
  
  public static final int notification_main_column_container = 0x7f0902f7;
  
  public static final int number = 0x7f0902fb;
  
  public static final int numberPassword = 0x7f0902fc;
  
  public static final int off = 0x7f0902fd;
  
  public static final int on = 0x7f0902fe;
  
  public static final int onAttachStateChangeListener = 0x7f0902ff;
  
  public static final int onDateChanged = 0x7f090300;
  
  public static final int one_foods_container = 0x7f090301;
  
  public static final int outline = 0x7f090307;
  
  public static final int outward = 0x7f090309;
  
  public static final int packed = 0x7f09030a;
  
  public static final int parallax = 0x7f09030b;
  
  public static final int parent = 0x7f09030c;
  
  public static final int parentPanel = 0x7f09030e;
  
  public static final int parentRelative = 0x7f09030f;
  
  public static final int parent_matrix = 0x7f090310;
  
  public static final int password_toggle = 0x7f090313;
  
  public static final int path = 0x7f090314;
  
  public static final int pathRelative = 0x7f090315;
  
  public static final int percent = 0x7f090317;
  
  public static final int performance = 0x7f090318;
  
  public static final int pictureLeftBack = 0x7f090319;
  
  public static final int picture_id_editor = 0x7f09031a;
  
  public static final int picture_id_preview = 0x7f09031b;
  
  public static final int picture_recycler = 0x7f09031c;
  
  public static final int picture_right = 0x7f09031d;
  
  public static final int picture_title = 0x7f09031e;
  
  public static final int picture_tv_cancel = 0x7f09031f;
  
  public static final int picture_tv_ok = 0x7f090320;
  
  public static final int picture_tv_photo = 0x7f090321;
  
  public static final int picture_tv_video = 0x7f090322;
  
  public static final int pin = 0x7f090323;
  
  public static final int play_btn = 0x7f090325;
  
  public static final int playground = 0x7f090328;
  
  public static final int position = 0x7f090329;
  
  public static final int postLayout = 0x7f09032a;
  
  public static final int pressed = 0x7f09032c;
  
  public static final int preview_image = 0x7f09032d;
  
  public static final int preview_pager = 0x7f09032e;
  
  public static final int progress = 0x7f090333;
  
  public static final int progressBar = 0x7f090334;
  
  public static final int progress_bar_layout = 0x7f090335;
  
  public static final int progress_circular = 0x7f090336;
  
  public static final int progress_footer = 0x7f090337;
  
  public static final int progress_header = 0x7f090338;
  
  public static final int progress_horizontal = 0x7f090339;
  
  public static final int radio = 0x7f09033c;
  
  public static final int rectangles = 0x7f09033f;
  
  public static final int refresh_button = 0x7f090342;
  
  public static final int reload = 0x7f090343;
  
  public static final int repeat = 0x7f090346;
  
  public static final int restart = 0x7f09034c;
  
  public static final int reverse = 0x7f09034d;
  
  public static final int reverseSawtooth = 0x7f09034e;
  
  public static final int reward = 0x7f09034f;
  
  public static final int reward1 = 0x7f090350;
  
  public static final int reward2 = 0x7f090351;
  
  public static final int right = 0x7f090352;
  
  public static final int rightToLeft = 0x7f090353;
  
  public static final int right_icon = 0x7f090354;
  
  public static final int right_margin = 0x7f090355;
  
  public static final int right_side = 0x7f090356;
  
  public static final int ripple = 0x7f090357;
  
  public static final int rlAlbum = 0x7f090358;
  
  public static final int rlSeekBar = 0x7f090359;
  
  public static final int rl_dialog_parent = 0x7f09035e;
  
  public static final int rl_magicProgress = 0x7f090363;
  
  public static final int rl_mask_root_container = 0x7f090364;
  
  public static final int rl_mask_view_container = 0x7f090365;
  
  public static final int rootView = 0x7f090376;
  
  public static final int rootViewBg = 0x7f090377;
  
  public static final int root_container = 0x7f090378;
  
  public static final int root_view = 0x7f090379;
  
  public static final int rotate_scroll_wheel = 0x7f09037a;
  
  public static final int round_progressbar = 0x7f09037b;
  
  public static final int rounded = 0x7f09037c;
  
  public static final int row_index_key = 0x7f09037e;
  
  public static final int rv_base_title = 0x7f090380;
  
  public static final int rv_gallery = 0x7f090382;
  
  public static final int save_non_transition_alpha = 0x7f09038a;
  
  public static final int save_overlay_view = 0x7f09038b;
  
  public static final int sawtooth = 0x7f09038c;
  
  public static final int scale = 0x7f09038d;
  
  public static final int scale_scroll_wheel = 0x7f09038e;
  
  public static final int screen = 0x7f09038f;
  
  public static final int screen_shot = 0x7f090390;
  
  public static final int scrollIndicatorDown = 0x7f090392;
  
  public static final int scrollIndicatorUp = 0x7f090393;
  
  public static final int scrollView = 0x7f090394;
  
  public static final int scrollable = 0x7f090396;
  
  public static final int search_badge = 0x7f090397;
  
  public static final int search_bar = 0x7f090398;
  
  public static final int search_button = 0x7f090399;
  
  public static final int search_close_btn = 0x7f09039a;
  
  public static final int search_edit_frame = 0x7f09039b;
  
  public static final int search_go_btn = 0x7f09039c;
  
  public static final int search_mag_icon = 0x7f09039d;
  
  public static final int search_plate = 0x7f09039e;
  
  public static final int search_src_text = 0x7f09039f;
  
  public static final int search_voice_btn = 0x7f0903a0;
  
  /**
   * secondary is the lowercase counterpart of Secondary above. The two are unrelated values,
   * 0x7f0903a2 against 0x7f09001d.
   */
  public static final int secondary = 0x7f0903a2;
  
  public static final int select_bar_layout = 0x7f0903a3;
  
  public static final int select_dialog_listview = 0x7f0903a4;
  
  public static final int selected = 0x7f0903a5;
  
  public static final int selection_type = 0x7f0903a6;
  
  public static final int sensors_analytics_debug_mode_cancel = 0x7f0903a7;
  
  public static final int sensors_analytics_debug_mode_message = 0x7f0903a8;
  
  public static final int sensors_analytics_debug_mode_only = 0x7f0903a9;
  
  public static final int sensors_analytics_debug_mode_title = 0x7f0903aa;
  
  public static final int sensors_analytics_debug_mode_track = 0x7f0903ab;
  
  public static final int sensors_analytics_loading = 0x7f0903ac;
  
  public static final int sensors_analytics_pairing_code = 0x7f0903ad;
  
  public static final int sensors_analytics_rotate_layout = 0x7f0903ae;
  
  public static final int sensors_analytics_tag_view_activity = 0x7f0903af;
  
  /**
   * fragment_name and fragment_name2 differ only by the trailing digit and hold neighbouring but
   * distinct values, 0x7f0903b0 and 0x7f0903b1.
   */
  public static final int sensors_analytics_tag_view_fragment_name = 0x7f0903b0;
  
  public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f0903b1;
  
  public static final int sensors_analytics_tag_view_id = 0x7f0903b2;
  
  public static final int sensors_analytics_tag_view_ignored = 0x7f0903b3;
  
  public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f0903b4;
  
  public static final int sensors_analytics_tag_view_properties = 0x7f0903b5;
  
  public static final int sensors_analytics_tag_view_rn_key = 0x7f0903b6;
  
  public static final int sensors_analytics_tag_view_tree_observer_listeners = 0x7f0903b7;
  
  public static final int sensors_analytics_tag_view_value = 0x7f0903b8;
  
  public static final int sensors_analytics_tag_view_webview = 0x7f0903b9;
  
  public static final int sensors_analytics_tag_view_webview_visual = 0x7f0903ba;
  
  public static final int sensors_analytics_verification_code_title = 0x7f0903bb;
  
  /**
   * The four loading_image constants run consecutively from 0x7f0903bc to 0x7f0903bf. They happen
   * to be contiguous here, but the table as a whole has gaps, so code should name each constant
   * rather than add to the first.
   */
  public static final int sensorsdata_analytics_loading_image1 = 0x7f0903bc;
  
  public static final int sensorsdata_analytics_loading_image2 = 0x7f0903bd;
  
  public static final int sensorsdata_analytics_loading_image3 = 0x7f0903be;
  
  public static final int sensorsdata_analytics_loading_image4 = 0x7f0903bf;
  
  public static final int share_iv = 0x7f0903c7;
  
  public static final int share_tv = 0x7f0903c8;
  
  public static final int shortcut = 0x7f0903c9;
  
  public static final int showCustom = 0x7f0903ca;
  
  public static final int showHome = 0x7f0903cb;
  
  public static final int showTitle = 0x7f0903cc;
  
  public static final int sin = 0x7f0903d0;
  
  public static final int sl_button_shadow = 0x7f0903d3;
  
  public static final int slide = 0x7f0903d4;
  
  /**
   * small (0x7f0903d5) is distinct from Small (0x7f09001e) near the top. The two names differ only
   * by case.
   */
  public static final int small = 0x7f0903d5;
  
  public static final int small_close = 0x7f0903d6;
  
  public static final int snackbar_action = 0x7f0903d7;
  
  public static final int snackbar_text = 0x7f0903d8;
  
  public static final int software = 0x7f0903dc;
  
  public static final int space = 0x7f0903dd;
  
  public static final int spacer = 0x7f0903e1;
  
  public static final int special_effects_controller_view_tag = 0x7f0903e2;
  
  public static final int spline = 0x7f0903e4;
  
  public static final int split = 0x7f0903e5;
  
  public static final int split_action_bar = 0x7f0903e6;
  
  public static final int spread = 0x7f0903e7;
  
  public static final int spread_inside = 0x7f0903e8;
  
  public static final int square = 0x7f0903e9;
  
  public static final int src_atop = 0x7f0903ea;
  
  public static final int src_in = 0x7f0903eb;
  
  public static final int src_over = 0x7f0903ec;
  
  public static final int standard = 0x7f0903ed;
  
  public static final int start = 0x7f0903ee;
  
  public static final int startHorizontal = 0x7f0903ef;
  
  public static final int startToEnd = 0x7f0903f0;
  
  public static final int startVertical = 0x7f0903f1;
  
  public static final int state_aspect_ratio = 0x7f0903f2;
  
  public static final int state_rotate = 0x7f0903f3;
  
  public static final int state_scale = 0x7f0903f4;
  
  public static final int staticLayout = 0x7f0903f5;
  
  public static final int staticPostLayout = 0x7f0903f6;
  
  public static final int status_bar_latest_event_content = 0x7f0903f7;
  
  public static final int stop = 0x7f0903f9;
  
  public static final int stretch = 0x7f0903fe;
  
  /**
   * suTitle sorts before sub_title because uppercase T has a lower character code than lowercase
   * b. That is why 0x7f090407 precedes 0x7f090415.
   */
  public static final int suTitle = 0x7f090407;
  
  public static final int sub_title = 0x7f090415;
  
  public static final int sublesson_head_frag_container = 0x7f090416;
  
  public static final int submenuarrow = 0x7f090418;
  
  public static final int submit_area = 0x7f090419;
  
  public static final int subtitle_container = 0x7f09041a;
  
  public static final int superView = 0x7f09041b;
  
  public static final int supergame = 0x7f09041c;
  
  public static final int surface_container = 0x7f09041e;
  
  public static final int suspension_back_btn = 0x7f09041f;
  
  public static final int suspension_share = 0x7f090420;
  
  public static final int suspension_top_bar = 0x7f090421;
  
  public static final int tabMode = 0x7f09042c;
  
  public static final int tag_accessibility_actions = 0x7f09042d;
  
  public static final int tag_accessibility_clickable_spans = 0x7f09042e;
  
  public static final int tag_accessibility_heading = 0x7f09042f;
  
  public static final int tag_accessibility_pane_title = 0x7f090430;
  
  public static final int tag_image = 0x7f090431;
  
  public static final int tag_on_apply_window_listener = 0x7f090432;
  
  public static final int tag_on_receive_content_listener = 0x7f090433;
  
  public static final int tag_on_receive_content_mime_types = 0x7f090434;
  
  public static final int tag_screen_reader_focusable = 0x7f090435;
  
  public static final int tag_state_description = 0x7f090436;
  
  public static final int tag_transition_group = 0x7f090437;
  
  public static final int tag_unhandled_key_event_manager = 0x7f090438;
  
  public static final int tag_unhandled_key_listeners = 0x7f090439;
  
  public static final int tag_window_insets_animation_callback = 0x7f09043a;
  
  public static final int test_checkbox_android_button_tint = 0x7f09043c;
  
  public static final int test_checkbox_app_button_tint = 0x7f09043d;
  
  public static final int test_radiobutton_android_button_tint = 0x7f09043e;
  
  public static final int test_radiobutton_app_button_tint = 0x7f09043f;
  
  public static final int text = 0x7f090440;
  
  public static final int text2 = 0x7f090441;
  
  public static final int textPassword = 0x7f090443;
  
  public static final int textSpacerNoButtons = 0x7f090444;
  
  public static final int textSpacerNoTitle = 0x7f090445;
  
  public static final int textWatcher = 0x7f090448;
  
  public static final int text_desc = 0x7f090449;
  
  public static final int text_input_end_icon = 0x7f09044a;
  
  public static final int text_input_error_icon = 0x7f09044b;
  
  public static final int text_input_start_icon = 0x7f09044c;
  
  public static final int text_view_crop = 0x7f09044d;
  
  public static final int text_view_rotate = 0x7f09044e;
  
  public static final int text_view_scale = 0x7f09044f;
  
  public static final int textinput_counter = 0x7f090450;
  
  public static final int textinput_error = 0x7f090451;
  
  public static final int textinput_helper_text = 0x7f090452;
  
  public static final int textinput_placeholder = 0x7f090453;
  
  public static final int textinput_prefix_text = 0x7f090454;
  
  public static final int textinput_suffix_text = 0x7f090455;
  
  public static final int thumb = 0x7f090456;
  
  public static final int time = 0x7f090457;
  
  public static final int tips = 0x7f090459;
  
  public static final int title = 0x7f09045a;
  
  public static final int titleBar = 0x7f09045b;
  
  public static final int titleDividerNoCustom = 0x7f09045c;
  
  public static final int title_container = 0x7f09045d;
  
  public static final int title_template = 0x7f09045e;
  
  public static final int toggle = 0x7f09045f;
  
  public static final int toolbar = 0x7f090461;
  
  public static final int toolbar_title = 0x7f090462;
  
  public static final int top = 0x7f090463;
  
  public static final int topPanel = 0x7f090464;
  
  public static final int top_bar = 0x7f090465;
  
  public static final int top_bg = 0x7f090466;
  
  public static final int top_line = 0x7f090467;
  
  public static final int top_space = 0x7f090468;
  
  public static final int top_view = 0x7f090469;
  
  public static final int top_view_subtitle = 0x7f09046a;
  
  public static final int top_view_title = 0x7f09046b;
  
  public static final int total = 0x7f09046c;
  
  public static final int touch_outside = 0x7f09046d;
  
  public static final int transitionToEnd = 0x7f09046e;
  
  public static final int transitionToStart = 0x7f09046f;
  
  public static final int transition_current_scene = 0x7f090470;
  
  public static final int transition_layout_save = 0x7f090471;
  
  public static final int transition_position = 0x7f090472;
  
  public static final int transition_scene_layoutid_cache = 0x7f090473;
  
  public static final int transition_transform = 0x7f090474;
  
  public static final int triangle = 0x7f090475;
  
  public static final int tvCamera = 0x7f090476;
  
  public static final int tvCheck = 0x7f090477;
  
  public static final int tvContent = 0x7f090478;
  
  public static final int tvTitle = 0x7f090479;
  
  /**
   * tv_PlayPause, tv_Quit and tv_Stop come after tvTitle and before tv_base_right. Underscore
   * sorts above uppercase letters and below lowercase ones, which gives the order 0x7f090479,
   * 0x7f09047a, then 0x7f090480.
   */
  public static final int tv_PlayPause = 0x7f09047a;
  
  public static final int tv_Quit = 0x7f09047b;
  
  public static final int tv_Stop = 0x7f09047c;
  
  public static final int tv_base_right = 0x7f090480;
  
  public static final int tv_base_title = 0x7f090481;
  
  public static final int tv_button_title = 0x7f090482;
  
  public static final int tv_buy_error = 0x7f090484;
  
  public static final int tv_common_dialog_content = 0x7f0904a1;
  
  public static final int tv_common_dialog_title = 0x7f0904a2;
  
  public static final int tv_confirm = 0x7f0904a3;
  
  public static final int tv_content = 0x7f0904a4;
  
  public static final int tv_current = 0x7f0904a5;
  
  public static final int tv_demo = 0x7f0904a7;
  
  public static final int tv_desc = 0x7f0904a8;
  
  public static final int tv_duration = 0x7f0904a9;
  
  public static final int tv_empty = 0x7f0904aa;
  
  public static final int tv_folder_name = 0x7f0904ad;
  
  public static final int tv_gif = 0x7f0904ae;
  
  public static final int tv_image_mime_type = 0x7f0904b0;
  
  public static final int tv_loading = 0x7f0904b3;
  
  public static final int tv_long_chart = 0x7f0904b5;
  
  public static final int tv_main_btn = 0x7f0904b6;
  
  public static final int tv_mask_text = 0x7f0904b8;
  
  public static final int tv_media_num = 0x7f0904b9;
  
  public static final int tv_musicStatus = 0x7f0904ba;
  
  public static final int tv_musicTime = 0x7f0904bb;
  
  public static final int tv_musicTotal = 0x7f0904bc;
  
  public static final int tv_prompt = 0x7f0904bf;
  
  public static final int tv_second_btn = 0x7f0904cb;
  
  public static final int tv_selected = 0x7f0904cc;
  
  public static final int tv_sign = 0x7f0904cd;
  
  public static final int tv_text_btn = 0x7f0904d9;
  
  public static final int tv_title = 0x7f0904da;
  
  public static final int two_foods_container = 0x7f0904e0;
  
  public static final int txt_desc = 0x7f0904e1;
  
  public static final int ucrop = 0x7f0904e2;
  
  public static final int ucrop_frame = 0x7f0904e3;
  
  public static final int ucrop_photobox = 0x7f0904e4;
  
  public static final int unchecked = 0x7f0904e5;
  
  public static final int uniform = 0x7f0904e6;
  
  public static final int unlabeled = 0x7f0904e9;
  
  public static final int up = 0x7f0904ea;
  
  public static final int useLogo = 0x7f0904eb;
  
  public static final int video_container = 0x7f0904f7;
  
  public static final int video_error_item_id = 0x7f0904f8;
  
  public static final int video_full_id = 0x7f0904f9;
  
  public static final int video_line = 0x7f0904fa;
  
  public static final int video_play_preview = 0x7f0904fb;
  
  public static final int video_small_id = 0x7f0904fd;
  
  public static final int video_view = 0x7f0904fe;
  
  public static final int viewBorder = 0x7f0904ff;
  
  public static final int viewClickMask = 0x7f090500;
  
  public static final int view_count_tag = 0x7f090501;
  
  public static final int view_index_tag = 0x7f090504;
  
  public static final int view_offset_helper = 0x7f090506;
  
  public static final int view_overlay = 0x7f090507;
  
  public static final int view_tag = 0x7f09050b;
  
  public static final int view_tree_lifecycle_owner = 0x7f09050c;
  
  public static final int view_tree_saved_state_registry_owner = 0x7f09050d;
  
  public static final int view_tree_view_model_store_owner = 0x7f09050e;
  
  public static final int visible = 0x7f090510;
  
  public static final int visible_removing_fragment_view_tag = 0x7f090511;
  
  public static final int volume_progressbar = 0x7f090513;
  
  public static final int warning = 0x7f090515;
  
  public static final int web_view = 0x7f090516;
  
  public static final int wide = 0x7f090517;
  
  public static final int widthHeight = 0x7f090518;
  
  public static final int widthScreen = 0x7f090519;
  
  public static final int withText = 0x7f09051a;
  
  public static final int withinBounds = 0x7f09051b;
  
  public static final int wrap = 0x7f09051c;
  
  public static final int wrap_content = 0x7f09051d;
  
  public static final int wrapper_controls = 0x7f09051f;
  
  public static final int wrapper_reset_rotate = 0x7f090520;
  
  public static final int wrapper_rotate_by_angle = 0x7f090521;
  
  public static final int wrapper_states = 0x7f090522;
  
  /**
   * This last constant has the largest value in the table, 0x7f090526, or 2131297574 in decimal.
   * Every value lies between 0x7f090006 and this one, and since the top hex digit 7 is below 8,
   * all of them are positive and nonzero as Java ints.
   */
  public static final int zero_corner_chip = 0x7f090526;
  
  /**
   * The empty private constructor blocks instantiation from outside the class. Without it, the
   * compiler would add a public no-argument constructor.
   */
  private R$id() {}
}
