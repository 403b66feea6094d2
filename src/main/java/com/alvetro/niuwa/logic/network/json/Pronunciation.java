package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;
import java.util.List;

/**
 * A speaking exercise's reference pronunciation: each word with its phone lists, as the speech
 * scorer takes it (AISOEHelper.getRefText turns it into the scorer's JSON).
 */
public class Pronunciation implements Serializable {
    public List<WordList> wordlist;

    public static class WordList implements Serializable {
        public String word;
        public List<List<String>> pron;
    }
}
