/*
 * Runs zip extraction jobs on a per-name manager whose executor, with a core size of one and an
 * unbounded queue, processes one job at a time in submission order. addUnzipTask registers each
 * job by id in a running map, and when the executor finishes a job, afterExecute moves its outcome
 * into a result map. A second request for an id still in the running map gets a waiter job
 * instead, which reads that stored outcome and reports it to its own callback.
 */
package com.alvetro.niuwa.module.game.download.unzip;

import android.text.TextUtils;

import app.log.compat.LegacyLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 文件解压管理器
 * 默认单线程解压
 */
public class ResUnzipManager {
    private static final String TAG = "Cocos_New_Download";
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAXIMUM_POOL_SIZE = 5;
    private static final long KEEP_ALIVE_TIME = 100;
    /**
     * One manager per name; each manager has its own executor and its own running and result maps.
     */
    private static final Map<String, ResUnzipManager> instanceMap = new HashMap<>();

    public static ResUnzipManager getInstance(String name) {
        // A null or empty name falls back to one shared default key.
        if (TextUtils.isEmpty(name)) {
            name = "$instance_name";
        }

        if (instanceMap.containsKey(name)) {
            ResUnzipManager tmp = instanceMap.get(name);
            if (tmp != null) {
                return tmp;
            }
        }

        ResUnzipManager manager = new ResUnzipManager();
        instanceMap.put(name, manager);
        return manager;
    }

    private Map<String, UnzipTask> unzipTaskMap = new ConcurrentHashMap<>();
    private Map<String, Boolean> unzipTaskResultMap = new ConcurrentHashMap<>();

    /**
     * Because the queue is unbounded, the pool never grows past its single core thread, so jobs
     * run strictly one after another.
     */
    private ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>()) {
        @Override
        public void afterExecute(Runnable r, Throwable t) {
            // Only real unzip jobs are tracked; waiter runnables are not, so they leave no entry
            // in either map.
            if (r instanceof UnzipTask) {
                unzipTaskMap.remove(((UnzipTask) r).getTaskId());
                unzipTaskResultMap.put(((UnzipTask) r).getTaskId(), ((UnzipTask) r).isSuccess());
            }
        }
    };

    public void addUnzipTask(String taskId, String sourceFilePath, String destinationFilePath, final IResUnzipCallback callback) {
        // Results are kept only while work is pending; once everything is drained, the next
        // request starts with an empty result map.
        if (!hasUnzipTaskRunning()) {
            unzipTaskResultMap.clear();
        }

        if (unzipTaskMap.containsKey(taskId)) {
            LegacyLog.logFatal(TAG, "Can not add the same Unzip Task!");
            // wait for the running task with the same id and report its result
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    while (unzipTaskMap.containsKey(taskId)) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    Boolean result = unzipTaskResultMap.get(taskId);
                    if (result != null && result) {
                        if (callback != null) {
                            callback.onUnzipSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onUnzipFail();
                        }
                    }
                }
            });
        } else {
            UnzipTask task = new UnzipTask(taskId, sourceFilePath, destinationFilePath, callback);
            unzipTaskMap.put(taskId, task);
            EXECUTOR.execute(task);
        }

    }

    public boolean hasUnzipTaskRunning() {
        // True while any job is registered or any runnable, including a waiter, is still queued; a
        // job being executed stays in the running map until afterExecute removes it.
        return !(unzipTaskMap.isEmpty() && EXECUTOR.getQueue().isEmpty());
    }

    private ResUnzipManager() {
    }
}
