/*
 * Static helpers over java.io.File that report I/O failure as false or an empty list rather than
 * throwing.
 */
package app.log.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers of the log storage: list, copy, create and delete log files.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteFile(File file) {
        // Also true when the file was never there, so a missing file counts as deleted; null gives
        // false.
        return file != null && (!file.exists() || file.delete());
    }

    public static List<File> listFilesInDir(String dirPath, boolean recursive) {
        List<File> result = new ArrayList<>();
        // A null path, a non-directory or an unreadable directory all give a null array and so an
        // empty list.
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    result.add(file);
                } else if (recursive && file.isDirectory()) {
                    // Only files are collected; subdirectories are walked when recursive is true
                    // and skipped otherwise.
                    result.addAll(listFilesInDir(file.getAbsolutePath(), true));
                }
            }
        }
        return result;
    }

    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        // FileOutputStream truncates dest, so an existing file is overwritten; both streams close
        // even when a write fails.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) >= 0) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Creates the file (and its folders) afresh; true when it exists empty afterwards. */
    public static boolean createFile(String filePath) {
        File file = new File(filePath);
        try {
            // An existing file is removed first so the result starts empty; if it can't be
            // removed, the method gives false.
            if (file.exists() && !file.delete()) {
                return false;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
