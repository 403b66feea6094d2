/*
 * Shared constants: a log tag and two distinct message codes for evaluation success and failure.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

public final class EvaCommonHandlerKt {
    public static final String TAG = "EvaCommonHandler";
    public static final int MSG_EVA_SUCCEED = 65536;
    public static final int MSG_EVA_FAILED = 65537;
}
