/*
 * Network listener that only logs the Wi-Fi and non-Wi-Fi events. When connectivity is lost, it
 * logs the event and shows a toast with a localized disabled-network message.
 */
package com.alvetro.niuwa.watchers.observers;

import com.alvetro.common.R;
import com.alvetro.niuwa.watchers.NetworkStateWatcher;

import app.core.AppContext;

import app.log.compat.LegacyLog;

import app.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WatcherStateHandler implements NetworkStateWatcher.NetworkStateListener {

    /**
     * Same tag string as the observer, so both classes log under one name.
     */
    private static final String TAG = "NetWorkStateObserver";

    @Override
    public void onWifiConnection() {
        LegacyLog.logVerbose(TAG, "[onWifiConnection]");
    }

    @Override
    public void onNoneWifiConnection() {
        LegacyLog.logVerbose(TAG, "[onNoneWifiConnection]");
    }

    @Override
    public void onConnectionLost() {
        LegacyLog.logVerbose(TAG, "[onConnectionLost]");
        ToastUtils.Companion companion = ToastUtils.Companion;
        String msg = AppContext.getContext().getResources().getString(R.string.coursedetail_page_toast_disablednetwork);
        // Throws NullPointerException if the resource string is null; the second argument is the
        // expression text placed in that error message.
        Intrinsics.checkNotNullExpressionValue(msg, "getContext().resources.g\u2026ge_toast_disablednetwork)");
        companion.showResultToast(msg, false);
    }

}
