package com.sensorsdata.analytics.android.sdk;

/**
 * Stand-in for the Sensors Analytics SDK's start options (the SDK is not served here): holds the
 * settings the app sets.
 */
public class SAConfigOptions {
    final String serverUrl;
    boolean logEnabled;
    int autoTrackEventType;
    boolean javaScriptBridge = true;
    boolean visualizedAutoTrack;
    boolean visualizedProperties;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        javaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        visualizedAutoTrack = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedProperties(boolean enable) {
        visualizedProperties = enable;
        return this;
    }
}
