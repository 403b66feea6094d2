/*
 * Serializable pair of tgt and img strings; toString writes them out as JSON.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;

import java.io.Serializable;

public class ForceTo99 implements Serializable {
    public String tgt;
    public String img;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
