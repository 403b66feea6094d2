/*
 * Finds log directories and bundles log files into zip archives under the log root. The zip
 * methods collect files whose names contain a date, deleting stray .zip files along the way. They
 * copy each file to a renamed sibling, zip the copies into <root>/<date>.zip, then delete the
 * copies and any ".copy" source. Every path depends on Logger's context and on the current process
 * name, which getProcessTag shortens to a directory name. Failures are reported as an empty path
 * rather than an exception.
 */
package log.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import app.log.Logger;
import app.log.util.FileUtils;
import app.log.writer.DateFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import i.p.q.g.g.zip.ZipCompressor;
import kotlin.jvm.internal.Intrinsics;

public final class LogStorageManager {

    public static final LogStorageManager INSTANCE = new LogStorageManager();

    /**
     * Deletes every temporary copy. The given source is deleted only if its name ends with
     * ".copy"; other sources are kept.
     */
    public final void deleteTmpFiles(List<File> tmpFiles, File file) {
        Iterator<File> it = tmpFiles.iterator();
        while (it.hasNext()) {
            File fileTemp = it.next();
            FileUtils.deleteFile(fileTemp);
            Logger.info("LogStorageManager", "deleteTmpFiles->delete file:" + fileTemp.getAbsolutePath());
        }
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        if (name.endsWith(".copy")) {
            FileUtils.deleteFile(file);
            Logger.info("LogStorageManager", "deleteTmpFiles->delete file:" + file.getAbsolutePath());
        }
    }

    /**
     * Builds <internal filesDir>/log/<process tag>. FileLogger uses this as its default logDir.
     */
    public final String getLocalLogPath() {
        StringBuilder sb = new StringBuilder();
        Context context = Logger.INSTANCE.getContext();
        String path = null;
        File externalFilesDir = context != null ? context.getFilesDir() : null;
        if (externalFilesDir != null) {
            path = externalFilesDir.getAbsolutePath();
        }
        sb.append(path).append(File.separator).append("log").append(File.separator).append(getProcessTag());
        return sb.toString();
    }

    /**
     * Places the renamed copy in the same folder as the source. For example, /r/log/main/app.copy
     * loses ".copy", "app" does not parse as millis, and the suffix "_main" gives
     * /r/log/main/app_main. A numeric name becomes yyyyMMdd followed by the suffix.
     */
    public final File getZipTargetFile(File file) {
        String path;
        File parentLogFolder = file.getParentFile();
        if (parentLogFolder == null || (path = parentLogFolder.getAbsolutePath()) == null) {
            path = "";
        }
        String desFileName;
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        if (name.endsWith(".copy")) {
            LogFileNames logFileNames = LogFileNames.INSTANCE;
            String name2 = file.getName();
            Intrinsics.checkNotNullExpressionValue(name2, "file.name");
            desFileName = logFileNames.formatMillisString(name2.replace(".copy", "")) + getDirSuffix(file);
        } else {
            LogFileNames logFileNames2 = LogFileNames.INSTANCE;
            String name3 = file.getName();
            Intrinsics.checkNotNullExpressionValue(name3, "file.name");
            desFileName = logFileNames2.formatMillisString(name3) + getDirSuffix(file);
        }
        // With no parent path, the result is a relative File that holds just the name.
        return path.length() > 0 ? new File(path + File.separator + desFileName) : new File(desFileName);
    }

    /**
     * Returns "_" plus the parent folder's name, or just "_" when there is no parent.
     */
    public final String getDirSuffix(File file) {
        String name;
        File parentLogFolder = file.getParentFile();
        if (parentLogFolder == null || (name = parentLogFolder.getName()) == null) {
            name = "";
        }
        return "_" + name;
    }

    /**
     * FileLogger uses this as its default subDir.
     */
    public final String getLogProcessDir() {
        return getLogRootPath() + File.separator + getProcessTag();
    }

    /**
     * Lists the whole log root. Every .zip found is deleted and never returned, so an earlier
     * <root>/<date>.zip is cleared before a new archive is built.
     */
    public final List<File> getLogFilesByDate(String date) {
        List logFilesAll = FileUtils.listFilesInDir(getLogRootPath(), true);
        Intrinsics.checkNotNullExpressionValue(logFilesAll, "listFilesInDir");
        Collection destination = new ArrayList();
        Iterator iterator = logFilesAll.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            File file = (File) element;
            Intrinsics.checkNotNullExpressionValue(file, "it");
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            boolean matchResult = false;
            if (name.endsWith(".zip")) {
                boolean isDeleteSuccess = FileUtils.deleteFile(file);
                Logger.info("LogStorageManager", "getLogFilesWithDate->delete File:" + file.getAbsolutePath() + "  delete:" + isDeleteSuccess);
            } else {
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "it.name");
                // Matching is a plain substring test on the file name.
                matchResult = name2.contains(date);
            }
            if (matchResult) {
                destination.add(element);
            }
        }
        return new ArrayList<File>(destination);
    }

    /**
     * For "com.example.app:push" the split gives "push". For "a:b:c" only "b" is taken. A name
     * without ":", or a null or empty name, gives "main".
     */
    public final String getProcessTag() {
        String processName = getCurrentProcessName();
        if (!(processName == null || processName.length() == 0)) {
            Logger.info("LogStorageManager", "getLogProcessName->processName:" + processName);
            List processParts = java.util.Arrays.asList(processName.split(":"));
            if (processParts.size() > 1) {
                return (String) processParts.get(1);
            }
        }
        return "main";
    }

    /**
     * Uses <external files dir>/log only when storage is "mounted" and that directory exists.
     * Otherwise it uses <internal filesDir>/log. The chosen path is logged on every call.
     */
    public final String getLogRootPath() {
        String path = null;
        Context context = Logger.INSTANCE.getContext();
        File externalFilesDir = context != null ? context.getExternalFilesDir(null) : null;

        String rootFilePath = Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") ? externalFilesDir != null ? externalFilesDir.getAbsolutePath() + File.separator + "log" : null : null;
        if (rootFilePath == null) {
            StringBuilder sb = new StringBuilder();
            Context context2 = Logger.INSTANCE.getContext();
            if (context2 != null) {
                File fileContext = context2.getFilesDir();
                if (fileContext != null) {
                    path = fileContext.getAbsolutePath();
                }
            }
            sb.append(path).append(File.separator).append("log");
            rootFilePath = sb.toString();
        }

        Logger.info("LogStorageManager", "getLogRootFilePath->rootFilePath:" + rootFilePath);
        return rootFilePath;
    }

    /**
     * Finds this pid in the running-process list. Returns null when there is no context, no
     * ActivityManager, no list, or no matching entry.
     */
    public final String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        Context context = Logger.INSTANCE.getContext();
        if (context != null) {
            Object systemService = context.getSystemService("activity");
            if (systemService instanceof ActivityManager) {
                List<ActivityManager.RunningAppProcessInfo> processInfos = ((ActivityManager) systemService).getRunningAppProcesses();
                if (processInfos != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                        if (info.pid == pid) {
                            return info.processName;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removes the given file from the list and then appends it once at the end. For example, [A,
     * B, F] with F becomes [A, B, F], and [A, B] with F also becomes [A, B, F]. Each file is
     * copied to its getZipTargetFile path, and only copies that succeed are returned.
     */
    public final List<File> getZipFiles(List<File> logFiles, File file) {
        List<File> zipFiles = new ArrayList<>();
        Logger.info("LogStorageManager", "getZipFiles->logFiles size:" + logFiles.size() + " logFile:" + file.getAbsolutePath());
        Collection destination = new ArrayList();
        Iterator<File> iterator = logFiles.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            File it = (File) element;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "logFile.absolutePath");
            String absolutePath2 = it.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath2, "it.absolutePath");
            // Leaves out any entry whose absolute path is a substring of the given file's path,
            // including that file itself.
            if (!absolutePath.contains(absolutePath2)) {
                destination.add(element);
            }
        }
        List filterFiles = new ArrayList<File>(destination);
        filterFiles.add(file);
        Iterator filterIterator = filterFiles.iterator();
        while (filterIterator.hasNext()) {
            Object element = filterIterator.next();
            File srcFile = (File) element;
            File desFile = INSTANCE.getZipTargetFile(srcFile);
            if (FileUtils.copyFile(srcFile, desFile)) {
                Logger.info("LogStorageManager", "getZipFiles->desFile:" + desFile.getAbsolutePath());
                zipFiles.add(desFile);
            }
        }
        Logger.info("LogStorageManager", "getZipFiles->filterFiles size:" + filterFiles.size() + " zipFiles size:" + zipFiles.size());
        return zipFiles;
    }

    /**
     * date and logFile must be non-null. Returns the zip path, or "" when the archive could not be
     * created, zipFiles returned false, or an IOException was thrown.
     */
    public final String zipLogFiles(String date, File logFile) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(logFile, "logFile");
        List<File> files = getZipFiles(getLogFilesByDate(date), logFile);
        String zipFilePath = getLogRootPath() + File.separator + date + ".zip";
        boolean isResult = FileUtils.createFile(zipFilePath);
        boolean b = false;
        if (isResult) {
            try {
                b = ZipCompressor.zipFiles(files, new File(zipFilePath));
            } catch (java.io.IOException e) {
                b = false;
            }
        }
        Logger.info("LogStorageManager", "zipLogFiles->zipFilePath:" + zipFilePath + "  zipFileCreateResult:" + isResult + "  zipResult:" + b + " ");
        // Cleanup runs whether or not zipping succeeded, so temporary copies never outlive the
        // call.
        deleteTmpFiles(files, logFile);
        if (!b) {
            return "";
        }
        return zipFilePath;
    }

    /**
     * Gathers the copies for every DateFile into one archive. An empty dateFiles list, or one that
     * yields no copies, returns "" before dateFiles.get(0) is reached.
     */
    public final String zipLogFilesByDates(List<DateFile> dateFiles) {
        Intrinsics.checkNotNullParameter(dateFiles, "dateFiles");
        ArrayList<File> files = new ArrayList<>();
        Iterator<DateFile> iterator = dateFiles.iterator();
        while (iterator.hasNext()) {
            DateFile dateFile = iterator.next();
            LogStorageManager logStorageManager = INSTANCE;
            files.addAll(logStorageManager.getZipFiles(logStorageManager.getLogFilesByDate(dateFile.getDate()), dateFile.getFile()));
        }
        boolean hasFiles = !files.isEmpty();
        String zipFilePath = "";
        // This early return also skips deleting the ".copy" sources.
        if (!hasFiles) {
            return zipFilePath;
        }
        // The single archive for all dates is named after the date of the first entry.
        zipFilePath = getLogRootPath() + File.separator + dateFiles.get(0).getDate() + ".zip";
        boolean isResult = FileUtils.createFile(zipFilePath);
        boolean b = false;
        if (isResult) {
            try {
                b = ZipCompressor.zipFiles(files, new File(zipFilePath));
            } catch (java.io.IOException e) {
                b = false;
            }
        }
        Logger.info("LogStorageManager", "zipLogFiles->zipFilePath:" + zipFilePath + "  zipFileCreateResult:" + isResult + "  zipResult:" + b + " ");
        // Temporary copies are deleted even when zipping failed.
        Iterator<File> iterator2 = files.iterator();
        while (iterator2.hasNext()) {
            File fileTemp = iterator2.next();
            FileUtils.deleteFile(fileTemp);
            Logger.info("LogStorageManager", "deleteTmpFiles->delete file:" + fileTemp.getAbsolutePath());
        }
        // Only ".copy" sources are deleted; original log files stay.
        Iterator<DateFile> iterator3 = dateFiles.iterator();
        while (iterator3.hasNext()) {
            DateFile dateFile = iterator3.next();
            String name = dateFile.getFile().getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.file.name");
            if (name.endsWith(".copy")) {
                FileUtils.deleteFile(dateFile.getFile());
                Logger.info("LogStorageManager", "deleteTmpFiles->delete file:" + dateFile.getFile().getAbsolutePath());
            }
        }
        // The archive path is returned only when zipFiles reported success.
        if (!b) {
            zipFilePath = "";
        }
        return zipFilePath;
    }
}
