package com.alvetro.niuwa.logic.network.http.entity;

import com.alvetro.niuwa.logic.network.json.Pronunciation;

import java.io.Serializable;

/** One sentence of a speak widget: the text to say and its reference pronunciation. */
public class InteractSpeakItem implements Serializable {
    public String content;
    public Pronunciation pronunciation;
}
