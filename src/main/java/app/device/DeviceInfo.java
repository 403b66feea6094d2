/*
 * Singleton that reads device and app attributes from android.os.Build, Settings.System and
 * PackageManager, and URL-encodes strings as UTF-8. getBrand, getManufacturer and getAndroidId
 * turn a missing value into an empty string, while getModel and getOsVersion pass the Build values
 * through unchanged. getAndroidId and getAppVersion need appContext to be set first; until then
 * they return an empty string.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.net.URLEncoder;

public final class DeviceInfo {
    /**
     * A null value makes getAndroidId and getAppVersion return "" without touching any system
     * service.
     */
    public static Context appContext;
    public static final DeviceInfo INSTANCE;

    /**
     * Spaces become "+" and reserved characters are percent-encoded, so "a b/c" becomes "a+b%2Fc".
     * Any exception is rethrown unchanged through rethrowUnchecked, which means callers need no
     * throws clause.
     */
    public final String encodeUrl(final String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final String getAndroidId() {
        String string = "";
        final Context appContext = DeviceInfo.appContext;
        if (appContext != null) {
            // Reads the "android_id" key from Settings.System; a null result keeps the empty
            // default.
            final String string2 = Settings.System.getString(appContext.getContentResolver(), "android_id");
            if (string2 != null) {
                string = string2;
            }
        }
        return string;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }

    public final String getAppVersion() {
        String versionName = "";
        try {
            final Context appContext = DeviceInfo.appContext;
            String versionName2;
            PackageManager packageManager;
            PackageInfo packageInfo;
            if (appContext != null) {
                packageManager = appContext.getPackageManager();
                // Flags 0 requests only the basic PackageInfo; an exception such as
                // NameNotFoundException is caught below and printed, and the empty default is
                // returned.
                packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                versionName2 = packageInfo.versionName;
            } else {
                versionName2 = "";
            }
            versionName = versionName2;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public final String getBrand() {
        // A null Build.BRAND becomes "".
        final String brand = Build.BRAND;
        String brand2;
        if (brand != null) {
            brand2 = brand;
        } else {
            brand2 = "";
        }
        return brand2;
    }

    public final String getManufacturer() {
        final String manufacturer = Build.MANUFACTURER;
        String manufacturer2;
        if (manufacturer != null) {
            manufacturer2 = manufacturer;
        } else {
            manufacturer2 = "";
        }
        return manufacturer2;
    }

    public final String getModel() {
        final String model = Build.MODEL;
        return model;
    }

    public final String getOsVersion() {
        final String release = Build.VERSION.RELEASE;
        return release;
    }

    static {
        final DeviceInfo instance;
        // Eager singleton, created once when the class is loaded.
        INSTANCE = (instance = new DeviceInfo());
    }
}
