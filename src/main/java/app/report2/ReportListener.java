/*
 * Receiver for LogDispatcher's four kinds of report: raw log lines, named warnings with extra map
 * data, throwables, and name/value events.
 */
package app.report2;

import java.util.Map;

public interface ReportListener {

    public void log(String str);

    public void onWarning(String name, String reason, String value1, Map<String, String> value2);

    public void onThrowable(Throwable value);

    public void onEvent(String name, String value);
}
