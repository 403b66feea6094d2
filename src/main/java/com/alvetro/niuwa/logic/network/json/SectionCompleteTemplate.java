/*
 * Gson entity for the response when a section is completed, holding scores, timing, content,
 * sub-sections, knowledge points and draw items. Fields without SerializedName, such as url,
 * CompleteTime, realScore, result, subs and Knowledge, bind only to JSON keys spelled exactly like
 * the field.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 通关的实体
 */
public class SectionCompleteTemplate implements Serializable{
    private static final long serialVersionUID = 5013863176570311926L;

    @SerializedName("KeyNumber") public String keyNumber;
    public String url;
    @SerializedName("Timeout") public String timeout;
    @SerializedName("Content") public String content;
    @SerializedName("Skill") public String skill;
    @SerializedName("Guide") public String guide;
    @SerializedName(value = "ItemID", alternate = "ItemId") public String itemId;
    /**
     * Returns NA when no item id was received, so analytics callers get a string instead of null.
     */
    public String getAmplitudeItemId() {
        return itemId == null ? "NA" : itemId;
    }
    @SerializedName("EndRecording") public String endRecording;
    public Long CompleteTime;

    /**
     * score reads Score or score. realScore and result are filled only from keys with exactly
     * those names, or by mockTemplate.
     */
    @SerializedName(value = "Score", alternate = "score") public int score;
    public int realScore;
    public int result;
    @SerializedName(value = "SectionID", alternate = "sectionID") public String sectionID;
    public List<SubSectionTemplate> subs;
    public List<KnowledgeInfo> Knowledge;
    @SerializedName(value = "Type", alternate = "type") public String type;//闯关类型
    @SerializedName("DrawItems") public List<DrawItem> drawItems;
    public static class KnowledgeInfo implements Serializable{
        public int point;
        //知识点ID
        public String Knowledgeid;
    }

    /**
     * Fills the entity locally without a server reply. It sets result and realScore to the given
     * score and leaves score untouched, so mockTemplate("s1", 80) on a fresh object gives result
     * 80, realScore 80 and score 0.
     */
    public void mockTemplate(String sectionID, int score) {
        this.result = score;
        this.realScore = score;
        this.sectionID = sectionID;
    }

}
