package com.bravomex.flutter.bean;

/**
 * The reply to a Flutter bridge call, sent back as JSON: code 201 success, -1 failure, a message
 * and the data.
 */
public class ChannelResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
