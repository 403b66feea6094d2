// Stand-in for the vendor DLNA SDK's logger (dlna.log), which no registry serves: to logcat.
package dlna.log;

public class Logger {
    public static void info(String message) {
        android.util.Log.i("dlna", message);
    }
}
