/*
 * Maps an interactive lesson response made of a code plus an InteractData. InteractData holds the
 * entry widget id, a widget dictionary, a jump dictionary and package URLs, and SerializedName
 * renames the JSON keys entry, widget_dict, jump_dict and packages. Callers can use hasId before
 * reading data._id.
 */
package com.alvetro.niuwa.logic.network.json;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.alvetro.niuwa.logic.network.http.entity.InteractWidgetBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交互课程entry base
 */
public class InteractLessonTemplate implements Serializable{

    public static class InteractData implements Serializable {

        private static final long serialVersionUID = 5635320883577199018L;

        public String _id;

        @SerializedName("entry")
        public String widgetEntryId;

        @SerializedName("widget_dict")
        public HashMap<String, ? super InteractWidgetBase> widgetDict;

        @SerializedName("jump_dict")
        public HashMap<String, HashMap<String, String>> jumpDict;

        @SerializedName("packages")
        public ArrayList<String> zipUrls;
    }

    private static final long serialVersionUID = -4898056381525852008L;

    public int code;

    public InteractData data;

    /**
     * False when data is absent or its _id is null or empty, so a true result guarantees both a
     * data object and a non-empty id.
     */
    public boolean hasId() {
        return this.data != null && !TextUtils.isEmpty(this.data._id);
    }

    @Override
    public String toString() {
        return "InteractLessonTemplate{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
