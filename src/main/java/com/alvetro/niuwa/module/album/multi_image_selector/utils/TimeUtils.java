/*
 * Formats epoch-millisecond times as date strings in the Chinese locale, reads a file's
 * last-modified time to date a photo, and turns durations into whole minutes or a
 * minutes-and-seconds label. Each call to timeFormat builds its own SimpleDateFormat, so no
 * formatter is shared between callers.
 */
package com.alvetro.niuwa.module.album.multi_image_selector.utils;

import app.log.compat.LegacyLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String TAG = TimeUtils.class.getSimpleName();

    /**
     * 格式化为中国格式一日日期:"yyyy-MM-dd"
     */
    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    public static String formatLessonOpenDate(long time) {
        return timeFormat(time, "MM月dd日");
    }


    /**
     * When nothing exists at the path, the fixed string "1970-01-01" is returned instead of
     * formatting a time.
     */
    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            long time = file.lastModified();
            return formatPhotoDate(time);
        }
        return "1970-01-01";
    }

    public static String timeFormat(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Date date = new Date(time);
        return sdf.format(date);
    }

    //秒转分钟
    public static int secToMin(long duration) {
        // Any positive duration up to 60 rounds up to 1, e.g. 30 gives 1. Larger values truncate,
        // so 119 gives 1 and 120 gives 2.
        if (duration <= 60 && duration > 0) {
            return 1;
        }
        return (int) (duration / 60);
    }

    public static String millSecTranslate(long duration) {
        // Trace for 125500 ms: second is 125.5, minute_int is 2 and second_int is 5, so the result
        // is 2'5". For 5000 ms the minute part is skipped and the result is 5".
        final float second = (float) duration / 1000;
        StringBuilder time = new StringBuilder();
        final int minute_int = (int) (second / 60f);
        final int second_int = (int) (second % 60f);
        LegacyLog.logDebug(TAG, "minute_int = %d, second_int = %d", minute_int, second_int);
        if (minute_int != 0) {
            time.append(minute_int).append("'");
        }
        if (second_int != 60) {
            time.append(second_int).append("\"");
        }
        return time.toString();
    }
}
