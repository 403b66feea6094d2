/*
 * A mutable holder filled through setters; only the thread id is fixed, taken when the entry is
 * constructed.
 */
package app.log.writer;

/** One line waiting in the log writer's queue. */
public class LogEntry {
    private String tag;
    private String log;
    private long time;
    private int level;
    private int type;
    private String threadName;
    /**
     * Captured at construction, so it names the thread that created the entry, whichever thread
     * later calls the setters; threadName and mainThread come only from their setters.
     */
    private final long threadId = Thread.currentThread().getId();
    private boolean mainThread;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLog() {
        return log;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the value given to setTime; no clock is read here.
     */
    public long getLocalTime() {
        return time;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The line's flag in the file: its android.util.Log priority. */
    public int getFlag() {
        return type;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public String getThreadName() {
        return threadName;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }

    /**
     * False unless setMainThread(true) was called.
     */
    public boolean isMainThread() {
        return mainThread;
    }
}
