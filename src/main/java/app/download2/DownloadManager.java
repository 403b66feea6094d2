/*
 * Schedules file downloads through three collections: a TaskQueue of tasks waiting to start, the
 * activeTasks list of running ones, and the pendingTasks list of paused ones. addTask builds a
 * DownloadTask with createTask, and enqueueTask offers it to the queue. From there a
 * TaskStarterThread takes it, adds it to activeTasks and runs it on the AsyncTask pool, at most
 * three at a time. Each task's listener broadcasts progress, completion and failure to
 * DownloadService.ACTION receivers. pause stops the dispatch thread, and pauseAll moves every
 * queued and active task into pendingTasks; removePendingTask offers one back to the queue.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alvetro.niuwa.services.DownloadService;
import com.alvetro.niuwa.services.SystemMsgService;

import app.core.util.common.StringUtils;
import app.core.util.common.file.FileUtil;
import app.log.compat.LegacyLog;
import app.report.ResourceReporter;
import log.JLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DownloadManager {

    public final static String TAG = "b";
    /**
     * Has its own lock, separate from this manager's monitor, so the dispatch thread can wait
     * inside it while synchronized manager methods run.
     */
    public TaskQueue taskQueue;

    /**
     * Writers hold this manager's monitor: the synchronized methods do, and so does the dispatch
     * thread, through a block on this object.
     */
    public List<DownloadTask> activeTasks;
    /**
     * Holds tasks that pauseAll or requeueTask took off the queue or the active list; nothing
     * starts them until removePendingTask offers them back to the queue.
     */
    public List<DownloadTask> pendingTasks;

    public Context context;
    /**
     * The thread built here is never started; enqueueTask finds it not alive and
     * startDispatchThread replaces it.
     */
    public TaskStarterThread dispatchThread;

    public Boolean paused = false;

    public DownloadManager(Context context) {
        dispatchThread = new TaskStarterThread(this);
        this.context = context;
        this.taskQueue = new TaskQueue();
        this.activeTasks = new ArrayList<>();
        this.pendingTasks = new ArrayList<>();
    }

    /**
     * For each active task with this id, requeueTask cancels it and stores a fresh copy in
     * pendingTasks, so the download stops and waits to be resumed.
     */
    public synchronized void cancelActiveById(String id) {
        for (int i = 0; i < activeTasks.size(); i++) {
            DownloadTask dt = activeTasks.get(i);
            if (dt != null && dt.getId().equals(id)) {
                requeueTask(dt);
            }
        }
    }

    /**
     * Re-broadcasts the state of every known task. Active tasks report their own paused flag,
     * while queued and pending tasks are reported with is_paused false.
     */
    public void restoreTasks() {
        //active
        for (int i = 0; i < activeTasks.size(); i++) {
            DownloadTask dt = activeTasks.get(i);
            broadcastTaskStateWithPause(dt.getId(), dt.getUrl(), dt.getDownloadType(), dt.isPaused());
        }

        //queued
        for (int i = 0; i < taskQueue.size(); i++) {
            DownloadTask dt = taskQueue.getTaskAt(i);
            broadcastTaskState(dt.getId(), dt.getUrl(), dt.getDownloadType());
        }
        //canceled
        for (int i = 0; i < pendingTasks.size(); i++) {
            DownloadTask dt = pendingTasks.get(i);
            broadcastTaskState(dt.getId(), dt.getUrl(), dt.getDownloadType());
        }
    }

    /**
     * Copies url, _id and download_type from the incoming intent into a type 7 broadcast; a
     * missing download_type becomes -1 and missing strings become null.
     */
    public void broadcastRetry(Intent intent) {
        String url = intent.getStringExtra("url");
        int type = intent.getIntExtra("download_type", -1);
        String id = intent.getStringExtra("_id");
        Intent retryIntent = new Intent(DownloadService.ACTION);
        retryIntent.putExtra("type", 7);
        retryIntent.putExtra("url", url);
        retryIntent.putExtra("_id", id);
        retryIntent.putExtra("download_type", type);
        context.sendBroadcast(retryIntent);
    }

    /**
     * Always builds a new thread because a Thread can be started only once, so the NEW check holds
     * for that fresh instance.
     */
    public void startDispatchThread() {
        paused = true;
        dispatchThread = new TaskStarterThread(this);
        if (dispatchThread.getState() == Thread.State.NEW) {
            dispatchThread.start();
        }
    }

    /**
     * Broadcasts the task's state before queueing it, then starts a dispatch thread only if none
     * is alive, so repeated calls share one running thread.
     */
    public final void enqueueTask(DownloadTask downloadTask) {
        broadcastTaskState(downloadTask.getId(), downloadTask.getUrl(), downloadTask.getDownloadType());
        taskQueue.offerTask(downloadTask);
        if (!dispatchThread.isAlive()) {
            startDispatchThread();
        }
    }

    /**
     * Rejects the task once queued, active and pending tasks together reach 100, logging a warning
     * and showing a user message. For example, 60 queued, 37 active and 3 pending give 100 and the
     * task is dropped. A MalformedURLException from createTask is printed and nothing is queued.
     */
    public void addTask(String id, String url, String saveDir, int downloadType, String fileName,
                        String remark) {
        JLog.infoFormat(String.format("[addTask] id:%s,url:%s,fileName:%s,remark:%s", id, url,
                fileName, remark), TAG);

        int count = getTotalCount();
        if (count >= 100) {
            JLog.warnFormat(String.format("[addTask] reach max count: %s", count), TAG);
            SystemMsgService.displayMessage("任务列表已满");
            return;
        }
        try {
            DownloadTask downloadTask = createTask(id, url, saveDir, downloadType, fileName, remark);
            enqueueTask(downloadTask);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a type 6 state broadcast with is_paused set to false.
     */
    public final void broadcastTaskState(String id, String url, int downloadType) {
        broadcastTaskStateWithPause(id, url, downloadType, false);
    }

    public final void broadcastTaskStateWithPause(String id, String url, int downloadType, boolean isPause) {
        Intent intent = new Intent(DownloadService.ACTION);
        intent.putExtra("type", 6);
        intent.putExtra("download_type", downloadType);
        intent.putExtra("_id", id);
        intent.putExtra("url", url);
        intent.putExtra("is_paused", isPause);
        context.sendBroadcast(intent);
    }

    /**
     * Interrupting the dispatch thread makes takeTask return null, which ends its run loop.
     * pauseAll then moves every queued and active task into pendingTasks.
     */
    public void pause() {
        paused = false;
        dispatchThread.interrupt();
        pauseAll();
    }

    /**
     * Sends the type 1 broadcast, with full path and remark, only while the task is still in
     * activeTasks, so a task already cancelled or requeued produces no event.
     */
    public synchronized void removeActiveTask(DownloadTask downloadTask) {
        boolean contains = activeTasks.contains(downloadTask);
        LegacyLog.logDebug(TAG, "contains = %b", contains);
        if (activeTasks.contains(downloadTask)) {
            activeTasks.remove(downloadTask);
            Intent intent = new Intent(DownloadService.ACTION);
            intent.putExtra("type", 1);
            intent.putExtra("url", downloadTask.getUrl());
            intent.putExtra("_id", downloadTask.getId());
            intent.putExtra("full_path", downloadTask.getFullPath());
            intent.putExtra("download_type", downloadTask.getDownloadType());
            intent.putExtra("remark", downloadTask.getRemark());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Moves the task from pendingTasks back into the queue. It does not start the dispatch thread,
     * so the task runs only once a thread is taking from the queue.
     */
    public synchronized void removePendingTask(DownloadTask pendingTask) {
        if (pendingTask != null) {
            pendingTasks.remove(pendingTask);
            taskQueue.offerTask(pendingTask);
        }
    }

    public synchronized void removePendingById(String id) {
        for (int i = 0; i < pendingTasks.size(); i++) {
            DownloadTask dt = pendingTasks.get(i);
            if (dt != null && dt.getId().equals(id)) {
                removePendingTask(dt);
            }
        }
    }

    /**
     * Stops the first active task with this id and deletes its cached partial file, named by the
     * MD5 of the id in the cache directory. It then returns without checking the queue or the
     * pending list. If no task with that id is active, it drops matching entries from both. No
     * broadcast is sent.
     */
    public synchronized void cancelTaskById(String id) {
        Iterator<DownloadTask> itActiveTasks = activeTasks.iterator();
        while (itActiveTasks.hasNext()) {
            DownloadTask dt = itActiveTasks.next();
            if (dt != null && dt.getId().equals(id)) {
                File tempFile = new File(FileUtil.getCacheDir(context, "") + StringUtils.md5(id));
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                dt.onCancelled();
                itActiveTasks.remove();
                return;
            }
        }

        for (int i = 0; i < taskQueue.size(); i++) {
            DownloadTask dt = taskQueue.getTaskAt(i);
            if (dt != null && dt.getId().equals(id)) {
                taskQueue.removeTask(dt);
            }
        }

        for (int i = 0; i < pendingTasks.size(); i++) {
            DownloadTask dt = pendingTasks.get(i);
            if (dt != null && dt.getId().equals(id)) {
                pendingTasks.remove(dt);
            }
        }
    }

    /**
     * Type 4 tasks get a 5000 connect timeout, a 3000 read timeout and priority 1, while other
     * types get -1, -1 and 100. createTask passes all three into the DownloadTask constructor.
     */
    public final int getConnectTimeout(int downloadType) {
        if (isSpecialType(downloadType)) {
            return 5000;
        }
        return -1;
    }

    public int getActiveCount() {
        return activeTasks.size();
    }

    public int getPendingCount() {
        return pendingTasks.size();
    }

    public final int getPriority(int downloadType) {
        if (isSpecialType(downloadType)) {
            return 1;
        }
        return 100;
    }

    public int getQueuedCount() {
        return taskQueue.size();
    }

    public final int getReadTimeout(int downloadType) {
        if (isSpecialType(downloadType)) {
            return 3000;
        }
        return -1;
    }

    /**
     * 获取总 task数目
     */
    public int getTotalCount() {
        return getQueuedCount() + getActiveCount() + getPendingCount();
    }

    /**
     * Looks only at active and queued tasks, so the id of a paused task held in pendingTasks gives
     * false.
     */
    public boolean hasTask(String id) {
        for (int i = 0; i < activeTasks.size(); i++) {
            DownloadTask dt = activeTasks.get(i);
            if (dt != null && dt.getId().equals(id)) {
                return true;
            }
        }
        for (int i = 0; i < taskQueue.size(); i++) {
            DownloadTask dt = taskQueue.getTaskAt(i);
            if (dt != null && dt.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSpecialType(int downloadType) {
        return downloadType == 4;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Builds a new listener for each task, so startTime belongs to that task alone. It is set when
     * the download starts and is used to report elapsed milliseconds on finish or failure.
     */
    public final DownloadTask createTask(String id, String url, String saveDir, int downloadType, String fileName,
                                         String remark) throws MalformedURLException {
        DownloadListener service = new DownloadListener() {
            long startTime = 0;

            @Override
            public void onDownloadStart(DownloadTask task) {
                startTime = System.currentTimeMillis();
                ResourceReporter.reportDownloadStart(task.getUrl());
            }

            @Override
            public void onDownloadProgress(DownloadTask task) {
                LegacyLog.logDebug(TAG, "send progress[%d]", task.getProgress());
                Intent intent = new Intent(DownloadService.ACTION);
                intent.putExtra("type", 0);
                intent.putExtra("process_progress", task.getProgress());
                intent.putExtra("_id", task.getId());
                intent.putExtra("url", task.getUrl());
                intent.putExtra("download_type", task.getDownloadType());
                context.sendBroadcast(intent);
            }

            @Override
            public void onDownloadFinished(DownloadTask task) {
                ResourceReporter.reportDownloadComplete(task.getUrl(), task.getTotalBytes(), task.getDownloadedBytes(),
                        System.currentTimeMillis() - startTime);
                // removeActiveTask sends the completion broadcast only if the task is still listed
                // as active.
                removeActiveTask(task);
            }

            @Override
            public void onDownloadFailed(DownloadTask task, Throwable e, int statusCode) {
                String errMsg = null;
                if (e != null) {
                    JLog.errorThrowable("error when download", e, TAG);
                    errMsg = e.getMessage();
                }

                // When the exception has no message and the task was paused, the failure is
                // reported as an interrupt instead of with an empty message.
                if (TextUtils.isEmpty(errMsg) && task.isPaused()) {
                    errMsg = "interrupt";
                }
                ResourceReporter.reportDownloadFail(task.getUrl(), task.getTotalBytes(), task.getDownloadedBytes(),
                        errMsg, System.currentTimeMillis() - startTime);
                // Removes the task from activeTasks and deletes its partial file before the type 9
                // failure broadcast, which carries statusCode as error_code.
                cancelTaskById(task.getId());
                Intent intent = new Intent(DownloadService.ACTION);
                intent.putExtra("type", 9);
                intent.putExtra("url", task.getUrl());
                intent.putExtra("_id", task.getId());
                intent.putExtra("error_code", statusCode);
                intent.putExtra("download_type", task.getDownloadType());
                intent.putExtra("remark", task.getRemark());
                context.sendBroadcast(intent);
            }
        };
        DownloadTask downloadTask = new DownloadTask(this.context, id, url, saveDir, service,
                downloadType, fileName, getPriority(downloadType), remark,
                isSpecialType(downloadType), getConnectTimeout(downloadType),
                getReadTimeout(downloadType));
        return downloadTask;
    }

    /**
     * Empties the queue into pendingTasks from the head, keeping order, then requeues each active
     * task. It iterates a copy of activeTasks because requeueTask removes from that list, which
     * would otherwise throw ConcurrentModificationException.
     */
    public synchronized void pauseAll() {

        while (taskQueue.size() > 0) {
            DownloadTask downloadTask = taskQueue.getTaskAt(0);
            taskQueue.removeTask(downloadTask);
            //need add to pending queue
            pendingTasks.add(downloadTask);
        }

        for (DownloadTask dt : new ArrayList<>(activeTasks)) {
            if (dt != null) {
                requeueTask(dt);
            }
        }
    }

    /**
     * Cancels the running task and stores a new task built from the same id, URL, directory, file
     * name, remark and type, since an AsyncTask instance can be executed only once. The new task
     * waits in pendingTasks. If createTask throws, the old task is still removed and nothing
     * replaces it.
     */
    public synchronized void requeueTask(DownloadTask downloadTask) {
        if (downloadTask != null) {
            downloadTask.onCancelled();
            String id = downloadTask.getId();
            String downloadUrl = downloadTask.getUrl();
            String saveDir = downloadTask.getSaveDir();
            String fileName = downloadTask.getFileName();
            String remark = downloadTask.getRemark();
            int type = downloadTask.getDownloadType();
            try {
                activeTasks.remove(downloadTask);
                DownloadTask task = createTask(id, downloadUrl, saveDir, type, fileName, remark);
                pendingTasks.add(task);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    public static class TaskStarterThread extends Thread {

        public WeakReference<DownloadManager> ownerRef;

        public TaskStarterThread(DownloadManager owner) {
            ownerRef = new WeakReference<>(owner);
        }

        /**
         * Starts queued tasks one after another, blocking in takeTask until one is available, and
         * ends when pause() interrupts it. The weak reference lets the manager be collected.
         */
        @Override
        public void run() {
            super.run();
            while (ownerRef != null && ownerRef.get() != null) {
                DownloadTask downloadTask = getTaskQueue(ownerRef.get()).takeTask();
                if (downloadTask == null) {
                    return;
                }
                // The add happens under the manager's monitor, the same lock that the synchronized
                // methods use to change activeTasks.
                synchronized (ownerRef.get()) {
                    getActiveTasks(ownerRef.get()).add(downloadTask);
                }
                // THREAD_POOL_EXECUTOR runs tasks in parallel, so up to three downloads proceed at
                // once.
                downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    public static TaskQueue getTaskQueue(DownloadManager downloadManager) {
        return downloadManager.taskQueue;
    }

    public static List<DownloadTask> getActiveTasks(DownloadManager downloadManager) {
        return downloadManager.activeTasks;
    }

    public static String getTag() {
        return TAG;
    }

    public static Context getContext(DownloadManager downloadManager) {
        return downloadManager.context;
    }

    /**
     * Non-static so takeTask can read its owning manager's activeTasks; every access to tasks goes
     * through the lock array.
     */
    public class TaskQueue {

        public Queue<DownloadTask> tasks;
        public final byte[] lock = new byte[0];

        TaskQueue() {
            tasks = new LinkedList<>();
        }

        /**
         * Returns null for an index past the end. size() takes the same lock again, which a Java
         * monitor allows for the thread that already holds it.
         */
        public DownloadTask getTaskAt(int position) {
            synchronized (lock) {
                if (position >= size()) {
                    return null;
                }
                return ((LinkedList<DownloadTask>) tasks).get(position);
            }
        }

        public void offerTask(DownloadTask downloadTask) {
            synchronized (lock) {
                tasks.offer(downloadTask);
            }
        }


        /**
         * Checks once per second and returns only when fewer than 3 tasks are active and one is
         * queued. An interrupt (pause) ends the wait with null. The lock is released while waiting,
         * so other TaskQueue calls go ahead meanwhile.
         */
        public DownloadTask takeTask() {
            synchronized (lock) {
                while (true) {
                    //get active task count
                    if (getActiveTasks(DownloadManager.this).size() < 3) {
                        // Polls the head, so tasks start in the order they were offered.
                        DownloadTask task = tasks.poll();
                        if (task != null) {
                            return task;
                        }
                    }

                    // offerTask never calls notify, so only this timed wait lets a newly offered
                    // task or a freed slot be noticed.
                    try {
                        lock.wait(1000);
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
            }
        }

        public boolean removeTask(DownloadTask downloadTask) {
            synchronized (lock) {
                return tasks.remove(downloadTask);
            }
        }

        public int size() {
            synchronized (lock) {
                return tasks.size();
            }
        }
    }
}
