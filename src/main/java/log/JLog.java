/*
 * A static logging front. Each call except debug first prints the bare message to logcat through
 * LogPrinter under the tag "JLog". It then passes the line to write, which hands it to the static
 * sink. When sink is null, output reaches logcat alone.
 */
package log;

import android.util.Log;

public class JLog {
    public static LogSink sink;
    public static String defaultTag = "Log";
    public static String networkTag = "Network";

    /**
     * Only the unformatted format string reaches logcat; extra is passed to the sink alone.
     */
    public static void infoFormat(String format, String extra) {
        LogPrinter.getInstance().logInfo("JLog", format);
        log(format, null, extra, Log.INFO);
    }

    public static void info(String message) {
        LogPrinter.getInstance().logInfo("JLog", message);
        log(message, null, null, Log.INFO);
    }

    /**
     * The custom tag reaches only the sink; logcat still gets "JLog".
     */
    public static void infoWithTag(String message, String extra, String tag) {
        LogPrinter.getInstance().logInfo("JLog", message);
        write(message, null, extra, Log.INFO, tag);
    }

    /** Debug lines skip logcat's LogPrinter (info and up) and go to the sink alone. */
    public static void debug(String tag, String message) {
        write(message, null, null, Log.DEBUG, tag);
    }

    public static void warn(String message) {
        LogPrinter.getInstance().logWarn("JLog", message);
        log(message, null, null, Log.WARN);
    }

    public static void warnFormat(String format, String extra) {
        LogPrinter.getInstance().logWarn("JLog", format);
        log(format, null, extra, Log.WARN);
    }

    public static void error(String message) {
        LogPrinter.getInstance().logError("JLog", message);
        log(message, null, null, Log.ERROR);
    }

    public static void errorFormat(String format, String extra) {
        LogPrinter.getInstance().logError("JLog", format);
        log(format, null, extra, Log.ERROR);
    }

    /**
     * Only the sink gets the throwable; the logcat line carries no stack trace.
     */
    public static void errorThrowable(String message, Throwable throwable, String extra) {
        LogPrinter.getInstance().logError("JLog", message);
        log(message, throwable, extra, Log.ERROR);
    }

    /**
     * Uses defaultTag, "Log" unless it is reassigned.
     */
    public static void log(String message, Throwable throwable, String extra, int level) {
        write(message, throwable, extra, level, defaultTag);
    }

    public static void write(String message, Throwable throwable, String extra, int level, String tag) {
        // Reading the field once means the null check and the call use the same sink.
        LogSink currentSink = sink;
        if (currentSink != null && currentSink.shouldLog()) {
            // extra is joined after a space: message "load" with extra "id=3" gives "load id=3",
            // and a null extra leaves the message alone.
            currentSink.write(tag, level, extra == null ? message : message + " " + extra, throwable);
        }
    }
}
