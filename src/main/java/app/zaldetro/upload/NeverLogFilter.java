/*
 * Interceptor that returns false for every record and has no other effect.
 */
package app.zaldetro.upload;

import com.niuwa.log.LogData;

import app.log.interceptor.LogInterceptor;
import kotlin.jvm.internal.Intrinsics;

public final class NeverLogFilter implements LogInterceptor {

    @Override
    public boolean intercept(LogData logData) {
        Intrinsics.checkNotNullParameter(logData, "logData");
        return false;
    }

}
