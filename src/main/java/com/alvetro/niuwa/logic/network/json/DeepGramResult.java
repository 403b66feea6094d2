/*
 * Nested holders for a transcription result, keyed by their own field names. A result has one
 * channel, each channel lists alternatives, and each alternative carries a transcript, a
 * confidence and a list of words with start, end and confidence values.
 */
package com.alvetro.niuwa.logic.network.json;

import java.util.List;

public class DeepGramResult {
    public boolean is_final;
    public double duration;
    public double start;
    public Channel channel;
    public List<Integer> channel_index;

    public static class Channel {
        public List<Alternatives> alternatives;

        public static class Alternatives {
            public double confidence;
            public String transcript;
            public List<Words> words;

            public static class Words {
                public String word;
                public double start;
                public double end;
                public double confidence;
            }
        }
    }

}
