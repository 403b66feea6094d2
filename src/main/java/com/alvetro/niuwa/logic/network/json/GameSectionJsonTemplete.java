/*
 * Serializable holder for a section id, text and a session id, plus an autoStop flag that starts
 * false.
 */
package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;

public class GameSectionJsonTemplete implements Serializable {
    private static final long serialVersionUID = -3967146988099022517L;
    public String sectionID;
    public String text;
    public String sessionID;
    public boolean autoStop = false;
}
