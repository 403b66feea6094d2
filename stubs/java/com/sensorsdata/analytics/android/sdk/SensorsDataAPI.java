package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the Sensors Analytics SDK entry point (the SDK is not served here): a plain
 * stand-in with the members the app calls. It keeps the login id and super properties and writes
 * each tracked event to logcat; nothing is sent anywhere.
 */
public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final JSONObject superProperties = new JSONObject();
    private String loginId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        Log.d(TAG, "start " + (options == null ? null : options.serverUrl));
    }

    public void login(String id) {
        loginId = id;
    }

    public void logout() {
        loginId = null;
    }

    public void unregisterSuperProperty(String key) {
        superProperties.remove(key);
    }

    public void registerSuperProperties(JSONObject properties) {
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    public void profileSet(JSONObject properties) {
        Log.d(TAG, "profileSet " + properties);
    }

    public void trackAppInstall() {
        track("$AppInstall", null);
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " user=" + loginId + " " + properties);
    }
}
