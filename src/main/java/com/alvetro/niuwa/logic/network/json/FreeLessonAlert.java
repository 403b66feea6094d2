/*
 * Serializable alert record with five string fields, plain getters and setters, one derived getter
 * and a JSON toString. getLessonType takes its value from lessonId and returns null when no id is
 * set. No setter validates its input.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FreeLessonAlert implements Serializable {

    private String type;
    private String image;
    private String theme;
    private String lessonId;
    private String goal;

    public final String getGoal() {
        return goal;
    }

    public final String getImage() {
        return image;
    }

    public final String getLessonId() {
        return lessonId;
    }

    // the lesson type is the first four characters of the lesson id
    public final String getLessonType() {
        if(lessonId ==null){
            return null;
        }else{
            // For an id such as abcdef123 this gives abcd. An id shorter than four characters
            // makes substring throw StringIndexOutOfBoundsException.
            String lessonType = lessonId.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(lessonType, "this as java.lang.String…ing(startIndex, endIndex)");
            return lessonType;
        }
    }

    public final String getTheme() {
        return theme;
    }

    public final String getType() {
        return type;
    }

    public final void setGoal(String goal) {
        this.goal = goal;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public final void setTheme(String theme) {
        this.theme = theme;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Each call builds a new Gson. Gson reads fields rather than getters, so the output holds the
     * five stored fields and no lessonType.
     */
    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
