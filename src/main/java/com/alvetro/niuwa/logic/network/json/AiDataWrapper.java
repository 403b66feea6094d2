/*
 * Abstract accessor contract: subclasses return four numeric values, a combined-words string and a
 * list of RecordTemplete.Details.
 */
package com.alvetro.niuwa.logic.network.json;

import java.util.ArrayList;

public abstract class AiDataWrapper {
    abstract public int getReachBoundary();

    abstract public String getCombindWords();

    abstract public int getHumanVoice();

    abstract public float getSuggestedScore();

    abstract public float getRealScore();

    abstract public ArrayList<RecordTemplete.Details> getDetails();
}
