/*
 * Serializable holder pairing a word with a url, a path and an integer score.
 */
package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;

public class DrawItem implements Serializable {
    public String url;
    public String word;
    public String path;
    public int score;
}
