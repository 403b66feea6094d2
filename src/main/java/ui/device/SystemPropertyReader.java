/*
 * Reads Android system properties through the hidden SystemProperties.get method found by
 * reflection. The lazily created singleton looks the method up once in its constructor and keeps
 * it in a static field; getProperty then invokes it. Any failure, whether the class, the method or
 * the call, ends in an empty string and not an exception.
 */
package ui.device;

import android.annotation.SuppressLint;
import android.util.Log;

import java.lang.reflect.Method;

@SuppressLint("PrivateApi")
public class SystemPropertyReader {
    public static final String TAG = "e";
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile SystemPropertyReader instance;
    /**
     * Static and set by the constructor; it stays null when the class or method cannot be found,
     * and then getProperty returns an empty string for every key.
     */
    public static Method getPropertyMethod;

    public SystemPropertyReader() {
        // The constructor writes the static field, so building another instance repeats the lookup
        // and replaces the stored method.
        getPropertyMethod = findGetMethod(loadClassSafe("android.os.SystemProperties"));
    }

    public static SystemPropertyReader getInstance() {
        if (instance == null) {
            synchronized (SystemPropertyReader.class) {
                if (instance == null) {
                    instance = new SystemPropertyReader();
                }
            }
        }
        return instance;
    }

    /**
     * 获取属性
     */
    @SuppressLint("PrivateApi")
    public final String getProperty(String key) {
        if (key == null) {
            return "";
        }
        try {
            String value;
            if (getPropertyMethod != null) {
                // get is a static method, so invoke takes null as its receiver.
                value = (String) getPropertyMethod.invoke(null, key);
            } else {
                value = null;
            }

            // The value is trimmed, and a null result becomes an empty string, so callers never
            // get null.
            return value != null ? value.trim() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 加载类
     *
     * @param clazzName 类名
     * @return 类，加载失败时为 null
     */
    @SuppressLint("PrivateApi")
    public final Class loadClassSafe(String clazzName) {
        // 加载失败时用系统类加载器重试

        try {
            // Class.forName uses the caller's class loader; the system class loader is tried only
            // when that fails.
            return Class.forName(clazzName);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage());

            try {
                return ClassLoader.getSystemClassLoader().loadClass(clazzName);
            } catch (ClassNotFoundException e2) {
                Log.e(TAG, e2.getMessage());

                return null;
            }
        }
    }

    /**
     * 获取方法 get 属性
     *
     * @param clazz 类
     * @return 方法
     */
    @SuppressLint("PrivateApi")
    public final Method findGetMethod(Class clazz) {
        Method method = null;

        if (clazz != null) {
            try {
                // Looks for a public get(String); any lookup error is logged and null is returned.
                method = clazz.getMethod("get", String.class);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return method;
    }
}
