package com.soe.utils;

/**
 * Receiver of the auto-stop and low-voice results of the decibel detectors.
 */
public interface IDecibelCallback {

    void onAutoStop(String type);

    void onDbLow();
}
