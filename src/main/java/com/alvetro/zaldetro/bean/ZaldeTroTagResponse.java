/*
 * Gson-mapped bean with a boolean tag and a uuid; @Keep stops code shrinking from renaming the
 * fields Gson matches by name.
 */
package com.alvetro.zaldetro.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ZaldeTroTagResponse {

    private boolean tag;
    /**
     * Read from the JSON key "UUID", while tag uses its field name.
     */
    @SerializedName("UUID")
    private String uuid;

    public final boolean getTag() {
        return this.tag;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setTag(boolean tag) {
        this.tag = tag;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
