/*
 * Runs one DownloadManager and drives it from two entry points. Started intents whose action
 * equals ACTION are routed in onStart by their integer type extra to remove, cancel,
 * pause-and-retry, dispatch or add-task calls. The bound DownloadBinder gives AIDL clients the
 * same manager through downloadFile and startService. Both add paths name the file md5(_id),
 * switching to an interact resource id plus .zip for download type 4, and only the onStart path
 * rejects empty urls and ids already queued. taskManager is built in onCreate, which the platform
 * runs before any onStart or onBind.
 */
package com.alvetro.niuwa.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import app.download2.DownloadManager;
import app.core.IDownloadService;
import app.core.util.common.StringUtils;
import app.core.util.common.config.AppConfig;
import app.log.compat.LegacyLog;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class DownloadService extends Service {
    /**
     * The prefix is joined to the fully qualified class name with no separator, giving
     * com.alvetro.niuwa.servicecom.alvetro.niuwa.services.DownloadService. DownloadReceiver
     * filters on this same constant.
     */
    public static final String ACTION = "com.alvetro.niuwa.service" + DownloadService.class.getName();
    public static final String TAG = DownloadService.class.getSimpleName();
    public DownloadManager taskManager;
    /**
     * Read only by DownloadBinder.downloadFile to name type 4 downloads. The local of the same
     * name in onStart does not write it.
     */
    public String interactResId;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder, but every binder wraps the same taskManager, so all
        // clients act on one queue.
        DownloadBinder downloadBinder = new DownloadBinder();
        return downloadBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        taskManager = new DownloadManager(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        PushAutoTrackHelper.onServiceStart(this, intent, startId);
        super.onStart(intent, startId);
        if (intent != null) {
            String mAction = intent.getAction();
            if (ACTION.equals(mAction)) {

                // The type extra defaults to -1, which matches no case, so such intents do
                // nothing.
                int type = intent.getIntExtra("type", -1);
                switch (type) {
                    case 3:
                        // Cases 3, 4 and 5 all carry the task key in the url extra and skip the
                        // manager call when it is empty.
                        String taskId = intent.getStringExtra("url");
                        if (!TextUtils.isEmpty(taskId)) {
                            taskManager.removePendingById(taskId);
                        }
                        break;
                    case 4:
                        String removeId = intent.getStringExtra("url");
                        if (!TextUtils.isEmpty(removeId)) {
                            taskManager.cancelTaskById(removeId);
                        }
                        break;
                    case 5:
                        String cancelId = intent.getStringExtra("url");
                        if (!TextUtils.isEmpty(cancelId)) {
                            taskManager.cancelActiveById(cancelId);
                        }
                        break;
                    // 暂停并重试
                    case 7:
                        taskManager.pause();
                        taskManager.broadcastRetry(intent);
                        break;
                    // 启动分发
                    case 2:
                        if (!taskManager.isPaused()) {
                            taskManager.startDispatchThread();
                        } else {
                            taskManager.restoreTasks();
                        }
                        break;
                    // 添加任务
                    case 6:
                        String _id = intent.getStringExtra("_id");
                        String url = intent.getStringExtra("url");
                        String basePath = intent.getStringExtra("path");
                        int downloadType = intent.getIntExtra("download_type", -1);
                        String md5 = "";
                        if (intent.hasExtra("remark")) {
                            md5 = intent.getStringExtra("remark");
                        }
                        String extraName = intent.getStringExtra("suffix_name");
                        // Example: _id "a1" with interact_res_id "r9" and download type 4 gives
                        // "r9.zip"; the same intent with type 2 gives md5("a1").
                        String fileName;
                        // Read for this intent alone, so it does not decide later DownloadBinder
                        // names.
                        String interactResId = intent.getStringExtra("interact_res_id");
                        if (!TextUtils.isEmpty(interactResId)) {
                            // 压缩包名字就用interactres id
                            if (downloadType == 4){
                                fileName = interactResId+".zip";
                            } else {
                                fileName = StringUtils.md5(_id);
                            }

                        } else {
                            fileName = StringUtils.md5(_id);
                        }
                        // 类型 3 的文件名追加后缀
                        fileName = !StringUtils.isEmpty(extraName) && downloadType == 3 ? fileName + "." + extraName : fileName;
                        // A task is queued only when url is non-empty and hasTask(_id) is false.
                        // Otherwise a warning is logged, and in debug builds the duplicate toast
                        // is shown through SystemMsgService.displayMessage, even when the cause
                        // was an empty url.
                        if (!TextUtils.isEmpty(url) && !taskManager.hasTask(_id)) {
                            taskManager.addTask(_id, url, basePath, downloadType, fileName, md5);
                        } else {
                            String msg = String.format("[addTask] failed. has task %b,id:%s", taskManager.hasTask(_id), _id);
                            LegacyLog.logWarning(TAG, msg);
                            if (AppConfig.isDebug()) {
                                SystemMsgService.displayMessage("当前任务已经存在于下载队列中");
                            }
                        }
                        break;
                }

            }
        }
    }

    public class DownloadBinder extends IDownloadService.Stub {

        @Override
        public void downloadFile(String _id, String url, String basePath, int downloadType, String md5) throws RemoteException {
            // The started-intent path keeps its interact id to itself, so this names by md5(_id)
            // unless interactResId is set; there is no type 3 suffix, empty-url or duplicate check.
            String fileName;
            String extraFileName = ".zip";
            if (!TextUtils.isEmpty(interactResId)) {
                if (downloadType == 4) {
                    fileName = interactResId + extraFileName;
                } else {
                    fileName = StringUtils.md5(_id);
                }
            } else {
                fileName = StringUtils.md5(_id);
            }
            taskManager.addTask(_id, url, basePath, downloadType, fileName, md5);
        }

        @Override
        public void removeTask(String _id) throws RemoteException {

        }

        @Override
        public void cancelTask(String _id) throws RemoteException {

        }

        @Override
        public void pauseTask(String _id) throws RemoteException {

        }

        @Override
        public void startService() throws RemoteException {
            // Unlike onStart type 2, this starts the dispatch thread without checking isPaused and
            // never calls restoreTasks.
            taskManager.startDispatchThread();
        }

    }
}
