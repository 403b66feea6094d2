/*
 * Maps raw resource names to fixed int IDs that Android calls such as Resources.openRawResource
 * take in place of a file name. The class only holds constants, and its private constructor stops
 * anyone from creating instances. In each value the top byte 0x7f marks the app's own package, the
 * next byte 0x10 marks the raw type, and the low bits give the entry index.
 */
package com.bravomex.road;

public final class R$raw {
  /**
   * These are compile-time constants, so any code that uses them copies in the number itself;
   * changing a value here without rebuilding that code leaves it holding the old ID.
   */
  public static final int box_open_gold = 0x7f100000;

  public static final int carnival_maploading_cloudout = 0x7f100001;

  public static final int carnival_maploading_gualoop1 = 0x7f100002;

  public static final int carnival_maploading_gualoop2 = 0x7f100003;

  public static final int carnival_maploading_windloop = 0x7f100004;

  public static final int common_loding_buffering = 0x7f100005;

  public static final int currency_bg = 0x7f100006;

  public static final int ding = 0x7f100007;

  public static final int guagua_speaking_new = 0x7f100008;

  public static final int guagualoading = 0x7f100009;

  public static final int guaranteedsubhead = 0x7f10000a;

  public static final int label_expiring = 0x7f10000b;

  /**
   * The _en, _th and _zh variants are separate entries with their own IDs, and nothing here links
   * them, so callers must pick the variant for the current language themselves.
   */
  public static final int lesson_guide_en = 0x7f10000e;

  public static final int lesson_guide_th = 0x7f10000f;

  public static final int lesson_guide_zh = 0x7f100010;

  public static final int lesson_sublesson_skip_en = 0x7f100011;

  public static final int lesson_sublesson_skip_th = 0x7f100012;

  public static final int lesson_sublesson_skip_zh = 0x7f100013;

  public static final int loading_balloon = 0x7f100014;

  public static final int loading_bear = 0x7f100015;

  public static final int loading_guagua = 0x7f100016;

  public static final int loading_guagua_finished = 0x7f100017;

  public static final int loading_guavatar_conversation = 0x7f100018;

  public static final int loading_guavatar_conversation_finished = 0x7f100019;

  public static final int picture_music = 0x7f10001a;

  public static final int road_lesson_learn_pre_en = 0x7f10001e;

  public static final int road_lesson_learn_pre_th = 0x7f10001f;

  public static final int road_lesson_learn_pre_zh = 0x7f100020;

  public static final int road_loding = 0x7f100021;

  public static final int road_map_buy_en = 0x7f100022;

  public static final int road_map_buy_th = 0x7f100023;

  public static final int road_map_buy_zh = 0x7f100024;

  public static final int star = 0x7f100025;

  public static final int sublesson_guide_en = 0x7f100027;

  public static final int sublesson_guide_th = 0x7f100028;

  public static final int sublesson_guide_zh = 0x7f100029;

  public static final int tapping = 0x7f10002a;

  public static final int unit_guide_en = 0x7f10002b;

  public static final int unit_guide_th = 0x7f10002c;

  public static final int unit_guide_zh = 0x7f10002d;

  public static final int video_buffering_gua = 0x7f10002e;

  public static final int word_super_lucky = 0x7f10002f;

  /**
   * Private so the class serves only as a namespace for its static IDs.
   */
  private R$raw() {}
}
