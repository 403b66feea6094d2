/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(String). The
 * singleton's constructor loads that class, first with Class.forName and then with the system
 * class loader. It caches the get method in a static field. getSystemProperty invokes that method
 * and returns the trimmed value, or an empty string for a null name, a missing method, a null
 * result or any exception. Load failures are only logged.
 */
package app.notch.detect;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemPropertyReader {


    public static final String TAG = "c";
    /**
     * Created once under a class lock; volatile makes the published instance visible to other
     * threads.
     */
    public static volatile SystemPropertyReader instance = null;
    /**
     * Static and shared; null when the lookup failed, which makes every read return an empty
     * string.
     */
    public static Method getMethod = null;

    public SystemPropertyReader() {
        Class<?> clz = loadClassSafely("android.os.SystemProperties");
        getMethod = findGetMethod(clz);
    }

    public static SystemPropertyReader getInstance() {
        if (null == instance) {
            synchronized (SystemPropertyReader.class) {
                if (null == instance) {
                    instance = new SystemPropertyReader();
                }
            }
        }
        return instance;
    }

    public final String getSystemProperty(String name) {
        if (null == name) {
            return "";
        }
        try {
            String value = null;
            if (null != getMethod) {
                // The method is static, so it is invoked with a null receiver.
                value = (String)getMethod.invoke(null, name);
            }
            if (null != value) {
                return value.trim();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns null when neither loader finds the class, after logging both failures.
     */
    public final Class<?> loadClassSafely(String className) {
        Class<?> clz = null;
        try {
            clz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage());
            try {
                clz = ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException e2) {
                Log.e(TAG, e2.getMessage());
            }
        }
        return clz;
    }

    /**
     * Returns null for a null class or a missing method.
     */
    public final Method findGetMethod(Class<?> clz) {
        Method m = null;
        try {
            if (null != clz) {
                m = clz.getMethod("get", new Class[]{String.class});
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return m;
    }
}
