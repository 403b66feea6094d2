/*
 * Lists the three caption display modes, ordered by a numeric style that the caption views compare
 * and cycle through.
 */
package com.bravomex.android.video.caption;

public enum CaptionStyle {

    /**
     * 无字幕
     */
    None(0),

    /**
     * 英文字幕
     */
    Eng(1),

    /**
     * 中英文字幕
     */
    EngAndChinese(2),
    ;


    private int style;

    CaptionStyle(int style) {
        this.style = style;
    }

    /**
     * 对应的layer值
     * @return String
     */
    public String getLayer() {
        // None gives "-1", Eng gives "0" and EngAndChinese gives "1".
        return String.valueOf(style - 1);
    }

    public int getStyle() {
        return style;
    }
}
