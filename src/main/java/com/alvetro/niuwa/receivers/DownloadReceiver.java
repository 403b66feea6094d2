/*
 * Turns download status broadcasts into calls on a DownloadCallback. onReceive accepts only
 * intents whose action equals DownloadService.ACTION and reads the integer type extra. For types
 * 6, 0, 9, 1 and 7 it pulls the task id, url and download type extras and forwards them to the
 * matching callback method; any other type is ignored. The add, error and complete cases also
 * write the static FeatureDefaults.optionOne: true when a task is added, false after an error or a
 * completion.
 */
package com.alvetro.niuwa.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.flags.FeatureDefaults;
import app.log.compat.LegacyLog;

import com.alvetro.niuwa.services.DownloadService;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class DownloadReceiver extends BroadcastReceiver {
    public static final String TAG = DownloadReceiver.class.getSimpleName();

    /**
     * Set by the constructor and called for every matched broadcast with no null check, so a
     * receiver needs a non-null callback before it is registered.
     */
    public DownloadCallback callback;

    public interface DownloadCallback {
        void onDownloadTaskAdded(String id, String url, int type);

        void onDownloadTaskProgress(String id, String url, int type, long progress);

        void onDownloadTaskStop(String id, String url, int type);

        void onDownloadTaskError(String id, String url, int type, int errorCode, String errorMsg);

        void onDownloadTaskComplete(String id, String url, String fullPath, int type, String md5);
    }

    public DownloadReceiver(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A null intent or any other action is dropped before any extra is read. The type extra
        // defaults to -1, which matches no case.
        if (intent != null && DownloadService.ACTION.equals(intent.getAction())) {
            int type = intent.getIntExtra("type", -1);
            switch (type) {
                // 开始下载
                case 6:
                    String _id = intent.getStringExtra("_id");
                    String url = intent.getStringExtra("url");
                    int downloadType = intent.getIntExtra("download_type", -1);
                    LegacyLog.logVerbose(TAG, "start download, url = %s", url);
                    boolean isPaused = intent.getBooleanExtra("is_paused", false);
                    // Only the add and complete cases guard on url. An empty or missing url here
                    // skips onDownloadTaskAdded, but optionOne is still set to true below.
                    if (!TextUtils.isEmpty(url)) {
                        callback.onDownloadTaskAdded(_id, url, downloadType);
                    }
                    FeatureDefaults.optionOne = true;
                    break;
                // 下载进度
                case 0:
                    // Progress defaults to 0 when the extra is absent. Id, url and type are passed
                    // through unchecked, so null values can reach the callback.
                    long progress = intent.getLongExtra("process_progress", 0);
                    String downloadId = intent.getStringExtra("_id");
                    String downloadUrl = intent.getStringExtra("url");
                    int dType = intent.getIntExtra("download_type", -1);
                    callback.onDownloadTaskProgress(downloadId, downloadUrl, dType, progress);
                    break;
                // 下载出错
                case 9:
                    LegacyLog.logInfo(TAG, "[DownloadReceiver] mDownloadInterface:%s", callback);
                    String errorId = intent.getStringExtra("_id");
                    String errorDownloadUrl = intent.getStringExtra("url");
                    int errorCode = intent.getIntExtra("error_code", -1);
                    int errorDownloadType = intent.getIntExtra("download_type", -1);
                    // remark stays an empty string unless the extra exists, and it is passed as
                    // errorMsg; errorCode defaults to -1 when absent.
                    String remark = "";
                    if (intent.hasExtra("remark")) {
                        remark = intent.getStringExtra("remark");
                    }
                    callback.onDownloadTaskError(errorId, errorDownloadUrl, errorDownloadType, errorCode, remark);
                    FeatureDefaults.optionOne = false;
                    break;
                // 下载完成
                case 1:
                    String completeId = intent.getStringExtra("_id");
                    String completeUrl = intent.getStringExtra("url");
                    String fullPath = intent.getStringExtra("full_path");
                    int completeDownloadType = intent.getIntExtra("download_type", -1);
                    // The complete case reuses the remark extra as the md5, empty when absent. As
                    // with add, an empty url skips the callback, but optionOne is still cleared.
                    String md5 = "";
                    if (intent.hasExtra("remark")) {
                        md5 = intent.getStringExtra("remark");
                    }
                    LegacyLog.logVerbose(TAG, "download complete, full_path = %s", fullPath);
                    if (!TextUtils.isEmpty(completeUrl)) {
                        callback.onDownloadTaskComplete(completeId, completeUrl, fullPath, completeDownloadType, md5);
                    }
                    FeatureDefaults.optionOne = false;
                    break;
                // 下载停止
                case 7:
                    String stopId = intent.getStringExtra("_id");
                    String stopUrl = intent.getStringExtra("url");
                    int stopType = intent.getIntExtra("download_type", -1);
                    // Stop forwards without a url check and leaves optionOne unchanged.
                    callback.onDownloadTaskStop(stopId, stopUrl, stopType);
                    break;
            }
        }
    }
}
