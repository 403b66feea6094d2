/*
 * Repeats LogPrinter's log and flush contract for this package's loggers.
 */
package log.core;

public interface ILogger extends app.log.printer.LogPrinter {

    @Override
    void log(String tag, Throwable throwable, String msg, Integer level, Integer pid);

    @Override
    void flush();
}
