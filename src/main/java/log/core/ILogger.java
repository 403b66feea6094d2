package log.core;

/**
 * Logging entry point. flush may do nothing, as in AbstractLogger.
 */
public interface ILogger {

    void log(String tag, Throwable throwable, String msg, Integer level, Integer pid);

    void flush();
}
