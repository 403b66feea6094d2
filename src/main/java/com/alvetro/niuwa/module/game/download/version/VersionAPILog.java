/*
 * Reports project-manifest request outcomes to analytics, each event holding a Success or Fail
 * status and a duration. The two methods build identical maps and differ only in the event name
 * they track.
 */
package com.alvetro.niuwa.module.game.download.version;

import app.analytics.Analytics;
import java.util.HashMap;
import java.util.Map;

public class VersionAPILog {
    private static final String V113_PROJECT_API = "project_manifest_api";
    private static final String V113_PROJECT_BACK_API = "project_manifest_back_api";

    /**
     * The duration is passed through unchanged, so its unit is whatever the caller measured.
     */
    public static void logBackProjectManifest(boolean success, long duration) {
        HashMap hashMap = new HashMap();
        hashMap.put("status", success ? "Success" : "Fail");
        hashMap.put("duration", duration);
        Analytics.instance.track(V113_PROJECT_BACK_API, hashMap);
    }

    public static void logProjectManifest(boolean success, long duration) {
        HashMap hashMap = new HashMap();
        hashMap.put("status", success ? "Success" : "Fail");
        hashMap.put("duration", duration);
        Analytics.instance.track(V113_PROJECT_API, hashMap);
    }
}
