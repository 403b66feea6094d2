/*
 * Reports download analytics events through Analytics.reportEvent. There are two families of
 * events: per-URL start and complete events, and wrap events that cover a resource's whole list of
 * URLs. CocosDownloadManager calls the wrap events once per resource and the per-URL events from
 * each task's listener, where an Info object carries timing and resume details from start to end.
 */
package com.alvetro.niuwa.module.game.download;

import app.analytics.Analytics;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CocosDownloadLog {

    /**
     * The V113 and V116 constants hold identical event strings, so per-URL and wrap reports go out
     * under the same event names and differ only in their parameters.
     */
    private static final String V113_COCOS_DOWNLOAD_FAIL = "resource_download_fail";
    private static final String V113_COCOS_DOWNLOAD_START = "resource_download_start";
    private static final String V113_COCOS_DOWNLOAD_COMPLETE = "resource_download_complete";

    private static final String V116_COCOS_DOWNLOAD_FAIL = "resource_download_fail";
    private static final String V116_COCOS_DOWNLOAD_START = "resource_download_start";
    private static final String V116_COCOS_DOWNLOAD_COMPLETE = "resource_download_complete";
    private static final String V116_COCOS_DOWNLOAD_CANCEL = "resource_download_cancel";


    /**
     * Event sent by logNativePreDownloadHit.
     */
    private static final String NATIVE_PREDOWNLOAD_HIT = "native_pre_download_hit";

    /**
     * Mutable record for one download attempt; callers fill url and failReason themselves, and
     * duration only becomes meaningful after start() and then end().
     */
    public static class Info {
        public String url;
        public String failReason;
        public int isFromBeginning;
        /**
         * Set by the manager's listener to 2 for a resume from a breakpoint or 1 for a restart
         * from the beginning; it stays 0 when neither callback ran.
         */
        public String fromBeginingReason;
        private long startTimeStamps;
        private long endTimeStamps;

        /**
         * Stays 0 unless end() is called; end() without start() yields the full current epoch time
         * in milliseconds.
         */
        private long duration;

        public void start() {
            startTimeStamps = System.currentTimeMillis();
        }

        public void end() {
            endTimeStamps = System.currentTimeMillis();
            duration = endTimeStamps - startTimeStamps;
        }
    }

    public static void logWrapDownloadStart(List<String> urls) {
        Map<String, String> params = new HashMap<>();
        params.put("urls", urls.toString());
        Analytics.reportEvent(V116_COCOS_DOWNLOAD_START, params);
    }

    /**
     * Success sends the complete event without a reason; failure adds the reason and picks the
     * cancel event when isCancel is true, otherwise the fail event.
     */
    public static void logWrapDownloadComplete(List<String> urls, boolean result, boolean isCancel, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("urls", urls.toString());
        if(result) {
            Analytics.reportEvent(V116_COCOS_DOWNLOAD_COMPLETE, params);
        } else {
            params.put("reason", reason);
            if(isCancel) {
                Analytics.reportEvent(V116_COCOS_DOWNLOAD_CANCEL, params);
            } else {
                Analytics.reportEvent(V116_COCOS_DOWNLOAD_FAIL, params);
            }
        }
    }

    public static void logDownloadStart(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        Analytics.reportEvent(V113_COCOS_DOWNLOAD_START, params);
    }

    /**
     * Uses an Object-valued map so duration and is_from_beginning are passed as numbers rather
     * than strings; failReason is added only on failure.
     */
    public static void logDownloadComplete(Info info, boolean result) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", info.url);
        params.put("duration", info.duration);
        params.put("is_from_beginning", info.isFromBeginning);
        params.put("from_beginning_reason", info.fromBeginingReason);
        if (result) {
            Analytics.reportEvent(V113_COCOS_DOWNLOAD_COMPLETE, params);
        } else {
            params.put("reason", info.failReason);
            Analytics.reportEvent(V113_COCOS_DOWNLOAD_FAIL, params);
        }
    }

    /**
     * The numeric result is turned into a string by concatenating it with an empty string.
     */
    public static void logNativePreDownloadHit(int s, String merge) {
        Map<String, String> params = new HashMap<>();
        params.put("result", s + "");
        params.put("progress", merge);
        Analytics.reportEvent(NATIVE_PREDOWNLOAD_HIT, params);
    }
}
