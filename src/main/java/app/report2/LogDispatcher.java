/*
 * Static fan-out that sends log lines, warnings, throwables and events to every ReportListener in
 * the list, in list order. Warnings and throwables are first written locally through LegacyLog.
 * When a required argument is null, the call returns without logging or notifying anyone.
 */
package app.report2;

import app.log.compat.LegacyLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LogDispatcher {

    /**
     * Public and mutable; no method here adds to the list, so other code must fill it. Each
     * dispatch iterates it directly.
     */
    public static List<ReportListener> listeners;
    public static final String TAG;

    public static void logMessage(String data) {
        if (data == null) {
            return;
        }
        Iterator<ReportListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().log(data);
        }
    }

    public static void warn(String name, String reason, String value1, Map<String, String> value2) {
        if (name == null) {
            return;
        }
        // Logged at fatal level, with the stack-trace text as the third format argument; value2
        // goes only to the listeners.
        LegacyLog.logFatal(TAG, "[warning],name=%s,msg=%s,stackTrace=%s", name, reason, value1);
        Iterator<ReportListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onWarning(name, reason, value1, value2);
        }
    }

    public static void logThrowable(Throwable value) {
        if (value == null) {
            return;
        }
        LegacyLog.logException(TAG, "[warning]", value);
        Iterator<ReportListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onThrowable(value);
        }
    }

    public static void notifyEvent(String name, String value) {
        // Both name and value must be non-null; if either is missing, the event is dropped.
        if (name == null || value == null) {
            return;
        }
        Iterator<ReportListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onEvent(name, value);
        }
    }

    static {
        TAG = "b";
        listeners = new ArrayList<>();
    }
}
