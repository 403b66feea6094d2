package com.soe.utils;

/**
 * Watches the decibel values of a recording and tells its listener once when its condition is met.
 */
public interface IConditionDetector {

    enum StopRecordType {
        /** the child spoke and then stayed silent */
        VOICE_END,
        /** nothing was said from the start */
        NO_VOICE,
        /** the child speaks, but too softly */
        VOICE_LOW
    }

    interface AutoStopListener {
        void onAutoStop(StopRecordType type);
    }

    void acceptConditionValue(double db);

    void startWork();

    void stopWork();

    void setAutoStopListener(AutoStopListener listener);
}
