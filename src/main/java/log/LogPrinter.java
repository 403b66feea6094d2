package log;

import android.util.Log;

public class LogPrinter {

    public static LogPrinter INSTANCE = new LogPrinter();

    /**
     * Volatile so a change made on one thread is seen by logging on any thread.
     */
    public volatile boolean isLogEnable = true;

    /**
     * A message passes when logLevel is at most its priority. The default 3 lets info, warn and
     * error through; 5 would drop info.
     */
    public volatile int logLevel = 3;

    public static LogPrinter getInstance() {
        return INSTANCE;
    }

    public int logInfo(String tag, String msg) {
        if (isLogEnable && logLevel <= 4) {
            // Returns what Log.i returns; 0 means the message was filtered.
            return Log.i(tag, msg);
        }
        return 0;
    }

    public int logWarn(String tag, String msg) {
        if (isLogEnable && logLevel <= 5) {
            return Log.w(tag, msg);
        }
        return 0;
    }

    public int logError(String tag, String msg) {
        if (isLogEnable && logLevel <= 6) {
            return Log.e(tag, msg);
        }
        return 0;
    }
}
