/*
 * Popup data that Lessons reads from promoter_popup: img_url maps to imgUrl and miniprogram_url
 * maps to target. toString prints both as JSON.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoterPopUp implements Serializable {
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("miniprogram_url")
    public String target;

    public PromoterPopUp(String imgUrl, String target) {
        this.imgUrl = imgUrl;
        this.target = target;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
