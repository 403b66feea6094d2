/*
 * Serializable holder of a url, a type, a target and a bubble flag; toString renders it as JSON
 * with a new Gson on each call.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;

import java.io.Serializable;

public class Planner implements Serializable {

    private static final long serialVersionUID = -9196762723112404495L;

    public String url;
    public String type;
    public String tgt;
    public boolean bubble = false;

    /**
     * Exact match, so a null type gives false.
     */
    public boolean isWeChatVip() {
        return "wechat-vip".equals(type);
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
