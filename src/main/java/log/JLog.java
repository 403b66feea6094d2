package log;

import android.util.Log;

/**
 * Each call writes to logcat through LogPrinter first, then forwards to the sink. With no sink
 * set, only logcat output happens.
 */
public class JLog {
    public static LogSink sink;
    public static String defaultTag = "Log";
    public static String networkTag = "Network";

    /**
     * Only the unformatted format string reaches logcat; obj is passed to the sink alone.
     */
    public static void infoFormat(String format, String obj) {
        LogPrinter.getInstance().logInfo("JLog", format);
        log(format, null, obj, Log.INFO);
    }

    public static void info(String str) {
        LogPrinter.getInstance().logInfo("JLog", str);
        log(str, null, null, Log.INFO);
    }

    public static void infoWithTag(String str, String obj, String tag) {
        LogPrinter.getInstance().logInfo("JLog", str);
        write(str, null, obj, Log.INFO, tag);
    }

    /** Debug lines skip logcat's LogPrinter (info and up) and go to the sink alone. */
    public static void debug(String tag, String str) {
        write(str, null, null, Log.DEBUG, tag);
    }

    public static void warn(String str) {
        LogPrinter.getInstance().logWarn("JLog", str);
        log(str, null, null, Log.WARN);
    }

    public static void warnFormat(String format, String obj) {
        LogPrinter.getInstance().logWarn("JLog", format);
        log(format, null, obj, Log.WARN);
    }

    public static void error(String str) {
        LogPrinter.getInstance().logError("JLog", str);
        log(str, null, null, Log.ERROR);
    }

    public static void errorFormat(String format, String obj) {
        LogPrinter.getInstance().logError("JLog", format);
        log(format, null, obj, Log.ERROR);
    }

    public static void errorThrowable(String message, Throwable throwable, String obj) {
        LogPrinter.getInstance().logError("JLog", message);
        log(message, throwable, obj, Log.ERROR);
    }

    public static void log(String str, Throwable throwable, String obj, int level) {
        write(str, throwable, obj, level, defaultTag);
    }

    public static void write(String str, Throwable throwable, String obj, int level, String tag) {
        // Read once into a local, so a concurrent reassignment cannot change the sink between the
        // check and the call.
        LogSink currentSink = sink;
        if (currentSink != null && currentSink.shouldLog()) {
            currentSink.write(tag, level, obj == null ? str : str + " " + obj, throwable);
        }
    }
}
