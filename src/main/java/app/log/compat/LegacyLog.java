/*
 * Deprecated logging facade that formats messages printf-style and forwards them to Logger,
 * passing an extra argument of 1 on every call. logException maps to Logger.warnWithThrowable and
 * logFatal maps to Logger.error. The short d, i, w and f methods call the long forms with no
 * format arguments, so their messages reach Logger unformatted.
 */
package app.log.compat;

import android.text.TextUtils;

import app.log.Logger;

@Deprecated
public class LegacyLog {

    @Deprecated
    public static final void logDebug(String aTag, String aString, Object... aObjects) {
        Logger.debug(aTag, formatMessage(aString, aObjects), 1);
    }

    @Deprecated
    public static final void logError(String aTag, String aString, Throwable aThrowable, Object... aObjects) {
        Logger.errorWithThrowable(aTag, formatMessage(aString, aObjects), aThrowable, 1);
    }

    @Deprecated
    public static final void logInfo(String tag, String aString, Object... aObjects) {
        Logger.infoWithLevel(tag, formatMessage(aString, aObjects), 1);
    }

    @Deprecated
    public static final void logWarning(String aTag, String aString, Object... aObjects) {
        Logger.warn(aTag, formatMessage(aString, aObjects), 1);
    }

    /**
     * Returns the text unchanged when it is null or empty or when no arguments are given, so "50%"
     * alone never reaches String.format. Otherwise String.format runs: "id=%d" with 7 gives
     * "id=7", while a specifier that does not match its argument throws an IllegalFormatException.
     */
    public static String formatMessage(String aString, Object... aObjects) {
        if (TextUtils.isEmpty(aString) || aObjects.length <= 0) {
            return aString;
        }
        aString = String.format(aString, aObjects);
        return aString;
    }

    @Deprecated
    public static final void logVerbose(String tag, String aString, Object... aObjects) {
        Logger.verbose(tag, formatMessage(aString, aObjects), 1);
    }

    @Deprecated
    public static final void logException(String aTag, String aString, Throwable aThrowable, Object... aObjects) {
        Logger.warnWithThrowable(aTag, formatMessage(aString, aObjects), aThrowable, 1);
    }

    @Deprecated
    public static final void logFatal(String tag, String aString, Object... aObjects) {
        Logger.error(tag, formatMessage(aString, aObjects), 1);
    }

    public static void d(String tag, String msg) {
        // With no arguments, formatMessage returns msg unchanged, so any '%' characters in msg
        // stay as they are.
        logDebug(tag, msg);
    }

    public static void i(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void w(String tag, String msg) {
        logWarning(tag, msg);
    }

    public static void f(String tag, String msg) {
        logFatal(tag, msg);
    }
}
