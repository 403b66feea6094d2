/*
 * Gathers integer identifiers for raw resources into one holder, so other code can refer to a name
 * such as ding instead of a bare number. Each field is a static final int set from a literal, so
 * Java copies its value into any class that reads it, and a changed value only reaches callers
 * once they are recompiled.
 */
package com.alvetro.game;

public final class R$raw {
    public static final int box_open_gold = 2131755008;
    public static final int carnival_maploading_cloudout = 2131755009;
    public static final int carnival_maploading_gualoop1 = 2131755010;
    public static final int carnival_maploading_gualoop2 = 2131755011;
    public static final int carnival_maploading_windloop = 2131755012;
    public static final int common_loding_buffering = 2131755013;
    public static final int currency_bg = 2131755014;
    public static final int ding = 2131755015;
    public static final int guagua_speaking_new = 2131755016;
    public static final int guagualoading = 2131755017;
    public static final int guaranteedsubhead = 2131755018;
    public static final int label_expiring = 2131755019;
    public static final int loading_balloon = 2131755028;
    public static final int loading_bear = 2131755029;
    public static final int loading_guagua = 2131755030;
    public static final int loading_guagua_finished = 2131755031;
    public static final int loading_guavatar_conversation = 2131755032;
    public static final int loading_guavatar_conversation_finished = 2131755033;
    public static final int picture_music = 2131755034;
    public static final int star = 2131755045;
    public static final int tapping = 2131755050;
    public static final int video_buffering_gua = 2131755054;
    public static final int word_super_lucky = 2131755055;

    /**
     * Private and empty, so the class cannot be instantiated from outside and serves only as a
     * namespace for its constants.
     */
    private R$raw() {
    }
}
