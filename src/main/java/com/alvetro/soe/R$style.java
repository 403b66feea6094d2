/*
 * Maps each named style to a fixed int identifier, the kind of value that Android APIs taking a
 * style resource, such as Context.setTheme, expect. Nothing here runs at run time: every member is
 * a static final int set to a literal, so there is no shared mutable state and no required call
 * order, and callers just name a field and pass the int on. The values lie between 2131886080 and
 * 2131886964 and no two fields share one. They do not run in field order, and some numbers in that
 * range belong to no field, so no identifier may be derived from another by arithmetic.
 */
package com.alvetro.soe;

/**
 * Declared final and given only a private constructor, so it can neither be subclassed nor
 * instantiated and serves purely as a namespace for the constants below.
 */
public final class R$style {
    /**
     * This is the lowest value in the class. Every field is 2131886080 plus an offset of at most
     * 884 (2131886964 − 2131886080), which leaves 15596683 below Integer.MAX_VALUE, so no value
     * here overflows or turns negative. All values are also far from 0, which Android uses to mean
     * no resource. A zero arriving where one of these is expected therefore always means nothing
     * was set.
     */
    public static final int ActivityTranslucent = 2131886080;
    /**
     * The opening run rises by exactly one per field, from ActivityTranslucent at 2131886080
     * through Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2131886152: 73 fields for 73
     * values. Further down, field order and value order part ways, so position in this list says
     * nothing dependable about the number.
     */
    public static final int AlertDialog_AppCompat = 2131886081;
    public static final int AlertDialog_AppCompat_Light = 2131886082;
    public static final int AlphaToAnim = 2131886083;
    public static final int AndroidThemeColorAccentYellow = 2131886084;
    /**
     * Each initializer is a constant expression, so javac copies the number into every class that
     * names the field instead of reading it here at run time. Editing a value in this class alone
     * leaves earlier-compiled callers holding the old number until they are rebuilt, and that
     * stale number may then match a different style or none.
     */
    public static final int Animation_AppCompat_Dialog = 2131886085;
    public static final int Animation_AppCompat_DropDownUp = 2131886086;
    public static final int Animation_AppCompat_Tooltip = 2131886087;
    public static final int Animation_Design_BottomSheetDialog = 2131886088;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131886089;
    public static final int Base_AlertDialog_AppCompat = 2131886090;
    public static final int Base_AlertDialog_AppCompat_Light = 2131886091;
    public static final int Base_Animation_AppCompat_Dialog = 2131886092;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131886093;
    public static final int Base_Animation_AppCompat_Tooltip = 2131886094;
    /**
     * Because these are compile-time constants, they can serve as case labels in a switch over a
     * style id. Since each field's value is distinct, listing any set of them as cases never
     * produces a duplicate-label compile error.
     */
    public static final int Base_CardView = 2131886095;
    /**
     * Here the listed order and the numeric order are reversed.
     * Base_DialogWindowTitleBackground_AppCompat holds 2131886097 but appears above
     * Base_DialogWindowTitle_AppCompat, which holds 2131886096. Code that walks fields by
     * reflection and expects ascending values would be wrong at this pair.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886097;
    public static final int Base_DialogWindowTitle_AppCompat = 2131886096;
    /**
     * These three Base_MaterialAlertDialog entries take 2131886098 to 2131886100 in order. The
     * Base_TextAppearance block then starts at 2131886101, directly after them with no skipped
     * number.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886098;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886099;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886100;
    /**
     * The Base_TextAppearance fields from here run unbroken from 2131886101 to 2131886152, 52
     * values over 52 fields. The AppCompat ones end at 2131886145, the MaterialComponents ones
     * take 2131886146 to 2131886149, and the Widget ones take 2131886150 to 2131886152.
     */
    public static final int Base_TextAppearance_AppCompat = 2131886101;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131886102;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131886103;
    public static final int Base_TextAppearance_AppCompat_Button = 2131886104;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131886105;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131886106;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131886107;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131886108;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131886109;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131886110;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131886111;
    public static final int Base_TextAppearance_AppCompat_Large = 2131886112;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886113;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886114;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886115;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131886116;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886117;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131886118;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886119;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886120;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886121;
    public static final int Base_TextAppearance_AppCompat_Small = 2131886122;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886123;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131886124;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886125;
    public static final int Base_TextAppearance_AppCompat_Title = 2131886126;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886127;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886128;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886129;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886130;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886131;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886132;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886133;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886134;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886135;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886136;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886137;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886138;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886139;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886140;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886141;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886142;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886143;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886144;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886145;
    /**
     * Within this run of four, Badge, Button, Headline6 and Subtitle2 hold 2131886146, 2131886147,
     * 2131886148 and 2131886149, one apart in listed order.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131886146;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2131886147;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131886148;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886149;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886150;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886151;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886152;
    /**
     * This Base_ThemeOverlay group is listed before the Base_Theme group but numbered after it.
     * Base_ThemeOverlay_AppCompat is 2131886187, which is 34 above Base_Theme_AppCompat at
     * 2131886153. That is exactly the size of the Base_Theme group, so the overlays pick up where
     * that group ends and run to 2131886198.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131886187;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886188;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886189;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886190;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886191;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886192;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131886193;
    /**
     * Of these dialog overlays, the plain Dialog, Dialog_Alert and Dialog_Alert_Framework variants
     * hold 2131886194 to 2131886196. The Light_Dialog_Alert_Framework one takes 2131886197,
     * between them and MaterialAlertDialog at 2131886198.
     */
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886194;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886195;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886196;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886197;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886198;
    /**
     * The Base_Theme group covers 2131886153 to 2131886186, 34 fields with no unused number
     * between. Its listed position after the overlay group is the reverse of its numeric position.
     */
    public static final int Base_Theme_AppCompat = 2131886153;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131886154;
    public static final int Base_Theme_AppCompat_Dialog = 2131886155;
    /**
     * DialogWhenLarge is listed before the Dialog_ variants yet numbered after them. Dialog_Alert,
     * Dialog_FixedSize and Dialog_MinWidth are 2131886156 to 2131886158, and DialogWhenLarge is
     * 2131886159.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886159;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886156;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886157;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886158;
    /**
     * Each Light variant here happens to be its plain counterpart plus 7. Base_Theme_AppCompat
     * 2131886153 gives Light 2131886160, Dialog 2131886155 gives Light_Dialog 2131886162, and
     * DialogWhenLarge 2131886159 gives Light_DialogWhenLarge 2131886166. This pattern is not kept
     * elsewhere in the class, so it must not be used to compute an id.
     */
    public static final int Base_Theme_AppCompat_Light = 2131886160;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886161;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131886162;
    /**
     * Light_DialogWhenLarge shows the same swap as its non-Light counterpart. It is listed before
     * Light_Dialog_Alert (2131886163) but holds the larger 2131886166.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886166;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886163;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886164;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886165;
    /**
     * The MaterialComponents Base_Theme entries span 2131886167 to 2131886185.
     * Base_Theme_NoActionBar then closes the group at 2131886186.
     */
    public static final int Base_Theme_MaterialComponents = 2131886167;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131886168;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886169;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131886170;
    /**
     * DialogWhenLarge again comes first in the list but last in number. The Dialog_Alert,
     * Dialog_Bridge, Dialog_FixedSize and Dialog_MinWidth entries are 2131886171 to 2131886174,
     * and DialogWhenLarge is 2131886175.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886175;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886171;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886172;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886173;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886174;
    public static final int Base_Theme_MaterialComponents_Light = 2131886176;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886177;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886178;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886179;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886180;
    /**
     * Light_DialogWhenLarge holds 2131886185, after Light_Dialog_MinWidth at 2131886184, even
     * though it is listed above the Light_Dialog_ entries.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886185;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886181;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886182;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886183;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886184;
    /**
     * At 2131886186 this is the top of the Base_Theme group. The next number up, 2131886187,
     * belongs to Base_ThemeOverlay_AppCompat, which is listed much earlier.
     */
    public static final int Base_Theme_NoActionBar = 2131886186;
    /**
     * The V14 overlays hold 2131886208 to 2131886211 while sitting above the V14 themes, which
     * hold 2131886199 to 2131886207. Together the V14 entries fill 2131886199 to 2131886211
     * without an unused number.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886208;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886209;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886210;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886211;
    public static final int Base_V14_Theme_MaterialComponents = 2131886199;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886200;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886201;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886202;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131886203;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886204;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886205;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886206;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886207;
    /**
     * The same split appears for V21. The two overlays listed first are 2131886220 and 2131886221,
     * while the eight V21 themes below them are 2131886212 to 2131886219.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886220;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886221;
    public static final int Base_V21_Theme_AppCompat = 2131886212;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131886213;
    public static final int Base_V21_Theme_AppCompat_Light = 2131886214;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886215;
    public static final int Base_V21_Theme_MaterialComponents = 2131886216;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131886217;
    public static final int Base_V21_Theme_MaterialComponents_Light = 2131886218;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886219;
    /**
     * The V22, V23, V26 and V28 entries run strictly upward in listed order, from 2131886222 to
     * 2131886230, with no skipped number.
     */
    public static final int Base_V22_Theme_AppCompat = 2131886222;
    public static final int Base_V22_Theme_AppCompat_Light = 2131886223;
    public static final int Base_V23_Theme_AppCompat = 2131886224;
    public static final int Base_V23_Theme_AppCompat_Light = 2131886225;
    public static final int Base_V26_Theme_AppCompat = 2131886226;
    public static final int Base_V26_Theme_AppCompat_Light = 2131886227;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886228;
    public static final int Base_V28_Theme_AppCompat = 2131886229;
    public static final int Base_V28_Theme_AppCompat_Light = 2131886230;
    /**
     * The V7 overlay comes first here but holds 2131886235, above the four V7 themes at 2131886231
     * to 2131886234. The three V7 widget entries after them continue at 2131886236 to 2131886238.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886235;
    public static final int Base_V7_Theme_AppCompat = 2131886231;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131886232;
    public static final int Base_V7_Theme_AppCompat_Light = 2131886233;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886234;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886236;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131886237;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886238;
    /**
     * The Base_Widget fields span 2131886239 to 2131886310, 72 values over 72 fields. Inside that
     * span the listed order still departs from the numeric order in places.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131886239;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886240;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886241;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886242;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886243;
    public static final int Base_Widget_AppCompat_ActionButton = 2131886244;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886245;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886246;
    public static final int Base_Widget_AppCompat_ActionMode = 2131886247;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886248;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886249;
    public static final int Base_Widget_AppCompat_Button = 2131886250;
    /**
     * ButtonBar and ButtonBar_AlertDialog are 2131886256 and 2131886257 but are listed above the
     * Button_ variants. Those are 2131886251 to 2131886255, so a Button_ field cannot be found by
     * counting from ButtonBar.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131886256;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886257;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131886251;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886252;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886253;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131886254;
    public static final int Base_Widget_AppCompat_Button_Small = 2131886255;
    /**
     * The three CompoundButton entries take 2131886258 to 2131886260, continuing directly from
     * ButtonBar_AlertDialog at 2131886257.
     */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886258;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886259;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886260;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886261;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886262;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886263;
    public static final int Base_Widget_AppCompat_EditText = 2131886264;
    public static final int Base_Widget_AppCompat_ImageButton = 2131886265;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886266;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886267;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886268;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886269;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886270;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886271;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886272;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886273;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131886274;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886275;
    public static final int Base_Widget_AppCompat_ListView = 2131886276;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886277;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131886278;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131886279;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886280;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131886281;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131886282;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886283;
    public static final int Base_Widget_AppCompat_RatingBar = 2131886284;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886285;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886286;
    public static final int Base_Widget_AppCompat_SearchView = 2131886287;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886288;
    public static final int Base_Widget_AppCompat_SeekBar = 2131886289;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886290;
    public static final int Base_Widget_AppCompat_Spinner = 2131886291;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886292;
    public static final int Base_Widget_AppCompat_TextView = 2131886293;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886294;
    public static final int Base_Widget_AppCompat_Toolbar = 2131886295;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886296;
    /**
     * Base_Widget_Design_TabLayout at 2131886297 sits between the AppCompat widgets ending at
     * 2131886296 and the MaterialComponents widgets, which run from 2131886298 to 2131886310.
     */
    public static final int Base_Widget_Design_TabLayout = 2131886297;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886298;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131886299;
    public static final int Base_Widget_MaterialComponents_Chip = 2131886300;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131886301;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131886302;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886303;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886304;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886305;
    public static final int Base_Widget_MaterialComponents_Slider = 2131886306;
    public static final int Base_Widget_MaterialComponents_Snackbar = 2131886307;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886308;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886309;
    public static final int Base_Widget_MaterialComponents_TextView = 2131886310;
    /**
     * Black16spBoldText at 2131886311 directly follows the last Base_Widget value, 2131886310, so
     * the two groups meet without an unused number.
     */
    public static final int Black16spBoldText = 2131886311;
    public static final int Black16spText = 2131886312;
    /**
     * After Black16spText at 2131886312 the next value is 2131886317. No field in this class holds
     * 2131886313 through 2131886316, four numbers in a row.
     */
    public static final int BlackMiddleBoldText = 2131886317;
    public static final int BlackMiddleText = 2131886318;
    public static final int BlackSmall12spText = 2131886319;
    /**
     * Each Body, Caption and Footnote style is paired with a Bold twin one higher. For example,
     * Body1 is 2131886320 and Body1Bold is 2131886321.
     */
    public static final int Body1 = 2131886320;
    public static final int Body1Bold = 2131886321;
    public static final int Body2 = 2131886322;
    public static final int Body2Bold = 2131886323;
    public static final int Body3 = 2131886324;
    public static final int Body3Bold = 2131886325;
    public static final int Caption1 = 2131886326;
    public static final int Caption1Bold = 2131886327;
    public static final int Caption2 = 2131886328;
    public static final int Caption2Bold = 2131886329;
    /**
     * The three CardView entries are 2131886330 to 2131886332. No field holds 2131886333, and
     * Common_DialogAnimationBottom continues at 2131886334.
     */
    public static final int CardView = 2131886330;
    public static final int CardView_Dark = 2131886331;
    public static final int CardView_Light = 2131886332;
    public static final int Common_DialogAnimationBottom = 2131886334;
    public static final int Common_DialogAnimationBottomStyle = 2131886335;
    public static final int CustomizeAppTheme = 2131886336;
    public static final int DialogAnimation = 2131886337;
    public static final int DialogAnimationCenterWithAlpha = 2131886338;
    public static final int DialogAnimationStyle = 2131886339;
    public static final int DialogFullAnimationCenterWithAlpha = 2131886340;
    public static final int EmptyTheme = 2131886341;
    /**
     * The FontSize pairs fill 2131886342 to 2131886369: 14 sizes, each with a Bold twin one
     * higher. FontSize20, the sixth size, is 2131886342 + 2×5 = 2131886352, and FontSize20Bold is
     * 2131886353. That regularity is only what the listed numbers show, so reference the fields by
     * name rather than computing them.
     */
    public static final int FontSize10 = 2131886342;
    public static final int FontSize10Bold = 2131886343;
    public static final int FontSize12 = 2131886344;
    public static final int FontSize12Bold = 2131886345;
    public static final int FontSize14 = 2131886346;
    public static final int FontSize14Bold = 2131886347;
    public static final int FontSize16 = 2131886348;
    public static final int FontSize16Bold = 2131886349;
    public static final int FontSize18 = 2131886350;
    public static final int FontSize18Bold = 2131886351;
    public static final int FontSize20 = 2131886352;
    public static final int FontSize20Bold = 2131886353;
    public static final int FontSize22 = 2131886354;
    public static final int FontSize22Bold = 2131886355;
    public static final int FontSize24 = 2131886356;
    public static final int FontSize24Bold = 2131886357;
    public static final int FontSize26 = 2131886358;
    public static final int FontSize26Bold = 2131886359;
    public static final int FontSize28 = 2131886360;
    public static final int FontSize28Bold = 2131886361;
    public static final int FontSize30 = 2131886362;
    public static final int FontSize30Bold = 2131886363;
    public static final int FontSize32 = 2131886364;
    public static final int FontSize32Bold = 2131886365;
    public static final int FontSize40 = 2131886366;
    public static final int FontSize40Bold = 2131886367;
    public static final int FontSize48 = 2131886368;
    public static final int FontSize48Bold = 2131886369;
    /**
     * Footnote1, Footnote1Bold, Footnote2 and Footnote2Bold continue right after FontSize48Bold,
     * at 2131886370 to 2131886373.
     */
    public static final int Footnote1 = 2131886370;
    public static final int Footnote1Bold = 2131886371;
    public static final int Footnote2 = 2131886372;
    public static final int Footnote2Bold = 2131886373;
    /**
     * The four FullScreen-prefixed entries hold 2131886374 to 2131886377. No field holds
     * 2131886378 or 2131886379, so GrayB312spText resumes at 2131886380.
     */
    public static final int FullScreen = 2131886374;
    public static final int FullScreenDialog = 2131886375;
    public static final int FullScreenExpandCollapseTransDialogStyle = 2131886376;
    public static final int FullScreenTheme = 2131886377;
    public static final int GrayB312spText = 2131886380;
    public static final int GreenBigBoldText = 2131886381;
    public static final int GreenBigText = 2131886382;
    /**
     * GuavatarDialog holds 2131886383, immediately before Headline1 at 2131886384.
     */
    public static final int GuavatarDialog = 2131886383;
    public static final int Headline1 = 2131886384;
    public static final int Headline1Bold = 2131886385;
    public static final int Headline2 = 2131886386;
    public static final int Headline2Bold = 2131886387;
    /**
     * The ten MaterialAlertDialog_ entries fill 2131886388 to 2131886397. No field holds
     * 2131886398, and Permission continues at 2131886399.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 2131886388;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886389;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886390;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886391;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886392;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886393;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886394;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886395;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886396;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886397;
    public static final int Permission = 2131886399;
    public static final int Permission_Theme = 2131886400;
    /**
     * Picture_Theme_AlertDialog is listed before PictureThemeDialogFragmentAnim even though '_'
     * (95) sorts after 'T' (84) in character codes. The listed order is therefore not a plain
     * code-point sort either, and neither the names nor the values can be binary-searched in file
     * order.
     */
    public static final int Picture_Theme_AlertDialog = 2131886401;
    public static final int Picture_Theme_Dialog = 2131886402;
    public static final int Picture_Theme_Dialog_AudioStyle = 2131886403;
    public static final int Picture_Theme_Translucent = 2131886404;
    public static final int PictureThemeDialogFragmentAnim = 2131886405;
    public static final int PictureThemeDialogWindowStyle = 2131886406;
    public static final int PictureThemeWindowStyle = 2131886407;
    /**
     * Platform_AppCompat and Platform_AppCompat_Light are 2131886408 and 2131886409. The entries
     * from Platform_MaterialComponents onward continue at 2131886410 through 2131886421.
     */
    public static final int Platform_AppCompat = 2131886408;
    public static final int Platform_AppCompat_Light = 2131886409;
    /**
     * Platform_FullScreenDialog is listed among the 2131886410s but holds 2131886422, one above
     * Platform_Widget_AppCompat_Spinner at 2131886421.
     */
    public static final int Platform_FullScreenDialog = 2131886422;
    public static final int Platform_MaterialComponents = 2131886410;
    public static final int Platform_MaterialComponents_Dialog = 2131886411;
    public static final int Platform_MaterialComponents_Light = 2131886412;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131886413;
    public static final int Platform_ThemeOverlay_AppCompat = 2131886414;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886415;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886416;
    public static final int Platform_V21_AppCompat = 2131886417;
    public static final int Platform_V21_AppCompat_Light = 2131886418;
    public static final int Platform_V25_AppCompat = 2131886419;
    public static final int Platform_V25_AppCompat_Light = 2131886420;
    public static final int Platform_Widget_AppCompat_Spinner = 2131886421;
    /**
     * No field holds 2131886423, so the two Red59 entries start at 2131886424. After
     * Red59Size64spText at 2131886425, no field holds 2131886426 either.
     */
    public static final int Red59Size16spText = 2131886424;
    public static final int Red59Size64spText = 2131886425;
    /**
     * The RtlOverlay entries fill 2131886427 to 2131886441. The two RtlUnderlay entries that
     * follow take 2131886442 and 2131886443.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886427;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886428;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886429;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886430;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886431;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886432;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886433;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886434;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886435;
    /**
     * SearchView_MagIcon holds 2131886441 but is listed above the Search_DropDown entries, which
     * hold 2131886436 to 2131886440.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886441;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886436;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886437;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886438;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886439;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886440;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886442;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886443;
    /**
     * The ShapeAppearanceOverlay entries are listed first but hold 2131886450 to 2131886464. The
     * ShapeAppearance_ entries below them hold the lower 2131886444 to 2131886449.
     */
    public static final int ShapeAppearanceOverlay = 2131886450;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131886451;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2131886452;
    public static final int ShapeAppearanceOverlay_Cut = 2131886453;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131886454;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886455;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886456;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886457;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886458;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886459;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886460;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886461;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886462;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2131886463;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131886464;
    /**
     * ShapeAppearance_MaterialComponents at 2131886444 directly follows
     * RtlUnderlay_Widget_AppCompat_ActionButton_Overflow at 2131886443 in number, though many
     * fields separate them in the list.
     */
    public static final int ShapeAppearance_MaterialComponents = 2131886444;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131886445;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131886446;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131886447;
    public static final int ShapeAppearance_MaterialComponents_Test = 2131886448;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131886449;
    /**
     * No field holds 2131886465. SubHeadline1 therefore starts at 2131886466, and the four
     * SubHeadline entries run to 2131886469.
     */
    public static final int SubHeadline1 = 2131886466;
    public static final int SubHeadline1Bold = 2131886467;
    public static final int SubHeadline2 = 2131886468;
    public static final int SubHeadline2Bold = 2131886469;
    /**
     * The TestStyle and TestTheme entries are listed first yet hold 2131886475 to 2131886480. The
     * Test_ entries listed after them hold 2131886470 to 2131886474.
     */
    public static final int TestStyleWithLineHeight = 2131886475;
    public static final int TestStyleWithLineHeightAppearance = 2131886476;
    public static final int TestStyleWithThemeLineHeightAttribute = 2131886477;
    public static final int TestStyleWithoutLineHeight = 2131886478;
    public static final int TestThemeWithLineHeight = 2131886479;
    public static final int TestThemeWithLineHeightDisabled = 2131886480;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886470;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131886471;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131886472;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131886473;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886474;
    /**
     * The TextAppearance_ entries run unbroken from 2131886481 to 2131886569, 89 values over 89
     * fields, continuing directly from TestThemeWithLineHeightDisabled at 2131886480.
     */
    public static final int TextAppearance_AppCompat = 2131886481;
    public static final int TextAppearance_AppCompat_Body1 = 2131886482;
    public static final int TextAppearance_AppCompat_Body2 = 2131886483;
    public static final int TextAppearance_AppCompat_Button = 2131886484;
    public static final int TextAppearance_AppCompat_Caption = 2131886485;
    public static final int TextAppearance_AppCompat_Display1 = 2131886486;
    public static final int TextAppearance_AppCompat_Display2 = 2131886487;
    public static final int TextAppearance_AppCompat_Display3 = 2131886488;
    public static final int TextAppearance_AppCompat_Display4 = 2131886489;
    public static final int TextAppearance_AppCompat_Headline = 2131886490;
    public static final int TextAppearance_AppCompat_Inverse = 2131886491;
    public static final int TextAppearance_AppCompat_Large = 2131886492;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131886493;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886494;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886495;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886496;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886497;
    public static final int TextAppearance_AppCompat_Medium = 2131886498;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886499;
    public static final int TextAppearance_AppCompat_Menu = 2131886500;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886501;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886502;
    public static final int TextAppearance_AppCompat_Small = 2131886503;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131886504;
    public static final int TextAppearance_AppCompat_Subhead = 2131886505;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886506;
    public static final int TextAppearance_AppCompat_Title = 2131886507;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131886508;
    public static final int TextAppearance_AppCompat_Tooltip = 2131886509;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886510;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886511;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886512;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886513;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886514;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886515;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886516;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886517;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886518;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131886519;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886520;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886521;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886522;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886523;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886524;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886525;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886526;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131886527;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886528;
    /**
     * The TextAppearance_Compat_Notification entries occupy 2131886529 to 2131886538, one per
     * field in listed order.
     */
    public static final int TextAppearance_Compat_Notification = 2131886529;
    public static final int TextAppearance_Compat_Notification_Info = 2131886530;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886531;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886532;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886533;
    public static final int TextAppearance_Compat_Notification_Media = 2131886534;
    public static final int TextAppearance_Compat_Notification_Time = 2131886535;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886536;
    public static final int TextAppearance_Compat_Notification_Title = 2131886537;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886538;
    /**
     * The TextAppearance_Design entries hold 2131886539 to 2131886549, and the
     * TextAppearance_MaterialComponents entries follow at 2131886550 to 2131886566.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886539;
    public static final int TextAppearance_Design_Counter = 2131886540;
    public static final int TextAppearance_Design_Counter_Overflow = 2131886541;
    public static final int TextAppearance_Design_Error = 2131886542;
    public static final int TextAppearance_Design_HelperText = 2131886543;
    public static final int TextAppearance_Design_Hint = 2131886544;
    public static final int TextAppearance_Design_Placeholder = 2131886545;
    public static final int TextAppearance_Design_Prefix = 2131886546;
    public static final int TextAppearance_Design_Snackbar_Message = 2131886547;
    public static final int TextAppearance_Design_Suffix = 2131886548;
    public static final int TextAppearance_Design_Tab = 2131886549;
    public static final int TextAppearance_MaterialComponents_Badge = 2131886550;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131886551;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131886552;
    public static final int TextAppearance_MaterialComponents_Button = 2131886553;
    public static final int TextAppearance_MaterialComponents_Caption = 2131886554;
    public static final int TextAppearance_MaterialComponents_Chip = 2131886555;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131886556;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131886557;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131886558;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131886559;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131886560;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131886561;
    public static final int TextAppearance_MaterialComponents_Overline = 2131886562;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886563;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886564;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131886565;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2131886566;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886567;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886568;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886569;
    /**
     * ThemeOverlayColorAccentRed is listed first among the ThemeOverlay entries but holds
     * 2131886697, the highest of all the Theme-prefixed values, one below Title1 at 2131886698.
     */
    public static final int ThemeOverlayColorAccentRed = 2131886697;
    /**
     * The ThemeOverlay_ entries fill 2131886649 to 2131886696, 48 values. They start one above
     * Theme_MaterialComponents_NoActionBar_Bridge at 2131886648, which is listed later.
     */
    public static final int ThemeOverlay_AppCompat = 2131886649;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131886650;
    public static final int ThemeOverlay_AppCompat_Dark = 2131886651;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886652;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131886653;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886654;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131886655;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886656;
    public static final int ThemeOverlay_AppCompat_Light = 2131886657;
    public static final int ThemeOverlay_Design_TextInputEditText = 2131886658;
    public static final int ThemeOverlay_MaterialComponents = 2131886659;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886660;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886661;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886662;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886663;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886664;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886665;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886666;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886667;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131886668;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131886669;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886670;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131886671;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886672;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131886673;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886674;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886675;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886676;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131886677;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886678;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886679;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131886680;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131886681;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131886682;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131886683;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131886684;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131886685;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131886686;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131886687;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886688;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886689;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886690;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886691;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886692;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131886693;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131886694;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131886695;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131886696;
    /**
     * Theme_AppCompat at 2131886570 is one above TextAppearance_Widget_AppCompat_Toolbar_Title at
     * 2131886569, so in numeric order the Theme_ entries follow the TextAppearance block, not the
     * ThemeOverlay block listed above them.
     */
    public static final int Theme_AppCompat = 2131886570;
    public static final int Theme_AppCompat_CompactMenu = 2131886571;
    public static final int Theme_AppCompat_DayNight = 2131886572;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886573;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131886574;
    /**
     * DayNight_DialogWhenLarge holds 2131886577 while DayNight_Dialog_Alert and
     * DayNight_Dialog_MinWidth are 2131886575 and 2131886576, the same listed-before but
     * numbered-after swap seen in the Base_Theme group.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886577;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886575;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886576;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886578;
    public static final int Theme_AppCompat_Dialog = 2131886579;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131886582;
    public static final int Theme_AppCompat_Dialog_Alert = 2131886580;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131886581;
    /**
     * Theme_AppCompat_Empty is 2131886583 and Theme_AppCompat_Light is 2131886585. No field holds
     * 2131886584, which is the only unused number inside the Theme_ block.
     */
    public static final int Theme_AppCompat_Empty = 2131886583;
    public static final int Theme_AppCompat_Light = 2131886585;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131886586;
    public static final int Theme_AppCompat_Light_Dialog = 2131886587;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886590;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886588;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886589;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131886591;
    public static final int Theme_AppCompat_NoActionBar = 2131886592;
    /**
     * Theme_Cybertron holds 2131886593, between Theme_AppCompat_NoActionBar at 2131886592 and
     * Theme_Design at 2131886594.
     */
    public static final int Theme_Cybertron = 2131886593;
    public static final int Theme_Design = 2131886594;
    public static final int Theme_Design_BottomSheetDialog = 2131886595;
    public static final int Theme_Design_Light = 2131886596;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131886597;
    public static final int Theme_Design_Light_NoActionBar = 2131886598;
    public static final int Theme_Design_NoActionBar = 2131886599;
    /**
     * The Theme_MaterialComponents entries span 2131886600 to 2131886648, 49 fields with no unused
     * number, and the Theme_ block ends there.
     */
    public static final int Theme_MaterialComponents = 2131886600;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886601;
    public static final int Theme_MaterialComponents_Bridge = 2131886602;
    public static final int Theme_MaterialComponents_CompactMenu = 2131886603;
    public static final int Theme_MaterialComponents_DayNight = 2131886604;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886605;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131886606;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886607;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886608;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131886609;
    /**
     * DayNight_DialogWhenLarge holds 2131886617, above the eight DayNight_Dialog_ variants at
     * 2131886609 to 2131886616.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886617;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886610;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886611;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886612;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886613;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886614;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886615;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886616;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131886618;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886619;
    public static final int Theme_MaterialComponents_Dialog = 2131886620;
    /**
     * DialogWhenLarge at 2131886628 is listed before the Dialog_ variants, which hold 2131886621
     * to 2131886627. Light_DialogWhenLarge at 2131886643 follows the same arrangement.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886628;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131886621;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886622;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131886623;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131886624;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886625;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886626;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886627;
    public static final int Theme_MaterialComponents_Light = 2131886629;
    public static final int Theme_MaterialComponents_Light_BarSize = 2131886630;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886631;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131886632;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886633;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886634;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131886635;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886643;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886636;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886637;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886638;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886639;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886640;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886641;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886642;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2131886644;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886645;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886646;
    public static final int Theme_MaterialComponents_NoActionBar = 2131886647;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886648;
    /**
     * The Title entries hold 2131886698 to 2131886707, each plain size paired with a Bold twin one
     * higher, so Title3 is 2131886702 and Title3Bold is 2131886703.
     */
    public static final int Title1 = 2131886698;
    public static final int Title1Bold = 2131886699;
    public static final int Title2 = 2131886700;
    public static final int Title2Bold = 2131886701;
    public static final int Title3 = 2131886702;
    public static final int Title3Bold = 2131886703;
    public static final int Title4 = 2131886704;
    public static final int Title4Bold = 2131886705;
    public static final int Title5 = 2131886706;
    public static final int Title5Bold = 2131886707;
    /**
     * TopbarTitle is 2131886708. No field holds 2131886709 or 2131886710, so
     * TranslucentFullScreenTheme resumes at 2131886711.
     */
    public static final int TopbarTitle = 2131886708;
    public static final int TranslucentFullScreenTheme = 2131886711;
    public static final int White22spBoldText = 2131886712;
    public static final int White22spText = 2131886713;
    /**
     * White36spText is 2131886714 and WhiteBgTheme is 2131886715. No field holds 2131886716 or
     * 2131886717, so WhiteLargestText continues at 2131886718.
     */
    public static final int White36spText = 2131886714;
    public static final int WhiteBgTheme = 2131886715;
    public static final int WhiteLargestText = 2131886718;
    public static final int WhiteMiddleBoldText = 2131886719;
    public static final int WhiteMiddleText = 2131886720;
    public static final int WhiteSmallestText = 2131886721;
    /**
     * The Widget_ entries run from 2131886722 to 2131886927, 206 values over 206 fields with no
     * unused number. Inside that span, several pairs are still listed out of numeric order.
     */
    public static final int Widget_AppCompat_ActionBar = 2131886722;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131886723;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131886724;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131886725;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131886726;
    public static final int Widget_AppCompat_ActionButton = 2131886727;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886728;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131886729;
    public static final int Widget_AppCompat_ActionMode = 2131886730;
    public static final int Widget_AppCompat_ActivityChooserView = 2131886731;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886732;
    public static final int Widget_AppCompat_Button = 2131886733;
    /**
     * Widget_AppCompat_ButtonBar holds 2131886739 but is listed above the Button_ variants at
     * 2131886734 to 2131886738, as in the Base_Widget group.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131886739;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886740;
    public static final int Widget_AppCompat_Button_Borderless = 2131886734;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886735;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886736;
    public static final int Widget_AppCompat_Button_Colored = 2131886737;
    public static final int Widget_AppCompat_Button_Small = 2131886738;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886741;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886742;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131886743;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131886744;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886745;
    public static final int Widget_AppCompat_EditText = 2131886746;
    public static final int Widget_AppCompat_ImageButton = 2131886747;
    public static final int Widget_AppCompat_Light_ActionBar = 2131886748;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886749;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886750;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886751;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886752;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886753;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886754;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886755;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886756;
    public static final int Widget_AppCompat_Light_ActionButton = 2131886757;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886758;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886759;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886760;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886761;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886762;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886763;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886764;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886765;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131886766;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886767;
    public static final int Widget_AppCompat_Light_SearchView = 2131886768;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886769;
    public static final int Widget_AppCompat_ListMenuView = 2131886770;
    public static final int Widget_AppCompat_ListPopupWindow = 2131886771;
    public static final int Widget_AppCompat_ListView = 2131886772;
    public static final int Widget_AppCompat_ListView_DropDown = 2131886773;
    public static final int Widget_AppCompat_ListView_Menu = 2131886774;
    public static final int Widget_AppCompat_PopupMenu = 2131886775;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886776;
    public static final int Widget_AppCompat_PopupWindow = 2131886777;
    public static final int Widget_AppCompat_ProgressBar = 2131886778;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886779;
    public static final int Widget_AppCompat_RatingBar = 2131886780;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131886781;
    public static final int Widget_AppCompat_RatingBar_Small = 2131886782;
    public static final int Widget_AppCompat_SearchView = 2131886783;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131886784;
    public static final int Widget_AppCompat_SeekBar = 2131886785;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131886786;
    public static final int Widget_AppCompat_Spinner = 2131886787;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131886788;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886789;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131886790;
    public static final int Widget_AppCompat_TextView = 2131886791;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886792;
    public static final int Widget_AppCompat_Toolbar = 2131886793;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886794;
    /**
     * The two Widget_Compat entries are 2131886795 and 2131886796. The Widget_Design entries
     * follow at 2131886797 to 2131886807.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131886795;
    public static final int Widget_Compat_NotificationActionText = 2131886796;
    public static final int Widget_Design_AppBarLayout = 2131886797;
    public static final int Widget_Design_BottomNavigationView = 2131886798;
    public static final int Widget_Design_BottomSheet_Modal = 2131886799;
    public static final int Widget_Design_CollapsingToolbar = 2131886800;
    public static final int Widget_Design_FloatingActionButton = 2131886801;
    public static final int Widget_Design_NavigationView = 2131886802;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886803;
    public static final int Widget_Design_Snackbar = 2131886804;
    public static final int Widget_Design_TabLayout = 2131886805;
    public static final int Widget_Design_TextInputEditText = 2131886806;
    public static final int Widget_Design_TextInputLayout = 2131886807;
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131886808;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131886809;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131886810;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131886811;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131886812;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131886813;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131886814;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886815;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886816;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886817;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886818;
    public static final int Widget_MaterialComponents_Badge = 2131886819;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131886820;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886821;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131886822;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131886823;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886824;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131886825;
    public static final int Widget_MaterialComponents_BottomSheet = 2131886826;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886827;
    public static final int Widget_MaterialComponents_Button = 2131886828;
    public static final int Widget_MaterialComponents_Button_Icon = 2131886829;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886830;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886831;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131886832;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886833;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131886834;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886835;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886836;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131886837;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886838;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886839;
    public static final int Widget_MaterialComponents_CardView = 2131886840;
    public static final int Widget_MaterialComponents_CheckedTextView = 2131886841;
    /**
     * ChipGroup holds 2131886846 though it is listed above the four Chip_ entries, which take
     * 2131886842 to 2131886845.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2131886846;
    public static final int Widget_MaterialComponents_Chip_Action = 2131886842;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131886843;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131886844;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131886845;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131886847;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131886848;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131886849;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131886850;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 2131886851;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131886852;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131886853;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131886854;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131886855;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131886856;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131886857;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131886858;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131886859;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131886860;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131886861;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131886862;
    /**
     * MaterialCalendar_DayTextView holds 2131886866 but is listed before Day_Invalid, Day_Selected
     * and Day_Today at 2131886863 to 2131886865.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131886866;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131886863;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886864;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131886865;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131886867;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131886868;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131886869;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131886870;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131886871;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131886872;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131886873;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131886874;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131886875;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131886876;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131886877;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131886878;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131886879;
    /**
     * YearNavigationButton holds 2131886882 and is listed before Year_Selected and Year_Today at
     * 2131886880 and 2131886881.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131886882;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131886880;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131886881;
    public static final int Widget_MaterialComponents_NavigationRailView = 2131886883;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131886884;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131886885;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131886886;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131886887;
    public static final int Widget_MaterialComponents_NavigationView = 2131886888;
    public static final int Widget_MaterialComponents_PopupMenu = 2131886889;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886890;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886891;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131886892;
    public static final int Widget_MaterialComponents_ProgressIndicator = 2131886893;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2131886894;
    public static final int Widget_MaterialComponents_Slider = 2131886895;
    public static final int Widget_MaterialComponents_Snackbar = 2131886896;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131886897;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2131886898;
    public static final int Widget_MaterialComponents_TabLayout = 2131886899;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131886900;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131886901;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131886902;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886903;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131886904;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886905;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131886906;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131886907;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131886908;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131886909;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131886910;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131886911;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131886912;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131886913;
    public static final int Widget_MaterialComponents_TextView = 2131886914;
    public static final int Widget_MaterialComponents_TimePicker = 2131886915;
    public static final int Widget_MaterialComponents_TimePicker_Button = 2131886916;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2131886917;
    public static final int Widget_MaterialComponents_TimePicker_Display = 2131886918;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131886919;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131886920;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131886921;
    public static final int Widget_MaterialComponents_Toolbar = 2131886922;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131886923;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131886924;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131886925;
    public static final int Widget_MaterialComponents_Tooltip = 2131886926;
    /**
     * Widget_Support_CoordinatorLayout at 2131886927 is the last value of the Widget_ run and the
     * last field whose name starts with an upper-case letter.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131886927;
    /**
     * The lower-case names come after all upper-case ones, consistent with 'a' (97) sorting after
     * 'W' (87). No field holds 2131886928 through 2131886933, so activityTheme is 2131886934.
     */
    public static final int activityTheme = 2131886934;
    /**
     * No field holds 2131886935 through 2131886938 before loading_dialog at 2131886939, and none
     * holds 2131886940 or 2131886941 before the picture_ entries at 2131886942 and 2131886943.
     */
    public static final int loading_dialog = 2131886939;
    public static final int picture_WeChat_style = 2131886942;
    public static final int picture_default_style = 2131886943;
    /**
     * The five platform_ entries hold 2131886944 to 2131886948, one per field in listed order.
     */
    public static final int platform_ScreenShotDialog = 2131886944;
    public static final int platform_WhiteBigBoldText = 2131886945;
    public static final int platform_WhiteBigText = 2131886946;
    public static final int platform_WhiteMiddleQbText = 2131886947;
    public static final int platform_loading_dialog = 2131886948;
    /**
     * No field holds 2131886949. The next six fields therefore run from 2131886950 to 2131886955.
     */
    public static final int ucrop_ImageViewWidgetIcon = 2131886950;
    public static final int ucrop_TextViewCropAspectRatio = 2131886951;
    public static final int ucrop_TextViewWidget = 2131886952;
    public static final int ucrop_TextViewWidgetText = 2131886953;
    public static final int ucrop_WrapperIconState = 2131886954;
    public static final int ucrop_WrapperRotateButton = 2131886955;
    /**
     * The three ui_ entries hold 2131886956 to 2131886958, directly after the previous six.
     */
    public static final int ui_DialogAnimationBottomWithAlpha = 2131886956;
    public static final int ui_FullScreenDialogAnimationBottomWithAlphaStyle = 2131886957;
    public static final int ui_edit_default_style = 2131886958;
    /**
     * The video_ entries take the last six values, 2131886959 to 2131886964.
     */
    public static final int video_green_24sp_text = 2131886959;
    public static final int video_popup_toast_anim = 2131886960;
    public static final int video_seek_bar = 2131886961;
    public static final int video_style_dialog_progress = 2131886962;
    public static final int video_vertical_progressBar = 2131886963;
    /**
     * At 2131886964 this is the largest value in the class. The 856 fields therefore cover 856 of
     * the 885 numbers from 2131886080 up, leaving 29 that no field holds.
     */
    public static final int video_white_14sp_text = 2131886964;

    /**
     * Being private and empty, this constructor keeps any outside code from creating an instance,
     * so the only way to use the class is through its static fields.
     */
    private R$style() {
    }
}
