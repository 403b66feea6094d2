/*
 * Appends tagged lines to one file, download_error.log, in the app's log directory through an xLog
 * FilePrinter. A single instance is built when the class loads. Its constructor fixes the file
 * name, turns off backup and cleanup, and formats each line with LogFormatter, and log writes
 * every line at INFO.
 */
package app.log.download;

import app.core.AppContext;
import app.core.util.common.file.FileUtil;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.NeverCleanStrategy;
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;

import java.io.File;

public class DownloadLogger {
    /**
     * Built during class loading, so AppContext must already hold a context before the class is
     * first used.
     */
    public static final DownloadLogger instance = new DownloadLogger();
    public FilePrinter logger;

    public DownloadLogger() {
        File logFolder = FileUtil.getLogDir(AppContext.getContext());
        FilePrinter.Builder loggerConfiguration = new FilePrinter.Builder(logFolder.getAbsolutePath());
        loggerConfiguration.fileNameGenerator(new ChangelessFileNameGenerator("download_error.log"));
        loggerConfiguration.backupStrategy(new NeverBackupStrategy());
        loggerConfiguration.cleanStrategy(new NeverCleanStrategy());
        loggerConfiguration.flattener(new LogFormatter());

        this.logger = loggerConfiguration.build();
    }

    public static DownloadLogger getInstance() {
        return instance;
    }

    public void log(String tag, String content) {
        // Always writes at INFO. Callers cannot pick a level.
        logger.println(LogLevel.INFO, tag, content);
    }
}
