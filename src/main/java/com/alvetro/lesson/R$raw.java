/*
 * Holds integer identifiers that Android code passes to resource lookups to open raw files bundled
 * with the app. Each value packs the package id 0x7f into the top byte, the type id 0x10 into the
 * next byte and an entry index into the low 16 bits, so every constant here shares the 0x7f10
 * prefix.
 */
package com.alvetro.lesson;

public final class R$raw {
    /**
     * Example: 0x7f100000 splits into package 0x7f, type 0x10 and entry 0x0000.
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
    public static final int loading_balloon = 0x7f100014;
    public static final int loading_bear = 0x7f100015;
    public static final int loading_guagua = 0x7f100016;
    public static final int loading_guagua_finished = 0x7f100017;
    public static final int loading_guavatar_conversation = 0x7f100018;
    public static final int loading_guavatar_conversation_finished = 0x7f100019;
    public static final int picture_music = 0x7f10001a;
    public static final int player_icon_search = 0x7f10001b;
    public static final int player_item_connecting = 0x7f10001c;
    public static final int player_item_searching = 0x7f10001d;
    public static final int star = 0x7f100025;
    public static final int tapping = 0x7f10002a;
    public static final int video_buffering_gua = 0x7f10002e;
    public static final int word_super_lucky = 0x7f10002f;

    /**
     * The private constructor blocks instantiation, so the class only carries its constants.
     */
    private R$raw() {
    }
}
