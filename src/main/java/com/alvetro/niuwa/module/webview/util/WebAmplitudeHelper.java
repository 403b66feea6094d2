/*
 * Static wrappers that send web view and lesson-report events to the app's analytics instance. Two
 * of the events carry a single string parameter, and four are bare events for web view load start,
 * success, error and cancel.
 */
package com.alvetro.niuwa.module.webview.util;

import app.analytics.Analytics;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WebAmplitudeHelper {
    /**
     * Singleton created in the static block. The report methods are static and do not go through
     * it.
     */
    public static final WebAmplitudeHelper INSTANCE;
    private static final String Native_Webview_Load_Cancel_Tech = "native_webview_load_cancel_tech";
    private static final String Native_Webview_Load_Error_Tech = "native_webview_load_error_tech";
    private static final String Native_Webview_Load_Start_Tech = "native_webview_load_start_tech";
    private static final String Native_Webview_Load_Success_Tech = "native_webview_load_success_tech";

    /**
     * A null lessonId throws from the Kotlin check before anything is logged. Otherwise this sends
     * lesson_report_view with the single parameter lesson_id.
     */
    public static final void reportLessonReportEvent(String lessonId) {
        Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        Map map = new HashMap();
        map.put("lesson_id", lessonId);
        Analytics.instance.logEventWithParams("lesson_report_view", map);
    }

    /**
     * Same pattern as above, but the parameter key is uppercase "URL" under the event web_view.
     */
    public static final void reportWebViewEvent(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Map map = new HashMap();
        map.put("URL", url);
        Analytics.instance.logEventWithParams("web_view", map);
    }

    public static final void reportWebViewLoadCancel() {
        Analytics.instance.logEvent("native_webview_load_cancel_tech");
    }

    /**
     * Called from both error callbacks of the custom web view client, so one failed load can log
     * this more than once.
     */
    public static final void reportWebViewLoadError() {
        Analytics.instance.logEvent("native_webview_load_error_tech");
    }

    public static final void reportWebViewLoadStart() {
        Analytics.instance.logEvent("native_webview_load_start_tech");
    }

    /**
     * Called from page-finished only when no error flag is set on the activity.
     */
    public static final void reportWebViewLoadSuccess() {
        Analytics.instance.logEvent("native_webview_load_success_tech");
    }

    private WebAmplitudeHelper() {
    }

    static {
        WebAmplitudeHelper helper = new WebAmplitudeHelper();
        INSTANCE = helper;
    }
}
