/*
 * Groups a list of DetailBeanTemplete entries with the bid, lid and subtaskid strings, and prints
 * them as JSON through Gson.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProgressTemplete implements Serializable {

    private static final long serialVersionUID = 1834182240397010906L;
    /**
     * Starts empty rather than null, so entries can be added straight away.
     */
    public List<DetailBeanTemplete> detail = new ArrayList<>();

    public String bid;

    public String lid;

    public String subtaskid;

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
