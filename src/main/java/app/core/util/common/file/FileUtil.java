package app.core.util.common.file;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folders, all under one root: the app's external files folder, or its internal
 * files folder where there is no external storage. Each getter creates its folder when missing.
 */
public class FileUtil {
    /** Resolves the root and creates it; App calls this once in the main process. */
    public static void init() {
        getRootDir(app.core.AppContext.getContext());
    }

    public static File getRootDir(Context context) {
        File external = context.getExternalFilesDir(null);
        File root = external != null ? external : context.getFilesDir();
        root.mkdirs();
        return root;
    }

    /** A folder under the root; "" is the root itself. */
    public static File getDir(Context context, String name) {
        File dir = name == null || name.isEmpty() ? getRootDir(context) : new File(getRootDir(context), name);
        dir.mkdirs();
        return dir;
    }

    /** The game packages' base folder (their download and NativeGame folders), the root itself. */
    public static File getDir(Context context) {
        return getRootDir(context);
    }

    public static File getAppFilesDir(Context context) {
        return getRootDir(context);
    }

    public static File getFileDirectory(Context context) {
        return getDir(context, "files");
    }

    public static File getDataDir(Context context) {
        return getDir(context, "data");
    }

    public static File getStorageDir(Context context) {
        return getDir(context, "storage");
    }

    public static File getLogDir(Context context) {
        return getDir(context, "log");
    }

    public static File getInteractDir(Context context) {
        return getDir(context, "interact");
    }

    public static File getBookDir(Context context) {
        return getDir(context, "book");
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** Callers append a file name to this path, so it ends with a separator. */
    public static String getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        File dir = new File(context.getCacheDir(), uniqueName);
        dir.mkdirs();
        return dir;
    }

    /** The device id file, kept beside the app's data so it outlives a cache clear. */
    public static File getDeviceIdentifyIdFile(Context context) {
        return new File(getDataDir(context), "device_identify_id");
    }

    /** Bytes in all files below the folder. */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return dir != null && dir.isFile() ? dir.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }
}
