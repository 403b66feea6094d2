/*
 * Builds a fresh map of fields for each download or unzip stage and passes it, with a fixed event
 * name, to Analytics.logEvent. Sizes and durations are stored as boxed longs in whatever unit the
 * caller used.
 */
package app.report;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ResourceReporter {

    public static void reportDownloadStart(String url) {
        Map<String, Object> map = new HashMap<>();
        // Only the URL is sent when a download starts.
        map.put("Url", url);
        app.analytics.Analytics.logEvent("CDN Res Download Start", map);
    }

    public static void reportDownloadFail(String url, long totalSize, long downloadedSize, String msg, long duration) {
        Map<String, Object> map = new HashMap<>();
        map.put("Url", url);
        map.put("TotalSize", totalSize);
        map.put("DownloadedSize", downloadedSize);
        // ErrorMsg is left out entirely when msg is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(msg)) {
            map.put("ErrorMsg", msg);
        }
        map.put("Duration", duration);
        app.analytics.Analytics.logEvent("CDN Res Download Fail", map);
    }

    public static void reportDownloadComplete(String url, long totalSize, long downloadedSize, long duration) {
        Map<String, Object> map = new HashMap<>();
        map.put("Url", url);
        map.put("TotalSize", totalSize);
        map.put("DownloadedSize", downloadedSize);
        map.put("Duration", duration);
        app.analytics.Analytics.logEvent("CDN Res Download Complete", map);
    }

    public static void reportUnzipResult(boolean isSuccess, long zipFileSize, long unzipFileSize) {
        Map<String, Object> map = new HashMap<>();
        // Result is sent as the string "success" or "fail", not as a boolean.
        map.put("Result", (isSuccess ? "success" : "fail"));
        map.put("UnzipFileSize", unzipFileSize);
        map.put("ZipFileSize", zipFileSize);
        app.analytics.Analytics.logEvent("dev_unzip_result", map);
    }

    public static void reportUnzipStart(long zipFileSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("ZipFileSize", zipFileSize);
        app.analytics.Analytics.logEvent("dev_unzip_start", map);
    }
}
