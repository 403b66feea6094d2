/*
 * Interceptor that sends records above level 5 to JLog.errorFormat with their tag and message, and
 * returns false for every record.
 */
package app.zaldetro.upload;

import com.niuwa.log.LogData;

import app.log.interceptor.LogInterceptor;
import kotlin.jvm.internal.Intrinsics;
import log.JLog;

/**
 * 直接上报的日志
 */
public final class LogReportFilter implements LogInterceptor {
    @Override
    public boolean intercept(LogData logData) {
        Intrinsics.checkNotNullParameter(logData, "logData");
        if (logData.getLevel() > 5) {
            JLog.errorFormat(logData.getTag(), logData.getMessage());
        }
        return false;
    }
}
