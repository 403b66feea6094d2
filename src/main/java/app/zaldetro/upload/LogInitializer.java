/*
 * Sets up logging once per process. It initializes Logger with the application, then adds two
 * sinks. The first is a LogConfig using SwitchLogFilter. The second is a FileLogger using
 * NeverLogFilter followed by LogReportFilter. Later calls return at once.
 */
package app.zaldetro.upload;

import android.app.Application;

import app.log.Logger;
import kotlin.jvm.internal.Intrinsics;
import log.core.FileLogger;
import log.core.LogConfig;

public final class LogInitializer {
    public static final LogInitializer INSTANCE = new LogInitializer();

    public static boolean initialized = false;

    public static void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (initialized) {
            return;
        }
        // Set before the setup runs, so any second call returns immediately, even if the first
        // setup threw part way through.
        initialized = true;
        Logger.INSTANCE.init(application);

        SwitchLogFilter switchLog = new SwitchLogFilter();
        LogConfig logConfig = new LogConfig.Builder()
                .addInterceptor(switchLog).build();


        NeverLogFilter neverLog = new NeverLogFilter();
        LogReportFilter logReportFilter = new LogReportFilter();
        // The interceptors are added in this order: NeverLogFilter, then LogReportFilter.
        FileLogger fileLogger = new FileLogger.Builder()
                .addInterceptor(neverLog)
                .addInterceptor(logReportFilter)
                .build();
        Logger.addLogger(logConfig);
        Logger.addLogger(fileLogger);
    }
}
