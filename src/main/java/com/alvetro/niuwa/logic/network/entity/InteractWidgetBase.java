/*
 * Gson-mapped, Serializable description of one interaction widget. SerializedName maps the
 * snake_case JSON keys onto camelCase fields, while id and transition use their own names as keys.
 */
package com.alvetro.niuwa.logic.network.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class InteractWidgetBase implements Serializable {
    private static final long serialVersionUID = -975880153363956059L;

    public String            id;
    @SerializedName("interact_dur")
    public long             interactMaxDur;
    public boolean          transition;
    @SerializedName("result_count")
    public int              resultCount;
    @SerializedName("result_src" )
    public Map<String, String> resultSrc;

    @SerializedName("ending")
    public String			endingSrc;
    @SerializedName("opening")
    public String			openingSrc;
    @SerializedName("video_src")
    public String           videoSrc;
    @SerializedName("spec_content")
    public ArrayList<String>specContent;

    @SerializedName("type")
    public String           widgetType;     //动态交互流的类型，如 speak

    /**
     * A null or empty type gives false. Otherwise any casing of speak matches, so SPEAK and Speak
     * also return true, while any other value returns false.
     */
    public boolean isSpeakWidget() {
        if(!TextUtils.isEmpty(widgetType)) {
            return widgetType.equalsIgnoreCase("speak");
        }
        return false;
    }


}
