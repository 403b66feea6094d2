/*
 * Interceptor that returns true exactly while AppConfig.logEnabled is false, reading the switch
 * again for each record.
 */
package app.zaldetro.upload;

import com.niuwa.log.LogData;

import app.core.util.common.config.AppConfig;
import app.log.interceptor.LogInterceptor;
import kotlin.jvm.internal.Intrinsics;

/**
 * 开关关闭时屏蔽日志参数
 */
public final class SwitchLogFilter implements LogInterceptor {

    @Override
    public boolean intercept(LogData logData) {
        Intrinsics.checkNotNullParameter(logData, "logData");
        return !AppConfig.logEnabled;
    }
}
