/*
 * Detects when the whole app moves between foreground and background by watching activity pause
 * and resume events. A pause does not report background at once. Instead it posts a task 600 ms
 * later, and the next resume cancels that task, so switching between activities never counts as
 * leaving the app. The active and paused flags are shared between the callbacks and the delayed
 * task. Listeners hear onBackground once per background period and onForeground only on the first
 * resume after it. install must run before any events arrive.
 */
package app.login.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The default Handler constructor binds to the Looper of the constructing thread, so install must
 * be called on a thread that has one. The delayed task then runs on that thread.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the single registered instance. install creates and registers it only once, so a
     * repeated call returns the same object and does not register twice.
     */
    public static ForegroundCallbacks instance;

    /**
     * This starts as true, so the app counts as foreground at install time and the first resume
     * does not fire onForeground.
     */
    public boolean active = true;
    public boolean paused = false;

    public Handler handler = new Handler();
    /**
     * Copy-on-write lets a listener add or remove listeners during a notification loop without a
     * ConcurrentModificationException, because the loop iterates a snapshot.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList();
    public Runnable pendingTask;

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    public static ForegroundCallbacks install(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(ForegroundListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Only the latest pause should schedule a check, so any earlier pending task is cancelled
        // before a new one is posted.
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }

        // Report going to background only if no activity resumes within the delay
        handler.postDelayed(pendingTask = new Runnable() {
            public void run() {
                // Example: the Home key pauses an activity at 0 ms and nothing resumes, so at 600
                // ms active and paused are both true. active becomes false, and every listener
                // gets onBackground once. A later resume sets paused to false, so a task that runs
                // anyway does nothing.
                if (active && paused) {
                    active = false;
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                            // A listener that throws is logged and skipped, so the listeners after
                            // it are still notified.
                            Log.i("ForegroundCallbacks", String.valueOf(e.getMessage()));
                        }
                    }
                }
            }
        }, 600);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // The old state must be read before active is set back to true, or a return from
        // background could never be detected.
        boolean wasBackground = !active;
        active = true;

        // Example: activity A pauses at 0 ms and activity B resumes at 100 ms. The pending check
        // is cancelled, and wasBackground is false, so neither event fires.
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }

        if (wasBackground) {
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onForeground();
                } catch (Exception e) {
                    Log.i("ForegroundCallbacks", String.valueOf(e.getMessage()));
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
