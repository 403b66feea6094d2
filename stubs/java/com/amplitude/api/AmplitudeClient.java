/*
 * Unlike the Amplitude SDK, which queues logged events and uploads them to its server, this stub
 * only writes each event to logcat; opt-out, the upload threshold and period, and user properties
 * are taken and ignored.
 */
package com.amplitude.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

/**
 * Stand-in for the Amplitude Android SDK client, in the form the app's copy of it takes (the SDK
 * is not served here): a plain stand-in with the members AmplitudeTracker calls. It keeps its
 * settings, user and device ids and writes each logged event to logcat; nothing is uploaded.
 */
public class AmplitudeClient {
    private final String instanceName;
    private String apiKey;
    private String serverUrl;
    private String userId;
    private String deviceId;
    private final JSONObject superProperties = new JSONObject();

    AmplitudeClient(String instanceName) {
        this.instanceName = instanceName;
    }

    public AmplitudeClient initialize(Context context, String apiKey, String secretKey, String deviceId) {
        this.apiKey = apiKey;
        this.deviceId = deviceId;
        return this;
    }

    public AmplitudeClient setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public AmplitudeClient setUserGroup(String groupName) {
        return this;
    }

    public AmplitudeClient enableForegroundTracking() {
        return this;
    }

    public AmplitudeClient setEventUploadThreshold(int threshold) {
        return this;
    }

    public AmplitudeClient setLocationListening(boolean enabled) {
        return this;
    }

    public AmplitudeClient trackSessionEvents() {
        return this;
    }

    public AmplitudeClient setOptOut(boolean optOut) {
        return this;
    }

    public AmplitudeClient setEventUploadPeriodSeconds(int seconds) {
        return this;
    }

    public AmplitudeClient setBodyParams(HashMap<String, String> bodyParams) {
        return this;
    }

    public void logEvent(String eventType, JSONObject eventProperties, String insertId) {
        Log.d("Amplitude", instanceName + " " + eventType + " user=" + userId + " " + eventProperties + " @" + serverUrl);
    }

    public AmplitudeClient setUserProperties(JSONObject userProperties) {
        return this;
    }

    public AmplitudeClient setSuperProperties(JSONObject properties) {
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
        return this;
    }

    public AmplitudeClient removeSuperProperty(String key) {
        superProperties.remove(key);
        return this;
    }

    public AmplitudeClient setIgnoredProperties(Set<String> properties) {
        return this;
    }

    public AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AmplitudeClient setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public void clearUserProperties() {
    }

    /**
     * Empty here, while the SDK's uploadEvents sends the queued events at once.
     */
    public void uploadEvents() {
    }
}
