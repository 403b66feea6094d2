/*
 * Gson entity for one sub-section inside a completed section, holding ids, url, content and score.
 * Only sectionID accepts two key spellings.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubSectionTemplate implements Serializable{

    @SerializedName(value = "SectionID", alternate = "sectionID") public String sectionID;
    public String subSectionID;
    public String url;
    public String content;
    public int score;
}
