package com.miui.referrer.api;

/**
 * Stand-in for the listener type of Xiaomi's app-store install referrer library (not served),
 * which the served AppsFlyer SDK implements; the JVM must find the type to load AppsFlyer. Without
 * the library's client class, AppsFlyer skips this referrer source, as on a phone without it.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
