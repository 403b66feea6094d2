/*
 * Serializable holder of an id, an image and a target string, whose toString renders it as JSON
 * through a new Gson. The fields start null and the setters take any value, null included, with no
 * check.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TcAlert implements Serializable {
    private String id;
    private String image;
    private String target;


    public final String getId() {
        return this.id;
    }


    public final String getImage() {
        return this.image;
    }


    public final String getTarget() {
        return this.target;
    }


    public final void setId(String id) {
        this.id = id;
    }


    public final void setImage(String image) {
        this.image = image;
    }


    public final void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        String json = (new Gson()).toJson(this);
        // Kotlin runtime check that throws, naming this expression, if toJson returned null.
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
