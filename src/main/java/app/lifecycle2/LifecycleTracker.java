/*
 * Tracks every activity of the app from creation to destruction. It logs each lifecycle step and
 * sends one analytics event per created activity. In one named process it also keeps the resumed
 * activity as the current one and shows a pending upgrade dialog once. When a debug overlay
 * exists, it is shown on each resume and hidden on each pause. register must run first, because
 * the callbacks read the processName and debugOverlay values it sets.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alvetro.intl.module.splash.SplashActivity;
import com.alvetro.niuwa.module.game.NativeGameActivity;
import com.alvetro.niuwa.module.story.helpers.AngryModeHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.Analytics;
import app.core.util.ActivityTaskManager;
import app.core.util.common.config.AppConfig;
import app.debug.cocos.FloatingWindowManager;
import app.feedback.CurrentActivity;
import app.flags.prefs.PrefsHelper;
import app.log.compat.LegacyLog;
import app.process.ProcessNameUtil;
import app.upgrade.UpgradeManager;

import java.util.HashMap;

public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static FloatingWindowManager debugOverlay;
    public static String processName;
    public static final LifecycleTracker INSTANCE = new LifecycleTracker();
    public static final String TAG = LifecycleTracker.class.getSimpleName();

    /**
     * In a game activity the click sends a mock progress of 90; in any other activity it enters
     * angry mode labelled "Debug Tool". Either way the click is then reported to the tracking
     * helper.
     */
    @SensorsDataInstrumented
    public static final void onDebugOverlayClick(Activity activity, View view) {
        if (activity instanceof NativeGameActivity) {
            NativeGameActivity.onMockSendProgress(90);
        } else {
            new AngryModeHelper(activity).enterAngryMode(
                    "Debug Tool"
            );
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * processName is set before the callbacks are registered, so the first resume already sees it.
     * The overlay is built only when DEBUG is on; otherwise debugOverlay stays null and every
     * overlay step is skipped.
     */
    public final void register(Application app) {
        if (AppConfig.DEBUG) {
            debugOverlay = new FloatingWindowManager(app);
        }
        processName = ProcessNameUtil.getProcessName(app);
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityTaskManager.INSTANCE.addActivity(activity);
        LegacyLog.logDebug(TAG, "onActivityCreated: %s", activity.getClass().getSimpleName());

        // The event carries the full class name, for example "a.b.MainActivity", under the key
        // "name".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", activity.getClass().getName());
        Analytics.track("jlgl_activity_statistics", hashMap);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LegacyLog.logDebug(TAG, "onActivityStarted: %s", activity.getClass().getSimpleName());

    }

    @Override
    public void onActivityResumed(Activity activity) {
        LegacyLog.logDebug(TAG, "onActivityResumed: %s", activity.getClass().getSimpleName());
        // Only in the process whose name matches exactly is the current activity recorded and the
        // upgrade check run.
        if ("com.alvetro.intl".equals(processName)) {
            CurrentActivity.getInstance().setActivity(activity);

            // The splash screen is passed over, so the dialog waits for the next activity to
            // resume. The flag is cleared before the dialog is shown, so each time the flag is set
            // the dialog appears once. The cast requires that activity to be a FragmentActivity.
            if (!activity.getClass().getSimpleName().equals(SplashActivity.class.getSimpleName()) && PrefsHelper.getBoolean("APP_UPGRADE", false)) {
                PrefsHelper.putBooleanAsync("APP_UPGRADE", false);
                UpgradeManager.INSTANCE.showUpdateDialog((FragmentActivity) activity);
            }

        }

        if (debugOverlay != null) {
            debugOverlay.show(activity);
            View floatingView = debugOverlay.getFloatingView();
            if (floatingView != null) {
                // The listener is set again on each resume, so a click acts on the activity now in
                // front.
                floatingView.setOnClickListener(view -> onDebugOverlayClick(activity, view));
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LegacyLog.logDebug(TAG, "onActivityPaused: %s", activity.getClass().getSimpleName());

        if (debugOverlay != null)
            debugOverlay.hide(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LegacyLog.logDebug(TAG, "onActivityStopped: %s", activity.getClass().getSimpleName());

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LegacyLog.logDebug(TAG, "onActivityDestroyed: %s", activity.getClass().getSimpleName());

        ActivityTaskManager.INSTANCE.removeActivity(activity);

        // The reference is cleared only if it still points at this activity. A background activity
        // destroyed after another one resumed leaves the newer reference in place.
        if ("com.alvetro.intl".equals(processName) && activity == CurrentActivity.getInstance().getActivity()) {
            CurrentActivity.getInstance().setActivity(null);
        }
    }
}
