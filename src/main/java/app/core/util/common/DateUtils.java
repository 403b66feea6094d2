/*
 * Parses HTTP-style GMT date strings and formats today's date. parseGmtDate tries two patterns in
 * turn and returns null only if both fail.
 */
package app.core.util.common;

import app.log.compat.LegacyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
  public static final String TAG;

  static {
    TAG = "g";
    // formats: 2015-08-07
    new SimpleDateFormat("yyyy-MM-dd");
    // formats: 2015-08-07T06:28:39.166+0000
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
  }

  public static Date parseGmtDate(String source) {
    // formats: Fri, 07 Aug 2015 06:50:14 GMT
    Date date = parseDate(source, "EEE, dd MMM yyyy HH:mm:ss 'GMT'");
    if (date == null) {
      // formats: Fri Aug 07 06:52:27 GMT 2015
      date = parseDate(source, "EEE MMM dd HH:mm:ss 'GMT' yyyy");
    }
    return date;
  }

  public static Date parseDate(String source, String format) {
    try {

      // A fresh formatter per call avoids sharing the non-thread-safe SimpleDateFormat between
      // threads; Locale.US keeps English day and month names parseable whatever the device locale.
      SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
      TimeZone zone = TimeZone.getTimeZone("GMT");
      f.setTimeZone(zone);
      return f.parse(source);
    } catch (ParseException e) {
      // A failed parse is logged and the method falls through to return null instead of throwing.
      LegacyLog.logError(TAG, "fail to parse gmt date[%s], format[%s]", e, source, format);
    }
    return null;
  }

  public static final String today() {
    Date date = new Date();
    // Uses the default time zone and locale, unlike parseDate, and yields an eight-digit string.
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    return format.format(date);
  }
}
