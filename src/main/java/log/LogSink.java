package log;

/**
 * 统一的日志出口
 */
public class LogSink {
    /**
     * Never returns normally, so nothing after a call to it runs.
     */
    public boolean shouldLog() {
        throw null;
    }
}
