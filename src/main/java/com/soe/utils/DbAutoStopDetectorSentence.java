package com.soe.utils;

/**
 * Auto-stop for sentence scoring: 1500 ms of silence after speaking.
 */
public class DbAutoStopDetectorSentence extends DbAutoStopDetector {

    public DbAutoStopDetectorSentence() {
        super(1500, 6000);
    }
}
