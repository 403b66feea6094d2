/*
 * Holds a word, its score and a url, and the constructor takes them in the order word, score, url.
 */
package com.alvetro.niuwa.logic.network.json;

public class LessonWrite {

    public String url;

    public String word;

    public int score;


    public LessonWrite(String word, int score, String url) {
        this.url = url;
        this.word = word;
        this.score = score;
    }
}
