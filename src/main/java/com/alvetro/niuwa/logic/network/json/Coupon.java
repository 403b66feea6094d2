/*
 * Serializable coupon record mapped by Gson, where value also accepts an amount key and title also
 * accepts a ttl key. toString writes it back as JSON under the primary names value and title,
 * never the alternates.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable {
    public String typ;
    public String merchantID;
    public String tgt;
    public String cat;
    @SerializedName(value = "value", alternate = {"amount"})
    public int value;
    public int days;
    @SerializedName(value = "title", alternate = {"ttl"})
    public String title;
    public String desc;
    @SerializedName("is_festival")
    public boolean isFestival;
    @SerializedName("is_expiring")
    public boolean isExpiring;

    @SerializedName("is_today")
    public boolean isToday;

    public String announceTyp;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Sets cat, value, days, title and the three flags. typ, merchantID, tgt, desc and announceTyp
     * stay null.
     */
    public Coupon(String cat, int value, int days, String title, boolean isFestival, boolean isExpiring, boolean isToday) {
        this.cat = cat;
        this.value = value;
        this.days = days;
        this.title = title;
        this.isFestival = isFestival;
        this.isExpiring = isExpiring;
        this.isToday = isToday;
    }

    /**
     * Sets only title, value and desc, so days stays 0, the three flags stay false and the other
     * strings stay null.
     */
    public Coupon(String title, int value, String desc) {
        this.value = value;
        this.title = title;
        this.desc = desc;
    }
}
