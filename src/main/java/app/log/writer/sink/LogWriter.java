package app.log.writer.sink;

import app.log.writer.LogCallback;
import app.log.writer.LogConfig;
import app.log.writer.LoganWriter;

/**
 * The process's one log file writer, set up by FileLogger: lines, flushes and send requests go to
 * the LoganWriter made from the first config.
 */
public final class LogWriter {
    private static volatile LoganWriter writer;

    private LogWriter() {
    }

    public static void init(LogConfig config) {
        writer = LoganWriter.Companion.getOrCreate(config);
    }

    public static void write(String tag, String message, int level, int type) {
        LoganWriter current = writer;
        if (current != null && message != null) {
            current.write(tag == null ? "" : tag, message, level, type);
        }
    }

    public static void flush() {
        LoganWriter current = writer;
        if (current != null) {
            current.flush();
        }
    }

    /** Hands the day files of dates (yyyyMMdd) to callback, all at once when batch is true. */
    public static void sendLogs(String[] dates, boolean batch, LogCallback callback) {
        LoganWriter current = writer;
        if (current != null) {
            current.sendLogsBatch(dates, batch, callback);
        }
    }
}
