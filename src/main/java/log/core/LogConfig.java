/*
 * Logger configuration that writes each record to logcat. The Builder collects LogInterceptors in
 * order, and build hands that list to the new config. getInterceptors returns what
 * InterceptorUtils.copyOf makes of the list, and write prints each record under its own tag.
 */
package log.core;

import android.util.Log;

import com.niuwa.log.LogData;

import app.log.interceptor.LogInterceptor;
import app.log.util.InterceptorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The logcat printer of app.log.Logger: each record its interceptors let through goes to
 * android.util.Log at the record's priority.
 */
public final class LogConfig extends AbstractLogger {
    private final List<LogInterceptor> interceptors;

    private LogConfig(Builder builder) {
        // The builder's list is kept, not copied, so adding to the builder after build also
        // changes this config.
        interceptors = builder.interceptors;
    }

    @Override
    public String getLogTag() {
        return "Logger";
    }

    @Override
    public void write(LogData logData) {
        // Values outside Log.VERBOSE (2) through Log.ASSERT (7), including the default 0, fall
        // back to Log.INFO.
        int priority = logData.getPid() >= Log.VERBOSE && logData.getPid() <= Log.ASSERT ? logData.getPid() : Log.INFO;
        // String.valueOf prints a null message as the text null.
        Log.println(priority, logData.getTag(), String.valueOf(logData.getMessage()));
    }

    @Override
    public List<LogInterceptor> getInterceptors() {
        return InterceptorUtils.copyOf(interceptors);
    }

    public static final class Builder {
        private final List<LogInterceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(LogInterceptor interceptor) {
            interceptors.add(interceptor);
            // Returns the builder so calls can be chained.
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
