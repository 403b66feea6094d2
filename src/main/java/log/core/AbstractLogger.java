/*
 * Turns each log call into a LogData record, passes it to every interceptor, and hands it to the
 * subclass's write only if no interceptor returned true. buildLogData fills an empty tag from
 * getLogTag and folds any throwable's stack trace into the message. log calls logData.recycle()
 * after dispatch, so write should not keep the record.
 */
package log.core;

import com.niuwa.log.LogData;

import app.log.interceptor.LogInterceptor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

public abstract class AbstractLogger implements ILogger {

    @Override
    public void log(String tag, Throwable throwable, String msg, Integer level, Integer pid) {
        LogData logData = buildLogData(tag, throwable, msg, level, pid);
        boolean isIntercept = false;
        // Every interceptor runs, even after an earlier one has returned true. The record is
        // dropped if any of them returned true.
        for (LogInterceptor interceptor : getInterceptors()) {
            boolean isInt = interceptor.intercept(logData);
            if (isInt) {
                isIntercept = true;
            }
        }
        if (!isIntercept) {
            write(logData);
        }
        // recycle() is called whether or not the record was written.
        logData.recycle();
    }

    @Override
    public void flush() {

    }

    public abstract String getLogTag();

    public abstract void write(LogData logData);

    public abstract List<LogInterceptor> getInterceptors();

    /**
     * 异常栈转字符串
     */
    public final String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * A null or empty tag becomes getLogTag(), or "" if that is null. For example, msg "x" plus a
     * throwable gives "x\n" followed by the trace, and an empty msg gives the trace alone.
     */
    public final LogData buildLogData(String tag, Throwable throwable, String msg, Integer level, Integer pid) {
        LogData logData = LogData.Companion.obtain(tag, msg, level, pid);

        if (logData.getTag() == null || logData.getTag().length() == 0) {
            String logTag = getLogTag();
            logData.setTag(logTag == null ? "" : logTag);
        }

        if (logData.getMessage() == null || logData.getMessage().length() == 0) {
            // With no message and no throwable, the record is returned with its message left
            // empty.
            if (throwable == null) {
                return logData;
            }
            logData.setMessage(
                    stackTraceToString(throwable)
            );
        } else {
            if (throwable != null) {
                String msg2 = logData.getMessage() + "\n" + stackTraceToString(throwable);
                logData.setMessage(
                    msg2
                );
            }
        }
        return logData;
    }
}
