/*
 * Gives each style name in this package a fixed int resource identifier that Android style APIs
 * such as Context.setTheme, ContextThemeWrapper and obtainStyledAttributes accept, so code can
 * refer to a style by a checked Java name rather than a raw number. It holds 865 public static
 * final int constants and no other state. Their values run from 0x7f130000 to 0x7f130374 and all
 * share the upper half 0x7f13. No method exists and no call order applies, because every member is
 * a compile-time constant and the private constructor blocks instances. Since javac copies
 * compile-time constant values into each class that reads them, a changed value here reaches
 * callers only after they are recompiled too.
 */
package com.alvetro.study;

/**
 * Constants are listed by the character codes of their names, not by value, so neighbouring lines
 * can hold values that are far apart and a new constant cannot be placed or valued by looking at
 * its neighbours. The class is final and has only a private constructor, so it can be neither
 * subclassed from outside nor instantiated; it is used only through its static fields, for example
 * as R$style.Body1.
 */
public final class R$style {
        /**
         * This is the lowest value in the class. Under Android's resource id layout, 0x7f130000
         * >>> 24 gives 0x7f, the package id Android uses for an application's own resources;
         * (0x7f130000 >>> 16) & 0xff gives the type id 0x13; 0x7f130000 & 0xffff gives entry index
         * 0. Every constant below keeps the same top two bytes and differs only in the low 16
         * bits.
         */
        public static final int ActivityTranslucent = 0x7f130000;
        /**
         * Values 0x01 through 0x0e follow in name order here, because the names sort the same way
         * by character code as the ids were numbered; that agreement breaks a few lines down, so
         * value order must never be inferred from line order.
         */
        public static final int AlertDialog_AppCompat = 0x7f130001;
        public static final int AlertDialog_AppCompat_Light = 0x7f130002;
        public static final int AlphaToAnim = 0x7f130003;
        public static final int AndroidThemeColorAccentYellow = 0x7f130004;
        public static final int Animation_AppCompat_Dialog = 0x7f130005;
        public static final int Animation_AppCompat_DropDownUp = 0x7f130006;
        public static final int Animation_AppCompat_Tooltip = 0x7f130007;
        public static final int Animation_Design_BottomSheetDialog = 0x7f130008;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f130009;
        /**
         * Entries 0x0a to 0x0e sit right after 0x09 on the line above, so within this run the
         * entry index rises by exactly one per line.
         */
        public static final int Base_AlertDialog_AppCompat = 0x7f13000a;
        public static final int Base_AlertDialog_AppCompat_Light = 0x7f13000b;
        public static final int Base_Animation_AppCompat_Dialog = 0x7f13000c;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f13000d;
        public static final int Base_Animation_AppCompat_Tooltip = 0x7f13000e;
        public static final int Base_CardView = 0x7f13000f;
        /**
         * The first place where line order and value order differ: this name holds 0x11 while the
         * next holds the lower 0x10. The listing compares "Base_DialogWindowTitleB..." with
         * "Base_DialogWindowTitle_..." and 'B' (0x42) sorts before '_' (0x5F), while the ids put
         * the underscore form first.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f130011;
        public static final int Base_DialogWindowTitle_AppCompat = 0x7f130010;
        /**
         * Values resume in step with the lines here, 0x12 to 0x14, picking up directly after the
         * 0x11 two lines above.
         */
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f130012;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f130013;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f130014;
        /**
         * A run of 52 lines whose values climb from 0x15 to 0x48 with no skipped entry index (0x48
         * - 0x15 + 1 = 52), so within this run each constant is exactly one above the line before
         * it.
         */
        public static final int Base_TextAppearance_AppCompat = 0x7f130015;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f130016;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f130017;
        public static final int Base_TextAppearance_AppCompat_Button = 0x7f130018;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f130019;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f13001a;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f13001b;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f13001c;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f13001d;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f13001e;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f13001f;
        public static final int Base_TextAppearance_AppCompat_Large = 0x7f130020;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f130021;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f130022;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f130023;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f130024;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f130025;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f130026;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f130027;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f130028;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f130029;
        public static final int Base_TextAppearance_AppCompat_Small = 0x7f13002a;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f13002b;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f13002c;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f13002d;
        public static final int Base_TextAppearance_AppCompat_Title = 0x7f13002e;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f13002f;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f130030;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f130031;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f130032;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f130033;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f130034;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f130035;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f130036;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f130037;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f130038;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f130039;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f13003a;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f13003b;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f13003c;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f13003d;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f13003e;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f13003f;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f130040;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f130041;
        /**
         * Values 0x42 to 0x45 continue the same unbroken run; the numbers in these names are part
         * of the names and have no link to the ids.
         */
        public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f130042;
        public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f130043;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f130044;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f130045;
        /**
         * The last three values of the run, 0x46 to 0x48; the next id in value order, 0x49, is not
         * on the following line but twelve lines further down.
         */
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f130046;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f130047;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f130048;
        /**
         * Lines from here to the next block hold 0x6b to 0x76, higher than the block that follows
         * them (0x49 to 0x6a). By character code "Base_ThemeO..." sorts before "Base_Theme_..."
         * because 'O' (0x4F) comes before '_' (0x5F), so the listing puts these first while the
         * ids number the underscore names first.
         */
        public static final int Base_ThemeOverlay_AppCompat = 0x7f13006b;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f13006c;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f13006d;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f13006e;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f13006f;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f130070;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f130071;
        /**
         * Values 0x72 to 0x76 close this block; the next value after 0x76 in numeric order, 0x77,
         * appears only at the Base_V14_Theme names further down, so this block and that one meet
         * numerically but not on the page.
         */
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f130072;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f130073;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f130074;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f130075;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f130076;
        /**
         * Value 0x49 here continues directly from 0x48 at the end of the text-appearance run
         * twelve lines above, not from 0x76 on the previous line.
         */
        public static final int Base_Theme_AppCompat = 0x7f130049;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f13004a;
        public static final int Base_Theme_AppCompat_Dialog = 0x7f13004b;
        /**
         * Example of the id order putting '_' before letters: Dialog is 0x4b, Dialog_Alert 0x4c,
         * Dialog_FixedSize 0x4d, Dialog_MinWidth 0x4e, and this DialogWhenLarge 0x4f. The listing
         * places it before Dialog_Alert because 'W' (0x57) sorts before '_' (0x5F), so its value
         * is higher than the three lines after it.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f13004f;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f13004c;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f13004d;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f13004e;
        /**
         * Light starts at 0x50, one above 0x4f two lines up in value order, while the line just
         * above holds 0x4e.
         */
        public static final int Base_Theme_AppCompat_Light = 0x7f130050;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f130051;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f130052;
        /**
         * Same pattern as the unprefixed dialog group: this name holds 0x56 while the next three
         * lines hold 0x53, 0x54 and 0x55, and the plain Light_Dialog entry above holds 0x52.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f130056;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f130053;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f130054;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f130055;
        /**
         * MaterialComponents entries begin at 0x57, one above the 0x56 three lines above, because
         * value order resumes after the DialogWhenLarge name that was listed out of place.
         */
        public static final int Base_Theme_MaterialComponents = 0x7f130057;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x7f130058;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f130059;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x7f13005a;
        /**
         * Holds 0x5f while the Dialog_Alert, Dialog_Bridge, Dialog_FixedSize and Dialog_MinWidth
         * lines that follow hold 0x5b to 0x5e; the listing and the ids again disagree over 'W'
         * versus '_'.
         */
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f13005f;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f13005b;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f13005c;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f13005d;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f13005e;
        /**
         * Values resume at 0x60, one above the 0x5f four lines up rather than the 0x5e on the line
         * above.
         */
        public static final int Base_Theme_MaterialComponents_Light = 0x7f130060;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f130061;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f130062;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f130063;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f130064;
        /**
         * Holds 0x69 while the four lines below hold 0x65 to 0x68, the same out-of-step pattern as
         * the groups above.
         */
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f130069;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f130065;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f130066;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f130067;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f130068;
        /**
         * The last of the Base_Theme block at 0x6a; the next value, 0x6b, is the first line of the
         * ThemeOverlay block listed above this one.
         */
        public static final int Base_Theme_NoActionBar = 0x7f13006a;
        /**
         * These four lines hold 0x80 to 0x83, higher than the nine Base_V14_Theme lines below them
         * (0x77 to 0x7f), for the same 'O' before '_' reason as the unversioned overlay block.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f130080;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f130081;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f130082;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f130083;
        /**
         * Nine entries, 0x77 to 0x7f, continuing from 0x76 at the end of the unversioned
         * ThemeOverlay block; the value after 0x7f, 0x80, is back at the first V14 overlay line
         * above.
         */
        public static final int Base_V14_Theme_MaterialComponents = 0x7f130077;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f130078;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f130079;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f13007a;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f13007b;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f13007c;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f13007d;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f13007e;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f13007f;
        /**
         * Two overlay entries, 0x8c and 0x8d, listed ahead of the eight theme entries 0x84 to 0x8b
         * that follow.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f13008c;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f13008d;
        /**
         * Values 0x84 to 0x8b continue from 0x83, the last V14 overlay value.
         */
        public static final int Base_V21_Theme_AppCompat = 0x7f130084;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f130085;
        public static final int Base_V21_Theme_AppCompat_Light = 0x7f130086;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f130087;
        public static final int Base_V21_Theme_MaterialComponents = 0x7f130088;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f130089;
        public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f13008a;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f13008b;
        /**
         * From here nine lines hold 0x8e to 0x96 in both line order and value order, continuing
         * from 0x8d two blocks up.
         */
        public static final int Base_V22_Theme_AppCompat = 0x7f13008e;
        public static final int Base_V22_Theme_AppCompat_Light = 0x7f13008f;
        public static final int Base_V23_Theme_AppCompat = 0x7f130090;
        public static final int Base_V23_Theme_AppCompat_Light = 0x7f130091;
        public static final int Base_V26_Theme_AppCompat = 0x7f130092;
        public static final int Base_V26_Theme_AppCompat_Light = 0x7f130093;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f130094;
        public static final int Base_V28_Theme_AppCompat = 0x7f130095;
        public static final int Base_V28_Theme_AppCompat_Light = 0x7f130096;
        /**
         * Holds 0x9b, while the four theme lines after it hold 0x97 to 0x9a; the three widget
         * lines after those then resume at 0x9c.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f13009b;
        public static final int Base_V7_Theme_AppCompat = 0x7f130097;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f130098;
        public static final int Base_V7_Theme_AppCompat_Light = 0x7f130099;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f13009a;
        /**
         * Values 0x9c to 0x9e follow directly from 0x9b on the overlay line above the theme lines.
         */
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f13009c;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f13009d;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f13009e;
        /**
         * The widget run starts at 0x9f and climbs one per line until the ButtonBar names.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 0x7f13009f;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1300a0;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1300a1;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1300a2;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1300a3;
        /**
         * Values 0xa4 to 0xa6 sit in line order; the numeric step of one per line holds through
         * this group.
         */
        public static final int Base_Widget_AppCompat_ActionButton = 0x7f1300a4;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1300a5;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1300a6;
        public static final int Base_Widget_AppCompat_ActionMode = 0x7f1300a7;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1300a8;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1300a9;
        /**
         * Holds 0xaa; the next value in numeric order, 0xab, is three lines further down because
         * two ButtonBar names are listed first.
         */
        public static final int Base_Widget_AppCompat_Button = 0x7f1300aa;
        /**
         * This line and the next hold 0xb0 and 0xb1, above the Button_ lines that follow them
         * (0xab to 0xaf); "ButtonB" sorts before "Button_" because 'B' (0x42) comes before '_'
         * (0x5F), while the ids number the Button_ names first.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1300b0;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1300b1;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1300ab;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1300ac;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1300ad;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1300ae;
        public static final int Base_Widget_AppCompat_Button_Small = 0x7f1300af;
        /**
         * Values resume at 0xb2, one above the 0xb1 of the ButtonBar line listed earlier.
         */
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1300b2;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1300b3;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1300b4;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1300b5;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1300b6;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1300b7;
        public static final int Base_Widget_AppCompat_EditText = 0x7f1300b8;
        public static final int Base_Widget_AppCompat_ImageButton = 0x7f1300b9;
        /**
         * Values 0xba to 0xc1 in line order; the Light names here are separate constants from the
         * unprefixed ones above, each with its own id.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1300ba;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1300bb;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1300bc;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1300bd;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1300be;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1300bf;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1300c0;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1300c1;
        /**
         * Values 0xc2 to 0xd8 climb one per line through the rest of this block, with no name
         * listed out of value order.
         */
        public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1300c2;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1300c3;
        public static final int Base_Widget_AppCompat_ListView = 0x7f1300c4;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1300c5;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1300c6;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1300c7;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1300c8;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1300c9;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1300ca;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1300cb;
        public static final int Base_Widget_AppCompat_RatingBar = 0x7f1300cc;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1300cd;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1300ce;
        public static final int Base_Widget_AppCompat_SearchView = 0x7f1300cf;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1300d0;
        public static final int Base_Widget_AppCompat_SeekBar = 0x7f1300d1;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1300d2;
        public static final int Base_Widget_AppCompat_Spinner = 0x7f1300d3;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1300d4;
        public static final int Base_Widget_AppCompat_TextView = 0x7f1300d5;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1300d6;
        public static final int Base_Widget_AppCompat_Toolbar = 0x7f1300d7;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1300d8;
        /**
         * The Design and MaterialComponents widget entries hold 0xd9 to 0xe6, ending the Base_
         * prefix range.
         */
        public static final int Base_Widget_Design_TabLayout = 0x7f1300d9;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1300da;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1300db;
        public static final int Base_Widget_MaterialComponents_Chip = 0x7f1300dc;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f1300dd;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f1300de;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1300df;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1300e0;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1300e1;
        public static final int Base_Widget_MaterialComponents_Slider = 0x7f1300e2;
        public static final int Base_Widget_MaterialComponents_Snackbar = 0x7f1300e3;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1300e4;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1300e5;
        public static final int Base_Widget_MaterialComponents_TextView = 0x7f1300e6;
        /**
         * Entries from here use app-specific names. This line holds 0xe7 and the next 0xe8; no
         * constant here holds 0xe9, 0xea, 0xeb or 0xec, so the next value is 0xed. Within each
         * Bold/plain pair of this naming, the BoldText name has the lower id (0xe7 versus 0xe8),
         * the reverse of the FontSize pairs below, so a partner id must never be computed by
         * adding or subtracting one.
         */
        public static final int Black16spBoldText = 0x7f1300e7;
        public static final int Black16spText = 0x7f1300e8;
        /**
         * Holds 0xed after the four unused entry indices noted above; the pair order again puts
         * BoldText (0xed) before Text (0xee).
         */
        public static final int BlackMiddleBoldText = 0x7f1300ed;
        public static final int BlackMiddleText = 0x7f1300ee;
        /**
         * Holds 0xef, the last of the Black-prefixed names; names with digits after "Black" were
         * listed first because digits (0x30 to 0x39) sort before uppercase letters.
         */
        public static final int BlackSmall12spText = 0x7f1300ef;
        /**
         * Six plain/Bold pairs for Body and Caption fill 0xf0 to 0xf9; in each pair the plain name
         * has the lower, even value and the Bold name the next one up, for example Body3 0xf4 and
         * Body3Bold 0xf5.
         */
        public static final int Body1 = 0x7f1300f0;
        public static final int Body1Bold = 0x7f1300f1;
        public static final int Body2 = 0x7f1300f2;
        public static final int Body2Bold = 0x7f1300f3;
        public static final int Body3 = 0x7f1300f4;
        public static final int Body3Bold = 0x7f1300f5;
        public static final int Caption1 = 0x7f1300f6;
        public static final int Caption1Bold = 0x7f1300f7;
        public static final int Caption2 = 0x7f1300f8;
        public static final int Caption2Bold = 0x7f1300f9;
        /**
         * Three entries, 0xfa to 0xfc, continuing one per line.
         */
        public static final int CardView = 0x7f1300fa;
        public static final int CardView_Dark = 0x7f1300fb;
        public static final int CardView_Light = 0x7f1300fc;
        /**
         * Values 0xfd to 0x105 run in line order across the dialog and animation names up to the
         * line before the font-size block.
         */
        public static final int CastScreenDialog = 0x7f1300fd;
        public static final int Common_DialogAnimationBottom = 0x7f1300fe;
        public static final int Common_DialogAnimationBottomStyle = 0x7f1300ff;
        public static final int CustomizeAppTheme = 0x7f130100;
        public static final int DialogAnimation = 0x7f130101;
        public static final int DialogAnimationCenterWithAlpha = 0x7f130102;
        public static final int DialogAnimationStyle = 0x7f130103;
        public static final int DialogFullAnimationCenterWithAlpha = 0x7f130104;
        public static final int EmptyTheme = 0x7f130105;
        /**
         * Twenty-two constants fill 0x106 to 0x121 in plain/Bold pairs, the plain name even and
         * its Bold name one above. The even values follow the position in the list of sizes, not
         * the size: FontSize32 is the twelfth size and sits at 0x106 + 2 × 11 = 0x11c, but
         * FontSize40 sits at 0x11e, not the 0x124 that (40 - 10) / 2 × 2 + 0x106 would give, so
         * the id must be taken from the named constant.
         */
        public static final int FontSize10 = 0x7f130106;
        public static final int FontSize10Bold = 0x7f130107;
        public static final int FontSize12 = 0x7f130108;
        public static final int FontSize12Bold = 0x7f130109;
        public static final int FontSize14 = 0x7f13010a;
        public static final int FontSize14Bold = 0x7f13010b;
        public static final int FontSize16 = 0x7f13010c;
        public static final int FontSize16Bold = 0x7f13010d;
        public static final int FontSize18 = 0x7f13010e;
        public static final int FontSize18Bold = 0x7f13010f;
        public static final int FontSize20 = 0x7f130110;
        public static final int FontSize20Bold = 0x7f130111;
        public static final int FontSize22 = 0x7f130112;
        public static final int FontSize22Bold = 0x7f130113;
        public static final int FontSize24 = 0x7f130114;
        public static final int FontSize24Bold = 0x7f130115;
        public static final int FontSize26 = 0x7f130116;
        public static final int FontSize26Bold = 0x7f130117;
        public static final int FontSize28 = 0x7f130118;
        public static final int FontSize28Bold = 0x7f130119;
        /**
         * FontSize30 at 0x11a and FontSize32 at 0x11c are the last sizes two apart in name; the
         * next pair jumps to 40 while its id still moves only two steps, to 0x11e.
         */
        public static final int FontSize30 = 0x7f13011a;
        public static final int FontSize30Bold = 0x7f13011b;
        public static final int FontSize32 = 0x7f13011c;
        public static final int FontSize32Bold = 0x7f13011d;
        public static final int FontSize40 = 0x7f13011e;
        public static final int FontSize40Bold = 0x7f13011f;
        /**
         * The final pair, 0x120 and 0x121, closes the font-size range with no skipped entry index
         * inside it.
         */
        public static final int FontSize48 = 0x7f130120;
        public static final int FontSize48Bold = 0x7f130121;
        /**
         * Values 0x122 to 0x125, two plain/Bold pairs with the plain name first.
         */
        public static final int Footnote1 = 0x7f130122;
        public static final int Footnote1Bold = 0x7f130123;
        public static final int Footnote2 = 0x7f130124;
        public static final int Footnote2Bold = 0x7f130125;
        /**
         * Four lines hold 0x126 to 0x129; no constant here holds 0x12a or 0x12b, so the next line
         * jumps to 0x12c.
         */
        public static final int FullScreen = 0x7f130126;
        public static final int FullScreenDialog = 0x7f130127;
        public static final int FullScreenExpandCollapseTransDialogStyle = 0x7f130128;
        public static final int FullScreenTheme = 0x7f130129;
        /**
         * Holds 0x12c, two above the 0x129 on the line before, because two entry indices are
         * unused in this class.
         */
        public static final int GrayB312spText = 0x7f13012c;
        /**
         * This pair puts BoldText at 0x12d and Text at 0x12e, the same BoldText-first order as the
         * Black names.
         */
        public static final int GreenBigBoldText = 0x7f13012d;
        public static final int GreenBigText = 0x7f13012e;
        public static final int GuavatarDialog = 0x7f13012f;
        /**
         * Four constants, 0x130 to 0x133, in plain/Bold pairs with the plain name first.
         */
        public static final int Headline1 = 0x7f130130;
        public static final int Headline1Bold = 0x7f130131;
        public static final int Headline2 = 0x7f130132;
        public static final int Headline2Bold = 0x7f130133;
        /**
         * Ten lines hold 0x134 to 0x13d one per line; no constant holds 0x13e, so the line after
         * this group starts at 0x13f.
         */
        public static final int MaterialAlertDialog_MaterialComponents = 0x7f130134;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f130135;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f130136;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f130137;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f130138;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f130139;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f13013a;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f13013b;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f13013c;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f13013d;
        /**
         * Holds 0x13f, one past the unused 0x13e.
         */
        public static final int Permission = 0x7f13013f;
        public static final int Permission_Theme = 0x7f130140;
        /**
         * These three lines hold 0x145 to 0x147, above the four Picture_Theme lines after them
         * (0x141 to 0x144); "PictureT" sorts before "Picture_" because 'T' (0x54) comes before '_'
         * (0x5F).
         */
        public static final int PictureThemeDialogFragmentAnim = 0x7f130145;
        public static final int PictureThemeDialogWindowStyle = 0x7f130146;
        public static final int PictureThemeWindowStyle = 0x7f130147;
        /**
         * Values 0x141 to 0x144 continue from 0x140 two lines above the previous group.
         */
        public static final int Picture_Theme_AlertDialog = 0x7f130141;
        public static final int Picture_Theme_Dialog = 0x7f130142;
        public static final int Picture_Theme_Dialog_AudioStyle = 0x7f130143;
        public static final int Picture_Theme_Translucent = 0x7f130144;
        /**
         * Values run 0x148 to 0x155 down this block except for the FullScreenDialog name two lines
         * down, which holds 0x156: it is listed third but has the highest value of the group, one
         * above the 0x155 on the block's last line.
         */
        public static final int Platform_AppCompat = 0x7f130148;
        public static final int Platform_AppCompat_Light = 0x7f130149;
        public static final int Platform_FullScreenDialog = 0x7f130156;
        public static final int Platform_MaterialComponents = 0x7f13014a;
        public static final int Platform_MaterialComponents_Dialog = 0x7f13014b;
        public static final int Platform_MaterialComponents_Light = 0x7f13014c;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x7f13014d;
        public static final int Platform_ThemeOverlay_AppCompat = 0x7f13014e;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f13014f;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f130150;
        /**
         * Two pairs, 0x151 to 0x154, in line order, followed by 0x155 on the last line of the
         * block.
         */
        public static final int Platform_V21_AppCompat = 0x7f130151;
        public static final int Platform_V21_AppCompat_Light = 0x7f130152;
        public static final int Platform_V25_AppCompat = 0x7f130153;
        public static final int Platform_V25_AppCompat_Light = 0x7f130154;
        public static final int Platform_Widget_AppCompat_Spinner = 0x7f130155;
        /**
         * Holds 0x158; no constant holds 0x157, so the values skip one index after the 0x156 in
         * the block above. The digits in these names are part of the names and do not follow any
         * numeric rule with the ids.
         */
        public static final int Red59Size16spText = 0x7f130158;
        public static final int Red59Size64spText = 0x7f130159;
        /**
         * Holds 0x15a, between the two Red59 values and the RtlOverlay run.
         */
        public static final int RightDialogAnimation = 0x7f13015a;
        /**
         * The RtlOverlay run starts at 0x15b and climbs one per line to 0x163 before the Search
         * names break the order.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f13015b;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f13015c;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f13015d;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f13015e;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f13015f;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f130160;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f130161;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f130162;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f130163;
        /**
         * Holds 0x169, while the five Search_DropDown lines after it hold 0x164 to 0x168;
         * "SearchV" sorts before "Search_" because 'V' (0x56) comes before '_' (0x5F).
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f130169;
        /**
         * Values 0x164 to 0x168 follow the 0x163 of the last PopupMenuItem line above the
         * SearchView entry.
         */
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f130164;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f130165;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f130166;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f130167;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f130168;
        /**
         * Two entries, 0x16a and 0x16b, continuing one above the 0x169 of the SearchView entry.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f13016a;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f13016b;
        /**
         * Fifteen lines hold 0x172 to 0x180, above the six ShapeAppearance_ lines after them
         * (0x16c to 0x171); "ShapeAppearanceO" sorts before "ShapeAppearance_" because 'O' comes
         * before '_'.
         */
        public static final int ShapeAppearanceOverlay = 0x7f130172;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f130173;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f130174;
        public static final int ShapeAppearanceOverlay_Cut = 0x7f130175;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f130176;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f130177;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f130178;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f130179;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f13017a;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f13017b;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f13017c;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f13017d;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f13017e;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f13017f;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f130180;
        /**
         * Six entries, 0x16c to 0x171, continuing directly from 0x16b on the RtlUnderlay line.
         */
        public static final int ShapeAppearance_MaterialComponents = 0x7f13016c;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f13016d;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f13016e;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f13016f;
        public static final int ShapeAppearance_MaterialComponents_Test = 0x7f130170;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f130171;
        /**
         * Holds 0x182; no constant holds 0x181, so this run starts two above the 0x180 on the last
         * ShapeAppearanceOverlay line.
         */
        public static final int SubHeadline1 = 0x7f130182;
        public static final int SubHeadline1Bold = 0x7f130183;
        public static final int SubHeadline2 = 0x7f130184;
        public static final int SubHeadline2Bold = 0x7f130185;
        /**
         * These six lines hold 0x18b to 0x190, above the five Test_ lines after them (0x186 to
         * 0x18a); "TestS" and "TestT" sort before "Test_" because 'S' and 'T' come before '_'.
         */
        public static final int TestStyleWithLineHeight = 0x7f13018b;
        public static final int TestStyleWithLineHeightAppearance = 0x7f13018c;
        public static final int TestStyleWithThemeLineHeightAttribute = 0x7f13018d;
        public static final int TestStyleWithoutLineHeight = 0x7f13018e;
        public static final int TestThemeWithLineHeight = 0x7f13018f;
        public static final int TestThemeWithLineHeightDisabled = 0x7f130190;
        /**
         * Values 0x186 to 0x18a continue from 0x185 on the last SubHeadline line.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f130186;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f130187;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f130188;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f130189;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f13018a;
        /**
         * An unbroken run of 89 constants, 0x191 to 0x1e9 (0x1e9 - 0x191 + 1 = 89), each one above
         * the line before it.
         */
        public static final int TextAppearance_AppCompat = 0x7f130191;
        public static final int TextAppearance_AppCompat_Body1 = 0x7f130192;
        public static final int TextAppearance_AppCompat_Body2 = 0x7f130193;
        public static final int TextAppearance_AppCompat_Button = 0x7f130194;
        public static final int TextAppearance_AppCompat_Caption = 0x7f130195;
        public static final int TextAppearance_AppCompat_Display1 = 0x7f130196;
        public static final int TextAppearance_AppCompat_Display2 = 0x7f130197;
        public static final int TextAppearance_AppCompat_Display3 = 0x7f130198;
        public static final int TextAppearance_AppCompat_Display4 = 0x7f130199;
        public static final int TextAppearance_AppCompat_Headline = 0x7f13019a;
        public static final int TextAppearance_AppCompat_Inverse = 0x7f13019b;
        public static final int TextAppearance_AppCompat_Large = 0x7f13019c;
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f13019d;
        /**
         * Light names are interleaved here by name order and still keep the one-per-line step,
         * 0x19e to 0x1a1.
         */
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f13019e;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f13019f;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f1301a0;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f1301a1;
        public static final int TextAppearance_AppCompat_Medium = 0x7f1301a2;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f1301a3;
        public static final int TextAppearance_AppCompat_Menu = 0x7f1301a4;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f1301a5;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f1301a6;
        public static final int TextAppearance_AppCompat_Small = 0x7f1301a7;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f1301a8;
        public static final int TextAppearance_AppCompat_Subhead = 0x7f1301a9;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f1301aa;
        public static final int TextAppearance_AppCompat_Title = 0x7f1301ab;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f1301ac;
        public static final int TextAppearance_AppCompat_Tooltip = 0x7f1301ad;
        /**
         * Values 0x1ae to 0x1c0 continue one per line through the widget text-appearance names.
         */
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f1301ae;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f1301af;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f1301b0;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f1301b1;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f1301b2;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f1301b3;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f1301b4;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f1301b5;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f1301b6;
        public static final int TextAppearance_AppCompat_Widget_Button = 0x7f1301b7;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f1301b8;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f1301b9;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f1301ba;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f1301bb;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f1301bc;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f1301bd;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f1301be;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f1301bf;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f1301c0;
        /**
         * Ten constants, 0x1c1 to 0x1ca, continuing the same unbroken run.
         */
        public static final int TextAppearance_Compat_Notification = 0x7f1301c1;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f1301c2;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f1301c3;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1301c4;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f1301c5;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f1301c6;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f1301c7;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f1301c8;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f1301c9;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f1301ca;
        /**
         * Eleven constants, 0x1cb to 0x1d5.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f1301cb;
        public static final int TextAppearance_Design_Counter = 0x7f1301cc;
        public static final int TextAppearance_Design_Counter_Overflow = 0x7f1301cd;
        public static final int TextAppearance_Design_Error = 0x7f1301ce;
        public static final int TextAppearance_Design_HelperText = 0x7f1301cf;
        public static final int TextAppearance_Design_Hint = 0x7f1301d0;
        public static final int TextAppearance_Design_Placeholder = 0x7f1301d1;
        public static final int TextAppearance_Design_Prefix = 0x7f1301d2;
        public static final int TextAppearance_Design_Snackbar_Message = 0x7f1301d3;
        public static final int TextAppearance_Design_Suffix = 0x7f1301d4;
        public static final int TextAppearance_Design_Tab = 0x7f1301d5;
        /**
         * Seventeen constants, 0x1d6 to 0x1e6; the digits ending these names are part of the
         * names, and Headline1 to Headline6 occupy consecutive ids 0x1dc to 0x1e1 only because
         * they sort together.
         */
        public static final int TextAppearance_MaterialComponents_Badge = 0x7f1301d6;
        public static final int TextAppearance_MaterialComponents_Body1 = 0x7f1301d7;
        public static final int TextAppearance_MaterialComponents_Body2 = 0x7f1301d8;
        public static final int TextAppearance_MaterialComponents_Button = 0x7f1301d9;
        public static final int TextAppearance_MaterialComponents_Caption = 0x7f1301da;
        public static final int TextAppearance_MaterialComponents_Chip = 0x7f1301db;
        public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f1301dc;
        public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f1301dd;
        public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f1301de;
        public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f1301df;
        public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f1301e0;
        public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f1301e1;
        public static final int TextAppearance_MaterialComponents_Overline = 0x7f1301e2;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f1301e3;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f1301e4;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f1301e5;
        public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f1301e6;
        /**
         * The last three values of the 89-entry run, 0x1e7 to 0x1e9; the next value, 0x1ea, is on
         * the first Theme_ line further down.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1301e7;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1301e8;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1301e9;
        /**
         * Holds 0x269, the highest of the three neighbouring blocks, though it is listed first: by
         * character code "ThemeOverlayC" sorts before "ThemeOverlay_", and both sort before
         * "Theme_" ('O' before '_'), while the ids number Theme_ (0x1ea to 0x238), then
         * ThemeOverlay_ (0x239 to 0x268), then this name.
         */
        public static final int ThemeOverlayColorAccentRed = 0x7f130269;
        /**
         * Forty-eight constants, 0x239 to 0x268, one per line; 0x239 continues from 0x238 on the
         * last Theme_ line further down.
         */
        public static final int ThemeOverlay_AppCompat = 0x7f130239;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f13023a;
        public static final int ThemeOverlay_AppCompat_Dark = 0x7f13023b;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f13023c;
        public static final int ThemeOverlay_AppCompat_DayNight = 0x7f13023d;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f13023e;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f13023f;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f130240;
        public static final int ThemeOverlay_AppCompat_Light = 0x7f130241;
        public static final int ThemeOverlay_Design_TextInputEditText = 0x7f130242;
        /**
         * Values 0x243 to 0x268 climb one per line through the MaterialComponents overlay names to
         * the end of this block.
         */
        public static final int ThemeOverlay_MaterialComponents = 0x7f130243;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f130244;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f130245;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f130246;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f130247;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f130248;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f130249;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f13024a;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f13024b;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f13024c;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f13024d;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f13024e;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f13024f;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f130250;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f130251;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f130252;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f130253;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f130254;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x7f130255;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f130256;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f130257;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f130258;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f130259;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f13025a;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f13025b;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f13025c;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f13025d;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f13025e;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f13025f;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f130260;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f130261;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f130262;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f130263;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f130264;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x7f130265;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f130266;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f130267;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f130268;
        /**
         * Seventy-nine constants, 0x1ea to 0x238, continuing from 0x1e9 on the last TextAppearance
         * line; inside this block the DialogWhenLarge names again break line order.
         */
        public static final int Theme_AppCompat = 0x7f1301ea;
        public static final int Theme_AppCompat_CompactMenu = 0x7f1301eb;
        public static final int Theme_AppCompat_DayNight = 0x7f1301ec;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f1301ed;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x7f1301ee;
        /**
         * Holds 0x1f1 while the next two lines hold 0x1ef and 0x1f0; the line after those,
         * NoActionBar, holds 0x1f2.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f1301f1;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f1301ef;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f1301f0;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f1301f2;
        /**
         * Dialog is 0x1f3, Dialog_Alert 0x1f4, Dialog_MinWidth 0x1f5 and DialogWhenLarge 0x1f6,
         * but DialogWhenLarge is listed second.
         */
        public static final int Theme_AppCompat_Dialog = 0x7f1301f3;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f1301f6;
        public static final int Theme_AppCompat_Dialog_Alert = 0x7f1301f4;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f1301f5;
        public static final int Theme_AppCompat_Empty = 0x7f1301f7;
        public static final int Theme_AppCompat_Full = 0x7f1301f8;
        public static final int Theme_AppCompat_Light = 0x7f1301f9;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f1301fa;
        /**
         * Holds 0x1fb; the DialogWhenLarge line below holds 0x1fe, above the Alert and MinWidth
         * lines (0x1fc, 0x1fd) listed after it.
         */
        public static final int Theme_AppCompat_Light_Dialog = 0x7f1301fb;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f1301fe;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f1301fc;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f1301fd;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f1301ff;
        public static final int Theme_AppCompat_NoActionBar = 0x7f130200;
        public static final int Theme_Cybertron = 0x7f130201;
        /**
         * Six entries, 0x202 to 0x207, in line order.
         */
        public static final int Theme_Design = 0x7f130202;
        public static final int Theme_Design_BottomSheetDialog = 0x7f130203;
        public static final int Theme_Design_Light = 0x7f130204;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x7f130205;
        public static final int Theme_Design_Light_NoActionBar = 0x7f130206;
        public static final int Theme_Design_NoActionBar = 0x7f130207;
        /**
         * The MaterialComponents theme run starts at 0x208 and climbs one per line until its
         * DialogWhenLarge names.
         */
        public static final int Theme_MaterialComponents = 0x7f130208;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f130209;
        public static final int Theme_MaterialComponents_Bridge = 0x7f13020a;
        public static final int Theme_MaterialComponents_CompactMenu = 0x7f13020b;
        public static final int Theme_MaterialComponents_DayNight = 0x7f13020c;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f13020d;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f13020e;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f13020f;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f130210;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f130211;
        /**
         * Holds 0x219, while the eight DayNight Dialog_ lines after it hold 0x211 to 0x218 in line
         * order; the two NoActionBar lines then resume at 0x21a.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f130219;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f130212;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f130213;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f130214;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f130215;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f130216;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f130217;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f130218;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f13021a;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f13021b;
        public static final int Theme_MaterialComponents_Dialog = 0x7f13021c;
        /**
         * Holds 0x224, while the seven Dialog_ lines after it hold 0x21d to 0x223.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f130224;
        public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f13021d;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f13021e;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f13021f;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f130220;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f130221;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f130222;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f130223;
        /**
         * Light entries restart value order at 0x225, one above the 0x224 of the DialogWhenLarge
         * line listed earlier.
         */
        public static final int Theme_MaterialComponents_Light = 0x7f130225;
        public static final int Theme_MaterialComponents_Light_BarSize = 0x7f130226;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f130227;
        public static final int Theme_MaterialComponents_Light_Bridge = 0x7f130228;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f130229;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f13022a;
        public static final int Theme_MaterialComponents_Light_Dialog = 0x7f13022b;
        /**
         * Holds 0x233, while the seven Light Dialog_ lines after it hold 0x22c to 0x232;
         * LargeTouch then resumes at 0x234.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f130233;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f13022c;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f13022d;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f13022e;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f13022f;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f130230;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f130231;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f130232;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f130234;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f130235;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f130236;
        /**
         * The block ends at 0x238; value order continues at 0x239 on the first ThemeOverlay_ line
         * above.
         */
        public static final int Theme_MaterialComponents_NoActionBar = 0x7f130237;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f130238;
        /**
         * Ten constants, 0x26a to 0x273, continuing from 0x269 on the ThemeOverlayColorAccentRed
         * line; each plain name is even and its Bold name one above.
         */
        public static final int Title1 = 0x7f13026a;
        public static final int Title1Bold = 0x7f13026b;
        public static final int Title2 = 0x7f13026c;
        public static final int Title2Bold = 0x7f13026d;
        public static final int Title3 = 0x7f13026e;
        public static final int Title3Bold = 0x7f13026f;
        public static final int Title4 = 0x7f130270;
        public static final int Title4Bold = 0x7f130271;
        public static final int Title5 = 0x7f130272;
        public static final int Title5Bold = 0x7f130273;
        /**
         * Holds 0x274; no constant holds 0x275, so the next line is 0x276.
         */
        public static final int TopbarTitle = 0x7f130274;
        /**
         * Holds 0x276, two above the line before.
         */
        public static final int TransitionAnimTheme = 0x7f130276;
        public static final int TranslucentFullScreenTheme = 0x7f130277;
        /**
         * Values 0x278 to 0x281 in line order; in the White Bold/plain pairs the BoldText name has
         * the lower id (0x278 against 0x279, 0x27c against 0x27d, 0x27f against 0x280), the same
         * order as the Black and Green names.
         */
        public static final int White22spBoldText = 0x7f130278;
        public static final int White22spText = 0x7f130279;
        public static final int White36spText = 0x7f13027a;
        /**
         * Holds 0x27b, between the 22sp/36sp names and the Big names, purely because of name
         * order.
         */
        public static final int WhiteBgTheme = 0x7f13027b;
        public static final int WhiteBigBoldText = 0x7f13027c;
        public static final int WhiteBigText = 0x7f13027d;
        public static final int WhiteLargestText = 0x7f13027e;
        public static final int WhiteMiddleBoldText = 0x7f13027f;
        public static final int WhiteMiddleText = 0x7f130280;
        public static final int WhiteSmallestText = 0x7f130281;
        /**
         * The Widget_ run starts at 0x282 and climbs one per line until the ButtonBar names.
         */
        public static final int Widget_AppCompat_ActionBar = 0x7f130282;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f130283;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f130284;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f130285;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f130286;
        public static final int Widget_AppCompat_ActionButton = 0x7f130287;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f130288;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f130289;
        public static final int Widget_AppCompat_ActionMode = 0x7f13028a;
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f13028b;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f13028c;
        public static final int Widget_AppCompat_Button = 0x7f13028d;
        /**
         * This line and the next hold 0x293 and 0x294, above the five Button_ lines after them
         * (0x28e to 0x292), for the same 'B' before '_' reason as the Base_ widget block.
         */
        public static final int Widget_AppCompat_ButtonBar = 0x7f130293;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f130294;
        public static final int Widget_AppCompat_Button_Borderless = 0x7f13028e;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f13028f;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f130290;
        public static final int Widget_AppCompat_Button_Colored = 0x7f130291;
        public static final int Widget_AppCompat_Button_Small = 0x7f130292;
        /**
         * Values resume at 0x295, one above the 0x294 of the ButtonBar_AlertDialog line.
         */
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f130295;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f130296;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f130297;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f130298;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f130299;
        public static final int Widget_AppCompat_EditText = 0x7f13029a;
        public static final int Widget_AppCompat_ImageButton = 0x7f13029b;
        /**
         * Thirteen Light names, 0x29c to 0x2b1, in line order; the Inverse suffixes occupy their
         * own ids between their plain neighbours.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f13029c;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f13029d;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f13029e;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f13029f;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1302a0;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1302a1;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1302a2;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1302a3;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f1302a4;
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f1302a5;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f1302a6;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f1302a7;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f1302a8;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f1302a9;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f1302aa;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f1302ab;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f1302ac;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f1302ad;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f1302ae;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1302af;
        public static final int Widget_AppCompat_Light_SearchView = 0x7f1302b0;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f1302b1;
        /**
         * Values 0x2b2 to 0x2ca continue one per line through the rest of the AppCompat widget
         * names.
         */
        public static final int Widget_AppCompat_ListMenuView = 0x7f1302b2;
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f1302b3;
        public static final int Widget_AppCompat_ListView = 0x7f1302b4;
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f1302b5;
        public static final int Widget_AppCompat_ListView_Menu = 0x7f1302b6;
        public static final int Widget_AppCompat_PopupMenu = 0x7f1302b7;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f1302b8;
        public static final int Widget_AppCompat_PopupWindow = 0x7f1302b9;
        public static final int Widget_AppCompat_ProgressBar = 0x7f1302ba;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f1302bb;
        public static final int Widget_AppCompat_RatingBar = 0x7f1302bc;
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f1302bd;
        public static final int Widget_AppCompat_RatingBar_Small = 0x7f1302be;
        public static final int Widget_AppCompat_SearchView = 0x7f1302bf;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f1302c0;
        public static final int Widget_AppCompat_SeekBar = 0x7f1302c1;
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f1302c2;
        public static final int Widget_AppCompat_Spinner = 0x7f1302c3;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f1302c4;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1302c5;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f1302c6;
        public static final int Widget_AppCompat_TextView = 0x7f1302c7;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f1302c8;
        public static final int Widget_AppCompat_Toolbar = 0x7f1302c9;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1302ca;
        /**
         * Two entries, 0x2cb and 0x2cc.
         */
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1302cb;
        public static final int Widget_Compat_NotificationActionText = 0x7f1302cc;
        /**
         * Eleven entries, 0x2cd to 0x2d7, in line order.
         */
        public static final int Widget_Design_AppBarLayout = 0x7f1302cd;
        public static final int Widget_Design_BottomNavigationView = 0x7f1302ce;
        public static final int Widget_Design_BottomSheet_Modal = 0x7f1302cf;
        public static final int Widget_Design_CollapsingToolbar = 0x7f1302d0;
        public static final int Widget_Design_FloatingActionButton = 0x7f1302d1;
        public static final int Widget_Design_NavigationView = 0x7f1302d2;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1302d3;
        public static final int Widget_Design_Snackbar = 0x7f1302d4;
        public static final int Widget_Design_TabLayout = 0x7f1302d5;
        public static final int Widget_Design_TextInputEditText = 0x7f1302d6;
        public static final int Widget_Design_TextInputLayout = 0x7f1302d7;
        /**
         * The MaterialComponents widget run starts at 0x2d8 and reaches 0x34e, breaking line order
         * only at ChipGroup, MaterialCalendar_DayTextView and
         * MaterialCalendar_YearNavigationButton.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f1302d8;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f1302d9;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f1302da;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f1302db;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f1302dc;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f1302dd;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f1302de;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1302df;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1302e0;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1302e1;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1302e2;
        public static final int Widget_MaterialComponents_Badge = 0x7f1302e3;
        public static final int Widget_MaterialComponents_BottomAppBar = 0x7f1302e4;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f1302e5;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f1302e6;
        public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f1302e7;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f1302e8;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f1302e9;
        public static final int Widget_MaterialComponents_BottomSheet = 0x7f1302ea;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f1302eb;
        /**
         * Twelve Button names, 0x2ec to 0x2f7, in line order with no ButtonBar-style swap because
         * every name here continues with '_'.
         */
        public static final int Widget_MaterialComponents_Button = 0x7f1302ec;
        public static final int Widget_MaterialComponents_Button_Icon = 0x7f1302ed;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f1302ee;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f1302ef;
        public static final int Widget_MaterialComponents_Button_TextButton = 0x7f1302f0;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f1302f1;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f1302f2;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f1302f3;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f1302f4;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f1302f5;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f1302f6;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f1302f7;
        public static final int Widget_MaterialComponents_CardView = 0x7f1302f8;
        public static final int Widget_MaterialComponents_CheckedTextView = 0x7f1302f9;
        /**
         * Holds 0x2fe, while the four Chip_ lines after it hold 0x2fa to 0x2fd; "ChipG" sorts
         * before "Chip_" because 'G' comes before '_'.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 0x7f1302fe;
        public static final int Widget_MaterialComponents_Chip_Action = 0x7f1302fa;
        public static final int Widget_MaterialComponents_Chip_Choice = 0x7f1302fb;
        public static final int Widget_MaterialComponents_Chip_Entry = 0x7f1302fc;
        public static final int Widget_MaterialComponents_Chip_Filter = 0x7f1302fd;
        /**
         * Values resume at 0x2ff, one above the ChipGroup value listed earlier.
         */
        public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x7f1302ff;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f130300;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f130301;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f130302;
        public static final int Widget_MaterialComponents_CollapsingToolbar = 0x7f130303;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f130304;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f130305;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f130306;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f130307;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f130308;
        public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f130309;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f13030a;
        public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x7f13030b;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f13030c;
        /**
         * The MaterialCalendar names span 0x30d to 0x322, with two of them listed out of value
         * order.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f13030d;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f13030e;
        /**
         * Holds 0x312, while the three Day_ lines after it hold 0x30f to 0x311; "DayT" sorts
         * before "Day_" because 'T' comes before '_'.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f130312;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f13030f;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f130310;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f130311;
        /**
         * Values resume at 0x313, one above the DayTextView value.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f130313;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f130314;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f130315;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f130316;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f130317;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f130318;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f130319;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f13031a;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f13031b;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f13031c;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f13031d;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f13031e;
        /**
         * Year holds 0x31f; the YearNavigationButton line holds 0x322, above the Year_Selected and
         * Year_Today lines (0x320, 0x321) listed after it.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f13031f;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f130322;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f130320;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f130321;
        /**
         * Values resume at 0x323, one above the YearNavigationButton value, and climb one per line
         * to 0x34e.
         */
        public static final int Widget_MaterialComponents_NavigationRailView = 0x7f130323;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f130324;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f130325;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f130326;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f130327;
        public static final int Widget_MaterialComponents_NavigationView = 0x7f130328;
        public static final int Widget_MaterialComponents_PopupMenu = 0x7f130329;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f13032a;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f13032b;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f13032c;
        public static final int Widget_MaterialComponents_ProgressIndicator = 0x7f13032d;
        public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f13032e;
        public static final int Widget_MaterialComponents_Slider = 0x7f13032f;
        public static final int Widget_MaterialComponents_Snackbar = 0x7f130330;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f130331;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f130332;
        public static final int Widget_MaterialComponents_TabLayout = 0x7f130333;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f130334;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f130335;
        /**
         * Eight TextInputEditText and eight TextInputLayout names fill 0x336 to 0x341 with one per
         * line; the Dense and ExposedDropdownMenu suffixes each get their own entry.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f130336;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f130337;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f130338;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f130339;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f13033a;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f13033b;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f13033c;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f13033d;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f13033e;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f13033f;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f130340;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f130341;
        public static final int Widget_MaterialComponents_TextView = 0x7f130342;
        public static final int Widget_MaterialComponents_TimePicker = 0x7f130343;
        public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f130344;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f130345;
        public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f130346;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f130347;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f130348;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f130349;
        public static final int Widget_MaterialComponents_Toolbar = 0x7f13034a;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f13034b;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f13034c;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f13034d;
        public static final int Widget_MaterialComponents_Tooltip = 0x7f13034e;
        /**
         * Holds 0x34f; no constant holds 0x350 through 0x355, so the next line jumps to 0x356.
         */
        public static final int Widget_Support_CoordinatorLayout = 0x7f13034f;
        /**
         * Names starting with a lowercase letter come after every uppercase one, since lowercase
         * letters (0x61 and up) sort after both uppercase letters and '_'. This line holds 0x356,
         * six above the line before.
         */
        public static final int activityTheme = 0x7f130356;
        /**
         * Holds 0x358; no constant holds 0x357.
         */
        public static final int fixGuaLoadingTheme = 0x7f130358;
        public static final int gameLoadingTheme = 0x7f130359;
        public static final int guavatarLoadingTheme = 0x7f13035a;
        /**
         * Holds 0x35b; no constant holds 0x35c or 0x35d, so the next line jumps to 0x35e.
         */
        public static final int loading_dialog = 0x7f13035b;
        public static final int picture_WeChat_style = 0x7f13035e;
        public static final int picture_default_style = 0x7f13035f;
        /**
         * These lowercase-initial names are distinct Java identifiers from the Platform_ names
         * above, because Java names are case-sensitive, and they hold their own ids, 0x360 to
         * 0x364.
         */
        public static final int platform_ScreenShotDialog = 0x7f130360;
        public static final int platform_WhiteBigBoldText = 0x7f130361;
        public static final int platform_WhiteBigText = 0x7f130362;
        public static final int platform_WhiteMiddleQbText = 0x7f130363;
        public static final int platform_loading_dialog = 0x7f130364;
        /**
         * Six entries, 0x366 to 0x36b; no constant holds 0x365.
         */
        public static final int ucrop_ImageViewWidgetIcon = 0x7f130366;
        public static final int ucrop_TextViewCropAspectRatio = 0x7f130367;
        public static final int ucrop_TextViewWidget = 0x7f130368;
        public static final int ucrop_TextViewWidgetText = 0x7f130369;
        public static final int ucrop_WrapperIconState = 0x7f13036a;
        public static final int ucrop_WrapperRotateButton = 0x7f13036b;
        /**
         * Three entries, 0x36c to 0x36e, in line order.
         */
        public static final int ui_DialogAnimationBottomWithAlpha = 0x7f13036c;
        public static final int ui_FullScreenDialogAnimationBottomWithAlphaStyle = 0x7f13036d;
        public static final int ui_edit_default_style = 0x7f13036e;
        /**
         * The last six entries, 0x36f to 0x374; 0x374 is the highest value in the class, giving
         * 885 possible entry indices from 0x000 of which 20 are held by no constant here.
         */
        public static final int video_green_24sp_text = 0x7f13036f;
        public static final int video_popup_toast_anim = 0x7f130370;
        public static final int video_seek_bar = 0x7f130371;
        public static final int video_style_dialog_progress = 0x7f130372;
        public static final int video_vertical_progressBar = 0x7f130373;
        public static final int video_white_14sp_text = 0x7f130374;

        /**
         * Private so that no instance can be created; the class exists only to carry its static
         * constants.
         */
        private R$style() {}
}
