/*
 * Calls Logger.flush2 when an activity is created or stopped, so buffered log entries are pushed
 * out at those lifecycle points. Every other callback only checks that its arguments are non-null.
 * The callbacks fire only after the tracker is registered with
 * Application.registerActivityLifecycleCallbacks.
 */
package log.storage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger.flush2();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger.flush2();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
