package app.log.download;

import app.core.AppContext;
import app.core.util.common.file.FileUtil;

import i.j.a.e.a.b.c;

import java.io.File;

public class DownloadLogger {
    /**
     * Built eagerly when the class loads, so AppContext.getContext() must already return a context
     * by the first use.
     */
    public static final DownloadLogger instance = new DownloadLogger();
    public i.j.a.e.a.a logger;

    public DownloadLogger() {
        File logFolder = FileUtil.getLogDir(AppContext.getContext());
        i.j.a.e.a.a.b loggerConfiguration = new i.j.a.e.a.a.b(logFolder.getAbsolutePath());
        // Entries go to download_error.log inside FileUtil.getLogDir.
        loggerConfiguration.d(new i.j.a.e.a.d.a("download_error.log"));
        loggerConfiguration.a(new c());
        loggerConfiguration.c(new i.j.a.e.a.c.b());
        // Lines are formatted by LogFormatter as time|tag|text.
        loggerConfiguration.f(new LogFormatter());

        this.logger = loggerConfiguration.b();
    }

    public static DownloadLogger getInstance() {
        return instance;
    }

    public void log(String tag, String content) {
        // Always writes at level 4. Callers cannot pick a level.
        logger.f(4, tag, content);
    }
}
