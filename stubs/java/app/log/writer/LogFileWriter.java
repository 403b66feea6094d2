package app.log.writer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the native log file writer (a C library with a JNI front, which does not load on
 * the JVM). It appends plain text lines "time flag tag [thread] message" to the current day file
 * under the log folder; rotate switches to the file of another day. The native writer's
 * encryption and memory-mapped cache are not rebuilt: each line reaches the file as it is written,
 * so it outlives the process as the cache's lines do.
 */
public final class LogFileWriter {
    private static final LogFileWriter INSTANCE = new LogFileWriter();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private String path;
    private CacheCallback callback;
    private Writer out;

    public static LogFileWriter getInstance() {
        return INSTANCE;
    }

    public void setCallback(CacheCallback callback) {
        this.callback = callback;
    }

    public synchronized void init(String cachePath, String path, int blockSize, String key, String iv) {
        this.path = path;
        new File(path).mkdirs();
    }

    public synchronized void rotate(String fileName) {
        close();
        try {
            out = new FileWriter(new File(path, fileName), true);
            if (callback != null) {
                callback.onFileEvent(fileName, 0);
            }
        } catch (IOException e) {
            out = null;
        }
    }

    public synchronized void write(int flag, String log, long localTime, String threadName, long threadId, boolean isMainThread, String tag) {
        if (out == null) {
            return;
        }
        try {
            out.write(timeFormat.format(new Date(localTime)) + " " + flag + " " + tag + " [" + threadName
                    + (isMainThread ? ",main" : "") + "] " + log + "\n");
            out.flush();
        } catch (IOException ignored) {
        }
    }

    public synchronized void flush() {
        if (out != null) {
            try {
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    private void close() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }
}
