/*
 * Lists transport states as enum constants and checks whether a string names one of them exactly.
 */
package com.iqiyi.android.dlna.sdk.stddmrcontroller.enums;

import app.dmr.sdk.core.base.control.StringUtil;

public enum TRANSPORT_STATE {
    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    RECORDING,
    NO_MEDIA_PRESENT;

    /**
     * Input rejected by StringUtil.isEmpty returns false; valueOf is case-sensitive, so "PLAYING"
     * gives true while "playing" throws and gives false.
     */
    public static boolean isState(String value) {
        if (StringUtil.isEmpty(value)) {
            return false;
        }
        try {
            if (TRANSPORT_STATE.valueOf(value) != null) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }
}
