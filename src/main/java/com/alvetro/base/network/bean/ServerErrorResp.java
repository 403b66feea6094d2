/*
 * Holds a message and a numeric code that Gson fills from the JSON keys msg and code, and compares
 * instances by value.
 */
package com.alvetro.base.network.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServerErrorResp {
    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;

    public final String getMsg() {
        return this.msg;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Two instances are equal when both code and msg match; areEqual treats two null messages as
     * equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServerErrorResp) {
                ServerErrorResp resp = (ServerErrorResp)other;
                if (Intrinsics.areEqual(this.msg, resp.msg)) {
                    if (this.code == resp.code) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // A null msg contributes 0, so msg null with code 5 hashes to 5.
        return (this.msg == null ? 0 : this.msg.hashCode()) * 31 + this.code;
    }

    public String toString() {
        return "ServerErrorResp(msg=" + this.msg + ", code=" + this.code + ")";
    }
}
