package com.alvetro.niuwa.logic.network.http.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/** An interactive lesson's "speak" widget (widget_dict entry of type speak). */
public class SpeakWidget extends InteractWidgetBase {
    @SerializedName("result_mapping")
    public HashMap<String, String> resultMapping;
    public ArrayList<InteractSpeakItem> items;
}
