/*
 * Keeps one process-wide instance that runs a background thread and owns a DiskLruCache holding
 * copies of files under hashed keys. The instance is created in the static initializer, so the
 * thread starts when the class loads. DownloadThread loops while running: it takes the next task
 * from DownloadQueue, appends it to tasks and calls execute. DownloadQueue hands out a task only
 * while tasks holds fewer than 10 entries. diskCache starts null, so initDiskCache must open it
 * before addFileToCache stores anything. Both methods synchronize on lock.
 */
package app.download;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;
import app.core.util.common.StringUtils;
import app.core.util.common.file.FileUtil;
import app.core.util.common.config.AppConfig;
import app.log.compat.LegacyLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DownloadCache {

    public static final String TAG = "c";

    public static DownloadCache instance = new DownloadCache();

    public DownloadQueue queue = new DownloadQueue();

    public DownloadThread thread = new DownloadThread();

    /**
     * Every task handed to execute is appended here. The size of this list is what DownloadQueue
     * compares against the limit of 10.
     */
    public List<DownloadTask> tasks = new ArrayList<>();

    public boolean running;

    public DiskLruCache diskCache;

    /**
     * Zero-length array used only as a monitor, both for diskCache access and for the notifyAll in
     * initDiskCache.
     */
    public byte[] lock = new byte[0];

    public DownloadCache() {
        // a list is created and never kept
        new ArrayList<>();
        running = true;
        thread.start();
    }

    public static DownloadCache getInstance() {
        synchronized (DownloadCache.class) {
            if (instance == null) {
                instance = new DownloadCache();
            }
            return instance;
        }
    }

    /**
     * 将缓存中存放的文件存放到硬盘中
     *
     * @param key        key
     * @param cacheFiles 缓存中的文件
     */
    public void addFileToCache(final String key, File cacheFiles) {
        synchronized (lock) {
            if (diskCache != null) {
                // The raw key is not passed to DiskLruCache, which accepts only keys of up to 120
                // lowercase letters, digits, '_' or '-'.
                String diskKey = StringUtils.md5(key);
                OutputStream out = null;
                InputStream in = null;
                DiskLruCache.Editor editor = null;
                try {
                    DiskLruCache.Snapshot snapshot = diskCache.get(diskKey);
                    // An existing entry is left as it is. The else branch only opens and closes
                    // its stream, so a second call with the same key copies nothing.
                    if (snapshot == null) {
                        // edit returns null while another edit of the same key is open. In that
                        // case the file is silently not cached.
                        editor = diskCache.edit(diskKey);
                        if (editor != null) {
                            out = editor.newOutputStream(0);
                            in = new BufferedInputStream(new FileInputStream(cacheFiles), 8 * 1024);
                            int b;
                            OutputStream mOut = new BufferedOutputStream(out, 8 * 1024);
                            while ((b = in.read()) != -1) {
                                mOut.write(b);
                            }
                            mOut.close();
                            in.close();
                            editor.commit();
                            out.close();
                        }
                    } else {
                        final InputStream ins = snapshot.getInputStream(0);
                        ins.close();
                    }
                } catch (IOException e) {
                    LegacyLog.logInfo(TAG, "addBitmapToCache - " + e);
                } catch (Exception e) {
                    LegacyLog.logInfo(TAG, "addBitmapToCache - " + e);
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                    }
                    // If commit was not reached, for example after a read error, the half-written
                    // entry is discarded.
                    if (editor != null) {
                        editor.abortUnlessCommitted();
                    }
                }
            }
        }
    }

    public void initDiskCache(Context context) {
        synchronized (lock) {
            if (diskCache == null || diskCache.isClosed()) {
                File diskCacheDire = getDiskCacheDir(context, "down_cache");
                if (diskCacheDire != null) {
                    if (!diskCacheDire.exists()) {
                        diskCacheDire.mkdirs();
                    }
                    // The cache is opened only if the folder holds at most 10 * 1024 * 1024 =
                    // 10485760 bytes. Otherwise no cache is opened here and addFileToCache stores
                    // nothing.
                    if (FileUtil.getFolderSize(diskCacheDire) <= 10 * 1024 * 1024) {
                        try {
                            // The arguments are app version 1, one value per entry, and a
                            // 10485760-byte limit beyond which DiskLruCache evicts least recently
                            // used entries.
                            diskCache = DiskLruCache.open(diskCacheDire, 1, 1, 10 * 1024 * 1024);
                            if (AppConfig.isDebug) {
                                LegacyLog.logDebug(TAG, "Disk cache initialized");
                            }
                        } catch (IOException e) {
                            LegacyLog.logInfo(TAG, "initDiskCache - " + e);
                        }
                    }
                }
            }
            lock.notifyAll();
        }
    }

    /**
     * 获取缓存文件路径
     *
     * @param context Context
     * @param uniqueName String
     * @return File
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        return FileUtil.getDiskCacheDir(context,uniqueName);
    }

    public class DownloadQueue {

        public Queue<DownloadTask> pending = new LinkedList<>();

        /**
         * Blocks the caller until tasks has fewer than 10 entries and pending is non-empty,
         * checking once a second. It never returns null.
         */
        public DownloadTask next() {
            while (true) {
                if (tasks.size() < 10) {
                    DownloadTask task = pending.poll();
                    if (task != null) {
                        return task;
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class DownloadThread extends Thread {

        public DownloadThread() {
            super("DownloadThread");
        }

        @Override
        public void run() {
            super.run();
            // running is checked again only after next returns a task. Clearing it therefore does
            // not stop a thread that is still waiting inside next.
            while (running) {
                DownloadTask task = queue.next();
                if (task != null) {
                    tasks.add(task);
                    task.execute();
                }
            }
        }
    }
}
