/*
 * Loads the native library once, in the static initializer, then exposes static methods that pass
 * their arguments straight to other classes. Loading by library name is tried first; if that
 * throws, loadNativeLib loads an absolute path obtained through resolveSoPath. Both failures are
 * only printed, so the class still initializes and a later call to the native method can fail
 * instead.
 */
package com.tencent.qmsp.sdk.u;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import i.w.c.a.d.a;
import i.w.c.a.d.e_2;

public class U {
   static {
        try {
            System.loadLibrary("qmp");
        } catch (Throwable e) {
            e.printStackTrace();
            // Fall back to the library path reported by BeaconReport
            loadNativeLib();
        }
    }

    public static native String a(Context context, int code, Activity activity, String data);

    public static void report(a data) {
        new e_2().a(data);
    }

    public static String getSdkInfo(Context context) {
        return e_2.b(context, null, 0);
    }

    public static String resolveSoPath() {
        String path = null;
        try {
            // Reflection keeps the reporting class optional: if it is absent or its static
            // getSoPath throws, the catch leaves path null.
            path = (String) Class.forName("com.tencent.beacon.event.open.BeaconReport").getDeclaredMethod("getSoPath").invoke(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return path;
    }

    public static boolean isEnabled() {
        return i.w.c.a.b.a.s();
    }

    public static void configure(Context context, boolean firstFlag, boolean secondFlag) {
        e_2.c(context, firstFlag, secondFlag);
    }

    public static boolean loadNativeLib() {
        String resolveSoPath = resolveSoPath();
        boolean loaded = false;
        try {
            // A null or empty path from resolveSoPath returns false without attempting
            // System.load.
            if (TextUtils.isEmpty(resolveSoPath)) {
                return false;
            }
            System.load(resolveSoPath);
            loaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return loaded;
    }

    public static int initSdk(Context context, String first, String second, String third, String fourth, boolean flag) {
        i.w.c.a.b.a.t(flag);
        return i.w.c.a.b.a.u(context, first, second, third, fourth);
    }

    public static void start() {
        i.w.c.a.b.a.v();
    }

}
