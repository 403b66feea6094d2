package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

import android.content.Context;

import app.core.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferenceKtKt {

    /**
     * The receiver is ignored; the preference lives in the "sp_auto_stop" file and carries the
     * caller's default value.
     */
    public static final <R, T> SharedPreferenceKt<T> pref(R receiver, T defaultValue) {
        Context context = AppContext.getContext();
        // Throws at once if the application context is null.
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return new SharedPreferenceKt<>(context, "sp_auto_stop", "", defaultValue);
    }
}
