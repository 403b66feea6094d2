/*
 * Reports whether the device runs Android Gingerbread (API 9) or newer.
 */
package app.core.util.common;

import android.os.Build;

public class VersionUtils {

    public static boolean isGingerbreadOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
