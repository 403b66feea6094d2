/*
 * Plain holder for one dialogue entry: situation, audio, score and id.
 */
package com.alvetro.niuwa.logic.network.json;

public class Dialogue {
    public String situation;
    public String audio;
    public int score;
    public String id;
}
