/*
 * Formats a millisecond timestamp as a yyyyMMdd string. It can also take the timestamp as a
 * decimal string.
 */
package log.storage;

import app.log.util.TimeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LogFileNames {

    public static final LogFileNames INSTANCE = new LogFileNames();

    public final String formatDate(long millis) {
        String format = "yyyyMMdd";
        String date = TimeUtils.millis2String(millis, format);
        Intrinsics.checkNotNullExpressionValue(date, "TimeUtils.millis2String(…lis, DATE_FORMAT_PATTERN)");
        return date;
    }

    /**
     * A string that fails to parse leaves millis at 0. That input, and "0" itself, comes back
     * unchanged; for example "app" returns "app".
     */
    public final String formatMillisString(String caches) {
        Intrinsics.checkNotNullParameter(caches, "millis");
        long millis = 0;
        try {
            millis = Long.parseLong(caches);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis != 0 ? formatDate(millis) : caches;
    }
}
