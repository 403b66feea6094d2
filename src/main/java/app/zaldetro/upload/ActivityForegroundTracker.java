/*
 * Counts started activities for the whole process and triggers ZaldeTroUploader.checkAndUpload
 * each time the count rises from zero, which happens when the app comes to the foreground.
 * register must be called with the Application before any counting happens. Only onActivityStarted
 * and onActivityStopped change state; the other callbacks only check their arguments.
 */
package app.zaldetro.upload;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在Activity回到前台时去检查并上传本地日志
 */
public final class ActivityForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityForegroundTracker INSTANCE = new ActivityForegroundTracker();

    /**
     * Started-but-not-stopped activities; example: A starts (0 to 1, triggers), B starts (1 to 2),
     * A stops (2 to 1), B stops (1 to 0), and the next start triggers again.
     */
    public static int startedCount = 0;

    public static void register(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        app.registerActivityLifecycleCallbacks(INSTANCE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Android starts the next activity before stopping the previous one, so moving between
        // activities does not let the count reach zero and does not trigger the check.
        if (startedCount == 0) {
            ZaldeTroUploader.INSTANCE.checkAndUpload();
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
