/*
 * One process-wide holder, created when the class loads, tracks an activity through a weak
 * reference, so holding it does not keep the activity from being collected.
 */
package app.feedback;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the current {@link android.app.Activity}.
 */
public class CurrentActivity {

    public static CurrentActivity sInstance;

    static {
        sInstance = new CurrentActivity();
    }

    public static CurrentActivity getInstance() {
        return sInstance;
    }

    public WeakReference<Activity> mActivityRef;

    /**
     * Returns null before any setActivity call and once the activity has been collected.
     */
    public Activity getActivity() {
        return mActivityRef == null ? null : mActivityRef.get();
    }

    public void setActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

}
