/*
 * Describes one sub-task of a lesson and travels as a Serializable value, for example as the
 * Intent extra read by CourseFinishReceiver. The Builder fills only part of the public fields; the
 * rest are assigned directly by callers. getSub() and hasSubs() read the lesson's subs list, using
 * position as the index. toString() renders the whole ticket as JSON with Gson.
 */
package com.alvetro.niuwa.module.mcphonics.detail.Model;

import com.google.gson.Gson;
import com.alvetro.niuwa.logic.network.json.ForceTo99;
import com.alvetro.niuwa.logic.network.json.Lessons;
import com.alvetro.niuwa.logic.network.json.SectionCompleteTemplate;
import com.alvetro.niuwa.logic.network.json.TblTaskTemplate;

import i.p.q.g.g.common.CollectionUtils;

import java.io.Serializable;
import java.util.Map;

public class McPcSubTaskTicket implements Serializable {

    public Lessons lesson;

    // Position in task subs.
    public int position;

    public int parentPosition;

    public String resId;

    public String type;

    public String dayCount;

    public String state;

    public String bgColor;

    public boolean isPreview;

    public String starName;

    public String week;

    public String subName;

    public int reviewStar;

    /**
     * Left null by the builder; it is set through setSectionScoreMap or direct assignment, and the
     * getter returns the same map instance.
     */
    public Map<String, SectionCompleteTemplate> mSectionScoreMap;

    public String productType;

    public boolean goToPurchase;

    public String subSectionCount;

    public String subSection;

    public String purchaseVideo;

    public ForceTo99 forceTo99;

    public TblTaskTemplate tblTaskTemplate;

    public ShareType shareType;

    public boolean defaultScore;

    public String albumName;

    public int target;

    public Map<String, SectionCompleteTemplate> getSectionScoreMap() {
        return mSectionScoreMap;
    }

    public void setSectionScoreMap(Map<String, SectionCompleteTemplate> map) {
        mSectionScoreMap = map;
    }

    /**
     * Each constant keeps an int code in its private field: NONE 0, IMAGE 1, H5 2.
     */
    public enum ShareType {
        NONE(0), IMAGE(1), H5(2);

        private int type;

        ShareType(int type) {
            this.type = type;
        }

    }

    /**
     * Java serialization checks this value when reading a ticket back and rejects a stream written
     * with a different one.
     */
    private static final long serialVersionUID = -7761821578551377354L;

    @Override
    public String toString() {
        // Gson writes every non-static, non-transient field, including the nested lesson and the
        // score map, so the string can be large.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Each setter stores one value and returns the builder for chaining; build() passes the
     * builder to the private constructor, which copies the values.
     */
    public static class Builder implements Serializable {

        private Lessons lesson = null;

        private String productType;

        // Position in task subs.
        private int position;

        private int parentPosition;

        public String state;
        public String dayCount;
        public String type;

        private boolean isPreview;

        /**
         * Named redId here, but the constructor copies it into the ticket's resId field.
         */
        private String redId;

        private String bgColor;

        private String starName;

        private String week;

        private String subName;

        private int reviewStar;

        public McPcSubTaskTicket.Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public McPcSubTaskTicket.Builder setLessons(Lessons lessons) {
            this.lesson = lessons;
            return this;
        }

        public McPcSubTaskTicket.Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public McPcSubTaskTicket.Builder setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
            return this;
        }

        public McPcSubTaskTicket.Builder setRedId(String redId) {
            this.redId = redId;
            return this;
        }

        public McPcSubTaskTicket.Builder setType(String type) {
            this.type = type;
            return this;
        }

        public McPcSubTaskTicket.Builder setState(String state) {
            this.state = state;
            return this;
        }

        public McPcSubTaskTicket.Builder setDayCount(String dayCount) {
            this.dayCount = dayCount;
            return this;
        }

        public McPcSubTaskTicket.Builder setPreview(boolean preview) {
            this.isPreview = preview;
            return this;
        }

        public McPcSubTaskTicket.Builder setBgColor(String color) {
            this.bgColor = color;
            return this;
        }

        public McPcSubTaskTicket.Builder setStarName(String starName) {
            this.starName = starName;
            return this;
        }

        public McPcSubTaskTicket.Builder setWeek(String week) {
            this.week = week;
            return this;
        }

        public McPcSubTaskTicket.Builder setSubName(String subName) {
            this.subName = subName;
            return this;
        }

        public McPcSubTaskTicket.Builder setReviewStar(int reviewStar) {
            this.reviewStar = reviewStar;
            return this;
        }

        public McPcSubTaskTicket build() {
            return new McPcSubTaskTicket(this);
        }

    }

    /**
     * Fields the builder lacks, such as forceTo99, tblTaskTemplate, shareType, mSectionScoreMap,
     * goToPurchase and target, keep Java defaults (null, false or 0).
     */
    private McPcSubTaskTicket(McPcSubTaskTicket.Builder builder) {
        this.lesson = builder.lesson;
        this.parentPosition = builder.parentPosition;
        this.position = builder.position;
        this.resId = builder.redId;
        this.type = builder.type;
        this.dayCount = builder.dayCount;
        this.state = builder.state;
        this.bgColor = builder.bgColor;
        this.isPreview = builder.isPreview;
        this.starName = builder.starName;
        this.week = builder.week;
        this.subName = builder.subName;
        this.reviewStar = builder.reviewStar;
        this.productType = builder.productType;
    }

    public Lessons getLesson() {
        return this.lesson;
    }

    public int getPosition() {
        return this.position;
    }

    public String getResId() {
        return this.resId;
    }

    public boolean hasSubs() {
        // True only when a lesson is set and CollectionUtils reports its subs as not empty.
        return lesson != null && !CollectionUtils.isEmpty(lesson.subs);
    }

    public Lessons.SubsBean getSub() {
        // Any exception, such as from a null lesson, null subs or a position outside the list,
        // becomes a null return. Example: with three subs and position 3, the index is out of
        // range and null comes back.
        try {
            return lesson.subs.get(position);
        }
        catch(Exception e) {
            return null;
        }
    }

    public boolean isSc() {
        // Calling equals on the literal means a null type gives false instead of throwing.
        return "SC".equals(type);
    }
}
