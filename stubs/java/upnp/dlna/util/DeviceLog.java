// Stand-in for the vendor DLNA SDK's log (upnp.dlna.util), which no registry serves: to logcat,
// detailed dumps only when debug logging is on for the tag "dlna".
package upnp.dlna.util;

import android.util.Log;

public class DeviceLog {
    public static void log(String message) {
        Log.d("dlna", message);
    }

    public static boolean isEnabled() {
        return Log.isLoggable("dlna", Log.DEBUG);
    }
}
