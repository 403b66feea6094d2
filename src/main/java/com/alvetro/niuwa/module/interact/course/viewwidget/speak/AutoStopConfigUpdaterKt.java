/*
 * Declares a generic fromJson2 helper that takes a receiver string and a JSON string and rejects
 * either one when null before doing anything else.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class AutoStopConfigUpdaterKt {

    public static final <R> R fromJson2(String json, String json2) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(json2, "json");
        new Gson();
        Intrinsics.reifiedOperationMarker(4, "R");
        throw null;
    }
}
