/*
 * Starts the AppsFlyer SDK once per process and registers with Analytics an AppsFlyerEventTracker
 * that sends only whitelisted events. Calls made after the static flag is set do nothing, even if
 * they pass other arguments.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;


import java.util.Set;

public final class AppsFlyerHelper {

    public static boolean initialized = false;
    public static final AppsFlyerHelper INSTANCE = new AppsFlyerHelper();


    public static String getAppsFlyerUid(Context context) {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }


    public static void init(Application app, String devKey, Set<String> whiteList, boolean debug) {
        // Only the first call sets up the SDK and registers the tracker
        if (!initialized) {
            initialized = true;

            AppsFlyerLib.getInstance().init(devKey, null, app);

            // StartListener logs whether the start succeeded.
            AppsFlyerLib.getInstance().start(app, devKey, new StartListener());

            AppsFlyerLib.getInstance().setDebugLog(debug);

            // A value of 0 removes the minimum gap between two sessions that AppsFlyer counts.
            AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0);

            Analytics.addTracker(new AppsFlyerEventTracker(app, whiteList));
        }
    }

}
