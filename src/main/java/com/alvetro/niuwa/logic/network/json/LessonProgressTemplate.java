/*
 * Maps a lesson progress response made of a code plus Data. Data gathers coins, coupon, video, a
 * check-in flag, the guavatar and check_audio. Both classes print themselves as JSON through a new
 * Gson on each call.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonProgressTemplate implements Serializable {

    private static final long serialVersionUID = -4464244124043977674L;
    public int code;
    public Data data;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Non-static inner class, so each Data instance belongs to an enclosing
     * LessonProgressTemplate.
     */
    public class Data implements Serializable{
        private static final long serialVersionUID = 2966164094022526677L;

        @SerializedName("guavatar_coins")
        public GuavatarCoin currency;  // 用户当前麦穗数据

        public Coupon coupon;

        public String video;

        // 是否已被打卡
        public boolean checked;

        public ForceTo99 forceTo99;

        public Guavatar guavatar;

        public String check_audio;

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

}
