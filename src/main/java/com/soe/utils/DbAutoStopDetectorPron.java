package com.soe.utils;

/**
 * Auto-stop for phoneme scoring: 800 ms of silence after speaking.
 */
public class DbAutoStopDetectorPron extends DbAutoStopDetector {

    public DbAutoStopDetectorPron() {
        super(800, 5000);
    }
}
