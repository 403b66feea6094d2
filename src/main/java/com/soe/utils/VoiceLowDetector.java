/*
 * Flags speech that stays soft. The first sample from LOW_DB up to just below VOICE_DB starts a
 * clock, and a later soft sample at least WINDOW_MILLIS after it fires VOICE_LOW and disarms the
 * detector. A loud sample disarms it instead, and samples below LOW_DB neither start nor reset the
 * clock.
 */
package com.soe.utils;

import android.os.SystemClock;

/**
 * Fires VOICE_LOW once when, over the first WINDOW_MILLIS of speaking, the voice stays between
 * LOW_DB and DbAutoStopDetector.VOICE_DB.
 */
public class VoiceLowDetector implements IConditionDetector {

    public static final double LOW_DB = 30;
    public static final long WINDOW_MILLIS = 2000;

    private AutoStopListener listener;
    private boolean working;
    private long lowSince;

    @Override
    public synchronized void acceptConditionValue(double db) {
        if (!working) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (db >= DbAutoStopDetector.VOICE_DB) {
            working = false;
        } else if (db >= LOW_DB) {
            // 0 means no soft sample yet. Example: soft samples at 1.0 s and 3.0 s fire on the
            // second, unless a 50 dB sample came between them.
            if (lowSince == 0) {
                lowSince = now;
            } else if (now - lowSince >= WINDOW_MILLIS) {
                working = false;
                if (listener != null) {
                    listener.onAutoStop(StopRecordType.VOICE_LOW);
                }
            }
        }
    }

    @Override
    public synchronized void startWork() {
        working = true;
        lowSince = 0;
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
