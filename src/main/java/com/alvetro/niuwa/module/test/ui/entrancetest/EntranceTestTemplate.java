/*
 * Gson-mapped holder for one nullable report id, read from the JSON field "_id". Its string form
 * is the object serialized back to JSON by a fresh Gson instance.
 */
package com.alvetro.niuwa.module.test.ui.entrancetest;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EntranceTestTemplate{
    @SerializedName("_id")
    private Integer reportId;

    public EntranceTestTemplate() {
    }

    public final Integer getReportId() {
        return this.reportId;
    }

    public final void setReportId(Integer reportId) {
        this.reportId = reportId;
    }

    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        // Kotlin-style check that throws if Gson ever returned null, so callers always get a
        // non-null string.
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
