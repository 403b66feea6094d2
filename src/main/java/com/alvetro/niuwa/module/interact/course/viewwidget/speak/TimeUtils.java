/*
 * Formats and parses dates as yyyy-MM-dd through one shared SimpleDateFormat, and tests whether a
 * millisecond timestamp falls within the current local day. The singleton INSTANCE exposes these
 * as instance methods, but the formatter is static, so every caller shares the same formatter.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {
    /**
     * 时间相关常量
     */
    public static final class TimeConstants {
        public static final TimeConstants INSTANCE = new TimeConstants();

        private TimeConstants() {
        }

        /**
         * Durations in milliseconds; DAY bounds the range in isToday.
         */
        public static final int MSEC = 1;
        public static final int SEC = 1000;
        public static final int MIN = 60000;
        public static final int HOUR = 3600000;
        public static final int DAY = 86400000;
    }

    public static final TimeUtils INSTANCE = new TimeUtils();

    private static final SimpleDateFormat mDefaultDateformat = new SimpleDateFormat("yyyy-MM-dd");

    private TimeUtils() {
    }

    public SimpleDateFormat getMDefaultDateformat() {
        return mDefaultDateformat;
    }

    /**
     * 毫秒转日期
     */
    public String millis2String(long millis) {
        // Only the date part is kept, so noon and midnight of one day give the same string.
        return mDefaultDateformat.format(millis);
    }

    /**
     * 今日时间转String
     */
    public String todayDateTime() {
        return mDefaultDateformat.format(new Date());
    }

    /**
     * 日期转毫秒
     */
    public long string2Millis(String date) {
        try {
            // Input that does not match yyyy-MM-dd surfaces as its ParseException, although the
            // method declares no checked exception.
            return mDefaultDateformat.parse(date).getTime();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private long getWeeOfToday() {
        // Midnight of the current day in the default time zone, with every field below the day
        // zeroed.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public boolean isToday(long timeInMillis) {
        long weeOfToday = getWeeOfToday();
        // Half-open range: local midnight counts as today, and the next midnight counts as
        // tomorrow.
        return timeInMillis >= weeOfToday && timeInMillis < weeOfToday + TimeConstants.DAY;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
