/*
 * Extracts every entry of one zip file into a destination directory as an executor job, reporting
 * start, success or failure to an optional callback and to analytics and log output. run creates
 * folders for directory entries; for other entries it creates the parent folders and the file,
 * then copies the entry's bytes before moving on. Each entry path is checked to resolve inside the
 * destination before anything is written, and any exception aborts the whole extraction. The
 * outcome is kept in isSuccess so the manager can read it after the run ends.
 */
package com.alvetro.niuwa.module.game.download.unzip;

import android.util.Log;

import app.log.compat.LegacyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <p>
 * 创建解压任务
 */
public class UnzipTask implements Runnable {
    private static final String TAG = "Cocos_New_Download";
    /**
     * Bytes copied per read; each entry is streamed in chunks of at most this size.
     */
    private static final int BUFFER_SIZE = 1024;
    private String taskId;
    private String sourceFilePath;
    private String destinationFilePath;
    private IResUnzipCallback callback;
    /**
     * Reset at the start of each run and set true only after every entry is written and the zip is
     * closed.
     */
    private boolean isSuccess;

    public UnzipTask(String taskId, String sourceFilePath, String destinationFilePath, IResUnzipCallback callback) {
        this.taskId = taskId;
        this.sourceFilePath = sourceFilePath;
        this.destinationFilePath = destinationFilePath;
        this.callback = callback;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public void run() {
        isSuccess = false;
        int bufferLen;
        ZipFile zipFile = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        long startTimestamp = System.currentTimeMillis();

        UnzipLog.logUnzipStart(sourceFilePath);
        LegacyLog.logDebug(TAG, "Unzip Task Start: " + toString());
        if (callback != null) {
            callback.onUnzipStart();
        }

        // This check sits before the try, so the finally block does not run on this path;
        // onUnzipFail is called once directly and isSuccess stays false.
        File sourceFile = new File(sourceFilePath);
        if (!sourceFile.exists()) {
            UnzipLog.logUnzipFail(sourceFilePath, System.currentTimeMillis() - startTimestamp, "source file not exist");
            LegacyLog.logInfo(TAG, "Unzip Task Fail: sourceFile not exist! " + toString());
            if (callback != null) {
                callback.onUnzipFail();
            }
            return;
        }

        try {
            zipFile = new ZipFile(sourceFile);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                // Directory entries only need the folder; mkdirs also makes missing parents and
                // simply returns false if the folder already exists.
                if (zipEntry.isDirectory()) {
                    String dirName = destinationFilePath + File.separator + zipEntry.getName();
                    File dir = new File(dirName);
                    checkInsideDestination(dir);
                    dir.mkdirs();
                    continue;
                }

                String fileName = destinationFilePath + File.separator + zipEntry.getName();
                File file = new File(fileName);
                checkInsideDestination(file);
                // A file entry may arrive without an earlier directory entry for its folder, so
                // the parents are created here as well.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }

                inputStream = zipFile.getInputStream(zipEntry);
                // Opening the stream truncates any existing file, so extracting again overwrites
                // earlier content instead of appending to it.
                fileOutputStream = new FileOutputStream(file);
                byte[] buf = new byte[BUFFER_SIZE];
                // read returns -1 at the end of the entry; each pass writes only the bufferLen
                // bytes actually read.
                while ((bufferLen = inputStream.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, bufferLen);
                }
                fileOutputStream.flush();

                // Streams are closed per entry, so at most one entry's pair is open at a time.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            zipFile.close();
            isSuccess = true;
            UnzipLog.logUnzipComplete(sourceFilePath, System.currentTimeMillis() - startTimestamp);
        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            isSuccess = false;
            UnzipLog.logUnzipFail(sourceFilePath, System.currentTimeMillis() - startTimestamp, "IO Exception");
            LegacyLog.logInfo(TAG, "Unzip Task fail: " + Log.getStackTraceString(e) + " " + toString());
        } finally {
            // The callback fires here once for both the completed and the failed outcome of the
            // try.
            if (isSuccess) {
                LegacyLog.logDebug(TAG, "Unzip Task Success: " + toString());
                if (callback != null) {
                    callback.onUnzipSuccess();
                }
            } else {
                if (callback != null) {
                    callback.onUnzipFail();
                }
            }
        }
    }

    /**
     * Rejects zip entries whose path resolves outside the destination directory.
     */
    private void checkInsideDestination(File file) throws IOException {
        // Both paths are canonicalised so ".." segments and symbolic links are resolved before
        // comparing. For destination /data/res, entry ../x resolves to /data/x and is rejected;
        // /data/resX/a is rejected too because the prefix test requires a separator after the
        // destination.
        String destination = new File(destinationFilePath + File.separator).getCanonicalPath();
        String path = file.getCanonicalPath();
        if (!path.equals(destination) && !path.startsWith(destination + File.separator)) {
            throw new IOException("Zip entry is outside of the destination directory: " + file.getPath());
        }
    }

    @Override
    public String toString() {
        return "UnzipTask{" +
                "taskId='" + taskId + '\'' +
                ", sourceFilePath='" + sourceFilePath + '\'' +
                ", destinationFilePath='" + destinationFilePath + '\'' +
                '}';
    }
}
