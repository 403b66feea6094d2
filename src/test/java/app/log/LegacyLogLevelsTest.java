/*
 * Registers a LogPrinter with Logger that records the priority type and throwable of each call
 * made on the test thread, then logs once through every LegacyLog level and once through JLog. The
 * recorded list shows how the levels map: exception logs at WARN like warning, fatal logs at ERROR
 * like error, and JLog.warn logs at WARN once a LogSink is installed.
 */
package app.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import app.log.compat.LegacyLog;
import app.log.printer.LogPrinter;
import log.JLog;
import log.LogSink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each LegacyLog and JLog level reaches Logger's printers at the matching android.util.Log priority. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLogLevelsTest {

    @Test
    public void levelsMapToTheirPriorities() {
        final List<Integer> types = new ArrayList<>();
        final List<Throwable> throwables = new ArrayList<>();
        final Thread test = Thread.currentThread();
        Logger.addLogger(new LogPrinter() {
            @Override
            public void log(String tag, Throwable throwable, String message, Integer loglevel, Integer type) {
                // App's own start-up work logs from other threads meanwhile.
                if (Thread.currentThread() != test) return;
                types.add(type);
                throwables.add(throwable);
            }

            @Override
            public void flush() {
            }
        });
        // logException is the fifth call, so its throwable sits at index 4 of the recorded list.
        Throwable failure = new IllegalStateException("x");
        LegacyLog.logVerbose("t", "v");
        LegacyLog.logDebug("t", "d %s", 1);
        LegacyLog.logInfo("t", "i");
        LegacyLog.logWarning("t", "w");
        LegacyLog.logException("t", "e", failure);
        LegacyLog.logError("t", "e", failure);
        LegacyLog.logFatal("t", "f");
        // JLog logs through this static sink; it is set back to null afterwards so the sink does
        // not outlive this method.
        JLog.sink = new LogSink();
        JLog.warn("j");
        JLog.sink = null;

        assertEquals(Arrays.asList(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.WARN, Log.ERROR, Log.ERROR, Log.WARN), types);
        // Only the throwable passed to logException is checked; the one given to logError is not.
        assertEquals(failure, throwables.get(4));
    }
}
