package com.soe.utils;

/**
 * Passes the decibel values of a game recording to a sentence auto-stop detector and a low-voice
 * detector, and their results to the callback (the game screen, which tells the game script).
 */
public final class DbTransmitToCocos {

    public static final DbTransmitToCocos INSTANCE = new DbTransmitToCocos();

    private final IConditionDetector autoStopDetector = new DbAutoStopDetectorSentence();
    private final IConditionDetector voiceLowDetector = new VoiceLowDetector();
    private IDecibelCallback callback;

    private DbTransmitToCocos() {
        autoStopDetector.setAutoStopListener(type -> {
            if (callback != null) {
                callback.onAutoStop(type.name());
            }
        });
        voiceLowDetector.setAutoStopListener(type -> {
            if (callback != null) {
                callback.onDbLow();
            }
        });
    }

    public void start(IDecibelCallback callback) {
        this.callback = callback;
        autoStopDetector.startWork();
        voiceLowDetector.startWork();
    }

    public void stop() {
        autoStopDetector.stopWork();
        voiceLowDetector.stopWork();
        callback = null;
    }

    public void acceptConditionValue(double db) {
        autoStopDetector.acceptConditionValue(db);
        voiceLowDetector.acceptConditionValue(db);
    }
}
