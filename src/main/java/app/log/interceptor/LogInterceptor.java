package app.log.interceptor;

import com.niuwa.log.LogData;

/**
 * A filter on a logger's chain: returning true keeps the record from being written.
 */
public interface LogInterceptor {
    boolean intercept(LogData logData);
}
