/*
 * Holds a lesson id and type, set through init or the individual setters, alongside image and
 * audio values that this class exposes only through getters. toString renders all four fields as
 * JSON.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingTemplate {

    private String lessonId;
    private String type;
    private String image;
    private String audio;

    public final String getAudio() {
        return this.audio;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLessonId() {
        return this.lessonId;
    }

    public final String getType() {
        return this.type;
    }

    public final void init(String lessonId, String type) {
        this.lessonId = lessonId;
        this.type = type;
    }

    public final void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * checkNotNullExpressionValue throws if Gson returns null, so this method never returns null.
     */
    @Override
    public String toString() {
        String json = (new Gson()).toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
