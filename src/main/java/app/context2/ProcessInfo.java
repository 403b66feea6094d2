/*
 * Finds the current process name and whether it is the app's main process, caching both in static
 * fields. getProcessName tries three sources in turn and stops at the first non-empty answer: the
 * platform call on API 28 and later, a reflective static call, then the activity manager's list of
 * running processes. isMainProcess compares that name with the application's package name. A
 * separate reflective routine sets a flag on an object obtained by reflection; its two steps fail
 * independently and only log.
 */
package app.context2;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.alvetro.base.JBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessInfo {
    /**
     * Null until isMainProcess first runs with an application available.
     */
    public static Boolean mainProcessFlag;
    /**
     * Null until a lookup succeeds; a null result is not cached, so the next call tries every
     * source again.
     */
    public static String cachedProcessName;
    public static final ProcessInfo instance = new ProcessInfo();

    public ProcessInfo() {
    }

    public final void disableHiddenApiWarning() {
        try {
            Class classRoPkgLike = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = classRoPkgLike.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            // A missing class, method or field lands in the catch and is logged, leaving the first
            // step's outcome unaffected.
            Class cls = Class.forName("d.a.a");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            Intrinsics.checkNotNullExpressionValue(declaredMethod, "cls.getDeclaredMethod(\"currentActivityThread\")");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke((Object) null);
            Intrinsics.checkNotNullExpressionValue(activityThread, "declaredMethod.invoke(null)");
            // The flag is set on the instance returned by the static call, not on the class.
            Field mHiddenApiWarningShownField = cls.getDeclaredField("mHiddenApiWarningShown");
            Intrinsics.checkNotNullExpressionValue(mHiddenApiWarningShownField, "cls.getDeclaredField(\"mHiddenApiWarningShown\")");
            mHiddenApiWarningShownField.setAccessible(true);
            mHiddenApiWarningShownField.setBoolean(activityThread, true);
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public final String getProcessName() {
        String cached = cachedProcessName;
        if (cached != null) {
            return cached;
        } else {
            cachedProcessName = this.getProcessNameApi28();
            // An empty name from one source counts as a miss and moves the lookup on to the next
            // source.
            if (!TextUtils.isEmpty(cachedProcessName)) {
                cached = cachedProcessName;
                return cached != null ? cached : "UNKNOWN";
            } else {
                cachedProcessName = this.reflectProcessName();
                if (!TextUtils.isEmpty(cachedProcessName)) {
                    cached = cachedProcessName;
                    return cached != null ? cached : "UNKNOWN";
                } else {
                    // The last source's answer is cached as it is, even when it is empty or the
                    // UNKNOWN string.
                    cachedProcessName = this.queryProcessNameFromActivityManager();
                    cached = cachedProcessName;
                    return cached != null ? cached : "UNKNOWN";
                }
            }
        }
    }

    public final String queryProcessNameFromActivityManager() {
        // Returns UNKNOWN when there is no application, and null when no running process has this
        // pid or when the query throws.
        Application app = JBase.INSTANCE.getApplication();
        if (app == null) {
            return "UNKNOWN";
        } else {
            try {
                Object systemService = app.getSystemService("activity");
                ActivityManager manager;
                if (systemService instanceof ActivityManager) {
                    manager = (ActivityManager) systemService;
                } else {
                    manager = null;
                }

                if (manager != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses().iterator();

                    while (processes.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = processes.next();
                        if (info.pid == android.os.Process.myPid()) {
                            return info.processName;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            }

            return null;
        }
    }

    public final String reflectProcessName() {
        String processName = null;

        try {
            String clazzName = "d.a.a";
            // Passing false loads the class without running its static initializer.
            Class cls = Class.forName(clazzName, false, Application.class.getClassLoader());
            Method method = cls.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object result = method.invoke((Object) null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            processName = null;
        }

        return processName;
    }

    public final String getProcessNameApi28() {
        String processName = null;
        // Application.getProcessName exists only from API 28 (Android P), so older devices get
        // null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }

        return processName;
    }

    public final boolean isMainProcess() {
        Boolean isMain = mainProcessFlag;
        if (isMain == null) {
            Application app = JBase.INSTANCE.getApplication();
            // Without an application the answer is false and nothing is cached, so a later call
            // retries.
            if (app == null) {
                return false;
            }
            isMain = Intrinsics.areEqual(app.getPackageName(), this.getProcessName());
            mainProcessFlag = isMain;
        }

        return isMain;
    }
}
