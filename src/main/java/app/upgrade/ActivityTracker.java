/*
 * Keeps process-wide activity counts in static fields once register hands it to the Application.
 * Create and destroy callbacks adjust the live count, start and stop adjust the visible count, and
 * activities implementing TrackedActivity also adjust a separate tagged count. isInBackground
 * combines these counts with AppState. It reports background only when nothing is started, some
 * activity still exists, no tagged activity is open, and no game is in progress.
 */
package app.upgrade;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lifecycle.AppState;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static int startedCount;
    public static int activityCount;
    public static int taggedActivityCount;

    public final static ActivityTracker INSTANCE = new ActivityTracker();

    public final int getActivityCount() {
        return activityCount;
    }

    public final void register(Application app) {

        // Counts only begin moving after this call, so activities created earlier are missing from
        // activityCount.
        app.registerActivityLifecycleCallbacks(this);
    }

    public final boolean isInBackground() {

        // Example: two created activities, none started, none tagged and AppState at -1 gives
        // true. The same counts with AppState at 0 give false.
        return startedCount == 0 && activityCount > 0 && !hasTaggedActivityOpen();
    }

    public final boolean hasTaggedActivityOpen() {

        // An AppState value of 0 counts as open even when the tagged count is 0.
        return taggedActivityCount >= 1 || isInInitialState();
    }

    /**
     * True while AppState reports a started game that has not been destroyed.
     */
    public final boolean isInInitialState() {

        return AppState.companion.getState() == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        activityCount++;

        if (activity instanceof TrackedActivity) {

            taggedActivityCount++;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        activityCount--;

        if (activity instanceof TrackedActivity) {

            taggedActivityCount--;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {

        startedCount--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
