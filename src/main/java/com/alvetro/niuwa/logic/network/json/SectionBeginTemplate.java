/*
 * Gson entity for the response when a section begins, holding its transition, type and section id.
 * Each field accepts either a capitalised or a lower-camel JSON key.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 闯关开始返回的实体
 */
public class SectionBeginTemplate implements Serializable{

    @SerializedName(value = "Transition", alternate = "transition") public String transition;
    @SerializedName(value = "Type", alternate = "type") public String type;
    @SerializedName(value = "SectionID", alternate = "sectionID") public String sectionID;
    private static final long serialVersionUID = 7508668759755227573L;

    @Override
    public String toString() {
        // Gson writes each field under its primary name (Transition, Type, SectionID) and leaves
        // out null fields.
        return new Gson().toJson(this);
    }
}
