package app.log.writer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.storage.LogFileNames;
import log.storage.LogStorageManager;

/**
 * Zips the files of a send request into one archive under the log root and hands its path to
 * {@link #onZipReady}; a single-day request also gets {@link #onDateZipReady}. The subclass calls
 * {@link #onFinished} when it is done with the archive.
 */
public abstract class LogUploadCallback extends LogCallback {

    public abstract void onZipReady(String[] dates, String logZipFilePath);

    public abstract void onDateZipReady(String date, String logZipFilePath);

    public void onFinished() {
        finish();
    }

    @Override
    public void run() {
        LogFileInfo[] files = request == null ? null : request.getFiles();
        List<DateFile> dateFiles = new ArrayList<>();
        if (files != null) {
            for (LogFileInfo info : files) {
                dateFiles.add(new DateFile(LogFileNames.INSTANCE.formatMillisString(info.getFileName()), new File(info.getPath())));
            }
        }
        String zipPath = dateFiles.isEmpty() ? "" : LogStorageManager.INSTANCE.zipLogFilesByDates(dateFiles);
        if (zipPath.isEmpty()) {
            onFinished();
            return;
        }
        String[] dates = new String[dateFiles.size()];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = dateFiles.get(i).getDate();
        }
        if (!request.isMultiple()) {
            onDateZipReady(dates[0], zipPath);
        }
        onZipReady(dates, zipPath);
    }
}
