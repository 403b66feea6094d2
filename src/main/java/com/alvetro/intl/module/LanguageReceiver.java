/*
 * Closes the app when a broadcast arrives. onReceive logs a warning with the current locale tag
 * and calls exitApp. exitApp calls killProgress on the CocosPreloader instance, finishes the
 * activities held by ActivityTaskManager and ends the process.
 */
package com.alvetro.intl.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import log.JLog;
import app.core.util.ActivityTaskManager;
import app.core.util.common.DeviceInfo;
import app.debug.cocos.CocosPreloader;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageReceiver extends BroadcastReceiver {
    public final void exitApp() {
        try {
            CocosPreloader.Companion.getInstance().killProgress();
            ActivityTaskManager.INSTANCE.finishAll();
            // System.exit ends the process, so it comes last, after activities are finished; an
            // exception from either earlier call skips the exit.
            System.exit(0);
        } catch (Exception unused) {
            // Failures while shutting down are ignored.
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        JLog.warn(Intrinsics.stringPlus("语言切换，关闭App=", DeviceInfo.getLocaleTag(context)));
        exitApp();
    }
}
