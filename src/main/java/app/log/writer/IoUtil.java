package app.log.writer;

import java.util.Calendar;

public final class IoUtil {
    private IoUtil() {
    }

    /** The start of today in local time, in millis: the name of today's log file. */
    public static long currentDayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
