package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;
import java.util.List;

/**
 * The expected pronunciation of a text for phoneme scoring: per word, its phone lists.
 */
public class Pronunciation implements Serializable {

    public List<WordList> wordlist;

    public static class WordList implements Serializable {
        public String word;
        public List<List<String>> pron;
    }
}
