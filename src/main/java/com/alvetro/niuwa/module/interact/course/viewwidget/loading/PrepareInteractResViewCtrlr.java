/*
 * Drives the resource-preparation step of an interactive lesson. It asks DownloadService to start
 * or cancel a download through a reused Intent, checks microphone-record permission, queues unzip
 * work on the shared Unzipper, and relays unzip progress messages to the view. The IPreStepView
 * passed in must also be a PrepareInteractResView, since the constructor casts it and the other
 * methods use both. Status text for each step is written to that view as the step starts.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.loading;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alvetro.common.R;
import com.alvetro.niuwa.module.interact.course.CheckPermissionListener;
import com.alvetro.niuwa.services.DownloadService;

import app.core.AppContext;
import app.core.util.common.FileUtil;
import app.core.util.common.PermissionChecker;
import app.download2.Unzipper;
import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;

import java.io.File;
import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;

public class PrepareInteractResViewCtrlr {
    public static final String TAG = PrepareInteractResViewCtrlr.class.getSimpleName();
    private static final int MSG_UPDATE_UNZIP_FILE_PROGRESS = 4096;
    public CompositeSubscription mSubscriptions = new CompositeSubscription();
    private Context mContext;
    private IPreStepView mIPreStepView;
    private Intent mDownloadResService;
    private PrepareInteractResView mPrepareInteractResView;
    /**
     * Created with the controller, the handler binds to the Looper of the constructing thread, so
     * construction needs a thread that has one.
     */
    private UpdateUIHandler mHandler = new UpdateUIHandler(this);
    private boolean mEnableDownloadRes;
    private PermissionChecker mRecordPermissionChecker;

    public PrepareInteractResViewCtrlr(Context ctx, IPreStepView iPreStepView) {
        mContext = ctx;
        mIPreStepView = iPreStepView;
        mPrepareInteractResView = (PrepareInteractResView) mIPreStepView;
        mRecordPermissionChecker = new PermissionChecker();
    }

    /**
     * Does nothing until downloadInteractLessonResources has created the Intent. The reused Intent
     * keeps earlier extras such as path and _id; only the action, type and url are replaced before
     * sending. startService failures are reported to LogDispatcher and not rethrown.
     */
    public void cancelCurrentDownload(String url) {
        if (mDownloadResService != null) {
            LegacyLog.logFatal("download*", "[cancelDownload] url:%s", url);
            mDownloadResService.setAction(DownloadService.ACTION);
            mDownloadResService.putExtra("type", 4);
            mDownloadResService.putExtra("url", url);
            try {
                mPrepareInteractResView.getContext().startService(mDownloadResService);
            } catch (Exception e) {
                LogDispatcher.logThrowable(e);
            }
        }
    }

    /**
     * The listener may be null. On grant, the status text updates before the listener runs. On
     * denial, the listener runs first and then a long toast shows the no-microphone-access
     * message.
     */
    public void checkRecordPermission(final CheckPermissionListener permissionListener) {
        mPrepareInteractResView.updateNotifyText("检测录音权限");
        mRecordPermissionChecker.checkPermission(new PermissionChecker.RecordPermissionCallback() {
            @Override
            public void hasRecordPermission() {
                mPrepareInteractResView.updateNotifyText("当前有录音权限");
                if (permissionListener != null) {
                    permissionListener.hasRecordPermission();
                }
            }

            @Override
            public void hasNotOpenRecordPermission() {
                if (permissionListener != null) {
                    permissionListener.hasNotOpenRecordPermission();
                }
                Toast.makeText(AppContext.getContext(), R.string.no_access_popup_desc_microphone, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * An empty or null url returns before any file or UI work. The file at fullPath is prepared
     * before the service starts, and resId is sent under both _id and interact_res_id.
     */
    public void downloadInteractLessonResources(String url, String resId, String fullPath) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FileUtil.ensureFile(new File(fullPath), true);
        mPrepareInteractResView.updateNotifyText(mPrepareInteractResView.getResources()
                .getString(R.string.coursedetail_page_toast_wait));
        // The Intent is created once and updated on each call, so a later cancel reuses the same
        // object.
        if (mDownloadResService == null) {
            mDownloadResService = new Intent(mPrepareInteractResView.getContext(), DownloadService.class);
        }
        mDownloadResService.setAction(DownloadService.ACTION);
        mDownloadResService.putExtra("type", 6);
        mDownloadResService.putExtra("_id", resId);
        mDownloadResService.putExtra("url", url);
        mDownloadResService.putExtra("path", fullPath);
        mDownloadResService.putExtra("interact_res_id", resId);
        mDownloadResService.putExtra("download_type", 4);
        try {
            mPrepareInteractResView.getContext().startService(mDownloadResService);
        } catch (Exception e) {
            LegacyLog.logError(TAG, "error occurs when download interact lesson", e);
            LogDispatcher.logThrowable(e);
        }
    }

    public boolean getEnableDownloadRes() {
        return mEnableDownloadRes;
    }

    public void setEnableDownloadRes(boolean enable) {
        mEnableDownloadRes = enable;
    }

    public void unzip(String downloadUrl, String saveFileName, String fullPath) {
        LegacyLog.logWarning(TAG, "download* [unzip] downloadUrl = %s, saveFileName = %s, fullPath = %s", downloadUrl, saveFileName, fullPath);
        // When saveFileName matches the view's save directory, the view is passed as the unzip
        // listener. Otherwise no listener is given and the view's save directory replaces
        // saveFileName. A null saveFileName throws here.
        if (saveFileName.equals(mIPreStepView.getSaveDir())) {
            Unzipper.getInstance().addUnZipTask(downloadUrl, saveFileName, fullPath, mIPreStepView, mIPreStepView.getSrcFile(), mIPreStepView.getDestFile(), mIPreStepView.getPrefix());
        } else {
            Unzipper.getInstance().addUnZipTask(downloadUrl, mIPreStepView.getSaveDir(), fullPath, null, mIPreStepView.getSrcFile(), mIPreStepView.getDestFile(), mIPreStepView.getPrefix());
        }
    }

    /**
     * Static with a WeakReference, so pending messages do not keep the controller alive; once the
     * controller is collected, progress messages are dropped.
     */
    public static class UpdateUIHandler extends Handler {

        private WeakReference<PrepareInteractResViewCtrlr> mPresenter;

        public UpdateUIHandler(PrepareInteractResViewCtrlr presenter) {
            mPresenter = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_UNZIP_FILE_PROGRESS:
                    if (mPresenter.get() != null) {
                        // The message object must be a boxed Float percentage; it is rounded to
                        // the nearest int, so 42.6 shows as 43.
                        float percent = (float) msg.obj;
                        LegacyLog.logWarning(TAG, "msg.obj-->" + percent);
                        mPresenter.get().mPrepareInteractResView.updateProgress(Math.round(percent));
                    }
                    break;
            }
        }
    }
}
