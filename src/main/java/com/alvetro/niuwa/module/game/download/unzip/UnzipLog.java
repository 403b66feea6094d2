/*
 * Sends analytics events for the start, failure and completion of an unzip, each carrying the
 * source file path. Failure and completion add the elapsed duration, and failure also adds a
 * reason text.
 */
package com.alvetro.niuwa.module.game.download.unzip;

import app.analytics.Analytics;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 解压log
 */
public class UnzipLog {
    /**
     * Event names sent to Analytics; the keys file_name, duration and reason are shared across the
     * three events.
     */
    private static final String V113_UNZIP_START = "resource_unzip_start";
    private static final String V113_UNZIP_FAIL = "resource_unzip_fail";
    private static final String V113_UNZIP_COMPLETE = "resource_unzip_complete";

    public static void logUnzipStart(String filePath) {
        Map<String, Object> map = new HashMap<>();
        map.put("file_name", filePath);
        Analytics.logEvent(V113_UNZIP_START, map);
    }

    /**
     * useTime is whatever the caller measured; UnzipTask passes milliseconds since its run began.
     */
    public static void logUnzipFail(String filePath, long useTime, String errorReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("file_name", filePath);
        map.put("duration", useTime);
        map.put("reason", errorReason);
        Analytics.logEvent(V113_UNZIP_FAIL, map);
    }

    public static void logUnzipComplete(String filePath, long useTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("file_name", filePath);
        map.put("duration", useTime);
        Analytics.logEvent(V113_UNZIP_COMPLETE, map);
    }
}
