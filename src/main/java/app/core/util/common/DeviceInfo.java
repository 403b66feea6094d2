/*
 * Static helpers that read device and app facts from the Android framework: locale, time zone,
 * package version, screen metrics, Wi-Fi name, process name and a persistent device identifier.
 * Most methods take their Context from AppContext.getContext(), so they depend on that context
 * being available; the locale, Wi-Fi and process-name helpers take a caller's Context instead. The
 * version helpers go through getPackageInfo, and getUserAgent builds on them. The identifier chain
 * getIdentifyId, getIdentifyIdByAndroidId and getIdentifyIdByUuid stores each stage in
 * PrefsHelper, so a value found once is reused on later calls. The window helpers set and compare
 * one fixed combination of system-UI flags.
 */
package app.core.util.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import app.core.AppContext;
import app.flags.prefs.PrefsHelper;
import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceInfo {

    /**
     * Log tag passed to every LegacyLog call in this class.
     */
    public static final String TAG = "i";

    public DeviceInfo() {
    }

    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    /**
     * Falls back to "en" only when getLocale returns null, which can happen only on the pre-N path
     * that reads Configuration.locale.
     */
    public static String getLanguage(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "en";
        }
        return locale.getLanguage();
    }

    public static String getCountry(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "";
        }
        return locale.getCountry();
    }

    /**
     * A null context gives the JVM default locale. On API 24 and up, the first entry of the
     * configuration's LocaleList is the user's top preference, and an empty list falls back to the
     * default. Older releases expose a single Configuration.locale.
     */
    public static Locale getLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            if (!locales.isEmpty()) {
                return locales.get(0);
            }
            return Locale.getDefault();
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }


    /**
     * Joins the non-empty parts language, script and country with hyphens. For example, language
     * "zh", script "Hant" and country "TW" give "zh-Hant-TW", while "en" with no script and
     * country "US" gives "en-US". A null locale gives "en".
     */
    public static String getLocaleTag(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return "en";
        }
        String localeTag = locale.getLanguage();
        String scrip = locale.getScript();
        if (!TextUtils.isEmpty(scrip)) {
            localeTag = localeTag + "-" + scrip;
        }
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            localeTag = localeTag + "-" + country;
        }
        return localeTag;
    }

    /**
     * An empty argument gives null. Otherwise the PackageManager is queried with flags 0, and a
     * NameNotFoundException is logged and turned into null.
     */
    public static PackageInfo getPackageInfo(String appPackage) {
        if (TextUtils.isEmpty(appPackage)) return null;

        PackageInfo pInfo = null;
        PackageManager manager = AppContext.getContext().getPackageManager();
        try {
            pInfo = manager.getPackageInfo(AppContext.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LegacyLog.logError(TAG, "Error caught in getVersionName.", e);
        }
        return pInfo;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Returns "" when the package name is empty or no PackageInfo is found, so callers never
     * receive null from here.
     */
    public static String getVersionName() {
        String packageName = AppContext.getContext().getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = getPackageInfo(packageName);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        }
        return "";
    }

    /**
     * Uses -1 as the "unknown" marker, because real version codes are never negative.
     */
    public static int getVersionCode() {
        String packageName = AppContext.getContext().getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = getPackageInfo(packageName);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        }
        return -1;
    }



    /**
     * Needs an attached Activity whose Window has a decor view; the actual work is done by
     * applyImmersiveMode.
     */
    public static void hideNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        applyImmersiveMode(window);
    }

    /**
     * 隐藏状态栏
     *
     * @param window
     */
    public static void applyImmersiveMode(Window window) {
        final View decorView = window.getDecorView();
        // Together these flags lay content out behind both system bars, hide both bars, and use
        // sticky immersive mode, so a swipe only shows the bars temporarily.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Setting the same flags again whenever visibility changes re-hides the bars after the
        // system clears them. Without this listener, the bars would stay visible after the user
        // reveals them.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        });
    }

    public static boolean isImmersiveMode(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        int systemUIParams = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        // The comparison is exact equality, not a bit test, so any extra or missing flag (for
        // example, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR also being set) makes this return false.
        return decorView.getSystemUiVisibility() == systemUIParams;
    }

    public static boolean isLargeScreen(Context ctx) {
        // The mask isolates the size bits of screenLayout, so both the LARGE and the XLARGE
        // buckets count as large, while SMALL and NORMAL do not.
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // The legacy window fullscreen flag is added before the immersive flags, so the status bar
        // also stays hidden where the system-UI flags are reset.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideNavigationBar(activity);
    }


    /**
     * These are the application resources' metrics; unlike getRealDisplayMetrics, they can exclude
     * the area taken by system decorations.
     */
    public static DisplayMetrics getDisplayMetrics2() {
        return AppContext
                .getContext()
                .getResources()
                .getDisplayMetrics();
    }

    /**
     * The result is the platform http.agent string (or "Java" plus java.version when that property
     * is unset), followed by "; Aurora : " with the version code and "; AndroidVersion : " with
     * the version name. An unknown version shows as -1 and an empty name.
     */
    public static String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("; Aurora : ");
        sb.append(getVersionCode());
        sb.append("; AndroidVersion : ");
        sb.append(getVersionName());

        String default_user_agent = System.getProperty("http.agent");
        String result;

        if (default_user_agent == null) {
            result = "Java" + System.getProperty("java.version") + sb.toString();
        } else {
            result = default_user_agent + sb.toString();
        }

        // The string is passed through StringUtils.stripNonLatin before it is logged and returned,
        // because it is used as a header value.
        String user_agent = StringUtils.stripNonLatin(result);
        LegacyLog.logVerbose(TAG, "user_agent = %s", user_agent);
        return user_agent;
    }

    /**
     * Every call returns a new random UUID and logs it; nothing is stored, unlike
     * getIdentifyIdByUuid.
     */
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        LegacyLog.logDebug(TAG, " uuid = %s", uuid.toString());
        return uuid.toString();
    }

    /**
     * Any exception during the lookup is swallowed, and the result stays "". A null from the
     * resolver is returned as null.
     */
    public static String getAndroidId() {
        String ANDROID_ID = "";
        try {
            ANDROID_ID = Settings.System.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return ANDROID_ID;
    }


    /**
     * Returns "" when Wi-Fi is off or no connection info exists. Otherwise it returns whatever
     * WifiInfo.getSSID reports, unchanged.
     */
    public static String getWifiSsid(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (!manager.isWifiEnabled()) {
            return "";
        }
        WifiInfo wifiInfo = manager.getConnectionInfo();
        if (wifiInfo == null) {
            return "";
        }
        String ssid = wifiInfo.getSSID();
        return ssid;
    }

    /**
     * Scans the running-process list from the AndroidProcesses library for this process's pid. The
     * result is null if no entry matches, or if anything throws; a thrown error is reported
     * through LogDispatcher.
     */
    public static String getCurrentProcessName() {
        String processName = null;
        try {
            int pid = android.os.Process.myPid();
            List<AndroidAppProcess> runnings = AndroidProcesses.getRunningAppProcesses();
            for (AndroidAppProcess running : runnings) {
                if (running.pid == pid) {
                    processName = running.name;
                    break;
                }
            }
        } catch (Throwable e) {
            LogDispatcher.logThrowable(e);
        }
        return processName;
    }


    /**
     * Tries ActivityManager first, because it needs no library scan. getRunningAppProcesses is
     * checked for null before it is iterated.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null && mActivityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        // Reached when no ActivityManager entry has this pid, so the library scan is the fallback,
        // and it may still return null.
        return getCurrentProcessName();
    }

    public static String getDeviceName() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }


    /**
     * On API 17 and up, getRealMetrics gives the full physical display, including the system bars.
     * Older releases only offer getMetrics, which can exclude them.
     */
    public static DisplayMetrics getRealDisplayMetrics() {
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(realDisplayMetrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(realDisplayMetrics);
        }
        return realDisplayMetrics;
    }

    public static int getScreenHeight() {
        return getRealDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return getRealDisplayMetrics().widthPixels;
    }

    /**
     * Unlike getScreenHeight, this reads the resource metrics, so on devices with on-screen bars
     * it can be smaller than the physical height.
     */
    public static int getDisplayHeight() {
        DisplayMetrics displayMetrics = getDisplayMetrics2();
        return displayMetrics.heightPixels;
    }


    public static int getDisplayWidth() {
        DisplayMetrics displayMetrics = getDisplayMetrics2();
        return displayMetrics.widthPixels;
    }


    /**
     * A non-empty ID from DeviceManager is returned exactly as it is. Only the local fallback from
     * getIdentifyId is URL-encoded as UTF-8. If encoding fails, the result stays "".
     */
    public static String getEncodedIdentifyId() {
        String encodedIdentifyID = "";
        try {
            String localDeviceIdentifyId = DeviceManager.Companion.getInstance().getDeviceIdentifyId();
            LegacyLog.logWarning(TAG, "[getEncodedIdentifyID],localDeviceIdentifyId:%s", localDeviceIdentifyId);

            if (TextUtils.isEmpty(localDeviceIdentifyId)) {
                localDeviceIdentifyId = getIdentifyId();
                encodedIdentifyID = URLEncoder.encode(localDeviceIdentifyId, "utf-8");
            } else {
                encodedIdentifyID = localDeviceIdentifyId;
            }

        } catch (UnsupportedEncodingException e) {
            LegacyLog.logError(TAG, "fail to encode device ID", e);
        }
        return encodedIdentifyID;
    }

    /** The spelling most callers use. */
    public static String getIdentifyID() {
        return getIdentifyId();
    }

    /**
     * Looks up the cached ID first. If it is empty, the Android-ID stage is tried, then the UUID
     * stage, and the winner is saved under KEY_IDENTIFY_ID. For example, on a first run where the
     * Android ID lookup gives "", a new UUID is stored under both the UUID key and this key, so
     * later calls return that same UUID from the cache.
     */
    public static String getIdentifyId() {
        String KEY_IDENTIFY_ID = "KEY_IDENTIFY_ID";

        String identifyId = PrefsHelper.getString(KEY_IDENTIFY_ID, "");
        if (TextUtils.isEmpty(identifyId)) {

            identifyId = getIdentifyIdByAndroidId();

            if (TextUtils.isEmpty(identifyId)) {
                identifyId = getIdentifyIdByUuid();
            }
            // The write is asynchronous, and the value is saved even if it is empty. An empty
            // saved value reads back as empty, so the next call runs the chain again.
            PrefsHelper.putStringAsync(KEY_IDENTIFY_ID, identifyId);
        }
        LegacyLog.logDebug(TAG, "get identify id %s", identifyId);
        return identifyId;
    }

    public static String getIdentifyIdByAndroidId() {
        String KEY_IDENTIFY_ID_BY_ANDROID_ID = "KEY_IDENTIFY_ID_BY_ANDROID_ID";
        String identifyId = PrefsHelper.getString(KEY_IDENTIFY_ID_BY_ANDROID_ID, "");
        // An empty cached value triggers a fresh getAndroidId call on each call. That value is
        // saved even when it is "", so a device without an Android ID keeps re-querying.
        if (TextUtils.isEmpty(identifyId)) {
            identifyId = getAndroidId();
            PrefsHelper.putStringAsync(KEY_IDENTIFY_ID_BY_ANDROID_ID, identifyId);
        }
        return identifyId;
    }

    public static String getIdentifyIdByUuid() {
        String KEY_IDENTIFY_ID_BY_UUID = "KEY_IDENTIFY_ID_BY_UUID";
        String identifyId = PrefsHelper.getString(KEY_IDENTIFY_ID_BY_UUID, "");
        // The UUID is created only when nothing is cached, so the same UUID is returned from then
        // on.
        if (TextUtils.isEmpty(identifyId)) {
            identifyId = createUuid();
            PrefsHelper.putStringAsync(KEY_IDENTIFY_ID_BY_UUID, identifyId);
        }
        return identifyId;
    }


    /**
     * Creates a new random UUID and logs it at warning level; the callers are responsible for
     * storing it.
     */
    public static String createUuid() {
        String uuid = UUID.randomUUID().toString();
        LegacyLog.logWarning(TAG, "UUID:%s", uuid);
        return uuid;
    }
}
