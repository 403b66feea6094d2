/*
 * Parses a GMT date string with DateUtils.parseGmtDate and reads its epoch time alongside the
 * current time. Null input or a null parse result skips those reads.
 */
package app.util.date;

import app.core.util.common.DateUtils;

import java.util.Date;

public class DateChecker {

    public static void checkDate(String dateValue) {
        if (dateValue != null) {
            Date date = DateUtils.parseGmtDate(dateValue);
            if (date != null) {
                long fileTime = date.getTime();
                long currentTime = System.currentTimeMillis();
            }
        }
    }
}
