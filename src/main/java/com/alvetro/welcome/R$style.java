/*
 * Maps style names to fixed int identifiers, held as public static final fields of a final class
 * that cannot be instantiated. Every value shares the upper half 0x7f10 and differs only in its
 * low 16 bits. Callers read a field by name to get the int they pass wherever a style id is
 * expected; there is no method, no mutable state and no call order. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a changed value reaches
 * a caller only when that caller is recompiled.
 */
package com.alvetro.welcome;

/**
 * Being final, with only static fields and a private constructor, the class can be neither
 * subclassed nor instantiated. Members are read as R$style.Name, and nothing has to be set up
 * first. Every field is a final constant, so readers on any thread need no synchronization.
 */
public final class R$style {
    /**
     * Smallest value in the class: 0x7f100000 is 2131755008 in decimal, with low 16 bits of zero.
     * A decimal id printed in a log or a debugger can be matched to a field here by converting it
     * back to hex and comparing the last four hex digits.
     */
    public static final int ActivityTranslucent=0x7f100000;
    
    /**
     * This field and the Light variant below hold 0x7f100001 and 0x7f100002, one apart.
     * Neighbouring names are not one apart everywhere in this class, so a caller must name each
     * field rather than add an offset to another field's value.
     */
    public static final int AlertDialog_AppCompat=0x7f100001;
    
    /**
     * Because these are compile-time constants they are legal switch case labels. Case labels must
     * be distinct, so two fields that held the same value could not both appear in one switch.
     */
    public static final int AlertDialog_AppCompat_Light=0x7f100002;
    
    /**
     * Through these first entries the low 16 bits count up one per field in declaration order: 3
     * here and 4 on the next field. The breaks in that pattern further down are easier to spot
     * against this baseline.
     */
    public static final int AlphaToAnim=0x7f100003;
    
    /**
     * At index 4 this app-specific name sits between library-style names. Fields are grouped by
     * the ordinal order of their names, not by purpose, so related styles can be far apart in the
     * file.
     */
    public static final int AndroidThemeColorAccentYellow=0x7f100004;
    
    /**
     * Five Animation_ entries form one unbroken run from 0x05 to 0x09. Nothing in this class fixes
     * where such a run starts, so a lookup still goes through the field and not through an index
     * into the run.
     */
    public static final int Animation_AppCompat_Dialog=0x7f100005;
    
    public static final int Animation_AppCompat_DropDownUp=0x7f100006;
    
    public static final int Animation_AppCompat_Tooltip=0x7f100007;
    
    public static final int Animation_Design_BottomSheetDialog=0x7f100008;
    
    public static final int Animation_MaterialComponents_BottomSheetDialog=0x7f100009;
    
    /**
     * At 0x0a this is the first field whose low digit needs a hex letter. Its decimal form is
     * 2131755018, which is what appears when the field is printed as a plain int.
     */
    public static final int Base_AlertDialog_AppCompat=0x7f10000a;
    
    public static final int Base_AlertDialog_AppCompat_Light=0x7f10000b;
    
    public static final int Base_Animation_AppCompat_Dialog=0x7f10000c;
    
    public static final int Base_Animation_AppCompat_DropDownUp=0x7f10000d;
    
    public static final int Base_Animation_AppCompat_Tooltip=0x7f10000e;
    
    /**
     * At 0x0f this is the last index before the count reaches 0x10 on the field declared two lines
     * down.
     */
    public static final int Base_CardView=0x7f10000f;
    
    /**
     * Declared before Base_DialogWindowTitle_AppCompat, yet it holds the larger value: 0x11
     * against 0x10. Declaration order compares characters by ordinal, and 'B' (0x42) sorts before
     * '_' (0x5F), but the values follow a different order. Code must never assume that a field
     * declared later has a larger id.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=0x7f100011;
    
    /**
     * Holds 0x10, one below the field declared just above it. This pair is the first place where
     * declaration order and value order part ways.
     */
    public static final int Base_DialogWindowTitle_AppCompat=0x7f100010;
    
    /**
     * The three title entries run 0x12, 0x13 and 0x14, picking up the count after the swapped pair
     * above.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=0x7f100012;
    
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=0x7f100013;
    
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=0x7f100014;
    
    /**
     * The Base_TextAppearance_ run starts here at 0x15 (21) and ends at 0x48 (72): 0x48 − 0x15 + 1
     * = 52 indices for the 52 fields declared through the Toolbar_Title entry, with no break.
     */
    public static final int Base_TextAppearance_AppCompat=0x7f100015;
    
    public static final int Base_TextAppearance_AppCompat_Body1=0x7f100016;
    
    public static final int Base_TextAppearance_AppCompat_Body2=0x7f100017;
    
    public static final int Base_TextAppearance_AppCompat_Button=0x7f100018;
    
    public static final int Base_TextAppearance_AppCompat_Caption=0x7f100019;
    
    public static final int Base_TextAppearance_AppCompat_Display1=0x7f10001a;
    
    public static final int Base_TextAppearance_AppCompat_Display2=0x7f10001b;
    
    public static final int Base_TextAppearance_AppCompat_Display3=0x7f10001c;
    
    public static final int Base_TextAppearance_AppCompat_Display4=0x7f10001d;
    
    public static final int Base_TextAppearance_AppCompat_Headline=0x7f10001e;
    
    /**
     * Inverse at 0x1f follows Headline at 0x1e because names compare letter by letter, and "Hea"
     * sorts before "Inv".
     */
    public static final int Base_TextAppearance_AppCompat_Inverse=0x7f10001f;
    
    public static final int Base_TextAppearance_AppCompat_Large=0x7f100020;
    
    /**
     * Large holds 0x20 and Large_Inverse holds 0x21. No name in this block continues "Large" with
     * a character below '_', so the suffixed name lands directly after its stem.
     */
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x7f100021;
    
    /**
     * The Light_Widget_PopupMenu pair at 0x22 and 0x23 falls between Large_Inverse and Medium:
     * "Li" follows "La" and precedes "Me".
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f100022;
    
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f100023;
    
    public static final int Base_TextAppearance_AppCompat_Medium=0x7f100024;
    
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x7f100025;
    
    public static final int Base_TextAppearance_AppCompat_Menu=0x7f100026;
    
    /**
     * SearchResult holds 0x27 and its _Subtitle and _Title children hold 0x28 and 0x29. The bare
     * stem comes first because a shorter string that is a prefix of a longer one sorts before it.
     */
    public static final int Base_TextAppearance_AppCompat_SearchResult=0x7f100027;
    
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x7f100028;
    
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x7f100029;
    
    public static final int Base_TextAppearance_AppCompat_Small=0x7f10002a;
    
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x7f10002b;
    
    public static final int Base_TextAppearance_AppCompat_Subhead=0x7f10002c;
    
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x7f10002d;
    
    public static final int Base_TextAppearance_AppCompat_Title=0x7f10002e;
    
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x7f10002f;
    
    /**
     * Tooltip holds 0x30, which is 48 in decimal, or 2131755056 as a full id.
     */
    public static final int Base_TextAppearance_AppCompat_Tooltip=0x7f100030;
    
    /**
     * The five Widget_ActionBar entries take 0x31 to 0x35. Each _Inverse form follows its base
     * name directly.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f100031;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f100032;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f100033;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f100034;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f100035;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f100036;
    
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f100037;
    
    /**
     * The Button group takes 0x38 to 0x3b. Borderless_Colored precedes Colored because 'B' sorts
     * before 'C'.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_Button=0x7f100038;
    
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x7f100039;
    
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0x7f10003a;
    
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x7f10003b;
    
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x7f10003c;
    
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0x7f10003d;
    
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f10003e;
    
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f10003f;
    
    /**
     * Switch holds 0x40, 64 in decimal, so the low byte crosses a power of two here with no effect
     * on how the field is used.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x7f100040;
    
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f100041;
    
    /**
     * The four MaterialComponents text entries take 0x42 to 0x45. Headline6 precedes Subtitle2 by
     * letter, not by the digits in the names.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge=0x7f100042;
    
    public static final int Base_TextAppearance_MaterialComponents_Button=0x7f100043;
    
    public static final int Base_TextAppearance_MaterialComponents_Headline6=0x7f100044;
    
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=0x7f100045;
    
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f100046;
    
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f100047;
    
    /**
     * Last field of the Base_TextAppearance run, at 0x48. The next declared field jumps to 0x6b,
     * and the 34 indices from 0x49 to 0x6a are held by the Base_Theme_ fields declared further
     * down.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f100048;
    
    /**
     * Base_ThemeOverlay_ is declared before Base_Theme_ because 'O' (0x4F) sorts below '_' (0x5F),
     * yet its values start at 0x6b, after the whole Base_Theme_ run. The same inversion appears
     * wherever one name is another name followed by '_' plus more text.
     */
    public static final int Base_ThemeOverlay_AppCompat=0x7f10006b;
    
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x7f10006c;
    
    public static final int Base_ThemeOverlay_AppCompat_Dark=0x7f10006d;
    
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x7f10006e;
    
    public static final int Base_ThemeOverlay_AppCompat_Dialog=0x7f10006f;
    
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x7f100070;
    
    public static final int Base_ThemeOverlay_AppCompat_Light=0x7f100071;
    
    /**
     * The MaterialComponents overlays take 0x72 to 0x76. The twelve Base_ThemeOverlay_ fields span
     * 0x6b to 0x76: 0x76 − 0x6b + 1 = 12.
     */
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x7f100072;
    
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f100073;
    
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x7f100074;
    
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x7f100075;
    
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x7f100076;
    
    /**
     * Start of the Base_Theme_ run at 0x49. Its 34 fields end at 0x6a, and 0x6a − 0x49 + 1 = 34
     * fills exactly the span between 0x48 and 0x6b above.
     */
    public static final int Base_Theme_AppCompat=0x7f100049;
    
    public static final int Base_Theme_AppCompat_CompactMenu=0x7f10004a;
    
    public static final int Base_Theme_AppCompat_Dialog=0x7f10004b;
    
    /**
     * DialogWhenLarge holds 0x4f but is declared before Dialog_Alert at 0x4c. 'W' (0x57) sorts
     * below '_' (0x5F) in declaration order, while the values place the three Dialog_ fields
     * first.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0x7f10004f;
    
    public static final int Base_Theme_AppCompat_Dialog_Alert=0x7f10004c;
    
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x7f10004d;
    
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x7f10004e;
    
    /**
     * Light holds 0x50, 80 in decimal. The Light_ fields below repeat the Dialog pattern one level
     * deeper.
     */
    public static final int Base_Theme_AppCompat_Light=0x7f100050;
    
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x7f100051;
    
    public static final int Base_Theme_AppCompat_Light_Dialog=0x7f100052;
    
    /**
     * Light_DialogWhenLarge holds 0x56, three above Light_Dialog_Alert at 0x53, though it is
     * declared before it.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x7f100056;
    
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x7f100053;
    
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x7f100054;
    
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x7f100055;
    
    /**
     * The MaterialComponents half of the Base_Theme_ run starts here at 0x57 and ends at 0x69,
     * ahead of NoActionBar.
     */
    public static final int Base_Theme_MaterialComponents=0x7f100057;
    
    public static final int Base_Theme_MaterialComponents_Bridge=0x7f100058;
    
    public static final int Base_Theme_MaterialComponents_CompactMenu=0x7f100059;
    
    public static final int Base_Theme_MaterialComponents_Dialog=0x7f10005a;
    
    /**
     * DialogWhenLarge at 0x5f sits one above Dialog_MinWidth at 0x5e, the last of the five Dialog_
     * fields from 0x5a to 0x5e.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x7f10005f;
    
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x7f10005b;
    
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=0x7f10005c;
    
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x7f10005d;
    
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x7f10005e;
    
    public static final int Base_Theme_MaterialComponents_Light=0x7f100060;
    
    public static final int Base_Theme_MaterialComponents_Light_Bridge=0x7f100061;
    
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x7f100062;
    
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f100063;
    
    public static final int Base_Theme_MaterialComponents_Light_Dialog=0x7f100064;
    
    /**
     * Light_DialogWhenLarge holds 0x69, above the four Light_Dialog_ fields at 0x65 to 0x68 that
     * are declared after it.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x7f100069;
    
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x7f100065;
    
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x7f100066;
    
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x7f100067;
    
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x7f100068;
    
    /**
     * Holds 0x6a, last of the Base_Theme_ run and one below Base_ThemeOverlay_AppCompat at 0x6b.
     * The next declared field jumps to 0x80.
     */
    public static final int Base_Theme_NoActionBar=0x7f10006a;
    
    /**
     * The four Base_V14 overlay fields hold 0x80 to 0x83 and are declared before the nine
     * Base_V14_Theme_ fields, which hold the lower 0x77 to 0x7f.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x7f100080;
    
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x7f100081;
    
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f100082;
    
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x7f100083;
    
    /**
     * The nine Base_V14_Theme_ fields run from 0x77 to 0x7f: 0x7f − 0x77 + 1 = 9. They sit between
     * Base_ThemeOverlay's 0x76 and the overlays' 0x80.
     */
    public static final int Base_V14_Theme_MaterialComponents=0x7f100077;
    
    public static final int Base_V14_Theme_MaterialComponents_Bridge=0x7f100078;
    
    public static final int Base_V14_Theme_MaterialComponents_Dialog=0x7f100079;
    
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=0x7f10007a;
    
    public static final int Base_V14_Theme_MaterialComponents_Light=0x7f10007b;
    
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x7f10007c;
    
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f10007d;
    
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x7f10007e;
    
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=0x7f10007f;
    
    /**
     * The two V21 overlays hold 0x8c and 0x8d. The eight V21 theme fields declared after them hold
     * 0x84 to 0x8b.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x7f10008c;
    
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x7f10008d;
    
    public static final int Base_V21_Theme_AppCompat=0x7f100084;
    
    public static final int Base_V21_Theme_AppCompat_Dialog=0x7f100085;
    
    public static final int Base_V21_Theme_AppCompat_Light=0x7f100086;
    
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x7f100087;
    
    public static final int Base_V21_Theme_MaterialComponents=0x7f100088;
    
    public static final int Base_V21_Theme_MaterialComponents_Dialog=0x7f100089;
    
    public static final int Base_V21_Theme_MaterialComponents_Light=0x7f10008a;
    
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=0x7f10008b;
    
    /**
     * V22 through V28 hold 0x8e to 0x96 in order. V7, at 0x97 and up, is declared after V28
     * because names compare as text: '2' sorts below '7', so "V28" precedes "V7" although 28 is
     * greater than 7.
     */
    public static final int Base_V22_Theme_AppCompat=0x7f10008e;
    
    public static final int Base_V22_Theme_AppCompat_Light=0x7f10008f;
    
    public static final int Base_V23_Theme_AppCompat=0x7f100090;
    
    public static final int Base_V23_Theme_AppCompat_Light=0x7f100091;
    
    public static final int Base_V26_Theme_AppCompat=0x7f100092;
    
    public static final int Base_V26_Theme_AppCompat_Light=0x7f100093;
    
    /**
     * The only Widget entry among the V26 names, at 0x94, falls between the V26 Light theme at
     * 0x93 and the V28 theme at 0x95.
     */
    public static final int Base_V26_Widget_AppCompat_Toolbar=0x7f100094;
    
    public static final int Base_V28_Theme_AppCompat=0x7f100095;
    
    public static final int Base_V28_Theme_AppCompat_Light=0x7f100096;
    
    /**
     * The V7 overlay holds 0x9b while the four V7 themes declared after it hold 0x97 to 0x9a,
     * repeating the overlay-before-theme inversion.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x7f10009b;
    
    public static final int Base_V7_Theme_AppCompat=0x7f100097;
    
    public static final int Base_V7_Theme_AppCompat_Dialog=0x7f100098;
    
    public static final int Base_V7_Theme_AppCompat_Light=0x7f100099;
    
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x7f10009a;
    
    /**
     * The three V7 widget entries take 0x9c to 0x9e, directly after the V7 overlay.
     */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x7f10009c;
    
    public static final int Base_V7_Widget_AppCompat_EditText=0x7f10009d;
    
    public static final int Base_V7_Widget_AppCompat_Toolbar=0x7f10009e;
    
    /**
     * The Base_Widget_ run starts at 0x9f, 159 in decimal, and continues through 0xe6.
     */
    public static final int Base_Widget_AppCompat_ActionBar=0x7f10009f;
    
    public static final int Base_Widget_AppCompat_ActionBar_Solid=0x7f1000a0;
    
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x7f1000a1;
    
    public static final int Base_Widget_AppCompat_ActionBar_TabText=0x7f1000a2;
    
    public static final int Base_Widget_AppCompat_ActionBar_TabView=0x7f1000a3;
    
    public static final int Base_Widget_AppCompat_ActionButton=0x7f1000a4;
    
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x7f1000a5;
    
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x7f1000a6;
    
    public static final int Base_Widget_AppCompat_ActionMode=0x7f1000a7;
    
    public static final int Base_Widget_AppCompat_ActivityChooserView=0x7f1000a8;
    
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x7f1000a9;
    
    /**
     * Button holds 0xaa. ButtonBar, declared next, holds 0xb0, because its values come after the
     * five Button_ fields at 0xab to 0xaf, while 'B' sorts before '_' in declaration order.
     */
    public static final int Base_Widget_AppCompat_Button=0x7f1000aa;
    
    public static final int Base_Widget_AppCompat_ButtonBar=0x7f1000b0;
    
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x7f1000b1;
    
    /**
     * The Button_ children hold 0xab to 0xaf, declared after ButtonBar but valued below it.
     */
    public static final int Base_Widget_AppCompat_Button_Borderless=0x7f1000ab;
    
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x7f1000ac;
    
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f1000ad;
    
    public static final int Base_Widget_AppCompat_Button_Colored=0x7f1000ae;
    
    public static final int Base_Widget_AppCompat_Button_Small=0x7f1000af;
    
    /**
     * The CompoundButton trio takes 0xb2 to 0xb4, after ButtonBar_AlertDialog at 0xb1.
     */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x7f1000b2;
    
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x7f1000b3;
    
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x7f1000b4;
    
    /**
     * DrawerArrowToggle holds 0xb5 and its _Common child 0xb6. The bare stem precedes its suffixed
     * form in both orders.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x7f1000b5;
    
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x7f1000b6;
    
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x7f1000b7;
    
    public static final int Base_Widget_AppCompat_EditText=0x7f1000b8;
    
    public static final int Base_Widget_AppCompat_ImageButton=0x7f1000b9;
    
    /**
     * The Light_ActionBar group takes 0xba to 0xbf, and the two Light_PopupMenu fields continue at
     * 0xc0 and 0xc1.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar=0x7f1000ba;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x7f1000bb;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x7f1000bc;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x7f1000bd;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f1000be;
    
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x7f1000bf;
    
    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x7f1000c0;
    
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x7f1000c1;
    
    /**
     * ListMenuView at 0xc2, ListPopupWindow at 0xc3 and the ListView trio at 0xc4 to 0xc6 follow
     * letter order at the fifth character: 'M' < 'P' < 'V'.
     */
    public static final int Base_Widget_AppCompat_ListMenuView=0x7f1000c2;
    
    public static final int Base_Widget_AppCompat_ListPopupWindow=0x7f1000c3;
    
    public static final int Base_Widget_AppCompat_ListView=0x7f1000c4;
    
    public static final int Base_Widget_AppCompat_ListView_DropDown=0x7f1000c5;
    
    public static final int Base_Widget_AppCompat_ListView_Menu=0x7f1000c6;
    
    public static final int Base_Widget_AppCompat_PopupMenu=0x7f1000c7;
    
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x7f1000c8;
    
    public static final int Base_Widget_AppCompat_PopupWindow=0x7f1000c9;
    
    /**
     * ProgressBar and ProgressBar_Horizontal hold 0xca and 0xcb. The three RatingBar fields follow
     * at 0xcc to 0xce.
     */
    public static final int Base_Widget_AppCompat_ProgressBar=0x7f1000ca;
    
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x7f1000cb;
    
    public static final int Base_Widget_AppCompat_RatingBar=0x7f1000cc;
    
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x7f1000cd;
    
    public static final int Base_Widget_AppCompat_RatingBar_Small=0x7f1000ce;
    
    /**
     * The SearchView pair holds 0xcf and 0xd0, and the SeekBar pair holds 0xd1 and 0xd2.
     */
    public static final int Base_Widget_AppCompat_SearchView=0x7f1000cf;
    
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x7f1000d0;
    
    public static final int Base_Widget_AppCompat_SeekBar=0x7f1000d1;
    
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x7f1000d2;
    
    /**
     * The Spinner pair holds 0xd3 and 0xd4, the TextView pair 0xd5 and 0xd6, and the Toolbar pair
     * 0xd7 and 0xd8.
     */
    public static final int Base_Widget_AppCompat_Spinner=0x7f1000d3;
    
    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x7f1000d4;
    
    public static final int Base_Widget_AppCompat_TextView=0x7f1000d5;
    
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x7f1000d6;
    
    public static final int Base_Widget_AppCompat_Toolbar=0x7f1000d7;
    
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x7f1000d8;
    
    /**
     * The single Design entry at 0xd9 separates the library-widget run above from the
     * MaterialComponents widgets below.
     */
    public static final int Base_Widget_Design_TabLayout=0x7f1000d9;
    
    /**
     * The thirteen MaterialComponents widget fields take 0xda to 0xe6: 0xe6 − 0xda + 1 = 13.
     */
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x7f1000da;
    
    public static final int Base_Widget_MaterialComponents_CheckedTextView=0x7f1000db;
    
    public static final int Base_Widget_MaterialComponents_Chip=0x7f1000dc;
    
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=0x7f1000dd;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu=0x7f1000de;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x7f1000df;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x7f1000e0;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x7f1000e1;
    
    public static final int Base_Widget_MaterialComponents_Slider=0x7f1000e2;
    
    public static final int Base_Widget_MaterialComponents_Snackbar=0x7f1000e3;
    
    public static final int Base_Widget_MaterialComponents_TextInputEditText=0x7f1000e4;
    
    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x7f1000e5;
    
    /**
     * At 0xe6 this ends the Base_ family. The next field, 0xe7, is 2131755239 in decimal.
     */
    public static final int Base_Widget_MaterialComponents_TextView=0x7f1000e6;
    
    /**
     * Black16spBoldText at 0xe7 precedes Black16spText at 0xe8 because, after the shared
     * "Black16sp", 'B' sorts before 'T'.
     */
    public static final int Black16spBoldText=0x7f1000e7;
    
    public static final int Black16spText=0x7f1000e8;
    
    /**
     * The value steps from 0xe8 on the field above to 0xed here, so the low bits are not a dense
     * index of the fields in this class.
     */
    public static final int BlackMiddleBoldText=0x7f1000ed;
    
    public static final int BlackMiddleText=0x7f1000ee;
    
    /**
     * BlackSmall12spText holds 0xef. The name's digits take no part in its value.
     */
    public static final int BlackSmall12spText=0x7f1000ef;
    
    /**
     * Body1 through Body3Bold take 0xf0 to 0xf5 as plain/Bold pairs. In each pair the plain name
     * holds the even value and the Bold name the next odd one, for example 0xf0 and 0xf1.
     */
    public static final int Body1=0x7f1000f0;
    
    public static final int Body1Bold=0x7f1000f1;
    
    public static final int Body2=0x7f1000f2;
    
    public static final int Body2Bold=0x7f1000f3;
    
    public static final int Body3=0x7f1000f4;
    
    public static final int Body3Bold=0x7f1000f5;
    
    /**
     * The Caption pairs continue the same pattern at 0xf6 to 0xf9.
     */
    public static final int Caption1=0x7f1000f6;
    
    public static final int Caption1Bold=0x7f1000f7;
    
    public static final int Caption2=0x7f1000f8;
    
    public static final int Caption2Bold=0x7f1000f9;
    
    /**
     * The CardView trio holds 0xfa to 0xfc. A caller that looks fields up by name through
     * reflection needs the exact field name, so renaming one breaks such a lookup at run time, not
     * at compile time.
     */
    public static final int CardView=0x7f1000fa;
    
    public static final int CardView_Dark=0x7f1000fb;
    
    public static final int CardView_Light=0x7f1000fc;
    
    /**
     * Common_DialogAnimationBottom holds 0xfe, and the _Style name that extends it holds 0xff.
     */
    public static final int Common_DialogAnimationBottom=0x7f1000fe;
    
    public static final int Common_DialogAnimationBottomStyle=0x7f1000ff;
    
    /**
     * CustomizeAppTheme holds 0x100, 256 in decimal, the first low value needing three hex digits.
     * As a full id it is 2131755264.
     */
    public static final int CustomizeAppTheme=0x7f100100;
    
    /**
     * The four Dialog names take 0x101 to 0x104. "DialogAnimation" precedes
     * "DialogAnimationCenterWithAlpha" because a prefix sorts first.
     */
    public static final int DialogAnimation=0x7f100101;
    
    public static final int DialogAnimationCenterWithAlpha=0x7f100102;
    
    public static final int DialogAnimationStyle=0x7f100103;
    
    public static final int DialogFullAnimationCenterWithAlpha=0x7f100104;
    
    /**
     * EmptyTheme holds 0x105, just before the FontSize series.
     */
    public static final int EmptyTheme=0x7f100105;
    
    /**
     * The FontSize series spans 0x106 to 0x121, 28 fields forming 14 plain/Bold pairs. Each pair
     * sits two above the one before it, so FontSize14 at 0x10a is FontSize10's 0x106 plus 2 × 2.
     */
    public static final int FontSize10=0x7f100106;
    
    public static final int FontSize10Bold=0x7f100107;
    
    public static final int FontSize12=0x7f100108;
    
    public static final int FontSize12Bold=0x7f100109;
    
    public static final int FontSize14=0x7f10010a;
    
    public static final int FontSize14Bold=0x7f10010b;
    
    public static final int FontSize16=0x7f10010c;
    
    public static final int FontSize16Bold=0x7f10010d;
    
    public static final int FontSize18=0x7f10010e;
    
    public static final int FontSize18Bold=0x7f10010f;
    
    public static final int FontSize20=0x7f100110;
    
    public static final int FontSize20Bold=0x7f100111;
    
    public static final int FontSize22=0x7f100112;
    
    public static final int FontSize22Bold=0x7f100113;
    
    public static final int FontSize24=0x7f100114;
    
    public static final int FontSize24Bold=0x7f100115;
    
    public static final int FontSize26=0x7f100116;
    
    public static final int FontSize26Bold=0x7f100117;
    
    public static final int FontSize28=0x7f100118;
    
    public static final int FontSize28Bold=0x7f100119;
    
    public static final int FontSize30=0x7f10011a;
    
    public static final int FontSize30Bold=0x7f10011b;
    
    public static final int FontSize32=0x7f10011c;
    
    public static final int FontSize32Bold=0x7f10011d;
    
    /**
     * FontSize40 and FontSize48 follow FontSize32 at 0x11e and 0x120. Names compare character by
     * character, so declaration order matches numeric order here only because every size has two
     * digits.
     */
    public static final int FontSize40=0x7f10011e;
    
    public static final int FontSize40Bold=0x7f10011f;
    
    public static final int FontSize48=0x7f100120;
    
    public static final int FontSize48Bold=0x7f100121;
    
    /**
     * The Footnote pairs take 0x122 to 0x125.
     */
    public static final int Footnote1=0x7f100122;
    
    public static final int Footnote1Bold=0x7f100123;
    
    public static final int Footnote2=0x7f100124;
    
    public static final int Footnote2Bold=0x7f100125;
    
    /**
     * FullScreen holds 0x126, and the three longer FullScreen names follow at 0x127 to 0x129 in
     * letter order of the text after the shared prefix.
     */
    public static final int FullScreen=0x7f100126;
    
    public static final int FullScreenDialog=0x7f100127;
    
    public static final int FullScreenExpandCollapseTransDialogStyle=0x7f100128;
    
    public static final int FullScreenTheme=0x7f100129;
    
    /**
     * GrayB312spText holds 0x12c, three above FullScreenTheme's 0x129.
     */
    public static final int GrayB312spText=0x7f10012c;
    
    /**
     * The GreenBig pair holds 0x12d and 0x12e, with the Bold form first by letter order.
     */
    public static final int GreenBigBoldText=0x7f10012d;
    
    public static final int GreenBigText=0x7f10012e;
    
    /**
     * GuavatarDialog holds 0x12f, directly before the Headline pairs.
     */
    public static final int GuavatarDialog=0x7f10012f;
    
    /**
     * The Headline pairs take 0x130 to 0x133.
     */
    public static final int Headline1=0x7f100130;
    
    public static final int Headline1Bold=0x7f100131;
    
    public static final int Headline2=0x7f100132;
    
    public static final int Headline2Bold=0x7f100133;
    
    /**
     * The ten MaterialAlertDialog fields run from 0x134 to 0x13d: 0x13d − 0x134 + 1 = 10.
     */
    public static final int MaterialAlertDialog_MaterialComponents=0x7f100134;
    
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=0x7f100135;
    
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=0x7f100136;
    
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=0x7f100137;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=0x7f100138;
    
    /**
     * Each _CenterStacked variant follows its base directly, for example 0x139 after Title_Icon's
     * 0x138.
     */
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=0x7f100139;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=0x7f10013a;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=0x7f10013b;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=0x7f10013c;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=0x7f10013d;
    
    /**
     * Permission holds 0x13f and Permission_Theme 0x140. The stem-then-child order holds in both
     * declaration and value here.
     */
    public static final int Permission=0x7f10013f;
    
    public static final int Permission_Theme=0x7f100140;
    
    /**
     * The three PictureTheme names, 0x145 to 0x147, are declared before the four Picture_Theme_
     * names because 'T' (0x54) sorts below '_' (0x5F), yet their values are higher.
     */
    public static final int PictureThemeDialogFragmentAnim=0x7f100145;
    
    public static final int PictureThemeDialogWindowStyle=0x7f100146;
    
    public static final int PictureThemeWindowStyle=0x7f100147;
    
    /**
     * The Picture_Theme_ fields hold 0x141 to 0x144, below the PictureTheme names declared above
     * them.
     */
    public static final int Picture_Theme_AlertDialog=0x7f100141;
    
    public static final int Picture_Theme_Dialog=0x7f100142;
    
    public static final int Picture_Theme_Dialog_AudioStyle=0x7f100143;
    
    public static final int Picture_Theme_Translucent=0x7f100144;
    
    /**
     * The Platform_ group starts at 0x148, continuing directly from PictureThemeWindowStyle's
     * 0x147.
     */
    public static final int Platform_AppCompat=0x7f100148;
    
    public static final int Platform_AppCompat_Light=0x7f100149;
    
    /**
     * Declared between values 0x149 and 0x14a, this field holds 0x156, above every other Platform_
     * value, which run from 0x148 to 0x155.
     */
    public static final int Platform_FullScreenDialog=0x7f100156;
    
    /**
     * The four Platform_MaterialComponents fields take 0x14a to 0x14d, picking up directly from
     * Platform_AppCompat_Light's 0x149.
     */
    public static final int Platform_MaterialComponents=0x7f10014a;
    
    public static final int Platform_MaterialComponents_Dialog=0x7f10014b;
    
    public static final int Platform_MaterialComponents_Light=0x7f10014c;
    
    public static final int Platform_MaterialComponents_Light_Dialog=0x7f10014d;
    
    /**
     * The three Platform_ThemeOverlay fields take 0x14e to 0x150.
     */
    public static final int Platform_ThemeOverlay_AppCompat=0x7f10014e;
    
    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x7f10014f;
    
    public static final int Platform_ThemeOverlay_AppCompat_Light=0x7f100150;
    
    /**
     * The V21 and V25 pairs take 0x151 to 0x154 in numeric order. With equal-length version
     * digits, text order and number order agree.
     */
    public static final int Platform_V21_AppCompat=0x7f100151;
    
    public static final int Platform_V21_AppCompat_Light=0x7f100152;
    
    public static final int Platform_V25_AppCompat=0x7f100153;
    
    public static final int Platform_V25_AppCompat_Light=0x7f100154;
    
    /**
     * Holds 0x155, one below Platform_FullScreenDialog's 0x156, although that field is declared
     * twelve fields earlier.
     */
    public static final int Platform_Widget_AppCompat_Spinner=0x7f100155;
    
    /**
     * The Red59Size pair holds 0x158 and 0x159. "16" precedes "64" because '1' sorts before '6'.
     */
    public static final int Red59Size16spText=0x7f100158;
    
    public static final int Red59Size64spText=0x7f100159;
    
    /**
     * The RtlOverlay group starts at 0x15b. Its PopupMenuItem entries run 0x15e to 0x163 in letter
     * order of their suffixes.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x7f10015b;
    
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x7f10015c;
    
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x7f10015d;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x7f10015e;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x7f10015f;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x7f100160;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x7f100161;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x7f100162;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x7f100163;
    
    /**
     * SearchView_MagIcon holds 0x169 but is declared before the five Search_DropDown fields at
     * 0x164 to 0x168: after "Search", 'V' (0x56) sorts below '_' (0x5F).
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x7f100169;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x7f100164;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x7f100165;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x7f100166;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x7f100167;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x7f100168;
    
    /**
     * The two RtlUnderlay fields hold 0x16a and 0x16b, directly above MagIcon's 0x169.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x7f10016a;
    
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x7f10016b;
    
    /**
     * ShapeAppearanceOverlay holds 0x172 and is declared before the six ShapeAppearance_ fields,
     * which hold the lower 0x16c to 0x171. 'O' sorts below '_', the same inversion as the theme
     * overlays.
     */
    public static final int ShapeAppearanceOverlay=0x7f100172;
    
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x7f100173;
    
    public static final int ShapeAppearanceOverlay_BottomRightCut=0x7f100174;
    
    public static final int ShapeAppearanceOverlay_Cut=0x7f100175;
    
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x7f100176;
    
    /**
     * The MaterialComponents overlays take 0x177 to 0x17e. The two corner overlays after them end
     * the group at 0x180.
     */
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x7f100177;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x7f100178;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x7f100179;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x7f10017a;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x7f10017b;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x7f10017c;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x7f10017d;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x7f10017e;
    
    public static final int ShapeAppearanceOverlay_TopLeftCut=0x7f10017f;
    
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x7f100180;
    
    /**
     * The six ShapeAppearance_ fields span 0x16c to 0x171: 0x171 − 0x16c + 1 = 6.
     */
    public static final int ShapeAppearance_MaterialComponents=0x7f10016c;
    
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x7f10016d;
    
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x7f10016e;
    
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x7f10016f;
    
    public static final int ShapeAppearance_MaterialComponents_Test=0x7f100170;
    
    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x7f100171;
    
    /**
     * The SubHeadline pairs take 0x182 to 0x185.
     */
    public static final int SubHeadline1=0x7f100182;
    
    public static final int SubHeadline1Bold=0x7f100183;
    
    public static final int SubHeadline2=0x7f100184;
    
    public static final int SubHeadline2Bold=0x7f100185;
    
    /**
     * The six TestStyle and TestTheme names, 0x18b to 0x190, are declared before the Test_ names
     * because 'S' and 'T' sort below '_', but their values come after the Test_ run.
     */
    public static final int TestStyleWithLineHeight=0x7f10018b;
    
    public static final int TestStyleWithLineHeightAppearance=0x7f10018c;
    
    public static final int TestStyleWithThemeLineHeightAttribute=0x7f10018d;
    
    public static final int TestStyleWithoutLineHeight=0x7f10018e;
    
    public static final int TestThemeWithLineHeight=0x7f10018f;
    
    public static final int TestThemeWithLineHeightDisabled=0x7f100190;
    
    /**
     * The five Test_ fields hold 0x186 to 0x18a, directly after SubHeadline2Bold's 0x185.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x7f100186;
    
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=0x7f100187;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=0x7f100188;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=0x7f100189;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x7f10018a;
    
    /**
     * The TextAppearance_ run starts at 0x191 (401, or 2131755409 as a full id) and ends at 0x1e9.
     * That is 89 fields with no break: 0x1e9 − 0x191 + 1 = 89.
     */
    public static final int TextAppearance_AppCompat=0x7f100191;
    
    public static final int TextAppearance_AppCompat_Body1=0x7f100192;
    
    public static final int TextAppearance_AppCompat_Body2=0x7f100193;
    
    public static final int TextAppearance_AppCompat_Button=0x7f100194;
    
    public static final int TextAppearance_AppCompat_Caption=0x7f100195;
    
    public static final int TextAppearance_AppCompat_Display1=0x7f100196;
    
    public static final int TextAppearance_AppCompat_Display2=0x7f100197;
    
    public static final int TextAppearance_AppCompat_Display3=0x7f100198;
    
    public static final int TextAppearance_AppCompat_Display4=0x7f100199;
    
    public static final int TextAppearance_AppCompat_Headline=0x7f10019a;
    
    public static final int TextAppearance_AppCompat_Inverse=0x7f10019b;
    
    public static final int TextAppearance_AppCompat_Large=0x7f10019c;
    
    public static final int TextAppearance_AppCompat_Large_Inverse=0x7f10019d;
    
    /**
     * The Light_SearchResult pair at 0x19e and 0x19f falls between Large_Inverse and Light_Widget
     * by letter order.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x7f10019e;
    
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x7f10019f;
    
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f1001a0;
    
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f1001a1;
    
    public static final int TextAppearance_AppCompat_Medium=0x7f1001a2;
    
    public static final int TextAppearance_AppCompat_Medium_Inverse=0x7f1001a3;
    
    public static final int TextAppearance_AppCompat_Menu=0x7f1001a4;
    
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x7f1001a5;
    
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x7f1001a6;
    
    public static final int TextAppearance_AppCompat_Small=0x7f1001a7;
    
    public static final int TextAppearance_AppCompat_Small_Inverse=0x7f1001a8;
    
    public static final int TextAppearance_AppCompat_Subhead=0x7f1001a9;
    
    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x7f1001aa;
    
    public static final int TextAppearance_AppCompat_Title=0x7f1001ab;
    
    public static final int TextAppearance_AppCompat_Title_Inverse=0x7f1001ac;
    
    public static final int TextAppearance_AppCompat_Tooltip=0x7f1001ad;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f1001ae;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f1001af;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f1001b0;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f1001b1;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f1001b2;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f1001b3;
    
    /**
     * Subtitle_Inverse at 0x1b4 sits between Subtitle at 0x1b3 and Title at 0x1b5, the
     * stem-then-suffix order seen throughout.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x7f1001b4;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f1001b5;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x7f1001b6;
    
    public static final int TextAppearance_AppCompat_Widget_Button=0x7f1001b7;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x7f1001b8;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x7f1001b9;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x7f1001ba;
    
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x7f1001bb;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x7f1001bc;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f1001bd;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f1001be;
    
    public static final int TextAppearance_AppCompat_Widget_Switch=0x7f1001bf;
    
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f1001c0;
    
    /**
     * The ten Compat_Notification fields take 0x1c1 to 0x1ca. Each _Media variant directly follows
     * its base, for example Info at 0x1c2 and Info_Media at 0x1c3.
     */
    public static final int TextAppearance_Compat_Notification=0x7f1001c1;
    
    public static final int TextAppearance_Compat_Notification_Info=0x7f1001c2;
    
    public static final int TextAppearance_Compat_Notification_Info_Media=0x7f1001c3;
    
    public static final int TextAppearance_Compat_Notification_Line2=0x7f1001c4;
    
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f1001c5;
    
    public static final int TextAppearance_Compat_Notification_Media=0x7f1001c6;
    
    public static final int TextAppearance_Compat_Notification_Time=0x7f1001c7;
    
    public static final int TextAppearance_Compat_Notification_Time_Media=0x7f1001c8;
    
    public static final int TextAppearance_Compat_Notification_Title=0x7f1001c9;
    
    public static final int TextAppearance_Compat_Notification_Title_Media=0x7f1001ca;
    
    /**
     * The eleven Design entries take 0x1cb to 0x1d5.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x7f1001cb;
    
    public static final int TextAppearance_Design_Counter=0x7f1001cc;
    
    public static final int TextAppearance_Design_Counter_Overflow=0x7f1001cd;
    
    public static final int TextAppearance_Design_Error=0x7f1001ce;
    
    public static final int TextAppearance_Design_HelperText=0x7f1001cf;
    
    public static final int TextAppearance_Design_Hint=0x7f1001d0;
    
    public static final int TextAppearance_Design_Placeholder=0x7f1001d1;
    
    public static final int TextAppearance_Design_Prefix=0x7f1001d2;
    
    public static final int TextAppearance_Design_Snackbar_Message=0x7f1001d3;
    
    public static final int TextAppearance_Design_Suffix=0x7f1001d4;
    
    public static final int TextAppearance_Design_Tab=0x7f1001d5;
    
    /**
     * The MaterialComponents text entries take 0x1d6 to 0x1e6. Headline1 to Headline6 occupy 0x1dc
     * to 0x1e1, one apart in numeric order.
     */
    public static final int TextAppearance_MaterialComponents_Badge=0x7f1001d6;
    
    public static final int TextAppearance_MaterialComponents_Body1=0x7f1001d7;
    
    public static final int TextAppearance_MaterialComponents_Body2=0x7f1001d8;
    
    public static final int TextAppearance_MaterialComponents_Button=0x7f1001d9;
    
    public static final int TextAppearance_MaterialComponents_Caption=0x7f1001da;
    
    public static final int TextAppearance_MaterialComponents_Chip=0x7f1001db;
    
    public static final int TextAppearance_MaterialComponents_Headline1=0x7f1001dc;
    
    public static final int TextAppearance_MaterialComponents_Headline2=0x7f1001dd;
    
    public static final int TextAppearance_MaterialComponents_Headline3=0x7f1001de;
    
    public static final int TextAppearance_MaterialComponents_Headline4=0x7f1001df;
    
    public static final int TextAppearance_MaterialComponents_Headline5=0x7f1001e0;
    
    public static final int TextAppearance_MaterialComponents_Headline6=0x7f1001e1;
    
    public static final int TextAppearance_MaterialComponents_Overline=0x7f1001e2;
    
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x7f1001e3;
    
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x7f1001e4;
    
    public static final int TextAppearance_MaterialComponents_TimePicker_Title=0x7f1001e5;
    
    public static final int TextAppearance_MaterialComponents_Tooltip=0x7f1001e6;
    
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f1001e7;
    
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f1001e8;
    
    /**
     * At 0x1e9 this ends the TextAppearance run. The next value up, 0x1ea, belongs to
     * Theme_AppCompat, which is declared about fifty fields later.
     */
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f1001e9;
    
    /**
     * Declared before every ThemeOverlay_ name because 'C' sorts below '_', yet at 0x269 it is
     * above all of them. The following Title1 holds 0x26a.
     */
    public static final int ThemeOverlayColorAccentRed=0x7f100269;
    
    /**
     * The ThemeOverlay_ run starts at 0x239 (2131755577 as a full id) and ends at 0x268: 48 fields
     * and 0x268 − 0x239 + 1 = 48.
     */
    public static final int ThemeOverlay_AppCompat=0x7f100239;
    
    public static final int ThemeOverlay_AppCompat_ActionBar=0x7f10023a;
    
    public static final int ThemeOverlay_AppCompat_Dark=0x7f10023b;
    
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x7f10023c;
    
    /**
     * The DayNight pair at 0x23d and 0x23e falls between Dark_ActionBar and Dialog, since 'y'
     * sorts above 'r' and below the 'i' in "Dialog"... rather by the third letter: "Dar" < "Day" <
     * "Dia".
     */
    public static final int ThemeOverlay_AppCompat_DayNight=0x7f10023d;
    
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x7f10023e;
    
    public static final int ThemeOverlay_AppCompat_Dialog=0x7f10023f;
    
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x7f100240;
    
    public static final int ThemeOverlay_AppCompat_Light=0x7f100241;
    
    public static final int ThemeOverlay_Design_TextInputEditText=0x7f100242;
    
    /**
     * The ThemeOverlay_MaterialComponents section starts at 0x243 and runs to 0x268, the end of
     * the ThemeOverlay_ run.
     */
    public static final int ThemeOverlay_MaterialComponents=0x7f100243;
    
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x7f100244;
    
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x7f100245;
    
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x7f100246;
    
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x7f100247;
    
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x7f100248;
    
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x7f100249;
    
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x7f10024a;
    
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x7f10024b;
    
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x7f10024c;
    
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x7f10024d;
    
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x7f10024e;
    
    public static final int ThemeOverlay_MaterialComponents_Dark=0x7f10024f;
    
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x7f100250;
    
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x7f100251;
    
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x7f100252;
    
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f100253;
    
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x7f100254;
    
    public static final int ThemeOverlay_MaterialComponents_Light=0x7f100255;
    
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x7f100256;
    
    /**
     * The seven MaterialAlertDialog overlays take 0x257 to 0x25d, with each Picker child following
     * its stem.
     */
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x7f100257;
    
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x7f100258;
    
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x7f100259;
    
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x7f10025a;
    
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x7f10025b;
    
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x7f10025c;
    
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x7f10025d;
    
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x7f10025e;
    
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x7f10025f;
    
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x7f100260;
    
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x7f100261;
    
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x7f100262;
    
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x7f100263;
    
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x7f100264;
    
    /**
     * The TimePicker pair holds 0x265 and 0x266, and the two Toolbar overlays close the run at
     * 0x267 and 0x268.
     */
    public static final int ThemeOverlay_MaterialComponents_TimePicker=0x7f100265;
    
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=0x7f100266;
    
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x7f100267;
    
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x7f100268;
    
    /**
     * Theme_ is declared after ThemeOverlay_, but its values start at 0x1ea, directly after the
     * TextAppearance run, and reach 0x238, one below ThemeOverlay_'s first value.
     */
    public static final int Theme_AppCompat=0x7f1001ea;
    
    public static final int Theme_AppCompat_CompactMenu=0x7f1001eb;
    
    public static final int Theme_AppCompat_DayNight=0x7f1001ec;
    
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x7f1001ed;
    
    public static final int Theme_AppCompat_DayNight_Dialog=0x7f1001ee;
    
    /**
     * DayNight_DialogWhenLarge holds 0x1f1, above the Dialog_Alert and Dialog_MinWidth fields
     * declared after it at 0x1ef and 0x1f0.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x7f1001f1;
    
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x7f1001ef;
    
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x7f1001f0;
    
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x7f1001f2;
    
    public static final int Theme_AppCompat_Dialog=0x7f1001f3;
    
    public static final int Theme_AppCompat_DialogWhenLarge=0x7f1001f6;
    
    public static final int Theme_AppCompat_Dialog_Alert=0x7f1001f4;
    
    public static final int Theme_AppCompat_Dialog_MinWidth=0x7f1001f5;
    
    /**
     * Theme_AppCompat_Empty holds 0x1f7, and the next field, Theme_AppCompat_Light, holds 0x1f9.
     */
    public static final int Theme_AppCompat_Empty=0x7f1001f7;
    
    public static final int Theme_AppCompat_Light=0x7f1001f9;
    
    public static final int Theme_AppCompat_Light_DarkActionBar=0x7f1001fa;
    
    public static final int Theme_AppCompat_Light_Dialog=0x7f1001fb;
    
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x7f1001fe;
    
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x7f1001fc;
    
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x7f1001fd;
    
    public static final int Theme_AppCompat_Light_NoActionBar=0x7f1001ff;
    
    public static final int Theme_AppCompat_NoActionBar=0x7f100200;
    
    /**
     * Theme_Cybertron holds 0x201, 2131755521 in decimal, between the AppCompat and Design themes.
     */
    public static final int Theme_Cybertron=0x7f100201;
    
    /**
     * The six Theme_Design fields take 0x202 to 0x207.
     */
    public static final int Theme_Design=0x7f100202;
    
    public static final int Theme_Design_BottomSheetDialog=0x7f100203;
    
    public static final int Theme_Design_Light=0x7f100204;
    
    public static final int Theme_Design_Light_BottomSheetDialog=0x7f100205;
    
    public static final int Theme_Design_Light_NoActionBar=0x7f100206;
    
    public static final int Theme_Design_NoActionBar=0x7f100207;
    
    /**
     * The Theme_MaterialComponents section runs from 0x208 to 0x238, where the Theme_ run ends.
     */
    public static final int Theme_MaterialComponents=0x7f100208;
    
    public static final int Theme_MaterialComponents_BottomSheetDialog=0x7f100209;
    
    public static final int Theme_MaterialComponents_Bridge=0x7f10020a;
    
    public static final int Theme_MaterialComponents_CompactMenu=0x7f10020b;
    
    public static final int Theme_MaterialComponents_DayNight=0x7f10020c;
    
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x7f10020d;
    
    public static final int Theme_MaterialComponents_DayNight_Bridge=0x7f10020e;
    
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x7f10020f;
    
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x7f100210;
    
    public static final int Theme_MaterialComponents_DayNight_Dialog=0x7f100211;
    
    /**
     * DayNight_DialogWhenLarge holds 0x219, after the eight DayNight_Dialog_ fields at 0x211 to
     * 0x218 that are declared after it.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x7f100219;
    
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x7f100212;
    
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x7f100213;
    
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x7f100214;
    
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x7f100215;
    
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x7f100216;
    
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x7f100217;
    
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x7f100218;
    
    public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x7f10021a;
    
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x7f10021b;
    
    public static final int Theme_MaterialComponents_Dialog=0x7f10021c;
    
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x7f100224;
    
    public static final int Theme_MaterialComponents_Dialog_Alert=0x7f10021d;
    
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x7f10021e;
    
    public static final int Theme_MaterialComponents_Dialog_Bridge=0x7f10021f;
    
    public static final int Theme_MaterialComponents_Dialog_FixedSize=0x7f100220;
    
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x7f100221;
    
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x7f100222;
    
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x7f100223;
    
    public static final int Theme_MaterialComponents_Light=0x7f100225;
    
    /**
     * Light_BarSize at 0x226 falls between Light at 0x225 and Light_BottomSheetDialog at 0x227,
     * since "Ba" sorts before "Bo".
     */
    public static final int Theme_MaterialComponents_Light_BarSize=0x7f100226;
    
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x7f100227;
    
    public static final int Theme_MaterialComponents_Light_Bridge=0x7f100228;
    
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x7f100229;
    
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f10022a;
    
    public static final int Theme_MaterialComponents_Light_Dialog=0x7f10022b;
    
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x7f100233;
    
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x7f10022c;
    
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x7f10022d;
    
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x7f10022e;
    
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x7f10022f;
    
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x7f100230;
    
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x7f100231;
    
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x7f100232;
    
    /**
     * Light_LargeTouch at 0x234 follows Light_DialogWhenLarge's 0x233, which in turn comes after
     * the Light_Dialog_ fields ending at 0x232.
     */
    public static final int Theme_MaterialComponents_Light_LargeTouch=0x7f100234;
    
    public static final int Theme_MaterialComponents_Light_NoActionBar=0x7f100235;
    
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x7f100236;
    
    public static final int Theme_MaterialComponents_NoActionBar=0x7f100237;
    
    /**
     * Holds 0x238, the last Theme_ value and one below ThemeOverlay_AppCompat's 0x239.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x7f100238;
    
    /**
     * The Title pairs take 0x26a to 0x273, directly after ThemeOverlayColorAccentRed's 0x269.
     */
    public static final int Title1=0x7f10026a;
    
    public static final int Title1Bold=0x7f10026b;
    
    public static final int Title2=0x7f10026c;
    
    public static final int Title2Bold=0x7f10026d;
    
    public static final int Title3=0x7f10026e;
    
    public static final int Title3Bold=0x7f10026f;
    
    public static final int Title4=0x7f100270;
    
    public static final int Title4Bold=0x7f100271;
    
    public static final int Title5=0x7f100272;
    
    public static final int Title5Bold=0x7f100273;
    
    /**
     * TopbarTitle holds 0x274, and TranslucentFullScreenTheme, declared next, holds 0x277.
     */
    public static final int TopbarTitle=0x7f100274;
    
    public static final int TranslucentFullScreenTheme=0x7f100277;
    
    /**
     * The two White22sp names hold 0x278 and 0x279, Bold first, and White36spText follows at
     * 0x27a.
     */
    public static final int White22spBoldText=0x7f100278;
    
    public static final int White22spText=0x7f100279;
    
    public static final int White36spText=0x7f10027a;
    
    /**
     * WhiteBgTheme holds 0x27b. The four White*Text fields after it hold 0x27e to 0x281.
     */
    public static final int WhiteBgTheme=0x7f10027b;
    
    public static final int WhiteLargestText=0x7f10027e;
    
    public static final int WhiteMiddleBoldText=0x7f10027f;
    
    public static final int WhiteMiddleText=0x7f100280;
    
    public static final int WhiteSmallestText=0x7f100281;
    
    /**
     * The Widget_AppCompat run starts at 0x282.
     */
    public static final int Widget_AppCompat_ActionBar=0x7f100282;
    
    public static final int Widget_AppCompat_ActionBar_Solid=0x7f100283;
    
    public static final int Widget_AppCompat_ActionBar_TabBar=0x7f100284;
    
    public static final int Widget_AppCompat_ActionBar_TabText=0x7f100285;
    
    public static final int Widget_AppCompat_ActionBar_TabView=0x7f100286;
    
    public static final int Widget_AppCompat_ActionButton=0x7f100287;
    
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x7f100288;
    
    public static final int Widget_AppCompat_ActionButton_Overflow=0x7f100289;
    
    public static final int Widget_AppCompat_ActionMode=0x7f10028a;
    
    public static final int Widget_AppCompat_ActivityChooserView=0x7f10028b;
    
    public static final int Widget_AppCompat_AutoCompleteTextView=0x7f10028c;
    
    public static final int Widget_AppCompat_Button=0x7f10028d;
    
    /**
     * ButtonBar holds 0x293, above the five Button_ fields at 0x28e to 0x292 declared after it,
     * matching the Base_Widget pattern at 0xb0 and 0xab.
     */
    public static final int Widget_AppCompat_ButtonBar=0x7f100293;
    
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x7f100294;
    
    public static final int Widget_AppCompat_Button_Borderless=0x7f10028e;
    
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x7f10028f;
    
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f100290;
    
    public static final int Widget_AppCompat_Button_Colored=0x7f100291;
    
    public static final int Widget_AppCompat_Button_Small=0x7f100292;
    
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x7f100295;
    
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x7f100296;
    
    public static final int Widget_AppCompat_CompoundButton_Switch=0x7f100297;
    
    public static final int Widget_AppCompat_DrawerArrowToggle=0x7f100298;
    
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x7f100299;
    
    public static final int Widget_AppCompat_EditText=0x7f10029a;
    
    public static final int Widget_AppCompat_ImageButton=0x7f10029b;
    
    public static final int Widget_AppCompat_Light_ActionBar=0x7f10029c;
    
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x7f10029d;
    
    /**
     * Each _Inverse variant in the Light_ActionBar group follows its base directly, for example
     * Solid at 0x29d and Solid_Inverse at 0x29e.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x7f10029e;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x7f10029f;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x7f1002a0;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x7f1002a1;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f1002a2;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x7f1002a3;
    
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x7f1002a4;
    
    public static final int Widget_AppCompat_Light_ActionButton=0x7f1002a5;
    
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x7f1002a6;
    
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x7f1002a7;
    
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x7f1002a8;
    
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x7f1002a9;
    
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x7f1002aa;
    
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x7f1002ab;
    
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x7f1002ac;
    
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x7f1002ad;
    
    public static final int Widget_AppCompat_Light_PopupMenu=0x7f1002ae;
    
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x7f1002af;
    
    public static final int Widget_AppCompat_Light_SearchView=0x7f1002b0;
    
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x7f1002b1;
    
    /**
     * The List group takes 0x2b2 to 0x2b6, in the same order as its Base_ counterparts at 0xc2 to
     * 0xc6.
     */
    public static final int Widget_AppCompat_ListMenuView=0x7f1002b2;
    
    public static final int Widget_AppCompat_ListPopupWindow=0x7f1002b3;
    
    public static final int Widget_AppCompat_ListView=0x7f1002b4;
    
    public static final int Widget_AppCompat_ListView_DropDown=0x7f1002b5;
    
    public static final int Widget_AppCompat_ListView_Menu=0x7f1002b6;
    
    public static final int Widget_AppCompat_PopupMenu=0x7f1002b7;
    
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x7f1002b8;
    
    public static final int Widget_AppCompat_PopupWindow=0x7f1002b9;
    
    public static final int Widget_AppCompat_ProgressBar=0x7f1002ba;
    
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x7f1002bb;
    
    public static final int Widget_AppCompat_RatingBar=0x7f1002bc;
    
    public static final int Widget_AppCompat_RatingBar_Indicator=0x7f1002bd;
    
    public static final int Widget_AppCompat_RatingBar_Small=0x7f1002be;
    
    public static final int Widget_AppCompat_SearchView=0x7f1002bf;
    
    public static final int Widget_AppCompat_SearchView_ActionBar=0x7f1002c0;
    
    public static final int Widget_AppCompat_SeekBar=0x7f1002c1;
    
    public static final int Widget_AppCompat_SeekBar_Discrete=0x7f1002c2;
    
    public static final int Widget_AppCompat_Spinner=0x7f1002c3;
    
    public static final int Widget_AppCompat_Spinner_DropDown=0x7f1002c4;
    
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f1002c5;
    
    public static final int Widget_AppCompat_Spinner_Underlined=0x7f1002c6;
    
    public static final int Widget_AppCompat_TextView=0x7f1002c7;
    
    public static final int Widget_AppCompat_TextView_SpinnerItem=0x7f1002c8;
    
    public static final int Widget_AppCompat_Toolbar=0x7f1002c9;
    
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x7f1002ca;
    
    /**
     * The two Widget_Compat fields hold 0x2cb and 0x2cc, between Toolbar_Button_Navigation's 0x2ca
     * and the Design widgets.
     */
    public static final int Widget_Compat_NotificationActionContainer=0x7f1002cb;
    
    public static final int Widget_Compat_NotificationActionText=0x7f1002cc;
    
    /**
     * The eleven Widget_Design fields take 0x2cd to 0x2d7.
     */
    public static final int Widget_Design_AppBarLayout=0x7f1002cd;
    
    public static final int Widget_Design_BottomNavigationView=0x7f1002ce;
    
    public static final int Widget_Design_BottomSheet_Modal=0x7f1002cf;
    
    public static final int Widget_Design_CollapsingToolbar=0x7f1002d0;
    
    public static final int Widget_Design_FloatingActionButton=0x7f1002d1;
    
    public static final int Widget_Design_NavigationView=0x7f1002d2;
    
    public static final int Widget_Design_ScrimInsetsFrameLayout=0x7f1002d3;
    
    public static final int Widget_Design_Snackbar=0x7f1002d4;
    
    public static final int Widget_Design_TabLayout=0x7f1002d5;
    
    public static final int Widget_Design_TextInputEditText=0x7f1002d6;
    
    public static final int Widget_Design_TextInputLayout=0x7f1002d7;
    
    /**
     * The Widget_MaterialComponents run spans 0x2d8 to 0x34e with no break: 119 fields, and 0x34e
     * − 0x2d8 + 1 = 119.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary=0x7f1002d8;
    
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x7f1002d9;
    
    public static final int Widget_MaterialComponents_ActionBar_Solid=0x7f1002da;
    
    public static final int Widget_MaterialComponents_ActionBar_Surface=0x7f1002db;
    
    public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x7f1002dc;
    
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x7f1002dd;
    
    public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x7f1002de;
    
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x7f1002df;
    
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x7f1002e0;
    
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x7f1002e1;
    
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x7f1002e2;
    
    public static final int Widget_MaterialComponents_Badge=0x7f1002e3;
    
    public static final int Widget_MaterialComponents_BottomAppBar=0x7f1002e4;
    
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x7f1002e5;
    
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x7f1002e6;
    
    public static final int Widget_MaterialComponents_BottomNavigationView=0x7f1002e7;
    
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x7f1002e8;
    
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x7f1002e9;
    
    public static final int Widget_MaterialComponents_BottomSheet=0x7f1002ea;
    
    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x7f1002eb;
    
    public static final int Widget_MaterialComponents_Button=0x7f1002ec;
    
    public static final int Widget_MaterialComponents_Button_Icon=0x7f1002ed;
    
    public static final int Widget_MaterialComponents_Button_OutlinedButton=0x7f1002ee;
    
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x7f1002ef;
    
    public static final int Widget_MaterialComponents_Button_TextButton=0x7f1002f0;
    
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x7f1002f1;
    
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=0x7f1002f2;
    
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x7f1002f3;
    
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x7f1002f4;
    
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=0x7f1002f5;
    
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x7f1002f6;
    
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x7f1002f7;
    
    public static final int Widget_MaterialComponents_CardView=0x7f1002f8;
    
    public static final int Widget_MaterialComponents_CheckedTextView=0x7f1002f9;
    
    /**
     * ChipGroup holds 0x2fe but is declared before the four Chip_ fields at 0x2fa to 0x2fd,
     * because 'G' sorts below '_'.
     */
    public static final int Widget_MaterialComponents_ChipGroup=0x7f1002fe;
    
    public static final int Widget_MaterialComponents_Chip_Action=0x7f1002fa;
    
    public static final int Widget_MaterialComponents_Chip_Choice=0x7f1002fb;
    
    public static final int Widget_MaterialComponents_Chip_Entry=0x7f1002fc;
    
    public static final int Widget_MaterialComponents_Chip_Filter=0x7f1002fd;
    
    /**
     * The four CircularProgressIndicator fields take 0x2ff to 0x302, with the size variants in
     * letter order: ExtraSmall, Medium, Small.
     */
    public static final int Widget_MaterialComponents_CircularProgressIndicator=0x7f1002ff;
    
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=0x7f100300;
    
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=0x7f100301;
    
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=0x7f100302;
    
    public static final int Widget_MaterialComponents_CollapsingToolbar=0x7f100303;
    
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=0x7f100304;
    
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=0x7f100305;
    
    public static final int Widget_MaterialComponents_CompoundButton_Switch=0x7f100306;
    
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=0x7f100307;
    
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=0x7f100308;
    
    public static final int Widget_MaterialComponents_FloatingActionButton=0x7f100309;
    
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x7f10030a;
    
    public static final int Widget_MaterialComponents_LinearProgressIndicator=0x7f10030b;
    
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x7f10030c;
    
    public static final int Widget_MaterialComponents_MaterialCalendar=0x7f10030d;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x7f10030e;
    
    /**
     * DayTextView holds 0x312 but is declared before Day_Invalid, Day_Selected and Day_Today at
     * 0x30f to 0x311, again because 'T' sorts below '_'.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x7f100312;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x7f10030f;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x7f100310;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x7f100311;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x7f100313;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=0x7f100314;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x7f100315;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x7f100316;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x7f100317;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x7f100318;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x7f100319;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x7f10031a;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x7f10031b;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x7f10031c;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=0x7f10031d;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=0x7f10031e;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x7f10031f;
    
    /**
     * YearNavigationButton holds 0x322, above Year_Selected and Year_Today at 0x320 and 0x321,
     * which are declared after it.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=0x7f100322;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x7f100320;
    
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x7f100321;
    
    /**
     * The five NavigationRailView fields take 0x323 to 0x327. The Colored_Compact form follows
     * Colored before the plain Compact.
     */
    public static final int Widget_MaterialComponents_NavigationRailView=0x7f100323;
    
    public static final int Widget_MaterialComponents_NavigationRailView_Colored=0x7f100324;
    
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=0x7f100325;
    
    public static final int Widget_MaterialComponents_NavigationRailView_Compact=0x7f100326;
    
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=0x7f100327;
    
    public static final int Widget_MaterialComponents_NavigationView=0x7f100328;
    
    public static final int Widget_MaterialComponents_PopupMenu=0x7f100329;
    
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x7f10032a;
    
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x7f10032b;
    
    public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x7f10032c;
    
    public static final int Widget_MaterialComponents_ProgressIndicator=0x7f10032d;
    
    public static final int Widget_MaterialComponents_ShapeableImageView=0x7f10032e;
    
    public static final int Widget_MaterialComponents_Slider=0x7f10032f;
    
    public static final int Widget_MaterialComponents_Snackbar=0x7f100330;
    
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x7f100331;
    
    public static final int Widget_MaterialComponents_Snackbar_TextView=0x7f100332;
    
    public static final int Widget_MaterialComponents_TabLayout=0x7f100333;
    
    public static final int Widget_MaterialComponents_TabLayout_Colored=0x7f100334;
    
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x7f100335;
    
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x7f100336;
    
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x7f100337;
    
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x7f100338;
    
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x7f100339;
    
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x7f10033a;
    
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x7f10033b;
    
    /**
     * Each ExposedDropdownMenu variant follows the layout it extends, for example FilledBox_Dense
     * at 0x33b and FilledBox_Dense_ExposedDropdownMenu at 0x33c.
     */
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x7f10033c;
    
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x7f10033d;
    
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x7f10033e;
    
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x7f10033f;
    
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x7f100340;
    
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x7f100341;
    
    public static final int Widget_MaterialComponents_TextView=0x7f100342;
    
    /**
     * The seven TimePicker fields take 0x343 to 0x349.
     */
    public static final int Widget_MaterialComponents_TimePicker=0x7f100343;
    
    public static final int Widget_MaterialComponents_TimePicker_Button=0x7f100344;
    
    public static final int Widget_MaterialComponents_TimePicker_Clock=0x7f100345;
    
    public static final int Widget_MaterialComponents_TimePicker_Display=0x7f100346;
    
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=0x7f100347;
    
    public static final int Widget_MaterialComponents_TimePicker_ImageButton=0x7f100348;
    
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=0x7f100349;
    
    public static final int Widget_MaterialComponents_Toolbar=0x7f10034a;
    
    public static final int Widget_MaterialComponents_Toolbar_Primary=0x7f10034b;
    
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x7f10034c;
    
    public static final int Widget_MaterialComponents_Toolbar_Surface=0x7f10034d;
    
    /**
     * Tooltip holds 0x34e, the last Widget_MaterialComponents value.
     */
    public static final int Widget_MaterialComponents_Tooltip=0x7f10034e;
    
    /**
     * At 0x34f this is the last field whose name starts with an uppercase letter.
     */
    public static final int Widget_Support_CoordinatorLayout=0x7f10034f;
    
    /**
     * activityTheme holds 0x356 and is declared after every uppercase-initial name: 'a' (0x61)
     * sorts above 'W' (0x57) and '_' (0x5F). Names are case-sensitive, so this field and any
     * capitalized name are separate members.
     */
    public static final int activityTheme=0x7f100356;
    
    /**
     * loading_dialog holds 0x35b.
     */
    public static final int loading_dialog=0x7f10035b;
    
    /**
     * The picture_ pair holds 0x35e and 0x35f.
     */
    public static final int picture_WeChat_style=0x7f10035e;
    
    public static final int picture_default_style=0x7f10035f;
    
    /**
     * The five platform_ fields, 0x360 to 0x364, are separate from the capitalized Platform_ group
     * at 0x148 to 0x156. Java compares field names exactly, so the lowercase and uppercase forms
     * cannot be swapped.
     */
    public static final int platform_ScreenShotDialog=0x7f100360;
    
    public static final int platform_WhiteBigBoldText=0x7f100361;
    
    public static final int platform_WhiteBigText=0x7f100362;
    
    /**
     * platform_WhiteMiddleQbText holds 0x363, between WhiteBigText's 0x362 and
     * platform_loading_dialog's 0x364.
     */
    public static final int platform_WhiteMiddleQbText=0x7f100363;
    
    public static final int platform_loading_dialog=0x7f100364;
    
    /**
     * The six ucrop_ fields take 0x366 to 0x36b.
     */
    public static final int ucrop_ImageViewWidgetIcon=0x7f100366;
    
    public static final int ucrop_TextViewCropAspectRatio=0x7f100367;
    
    public static final int ucrop_TextViewWidget=0x7f100368;
    
    public static final int ucrop_TextViewWidgetText=0x7f100369;
    
    public static final int ucrop_WrapperIconState=0x7f10036a;
    
    public static final int ucrop_WrapperRotateButton=0x7f10036b;
    
    /**
     * The three ui_ fields take 0x36c to 0x36e, directly before the video_ fields.
     */
    public static final int ui_DialogAnimationBottomWithAlpha=0x7f10036c;
    
    public static final int ui_FullScreenDialogAnimationBottomWithAlphaStyle=0x7f10036d;
    
    public static final int ui_edit_default_style=0x7f10036e;
    
    /**
     * The six video_ fields take 0x36f to 0x374 in letter order of their suffixes.
     */
    public static final int video_green_24sp_text=0x7f10036f;
    
    public static final int video_popup_toast_anim=0x7f100370;
    
    public static final int video_seek_bar=0x7f100371;
    
    public static final int video_style_dialog_progress=0x7f100372;
    
    public static final int video_vertical_progressBar=0x7f100373;
    
    /**
     * Holds 0x374, the largest value in the class: low bits 884, and 2131755892 as a full decimal
     * id.
     */
    public static final int video_white_14sp_text=0x7f100374;
    
    /**
     * Private and empty, this constructor stops any instance from being created outside this
     * class, so the fields are reached only through the class name.
     */
    private R$style() {}
    
}
