/*
 * Holds the application Context and a large-screen flag in static fields; init must run first, or
 * the getters return null and false.
 */
package app.core;

import android.content.Context;

import app.core.util.common.DeviceInfo;

public class AppContext {

    public static Context context;

    public static Boolean enabled = false;

    public static void init(Context ctx) {
        context = ctx;
        enabled = DeviceInfo.isLargeScreen(ctx);
    }

    public static Context getContext() {
        return context;
    }

    public static Boolean getEnabled() {
        return enabled;
    }
}
