/*
 * Turns a stream of decibel samples into one stop event. startWork arms it and stamps the start
 * time; each acceptConditionValue then either records a loud moment or checks the silence and
 * no-voice deadlines. fire disarms it before calling the listener, so deadlines are noticed only
 * when a sample arrives. State changes are synchronized, and the listener runs on the sampling
 * thread with the lock held.
 */
package com.soe.utils;

import android.os.SystemClock;

/**
 * Fires VOICE_END after voice (at least VOICE_DB) followed by silenceMillis of quiet, or NO_VOICE
 * when no voice came within noVoiceMillis of the start. Fires once per startWork.
 */
public class DbAutoStopDetector implements IConditionDetector {

    public static final double VOICE_DB = 45;

    private final long silenceMillis;
    private final long noVoiceMillis;
    private AutoStopListener listener;
    private boolean working;
    private boolean heardVoice;
    private long startTime;
    private long lastVoiceTime;

    public DbAutoStopDetector(long silenceMillis, long noVoiceMillis) {
        this.silenceMillis = silenceMillis;
        this.noVoiceMillis = noVoiceMillis;
    }

    @Override
    public synchronized void acceptConditionValue(double db) {
        if (!working) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A loud sample restarts the silence clock. With silenceMillis 1000 and voice last heard
        // at 2.0 s, the first quiet sample at 3.0 s or later fires VOICE_END.
        if (db >= VOICE_DB) {
            heardVoice = true;
            lastVoiceTime = now;
        } else if (heardVoice && now - lastVoiceTime >= silenceMillis) {
            fire(StopRecordType.VOICE_END);
        } else if (!heardVoice && now - startTime >= noVoiceMillis) {
            fire(StopRecordType.NO_VOICE);
        }
    }

    private void fire(StopRecordType type) {
        // Cleared before the callback, so later samples return early until the next startWork.
        working = false;
        if (listener != null) {
            listener.onAutoStop(type);
        }
    }

    @Override
    public synchronized void startWork() {
        working = true;
        // lastVoiceTime is left stale, but the first loud sample sets it before heardVoice can be
        // true.
        heardVoice = false;
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public synchronized void stopWork() {
        working = false;
    }

    @Override
    public void setAutoStopListener(AutoStopListener listener) {
        this.listener = listener;
    }
}
