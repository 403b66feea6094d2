/*
 * Stores a business-line name for lesson detail asynchronously in preferences under
 * lesson_detail_Business.
 */
package app.lessondetail.util;

import app.flags.prefs.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessTracker {
    public static final BusinessTracker INSTANCE = new BusinessTracker();

    /**
     * Only "MA" stores GuaThinking, while "GE", null and every other code store GuaEnglish, so
     * each call writes the key.
     */
    public static void trackBusinessLine(String businessLine) {
        if (businessLine == null) {
            PrefsHelper.putStringAsync("lesson_detail_Business", "GuaEnglish");
        } else if (Intrinsics.areEqual(businessLine, "GE")) {
            PrefsHelper.putStringAsync("lesson_detail_Business", "GuaEnglish");
        } else if (Intrinsics.areEqual(businessLine, "MA")) {
            PrefsHelper.putStringAsync("lesson_detail_Business", "GuaThinking");
        } else {
            PrefsHelper.putStringAsync("lesson_detail_Business", "GuaEnglish");
        }
    }
}
