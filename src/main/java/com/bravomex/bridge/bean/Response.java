/*
 * Gathers a bridge answer through setters and turns it into the JSON string the page parses. The
 * constants separate a synchronous success (0), an asynchronous success (1), a missing bridge
 * (404) and any other error (500).
 */
package com.bravomex.bridge.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of a bridge call as the page reads it: code, msg, data, callbackId and, for web
 * pages, the request it answers.
 */
public class Response {

    public static final int SYNC_SUCCESS = 0;
    public static final int ASYNC_SUCCESS = 1;
    public static final int BRIDGE_NOT_EXIST = 404;
    public static final int OTHER_ERROR = 500;

    /**
     * Starts at 0, equal to SYNC_SUCCESS, so a response whose code is never set reads as a
     * synchronous success.
     */
    private int code;
    private String msg;
    private JSONObject data;
    private String callbackId;
    private String requestContext;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setRequestContext(String requestContext) {
        this.requestContext = requestContext;
    }

    /**
     * Null msg, data, callbackId or requestContext are left out, since org.json's put drops a key
     * with a null value.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            json.put("data", data);
            json.put("callbackId", callbackId);
            json.put("requestContext", requestContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
