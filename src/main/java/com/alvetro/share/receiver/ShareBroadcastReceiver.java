/*
 * Receives the broadcast sent after the user picks a target in a share chooser, reads the chosen
 * component from the intent and passes it to the share tracker as a single string.
 */
package com.alvetro.share.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import analytics.share.ShareTracker;

public final class ShareBroadcastReceiver extends BroadcastReceiver {

    // Reports the component the user picked in the share chooser as "package/class".
    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands each received broadcast to the analytics SDK's push auto-tracking before the share
        // tracking runs.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        ComponentName chosen = intent == null ? null : intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
        String pkg = chosen == null ? null : chosen.getPackageName();
        String clazz = chosen == null ? null : chosen.getClassName();
        // With no intent or no chosen component, both parts are null and string concatenation
        // gives "null/null".
        ShareTracker.INSTANCE.trackShareComplete(pkg + '/' + clazz);
    }
}
