/*
 * Serializable holder for a section id, a list of pron strings and an autoStop flag that starts
 * false.
 */
package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;
import java.util.List;

public class GameSpeakSectionJsonTemplete implements Serializable {
    private static final long serialVersionUID = 7441650756053050488L;
    public String sectionID;
    public List<String> pron;
    public boolean autoStop = false;
}
