/*
 * Singleton that downloads CocosDownloadResource files with OkDownload and tracks them in a nested
 * map keyed by manageId, then group, then resource, holding one DownloadTask per usable URL. Each
 * resource's URLs are tried one at a time: a task ending in any cause other than completed or
 * canceled enqueues the next URL's task from its own taskEnd callback. Completion, cancellation,
 * or running out of URLs reports through the callback and removes the resource from the map.
 * addBunchTasks starts several resources of one group together, reports once after all of them
 * finish, and cancels the whole group on the first failure. The cancelTask overloads stop work by
 * manageId or by group.
 */
package com.alvetro.niuwa.module.game.download;

import android.text.TextUtils;
import android.util.Log;

import com.alvetro.niuwa.module.game.cocosloading.CocosLoadContext;
import com.alvetro.niuwa.module.game.download.model.CocosDownloadResource;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import i.p.q.g.g.common.CollectionUtils;
import app.core.util.common.DeviceInfo;
import app.log.compat.LegacyLog;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.UnifiedListenerManager;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CocosDownloadManager {

    private static final String TAG = CocosDownloadConstants.TAG;

    /**
     * Attaches a per-task DownloadListener2 so that each task's events reach the listener created
     * in the indexed addTask.
     */
    private UnifiedListenerManager mUnifiedListenerManager = new UnifiedListenerManager();
    /**
     * manageId → group → resource → tasks in URL order; entries are created in buildTask and
     * pruned in removeDownloadTask and cancelTask(manageId, group).
     */
    private Map<Long, Map<String, Map<CocosDownloadResource, Set<DownloadTask>>>> mGroupDownloadTask = new ConcurrentHashMap<>();

    /**
     * Holder idiom: the instance is created when SingletonHolder is first initialized, which
     * happens on the first get().
     */
    public static class SingletonHolder {
        public static final CocosDownloadManager instance = new CocosDownloadManager();

        public static CocosDownloadManager get() {
            return instance;
        }
    }

    public static CocosDownloadManager getInstance() {
        return SingletonHolder.get();
    }

    private CocosDownloadManager() {
    }

    /**
     * 只取消这次manageId的任务
     */
    public synchronized void cancelTask(long manageId) {
        // Cancels every task of every group under manageId but leaves the map in place; each entry
        // is removed later when its listener sees EndCause.CANCELED and calls removeDownloadTask.
        Map<String, Map<CocosDownloadResource, Set<DownloadTask>>> groupMap = mGroupDownloadTask.get(manageId);

        // A missing or emptied group map is dropped here so that getAllRunningTasks stops
        // returning it.
        if (groupMap == null || groupMap.isEmpty()) {
            mGroupDownloadTask.remove(manageId);
            return;
        }

        for (Map.Entry<String, Map<CocosDownloadResource, Set<DownloadTask>>> entry : groupMap.entrySet()) {
            Map<CocosDownloadResource, Set<DownloadTask>> resourceMap = entry.getValue();
            if (resourceMap == null)
                continue;
            Collection<Set<DownloadTask>> taskSet = resourceMap.values();
            if (taskSet == null)
                continue;
            Iterator<Set<DownloadTask>> iterator = taskSet.iterator();
            while (iterator.hasNext()) {
                Set<DownloadTask> tasks = iterator.next();
                for (DownloadTask task : tasks) {
                    // Cancellation goes through the dispatcher by task id, so every task built for
                    // a resource gets a cancel request, including URLs later in the list that were
                    // never enqueued.
                    OkDownload.with().downloadDispatcher().cancel(task.getId());
                }
            }
        }

    }

    /**
     * 只取消这次manageId的分组组号为group的任务
     */
    public synchronized void cancelTask(long manageId, String group) {
        Map<String, Map<CocosDownloadResource, Set<DownloadTask>>> groupMap = mGroupDownloadTask.get(manageId);

        if (groupMap == null || groupMap.isEmpty()) {
            mGroupDownloadTask.remove(manageId);
            return;
        }

        // The group is detached before its tasks are cancelled, so when the CANCELED callbacks
        // later call removeDownloadTask they find no group and return without further work.
        Map<CocosDownloadResource, Set<DownloadTask>> resourceMap = groupMap.remove(group);
        if (resourceMap == null) {
            return;
        }

        Collection<Set<DownloadTask>> taskSet = resourceMap.values();
        if (taskSet == null)
            return;
        Iterator<Set<DownloadTask>> iterator = taskSet.iterator();
        while (iterator.hasNext()) {
            Set<DownloadTask> tasks = iterator.next();
            for (DownloadTask task : tasks) {
                OkDownload.with().downloadDispatcher().cancel(task.getId());
            }
        }
    }

    @SuppressWarnings("unused")
    private synchronized void printGroupTasks() {
    }

    /**
     * 移除下载组task
     */
    private synchronized void removeDownloadTask(long manageId, String group, CocosDownloadResource res) {
        // Called once a resource's outcome is known; it prunes bottom-up so that empty groups and
        // empty manageId maps do not linger.
        Map<String, Map<CocosDownloadResource, Set<DownloadTask>>> groupTask = mGroupDownloadTask.get(manageId);

        if (groupTask == null || groupTask.isEmpty()) {
            mGroupDownloadTask.remove(manageId);
            return;
        }

        Map<CocosDownloadResource, Set<DownloadTask>> task = groupTask.get(group);

        if (task == null) { //根本没这个分组，删除最底层的任务
            groupTask.remove(group);
            return;
        }

        // Removing the resource drops its whole task set, covering every URL tried for it.
        task.remove(res); //此时必定存在,删除任务
        if (task.isEmpty()) {
            groupTask.remove(group);
            if (groupTask.isEmpty()) {
                mGroupDownloadTask.remove(manageId);
            }
        }

    }

    /**
     * 获取某个组的资源大小
     */
    private int getSizeByManageIdAndGroup(long manageId, String group) {
        // Counts resources in the group, not DownloadTasks; returns 0 when the manageId or the
        // group is unknown.
        Map<String, Map<CocosDownloadResource, Set<DownloadTask>>> groupTask = mGroupDownloadTask.get(manageId);

        if (groupTask == null || groupTask.size() == 0) {
            return 0;
        }

        Map<CocosDownloadResource, Set<DownloadTask>> task = groupTask.get(group);

        if (task == null || task.size() == 0) {
            return 0;
        }
        return task.size();
    }

    /*
    将批量的任务buildTask塞给资源的task taskList中
     */
    private DownloadTask[] buildTask(long manageId, String group, CocosDownloadResource resource) {
        // Throws when the resource has no URL list at all, while a list whose entries are all
        // skipped yields an empty array that the callers treat as an invalid resource.
        List<String> urls = resource.getUrls();
        if (CollectionUtils.isEmpty(urls)) {
            throw new IllegalArgumentException("CocosDownloadResource's mUrls is empty!");
        }

        // The maps are created lazily, so the first resource of a manageId or group sets up its
        // own containers.
        Map<String, Map<CocosDownloadResource, Set<DownloadTask>>> groupTask = mGroupDownloadTask.get(manageId);

        if (groupTask == null) {
            groupTask = new ConcurrentHashMap<>();
            mGroupDownloadTask.put(manageId, groupTask);
        }

        Map<CocosDownloadResource, Set<DownloadTask>> task = groupTask.get(group);

        if (task == null) {
            task = new ConcurrentHashMap<>();
            task.put(resource, Collections.synchronizedSet(new LinkedHashSet<>())); //创建新的download task
            groupTask.put(group, task);
        }

        // If the same resource was already registered in this group, new tasks are appended to its
        // existing set and the returned array includes the earlier ones.
        Set<DownloadTask> resTasks = task.get(resource);

        if (resTasks == null) {
            resTasks = Collections.synchronizedSet(new LinkedHashSet<>());
            task.put(resource, resTasks);
        }

        // The loop order sets the order of the download attempts; for example, URLs [a, "", b]
        // give tasks [a, b], so a is tried first and b only if a fails.
        for (String urlString : urls) {
            // An empty file name skips every URL, so the result is an empty array.
            if (TextUtils.isEmpty(urlString) || TextUtils.isEmpty(resource.getFileName())) {
                continue;
            }

            //真正构建DownloadTask
            DownloadTask.Builder builder = new DownloadTask.Builder(urlString, new File(resource.getFileName()));
            builder.addHeader("User-Agent", DeviceInfo.getUserAgent());
            //关闭gzip
            builder.addHeader("Accept-Encoding", "identity");
            // Callbacks stay on OkDownload's threads rather than the UI thread; with
            // pass-if-already-completed off, a finished file is fetched again instead of being
            // reported as done at once.
            builder.setAutoCallbackToUIThread(false).setPassIfAlreadyCompleted(false).setWifiRequired(false);

            // Pre-allocation of the file length is tied to the same switch that the listener
            // checks when it records why a download restarted.
            if (CocosLoadContext.INSTANCE.isEnable("enableDownloadFromBreakPoint")) {
                builder.setPreAllocateLength(true);
            } else {
                builder.setPreAllocateLength(false);
            }

            resTasks.add(builder.build());
        }

        return resTasks.toArray(new DownloadTask[0]);
    }

    /**
     * 添加批量同一分组的下载任务
     * 直接下完再回调
     */
    synchronized public void addBunchTasks(final long manageId, final String group, final CocosDownloadResource[] resources, final CocosDownloadListCallBack callBack) {

        // Single-element arrays and atomics let the anonymous callbacks, which may run on download
        // threads, change the shared state.
        boolean[] errors = {false};

        final StringBuffer buffer = new StringBuffer();

        // Keyed by resource, so duplicate entries in resources collapse into one entry and remain
        // counts only distinct resources.
        Map<CocosDownloadResource, DownloadTask[]> hashMap = new HashMap<>();
        for (CocosDownloadResource resource : resources) {
            hashMap.put(resource, buildTask(manageId, group, resource));
        }

        // Counts down once per resource result; the final result is reported when it reaches 0.
        final AtomicInteger remain = new AtomicInteger(hashMap.size());

        for (Map.Entry<CocosDownloadResource, DownloadTask[]> entry : hashMap.entrySet()) {
            // An earlier resource can fail synchronously inside addTask, for example an empty task
            // array; in that case no further resources are started and failure is reported right
            // away.
            if (errors[0]) {
                LegacyLog.logInfo(TAG, "one of bunch tasks failed,reason:" + buffer.toString());
                callBack.onResult(resources, false, "one of bunch tasks failed,reason:" + buffer.toString());
                break;
            }

            addTask(manageId, group, entry.getKey(), entry.getValue(), new CocosDownloadCallBack() {
                // Read when each callback is built, so it equals the resource count only if no
                // earlier resource has already reported.
                public int total = remain.get();

                @Override
                public void onResult(CocosDownloadResource resource, boolean result, String reason) {
                    // With 3 resources, the successive results give now = 2, 1, 0, which are
                    // logged as tasks 1, 2 and 3 of 3.
                    int now = remain.decrementAndGet();
                    LegacyLog.logWarning(TAG, "The " + (total - now) + " task of [" + total + "] result:" + result + ",reason:" + reason);
                    buffer.append("The " + (total - now) + " task result:" + result + ",reason:" + reason).append("\n");
                    // Only the first failure cancels the group, and the tasks it cancels still
                    // report as failures, so remain keeps counting down to 0.
                    if (!result && !errors[0]) {
                        errors[0] = true;
                        cancelTask(manageId, group);
                    }
                    // Any recorded failure makes the overall result false, and the reason joins
                    // one line per finished resource.
                    if (now <= 0) {
                        LegacyLog.logWarning(TAG, "All Bunch Tasks[" + group + " finish!");
                        callBack.onResult(resources, !errors[0], buffer.toString()); //任何一个task失败都认为失败
                    }
                }
            });
        }
    }

    public synchronized void addTask(final long manageId, CocosDownloadResource resource, final CocosDownloadCallBack back) {
        // The resource key doubles as the group, so each resource added this way is its own group
        // in getAllRunningTasks.
        addTask(manageId, resource.getKey(), resource, back);
    }

    /**
     * 单个任务的添加
     */
    synchronized public void addTask(final long manageId, final String group, final CocosDownloadResource resource, final CocosDownloadCallBack back) {
        // An empty array here means every URL or the file name was empty; the resource is
        // unregistered and reported as failed without touching OkDownload.
        DownloadTask[] tasks = buildTask(manageId, group, resource);
        if (tasks == null || tasks.length <= 0) {
            removeDownloadTask(manageId, group, resource);
            back.onResult(resource, false, "Invalid CocosDownloadResource!");
            return;
        }
        addWrapTask(manageId, group, resource, tasks, 0, back);
    }

    /**
     * 串行下载1:添加下载任务
     * 无递归
     */
    private void addWrapTask(final long manageId, final String group, final CocosDownloadResource resource, DownloadTask[] tasks, int index, final CocosDownloadCallBack back) {
        // The wrap events span the whole chain of URLs for one resource, and the adapter drops the
        // cancel flag when passing the result to the caller.
        CocosDownloadLog.logWrapDownloadStart(resource.getUrls());
        addTask(manageId, group, resource, tasks, index, (res, isOk, isCancel, reason) -> {
            CocosDownloadLog.logWrapDownloadComplete(res.getUrls(), isOk, isCancel, reason);
            back.onResult(res, isOk, reason);
        });
    }

    /**
     * 串行下载1:添加下载任务
     * 无递归
     */
    private void addTask(final long manageId, final String group, final CocosDownloadResource resource, DownloadTask[] tasks, final CocosDownloadCallBack back) {
        // Same as the public addTask but takes tasks that addBunchTasks has already built.
        if (tasks == null || tasks.length <= 0) {
            back.onResult(resource, false, "Invalid CocosDownloadResource!");
            return;
        }
        addWrapTask(manageId, group, resource, tasks, 0, back);
    }

    /**
     * 串行下载2:添加下载任务
     * 多层递归串行，一个任务失败后继续下个任务
     */
    private void addTask(final long manageId, final String group, final CocosDownloadResource resource, DownloadTask[] tasks, int index, final DownloadCallBack back) {
        // Precondition: index < tasks.length; each call handles a single URL, and the next one is
        // started only from this task's taskEnd.
        final String key = resource.getKey();
        final DownloadTask task = tasks[index];
        LegacyLog.logWarning(TAG, "add download task[" + task.toString() + "]");
        DownloadListener2 listener = new DownloadListener2() {

            // Info is handed from taskStart to the other callbacks only when they run on the same
            // thread; on another thread it is null and no per-URL completion is logged.
            private ThreadLocal<CocosDownloadLog.Info> threadInfo = new ThreadLocal<>();

            @Override
            public void taskStart(DownloadTask task) {
                CocosDownloadLog.Info info = new CocosDownloadLog.Info();
                info.start();
                threadInfo.set(info);
                CocosDownloadLog.logDownloadStart(task.getUrl());
                LegacyLog.logWarning(TAG, "The Task[" + task.toString() + "] start download ");
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                CocosDownloadLog.Info info = threadInfo.get();
                if (info != null) {
                    info.end();
                    info.url = task.getUrl();
                    // Every non-completed cause, including canceled, is recorded as the fail
                    // reason.
                    if (cause != EndCause.COMPLETED) {
                        info.failReason = cause.toString();
                    }
                    CocosDownloadLog.logDownloadComplete(info, cause == EndCause.COMPLETED);
                }

                LegacyLog.logWarning(TAG, "The Task[" + task.toString() + "] download result:" + cause + ", reason:" + (realCause != null ? realCause.getMessage() : ""));
                // A cancel stops the chain right away: no further URLs are tried and the caller
                // gets cancel set to true.
                if (cause == EndCause.CANCELED) { //控制权已经不是自己的
                    removeDownloadTask(manageId, group, resource);
                    back.onResult(resource, false, true, "The Task of key[" + key + "] download result:" + cause + ", reason:" + (realCause != null ? realCause.getMessage() : ""));
                } else {
                    if (cause == EndCause.COMPLETED) {
                        removeDownloadTask(manageId, group, resource);
                        back.onResult(resource, true, false, "");
                    } else {
                        // With 2 URLs where the first ends in ERROR, index 0 moves on to tasks[1];
                        // if that also fails, 1 + 1 >= 2, so failure is reported with the second
                        // cause.
                        if (index + 1 >= tasks.length) {
                            removeDownloadTask(manageId, group, resource);
                            back.onResult(resource, false, false, "The Task of key[" + key + "] download result:" + cause + ", reason:" + (realCause != null ? realCause.getMessage() : ""));
                        } else {
                            addTask(manageId, group, resource, tasks, index + 1, back);
                        }
                    }
                }
            }

            @Override
            public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
                CocosDownloadLog.Info currentInfo = threadInfo.get();
                if (currentInfo != null) {
                    currentInfo.isFromBeginning = 2;
                }
                LegacyLog.logWarning(TAG, "The Task[" + task.toString() + "] downloadFromBreakpoint");
            }

            @Override
            public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
                CocosDownloadLog.Info currentInfo = threadInfo.get();
                if (currentInfo != null) {
                    currentInfo.isFromBeginning = 1;
                    // With the breakpoint switch off, the reason is recorded as "miss" instead of
                    // OkDownload's ResumeFailedCause.
                    currentInfo.fromBeginingReason = CocosLoadContext.INSTANCE.isEnable("enableDownloadFromBreakPoint") ?
                            cause.toString() : "miss";
                }
                LegacyLog.logWarning(TAG, "The Task[" + task.toString() + "] downloadFromBeginning");

            }
        };


        // An identical task is already queued or running, so this code joins it instead of
        // enqueueing a duplicate.
        if (StatusUtil.isSameTaskPendingOrRunning(task)) { //任务在队列中，已被开始
            Log.w(TAG, "Find The same task[" + task.toString() + "],should double check it's real status");
            StatusUtil.Status status = StatusUtil.getStatus(task); //二次确认
            // A task that has actually finished gets no listener attached and is reported as
            // successful synchronously, inside the caller's addTask.
            if (status == StatusUtil.Status.COMPLETED) {
                LegacyLog.logWarning(TAG, "The download task[" + task.toString() + "] double check result:" + status);
                removeDownloadTask(manageId, group, resource);
                back.onResult(resource, true, false, ""); //提前返回
            } else {
                // Only the listener is attached here: the task is not enqueued again and
                // auto-removal of the listener is not registered.
                mUnifiedListenerManager.attachListener(task, listener);
            }
        } else {
            // The listener is dropped once the task ends, so a later attempt at the same URL needs
            // a new listener.
            mUnifiedListenerManager.attachAndEnqueueIfNotRun(task, listener);
            mUnifiedListenerManager.addAutoRemoveListenersWhenTaskEnd(task.getId());
        }
    }

    /**
     * 获取当前管控组的正在执行的任务
     */
    synchronized public String[] getAllRunningTasks(long manageId) {
        // Returns the group names still registered for manageId, or null when none remain; groups
        // are removed as their last resource reports.
        Map<String, Map<CocosDownloadResource, Set<DownloadTask>>> tasks = mGroupDownloadTask.get(manageId);
        if (tasks == null || tasks.size() <= 0) {
            return null;
        }
        Set<String> keys = tasks.keySet();
        return keys.toArray(new String[0]);
    }

}
