/*
 * Holds speech-evaluation constants; SpeakViewCtrlr compares ERROR_ID_DURATION_OVER_LIMIT with an
 * error result's errId to show ErrorDialog.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

public class VoiceEvaluationWrapper {
    public static final String TAG = "VoiceEvaluationWrapper";
    public static final String ERROR_ID_DURATION_OVER_LIMIT = "40092";
    public static final String CATEGORY_READ_SENTENCE = "en.sent.child";
}
