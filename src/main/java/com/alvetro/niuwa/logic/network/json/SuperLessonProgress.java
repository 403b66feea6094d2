/*
 * Gson model of lesson progress: the bid, lessonid and sublessonid ids, a lv string and a list of
 * per-section results with content, audio, dialogue, writing and detail lists. BaseLessonInfo
 * carries only the three ids. Every class here renders itself as JSON in toString with a new Gson.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;

import java.util.List;

public class SuperLessonProgress {

    public String bid;
    public String lessonid;
    public String sublessonid;

    public String lv;
    /**
     * The JSON key must be units, even though the list holds Section objects.
     */
    public List<Section> units;

    public static class BaseLessonInfo {
        public BaseLessonInfo(String bid, String lessonid, String sublessonid) {
            this.bid = bid;
            this.lessonid = lessonid;
            this.sublessonid = sublessonid;
        }

        public String bid;
        public String lessonid;
        public String sublessonid;

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    public static class Section {
        public String sectionid;
        public String skill;
        public int score;
        public String content;
        public String audio;
        public List<Dialogue> dialogue;
        public List<LessonWrite> write;
        public List<RecordTemplete.Details> detail;
        /**
         * realscore is stored apart from score. Both are read only from keys with exactly these
         * lowercase names.
         */
        public int realscore;

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
