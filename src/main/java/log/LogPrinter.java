package log;

import android.util.Log;

public class LogPrinter {

    public static LogPrinter INSTANCE = new LogPrinter();

    /**
     * Volatile so a change made on one thread is seen by logging on any thread.
     */
    public volatile boolean isLogEnable = true;

    /**
     * A message passes when logLevel is at most its priority. The default DEBUG lets info, warn
     * and error through; WARN would drop info.
     */
    public volatile int logLevel = Log.DEBUG;

    public static LogPrinter getInstance() {
        return INSTANCE;
    }

    public int logInfo(String tag, String msg) {
        if (isLogEnable && logLevel <= Log.INFO) {
            // Returns what Log.i returns; 0 means the message was filtered.
            return Log.i(tag, msg);
        }
        return 0;
    }

    public int logWarn(String tag, String msg) {
        if (isLogEnable && logLevel <= Log.WARN) {
            return Log.w(tag, msg);
        }
        return 0;
    }

    public int logError(String tag, String msg) {
        if (isLogEnable && logLevel <= Log.ERROR) {
            return Log.e(tag, msg);
        }
        return 0;
    }
}
