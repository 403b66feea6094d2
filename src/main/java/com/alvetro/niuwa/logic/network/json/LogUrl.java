package com.alvetro.niuwa.logic.network.json;

/** Body of the feedback post to /api/global/log: where the uploaded log zip is. */
public class LogUrl {
    public String url;

    public LogUrl(String url) {
        this.url = url;
    }
}
