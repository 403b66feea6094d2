/*
 * Finds the current process name and caches it in a static field. It tries
 * Application.getProcessName on Android P and later, then a reflective call, then app.core's
 * ProcessNameUtil, and keeps the first non-empty answer.
 */
package app.process;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ProcessNameUtil {
    public static String cachedProcessName;

    public static String getProcessName(Context ctx) {

        // A null or empty cached value is not reused, so each call retries the sources until one
        // gives a name.
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameFromApplication();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }


        cachedProcessName = getProcessNameReflect();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = app.core.process.ProcessNameUtil.getCurrentProcessName(ctx);
        return cachedProcessName;
    }

    public static String getProcessNameFromApplication() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        return null;
    }

    public static String getProcessNameReflect() {
        String processName = null;
        try {
            // Loads the class without initializing it and calls its static currentProcessName with
            // a null receiver. Any Throwable, such as a missing class or method, leaves the result
            // null.
            Class<?> targetClass = Class.forName("d.a.a", false, Application.class.getClassLoader());
            Method mCurrentProcessName = targetClass.getDeclaredMethod("currentProcessName");
            mCurrentProcessName.setAccessible(true);
            Object result = mCurrentProcessName.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }
}
