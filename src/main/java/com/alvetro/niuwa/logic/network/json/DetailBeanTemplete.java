/*
 * Serializable result record holding a skill, scores, content, a url, a sectionid and lists of
 * details, dialogue and write entries. toString renders it as JSON with a new Gson on each call.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class DetailBeanTemplete implements Serializable {
    private static final long serialVersionUID = -2391790538905916856L;
    public String skill;
    public int realscore;
    public List<RecordTemplete.Details> detail;
    public String content;
    public int score;
    public String url;
    public String sectionid;
    public List<Dialogue> dialogue;
    public List<LessonWrite> write;

    @Override
    public String toString(){
        return new Gson().toJson(this);
    }
}
