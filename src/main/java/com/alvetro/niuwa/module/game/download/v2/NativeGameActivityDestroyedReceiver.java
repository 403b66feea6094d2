/*
 * Broadcast receiver that, on receipt, starts the Cocos engine through CocosPreloader from a
 * weakly held activity, but only when the enableEnginePreReStart switch is on. The weak reference
 * keeps the receiver from holding the activity alive, and the broadcast is ignored once the
 * activity has been collected. The companion exposes the INTENT_FILTER string to registering code.
 */
package com.alvetro.niuwa.module.game.download.v2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.debug.cocos.CocosPreloader;

import com.alvetro.niuwa.module.game.cocosloading.CocosLoadContext;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NativeGameActivityDestroyedReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from outside through Companion.getINTENT_FILTER.
     */
    private static final String INTENT_FILTER = "NativeGameActivityDestroyedReceiver";
    private final WeakReference<Activity> activity;

    public NativeGameActivityDestroyedReceiver(WeakReference<Activity> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "activity");
        this.activity = weakReference;
    }

    public final WeakReference<Activity> getActivity() {
        return this.activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // get() returns null once the activity has been collected. Both the null check and the
        // feature switch must pass before the engine is started.
        Activity activity2 = this.activity.get();
        if (activity2 != null && CocosLoadContext.INSTANCE.isEnable("enableEnginePreReStart")) {
            CocosPreloader.Companion.getInstance().startCocosEngine(activity2, false);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getINTENT_FILTER() {
            return NativeGameActivityDestroyedReceiver.INTENT_FILTER;
        }
    }
}
