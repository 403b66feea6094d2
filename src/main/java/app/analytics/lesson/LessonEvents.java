/*
 * Names the native-lesson analytics events and reports lesson load start, complete and fail
 * through Analytics.trackEvent. The event names are public string constants, each with a static
 * getter. The nested LessonEventReporter reads those names back through the getters and builds a
 * fresh key-value map for each report. The static reporter instance is what the outer static
 * shortcuts forward to. Every report carries sublesson_type and subLesson_id; complete and fail
 * add duration, and fail also adds error_msg.
 */
package app.analytics.lesson;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * 原生课程相关事件埋点
 */
public final class LessonEvents {

    public static final String getUserClickTimeEvent() {
        return userClickTimeEvent;
    }

    public static final String userClickTimeEvent = "user_click_time";

    public static final String getNativeLessonLoadCompleteEvent() {
        return nativeLessonLoadCompleteEvent;
    }

    public static final String nativeLessonLoadCompleteEvent = "native_lesson_load_complete";

    public static final String getNativeLessonLoadFailEvent() {
        return nativeLessonLoadFailEvent;
    }

    public static final String getNativeLessonLoadStartEvent() {
        return nativeLessonLoadStartEvent;
    }

    public static final String getInteractionEvent() {
        return interactionEvent;
    }

    public static final String getFixVideoEvent() {
        return fixVideoEvent;
    }

    public static final String nativeLessonLoadFailEvent = "native_lesson_load_fail";

    public static final String nativeLessonLoadStartEvent = "native_lesson_load_start";

    public static final String interactionEvent = "interaction";

    public static final String fixVideoEvent  = "fix_video";


    /**
     * Goes through the shared reporter, which reads back the same constant, so the result always
     * equals userClickTimeEvent.
     */
    public static final String getUserClickTimeEventName() {
        return reporter.getUserClickTimeEvent();
    }

    public static final String getInteractionEventName() {
        return reporter.getInteractionEvent();
    }

    /**
     * Static entry point for the start report. It delegates to the shared reporter, whose field is
     * set during class initialization.
     */
    public static final void reportLessonLoadStart(String lessonType, String subLessonId) {
        reporter.reportLessonLoadStart(lessonType, subLessonId);
    }


    public static final class LessonEventReporter {
        public final String getUserClickTimeEvent() {
            return LessonEvents.getUserClickTimeEvent();
        }

        public final String getInteractionEvent() {
            return LessonEvents.getInteractionEvent();
        }

        public final String getFixVideoEvent() {
            return LessonEvents.getFixVideoEvent();
        }

        /**
         * Sends native_lesson_load_complete. lessonType and subLessonId must be non-null, or
         * checkNotNullParameter throws before anything is tracked. duration is boxed to a Long in
         * the map, and its unit is whatever the caller measured.
         */
        public final void reportLessonLoadComplete(String lessonType, String subLessonId, long duration) {
            Intrinsics.checkNotNullParameter(lessonType, "lessonType");
            Intrinsics.checkNotNullParameter(subLessonId, "subLessonId");

            Map kvs = new HashMap();
            kvs.put("sublesson_type", lessonType);
            kvs.put("subLesson_id", subLessonId);
            kvs.put("duration", duration);
            Analytics.trackEvent(LessonEvents.getNativeLessonLoadCompleteEvent(), kvs);
        }

        /**
         * Builds the same map as the complete report plus error_msg. errorMsg is null-checked too,
         * so an unknown error still has to be passed as non-null text.
         */
        public final void reportLessonLoadFail(String lessonType, String subLessonId, long duration, String errorMsg) {
            Intrinsics.checkNotNullParameter(lessonType, "lessonType");
            Intrinsics.checkNotNullParameter(subLessonId, "subLessonId");
            Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");

            Map kvs = new HashMap();
            kvs.put("sublesson_type", lessonType);
            kvs.put("subLesson_id", subLessonId);
            kvs.put("duration", duration);
            kvs.put("error_msg", errorMsg);
            Analytics.trackEvent(LessonEvents.getNativeLessonLoadFailEvent(), kvs);
        }

        /**
         * The start report carries only the two lesson keys and no duration.
         */
        public final void reportLessonLoadStart(String lessonType, String subLessonId) {
            Intrinsics.checkNotNullParameter(lessonType, "lessonType");
            Intrinsics.checkNotNullParameter(subLessonId, "subLessonId");

            Map kvs = new HashMap();
            kvs.put("sublesson_type", lessonType);
            kvs.put("subLesson_id", subLessonId);
            Analytics.trackEvent(LessonEvents.getNativeLessonLoadStartEvent(), kvs);
        }
    }


    /**
     * The shared reporter used by the static shortcuts above. It keeps no fields, and each report
     * builds its own local HashMap.
     */
    public static final LessonEventReporter reporter = new LessonEventReporter();
}
