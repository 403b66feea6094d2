/*
 * Tracks activities through weak references, so tracking alone does not keep them from being
 * collected. Each added activity goes into a map keyed by its simple class name, which holds one
 * instance per name, and into an insertion-ordered set, which holds every added reference. Pairing
 * addActivity with removeActivity for each activity keeps the two collections in step.
 */
package app.core.util;

import android.app.Activity;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTaskManager {

    public static final ActivityTaskManager INSTANCE = new ActivityTaskManager();

    /**
     * Two instances of one activity class share a key, so the later add replaces the earlier one
     * here.
     */
    public static final HashMap<String, WeakReference<Activity>> activityMap = new HashMap<String, WeakReference<Activity>>();

    public static final Set<WeakReference<Activity>> activitySet = new LinkedHashSet<WeakReference<Activity>>();

    public final void addActivity(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger.e("NiuwActivityTaskManager", " addActivity: key:" + getKey(activity) + "  taskId:" + activity.getTaskId());
        activityMap.put(getKey(activity), new WeakReference<Activity>(activity));
        // A new WeakReference is created on each add, and WeakReference does not override equals,
        // so adding the same activity twice stores two set entries.
        activitySet.add(new WeakReference<Activity>(activity));
    }

    public final void removeActivity(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger.e("NiuwActivityTaskManager", " removeActivity:" + getKey(activity) + "  taskId:" + activity.getTaskId());
        activityMap.remove(getKey(activity));
        Iterator<WeakReference<Activity>> iterator = activitySet.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next().get(), activity)) {
                iterator.remove();
            }
        }
        // After removal, points the key at a remaining instance with the same class name; with two
        // instances of one class open and one closing, the map still reaches the other.
        for (WeakReference<Activity> ref : activitySet) {
            Activity other = ref.get();
            if (other != null && getKey(other).equals(getKey(activity))) {
                activityMap.put(getKey(activity), ref);
            }
        }
    }

    public final Set<WeakReference<Activity>> getActivities() {
        return activitySet;
    }

    /**
     * Iterates the map rather than the set, so it finishes one instance per class name and skips
     * references already cleared.
     */
    public final void finishAll() {
        for (Map.Entry<String, WeakReference<Activity>> it : activityMap.entrySet()) {
            Activity activity = it.getValue().get();
            if (activity == null) {
                continue;
            }
            activity.finish();
        }
    }

    public final String getKey(Activity activity) {
        String simpleName = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "activity::class.java.simpleName");
        return simpleName;
    }
}
