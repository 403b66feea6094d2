/*
 * Error payload with a numeric code and a message. Gson fills msg from either a msg or an err key.
 */
package com.alvetro.niuwa.logic.network.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerErrorEntity implements Serializable {
    private static final long serialVersionUID = -5695847657242817822L;
    public int code;
    @SerializedName(value = "msg", alternate = {"err"})
    public String msg;

    /**
     * The printed label is ServerErrorRsp, not the class name, which matters when searching logs.
     */
    @Override
    public String toString() {
        return "ServerErrorRsp{" +
                "code=" + code + ", msg='" + msg + '\'' +
                '}';
    }
}
