/*
 * Holds one server reply, with its fields mapped from JSON keys by Gson's SerializedName names.
 * UnifiedASR switches on msgType, counts status 200 as success for Auth and Start replies, and
 * treats flag 1 on a Recognize reply as the final result. String fields start as empty and int
 * fields as 0 until set.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr;

import com.google.gson.annotations.SerializedName;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.AscParams;

import java.io.Serializable;

/**
 * ASR返回数据解析
 */
public final class UnifiedASRResponse implements Serializable {
    /**
     * Compared against status on Auth and Start replies.
     */
    public static final int STATUS_SUCCESS = 200;

    /**
     * msgType values; UnifiedASR matches them exactly, including case.
     */
    public static final String MSG_AUTH = "Auth";
    public static final String MSG_START = "Start";
    public static final String MSG_RECOGNIZE = "Recognize";
    public static final String MSG_ERROR = "Error";

    public static final Companion Companion = new Companion();

    public final static class Companion {
        private Companion() {
        }
    }

    public final String getText() {
        return text;
    }

    public final AscParams getData() {
        return data;
    }

    /**
     * 1 marks the final Recognize result; any other value marks a partial one.
     */
    public final int getFlag() {
        return flag;
    }

    public final String getMsgType() {
        return msgType;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final int getStatus() {
        return status;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setData(AscParams data) {
        this.data = data;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @SerializedName("text")
    private String text = "";
    /**
     * Has no SerializedName, so it is matched by its field name "data".
     */
    private AscParams data;
    @SerializedName("flag")
    private int flag;
    @SerializedName("msgType")
    private String msgType = "";
    @SerializedName("sessionId")
    private String sessionId = "";
    @SerializedName("taskId")
    private String taskId = "";
    @SerializedName("status")
    private int status;
}
