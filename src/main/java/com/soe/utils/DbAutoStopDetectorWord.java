package com.soe.utils;

/**
 * Auto-stop for word scoring: 1000 ms of silence after speaking.
 */
public class DbAutoStopDetectorWord extends DbAutoStopDetector {

    public DbAutoStopDetectorWord() {
        super(1000, 5000);
    }
}
