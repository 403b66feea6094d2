package log;

import android.util.Log;

import app.log.Logger;

/**
 * 统一的日志出口: JLog lines handed on to app.log.Logger's printers while it is set up.
 */
public class LogSink {
    /**
     * True while app.log.Logger is set up, so lines logged before then stay in logcat alone.
     */
    public boolean shouldLog() {
        return Logger.INSTANCE.isEnabled();
    }

    /** level is an android.util.Log priority. */
    public void write(String tag, int level, String message, Throwable throwable) {
        if (level >= Log.ERROR) {
            Logger.errorWithThrowable(tag, message, throwable, null);
        } else if (level == Log.WARN) {
            Logger.warnWithThrowable(tag, message, throwable, null);
        } else if (level == Log.INFO) {
            Logger.info(tag, message);
        } else {
            Logger.debug(tag, message, null);
        }
    }
}
