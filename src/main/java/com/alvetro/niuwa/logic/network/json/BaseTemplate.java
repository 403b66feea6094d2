/*
 * Generic response envelope with a message, an Integer code and a typed data payload. Gson reads
 * the message from a msg or a message key. Gson builds the object through its implicit no-argument
 * constructor, so a response without a code key keeps 0.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BaseTemplate<T> implements Serializable {

    @SerializedName(value = "msg", alternate = {"message"})
    private String message;
    private Integer code = 0;
    private T data;

    public final Integer getCode() {
        return code;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Serializes the whole envelope, including data, with a new Gson on each call. The not-null
     * check throws if toJson ever returned null.
     */
    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
