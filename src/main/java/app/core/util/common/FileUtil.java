/*
 * File-system helpers: existence and readability checks, creating files and directories along with
 * their parents, recursive listing and deletion, and small text reads and writes. The path-string
 * overloads wrap the path in a File and delegate to the File versions. The listing methods accept
 * either a File or any object whose toString is a path. Streams are closed through IoUtil.close in
 * finally blocks, and caught I/O exceptions are logged or swallowed and reported as false, null or
 * "". writeNoMediaFile is the only member that runs on TaskExecutor instead of the caller's
 * thread.
 */
package app.core.util.common;

import android.text.TextUtils;

import app.core.AppContext;
import i.p.q.g.g.common.async.TaskExecutor;
import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public class FileUtil {
    /**
     * Log tag used by this class's log calls and returned by getTag.
     */
    public static final String TAG = "l";

    /**
     * Readability is tested by actually opening a FileInputStream. A missing file, a directory, or
     * a permission failure surfaces as FileNotFoundException and gives false. The stream is always
     * closed.
     */
    public static final boolean isReadable(File f) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(f);
            return true;
        } catch (FileNotFoundException e) {
            return false;
        } finally {
            IoUtil.close(inputStream);
        }
    }

    public static final boolean isReadable(String fileAbsolutePath) {
        File f = new File(fileAbsolutePath);
        return isReadable(f);
    }

    /**
     * @param file      File
     * @param isDirectory whether the target is created as a directory instead of a file.
     * @return if the target file created successful.
     */
    public static final boolean ensureFile(File file, boolean isDirectory) {
        if (file == null) {
            LegacyLog.logDebug(TAG, "checkAndCreateFile... file = null");
            return false;
        }

        // Returns true only when this call creates the target. A file or directory that already
        // exists gives false, as does a failed mkdir or createNewFile.
        if (!exists(file)) {

            File parentFile = file.getParentFile();
            if (!exists(parentFile)) {
                // createNewFile and mkdir create only the last path element, so the missing
                // parents are made first. The result of mkdirs is not checked; a failure shows up
                // as the create returning false.
                parentFile.mkdirs();
            }

            if (isDirectory) {
                return file.mkdir();
            } else {
                try {
                    return file.createNewFile();
                } catch (IOException e) {
                    LegacyLog.logError(TAG, "checkAndCreateFile error occurred.", e);
                }
            }
        }
        return false;
    }

    /**
     * An empty path gives false without touching the file system.
     */
    public static final boolean ensureFile(String filePath, boolean isDirectory) {
        LegacyLog.logDebug(TAG, "checkAndCreateFile... fileAbsolutePath = %s", filePath);
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);

        return ensureFile(file, isDirectory);
    }

    public static void writeNoMediaFile() {
        // Runs in the background, so the caller returns at once and gets no result or error.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FileWriter fileWriter = null;

                try {
                    // File Create
                    File sandBoxingDir = app.core.util.common.file.FileUtil.getDir(AppContext.getContext(), "");
                    File fileNoMedia = new File(sandBoxingDir.getAbsolutePath() + "/.nomedia");
                    // The marker is written only if it is missing, and any exception from locating
                    // the directory or writing is silently ignored.
                    if (!fileNoMedia.exists()) {
                        LegacyLog.logWarning(getTag(), "noMediaFile path:%s", fileNoMedia.getPath());
                        fileWriter = new FileWriter(fileNoMedia);
                        fileWriter.write(".nomedia");
                    }
                } catch (Exception e) {
                } finally {
                    if (fileWriter != null) {
                        IoUtil.close(fileWriter);
                    }
                }

            }
        });
    }

    /**
     * Returns true if the path is already a directory or if mkdirs succeeds. An existing regular
     * file at that path gives false.
     */
    public static boolean ensureDirectory(File toBeCreated) {
        if (toBeCreated == null) {
            return false;
        }

        if (toBeCreated.exists()) {
            if (toBeCreated.isDirectory()) {
                //exists
                return true;
            } else {
                //FIXME: not dir?
                return false;
            }
        } else {
            return toBeCreated.mkdirs();
        }
    }

    /**
     * Create file if doesn't exist.
     * returns true if the file exists as a regular file or was created, false otherwise.
     *
     * @param file
     * @return
     */
    public static boolean createFileIfMissing(File file) {
        if (file == null) {
            return false;
        }
        boolean exists = file.exists();
        if (exists) {
            return file.isFile();
        }
        // A null parent also fails here. For example, new File("a.txt") has no parent, so
        // createFileIfMissing returns false for it.
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Remove all the contents(and all sub-directories) of given directory.
     *
     * @param dir
     * @return
     */
    public static boolean deleteDirectory(File dir) {
        if (dir == null) {
            return false;
        }

        File queryFile;

        // Files and subdirectories are removed. The given dir itself is deleted only when
        // listFiles returns null. Individual delete failures are ignored, and a missing dir also
        // returns true.
        if (dir.exists()) {
            LegacyLog.logDebug(TAG, "deleteDirectory for path = " + dir.getAbsolutePath());
            File[] cacheFiles = dir.listFiles();

            // listFiles returns null when the path is not a directory or cannot be read, so a
            // plain file passed in is simply deleted here.
            if (cacheFiles == null) {
                return dir.delete();
            }
            for (int i = 0; i < cacheFiles.length; i++) {
                // Each subdirectory is first emptied recursively and then removed, because
                // File.delete only removes empty directories.
                if (cacheFiles[i].isDirectory()) {
                    queryFile = cacheFiles[i];
                    deleteDirectory(queryFile);
                    queryFile.delete();
                } else {
                    cacheFiles[i].delete();
                }
            }
        }
        return true;
    }

    /**
     * Ignores an empty path, a missing file, and the boolean result of delete; only thrown
     * exceptions are reported.
     */
    public static void deleteFile(String fileAbsolutlyPath) {
        if (TextUtils.isEmpty(fileAbsolutlyPath)) {
            return;
        }
        File file = new File(fileAbsolutlyPath);
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                LogDispatcher.logThrowable(e);
            }
        }
    }

    /**
     * A file gives a one-element list. A directory gives every file beneath it, without the
     * directories themselves. A path that does not exist gives an empty list.
     */
    public static ArrayList<File> listFilesRecursive(Object object) {
        File file = (object instanceof File) ? (File) object : new File(object.toString());
        ArrayList<File> results = new ArrayList<>();
        if (file.isFile()) {
            results.add(file);
            return results;
        } else if (file.isDirectory()) {
            File[] fl = file.listFiles();
            for (int i = 0; i < fl.length; i++) {
                results.addAll(listFilesRecursive(fl[i]));
            }
        }
        return results;
    }

    public static ArrayList<File> listFilesExcluding(Object object, String excludeDir) {
        File file = (object instanceof File) ? (File) object : new File(object.toString());
        ArrayList<File> results = new ArrayList<>();
        if (file.isFile()) {
            results.add(file);
            return results;
        } else if (file.isDirectory() && !file.getName().equals(excludeDir)) {
            File[] fl = file.listFiles();
            for (int i = 0; i < fl.length; i++) {
                results.addAll(listFilesExcluding(fl[i], excludeDir));
            }
        }
        return results;
    }

    /**
     * Only simple names are collected, so files with the same name in different folders appear
     * more than once.
     */
    public static ArrayList<String> listFileNamesRecursive(Object object) {
        File file = (object instanceof File) ? (File) object : new File(object.toString());
        ArrayList<String> results = new ArrayList<>();
        if (file.isFile()) {
            results.add(file.getName().toString());
            return results;
        } else if (file.isDirectory()) {
            File[] fl = file.listFiles();
            for (int i = 0; i < fl.length; i++) {
                results.addAll(listFileNamesRecursive(fl[i]));
            }
        }
        return results;
    }

    public static ArrayList<String> listFileNamesExcluding(Object object, String excludeDir) {
        File file = (object instanceof File) ? (File) object : new File(object.toString());
        ArrayList<String> results = new ArrayList<>();
        if (file.isFile()) {
            results.add(file.getName().toString());
            return results;
        } else if (file.isDirectory() && !file.getName().equals(excludeDir)) {
            File[] fl = file.listFiles();
            for (int i = 0; i < fl.length; i++) {
                results.addAll(listFileNamesExcluding(fl[i], excludeDir));
            }
        }
        return results;
    }

    public static final boolean exists(File f) {
        // Null-safe: a null File counts as missing, which ensureFile relies on when checking the
        // parent.
        return f == null ? false : f.exists();
    }

    public static final boolean exists(String fileAbsolutePath) {
        if (TextUtils.isEmpty(fileAbsolutePath)) {
            LegacyLog.logDebug(TAG, "fileAbsolutePath = %s", fileAbsolutePath);
            return false;
        }
        File f = new File(fileAbsolutePath);
        return exists(f);
    }

    public static String getTag() {
        return TAG;
    }


    /**
     * Returns null for a null or missing file and the first line when it is non-empty. It returns
     * "" for an empty file, an empty first line, or a read error (which is logged).
     */
    public static String readFirstLine(File file) {
        if (file == null) return null;
        if (!file.exists()) return null;
        BufferedReader reader = null;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            reader = new BufferedReader(new FileReader(file));
            String fileLine = reader.readLine();
            if (!TextUtils.isEmpty(fileLine)) {
                stringBuffer.append(fileLine);
                return stringBuffer.toString();
            }

        } catch (Exception e) {
            LegacyLog.logFatal(TAG, "[readFileFromString],file:%s", file.getAbsolutePath());
        } finally {
            IoUtil.close(reader);
        }
        return "";
    }

    public static String readFileText(File file) {
        StringBuffer strbuffer;
        FileReader fileread = null;
        Reader reader = null;
        try {
            fileread = new FileReader(file);
            // The content is decoded as UTF-8, whatever the platform default charset is.
            reader = new InputStreamReader(
                    new FileInputStream(file), "utf-8");
            int ch = 0;
            strbuffer = new StringBuffer();
            // Reads one character at a time until read returns -1 at end of stream. Any
            // IOException returns "" instead of partial text.
            while ((ch = reader.read()) != -1) {
                strbuffer.append((char) ch);
            }
            fileread.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            IoUtil.close(fileread);
            IoUtil.close(reader);
        }
        return strbuffer.toString();
    }

    /**
     * @param file
     * @param line
     * @param isForce: 是否强制添加内容
     * @return true : 文件写入成功
     */
    public static boolean writeLine(File file, String line, boolean isForce) {
        // Null arguments give false. The file and its parent directory are created first, and that
        // step failing also gives false.
        if (file == null || line == null) return false;
        if (!createFileIfMissing(file)) return false;
        BufferedWriter bufferedWriter = null;
        try {
            // isForce is the FileWriter append flag: true adds to the end, and false truncates the
            // file first.
            bufferedWriter = new BufferedWriter(new FileWriter(file, isForce));
            // Each call writes a newline, the line, and another newline. For example, appending
            // "a" and then "b" to an empty file gives "\na\n\nb\n".
            bufferedWriter.newLine();
            bufferedWriter.write(line);
            bufferedWriter.newLine();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtil.close(bufferedWriter);
        }
        return true;


    }

}
