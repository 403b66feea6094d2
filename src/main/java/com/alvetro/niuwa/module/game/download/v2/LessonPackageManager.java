/*
 * Client-side proxy that binds to LessonPackageManagerService and forwards preset-package copying,
 * lesson-data fetching, pre-download start and stop, and package downloads over the
 * LessonPackageService binder. Each public method stores its arguments in fields. If the binder is
 * held, it calls the matching unchecked helper at once; otherwise it records a pending action code
 * in mWhat and starts a bind, and the connection listener replays that action. Downloads are
 * tracked as ManageInfo entries keyed by a unique manageId. A shared stub routes progress, success
 * and failure events back to the right listener and drops the entry on success or failure.
 */
package com.alvetro.niuwa.module.game.download.v2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import app.cocos.ipc.ICocosCallback;
import app.cocos.ipc.ICocosResDownloadCallback;
import app.cocos.ipc.LessonPackageService;
import app.cocos.ipc.ResDownloadListener;
import app.core.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LessonPackageManager {
    /**
     * These WHAT_* values are the codes stored in mWhat and switched on after a bind connects,
     * although the switch uses the raw numbers.
     */
    private static final int WHAT_COPY_PRESET_PACKAGE = 1;
    private static final int WHAT_FETCH_LESSON_DATA = 4;
    private static final int WHAT_PREFETCH = 0;
    private static final int WHAT_START_PRE_DOWNLOAD = 2;
    private static final int WHAT_STOP_PRE_DOWNLOAD = 3;
    private ICocosCallback mCopyAndUnzipPresetPackageCallback;
    private LessonPackageService mICocosPackageManagerService;
    /**
     * These three fields hold the arguments so that a deferred fetchLessonData can be replayed
     * with them after binding.
     */
    private String[] mLessons;
    private boolean mStartPreDownloadNow;
    private int mVersion;
    /**
     * One pending slot, where -1 means none. If two different calls arrive before the first bind
     * connects, the later one overwrites the earlier, and only the last is replayed. A call made
     * while a bind is already pending does not bind again.
     */
    private int mWhat = -1;
    /**
     * True from the start of a bindService call until it connects or bindService returns false, so
     * concurrent callers do not issue duplicate binds.
     */
    private volatile boolean mBinding;
    private long mLastManageId;
    /**
     * A synchronized list lets binder-thread lookups and removals run alongside queueing, but
     * iterating it still needs an explicit lock on the list.
     */
    private List<ManageInfo> mManagerInfos = Collections.synchronizedList(new ArrayList<>());

    public interface ServiceConnectionListener {
        void onServiceConnected(ComponentName componentName, IBinder iBinder);

        void onServiceDisconnected(ComponentName componentName);
    }

    /**
     * Holder idiom: the single instance is created when InstanceHolder is first loaded.
     */
    public static class InstanceHolder {
        public static final LessonPackageManager instance = new LessonPackageManager();

        public static LessonPackageManager get() {
            return instance;
        }
    }

    public static LessonPackageManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The binder field is cleared on disconnect, so after the service drops, the next call goes
     * back through the bind path.
     */
    private boolean isRpcConnected() {
        return this.mICocosPackageManagerService != null;
    }

    private void startLessonPackageManagerService() {
        bindLessonPackageManagerService(new ServiceConnectionListener() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Replays the pending action with the arguments saved in fields; for example,
                // mWhat 4 calls fetchLessonDataUnChecked with the lessons, version and flag from
                // the last fetchLessonData.
                int i = LessonPackageManager.this.mWhat;
                if (i == 0) {
                    LessonPackageManager.this.downloadCocosPackageUnChecked();
                } else if (i == 1) {
                    LessonPackageManager.this.copyAndUnzipPresetPackageUnchecked();
                } else if (i == 2) {
                    LessonPackageManager.this.startPreDownloadUnChecked();
                } else if (i == 3) {
                    LessonPackageManager.this.stopPreDownloadUnChecked();
                } else if (i == 4) {
                    LessonPackageManager.this.fetchLessonDataUnChecked();
                }
                if (i != 0) {
                    // Downloads queued before a later call replaced the pending action.
                    LessonPackageManager.this.downloadCocosPackageUnChecked();
                }
                // Reset only after the replay, so a later connection does not repeat the same
                // action.
                LessonPackageManager.this.mWhat = -1;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        });
    }

    /**
     * Binds ahead of use. If no action is pending, mWhat is -1, so the connect handler only
     * flushes any queued downloads.
     */
    public void preBindeLessonPackageManagerService() {
        startLessonPackageManagerService();
    }

    private void bindLessonPackageManagerService(final ServiceConnectionListener serviceConnectionListener) {
        if (this.mBinding) {
            return;
        }
        this.mBinding = true;
        // Flag 1 is BIND_AUTO_CREATE, which creates the service if it is not running. When
        // bindService returns false, no connection callback will come, so mBinding is cleared to
        // allow a later attempt.
        if (!AppContext.getContext().bindService(new Intent(AppContext.getContext(), LessonPackageManagerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                LessonPackageManager.this.mICocosPackageManagerService = LessonPackageService.Stub.asInterface(iBinder);
                LessonPackageManager.this.mBinding = false;
                ServiceConnectionListener listener = serviceConnectionListener;
                if (listener != null) {
                    listener.onServiceConnected(componentName, iBinder);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Nulling the binder sends later calls back through the bind path; mBinding is
                // left as it is.
                LessonPackageManager.this.mICocosPackageManagerService = null;
                ServiceConnectionListener listener = serviceConnectionListener;
                if (listener != null) {
                    listener.onServiceDisconnected(componentName);
                }
            }
        }, 1)) {
            this.mBinding = false;
        }
    }

    /**
     * The callback is stored before the connection check, so a deferred copy still uses it when it
     * is replayed.
     */
    public synchronized void copyAndUnzipPresetPackage(ICocosCallback iCocosCallback) {
        this.mCopyAndUnzipPresetPackageCallback = iCocosCallback;
        if (!isRpcConnected()) {
            this.mWhat = 1;
            startLessonPackageManagerService();
            return;
        }
        copyAndUnzipPresetPackageUnchecked();
    }

    public synchronized void downloadCocosPackage(String packageName, ResDownloadListener resDownloadListener) {
        // manageId is the uptime in milliseconds when the request is queued, raised past the
        // previous id when needed so ids stay unique. Callback events are matched to entries by
        // this id, and the first entry with an equal id wins.
        long manageId = Math.max(SystemClock.uptimeMillis(), this.mLastManageId + 1);
        this.mLastManageId = manageId;
        // For example, two requests in the same millisecond at uptime 5000 get ids 5000 and 5001.
        // The entry is added unsubmitted before the connection check, so it is sent either now or
        // by the flush after connecting.
        this.mManagerInfos.add(new ManageInfo(manageId, packageName, resDownloadListener, false));
        if (!isRpcConnected()) {
            this.mWhat = 0;
            startLessonPackageManagerService();
            return;
        }
        downloadCocosPackageUnChecked();
    }

    public synchronized void fetchLessonData(String[] lessons, int version, boolean startPreDownloadNow) {
        this.mLessons = lessons;
        this.mVersion = version;
        this.mStartPreDownloadNow = startPreDownloadNow;
        if (!isRpcConnected()) {
            this.mWhat = 4;
            startLessonPackageManagerService();
            return;
        }
        fetchLessonDataUnChecked();
    }

    public synchronized void startPreDownload() {
        if (!isRpcConnected()) {
            this.mWhat = 2;
            startLessonPackageManagerService();
            return;
        }
        startPreDownloadUnChecked();
    }

    public synchronized void stopPreDownload() {
        if (!isRpcConnected()) {
            this.mWhat = 3;
            startLessonPackageManagerService();
            return;
        }
        stopPreDownloadUnChecked();
    }

    /**
     * Returns false both when unbound and when the remote call fails, so false does not tell an
     * idle service from an unreachable one.
     */
    public boolean isRunning() {
        LessonPackageService lessonPackageService = this.mICocosPackageManagerService;
        if (lessonPackageService != null) {
            try {
                return lessonPackageService.isRunning();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Like the other unchecked helpers, this assumes the binder is set. It is reached only after
     * isRpcConnected passes or from the connect handler, which sets the binder first.
     */
    private void copyAndUnzipPresetPackageUnchecked() {
        try {
            this.mICocosPackageManagerService.copyAndUnzipPresetPackage(this.mCopyAndUnzipPresetPackageCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void fetchLessonDataUnChecked() {
        try {
            this.mICocosPackageManagerService.fetchLessonData(this.mLessons, this.mVersion, this.mStartPreDownloadNow);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void stopPreDownloadUnChecked() {
        try {
            this.mICocosPackageManagerService.stopPreDownload();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void startPreDownloadUnChecked() {
        try {
            this.mICocosPackageManagerService.startPreDownload();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the same monitor as the public methods, so a flush from the connect handler
     * does not interleave with a direct download call.
     */
    private synchronized void downloadCocosPackageUnChecked() {
        ManageInfo pending = null;
        try {
            // One stub per flush is shared by every entry sent in that pass. Each event carries a
            // manageId, and the listener is looked up per event.
            ICocosResDownloadCallback.Stub downloadCallback = new ICocosResDownloadCallback.Stub() {
                @Override
                public void onVersionCheckComplete(long manageId) throws RemoteException {
                    ResDownloadListener findCallbackByManageId = LessonPackageManager.this.findCallbackByManageId(manageId);
                    if (findCallbackByManageId != null) {
                        findCallbackByManageId.onVersionCheck();
                    }
                }

                @Override
                public void onAllTaskComplete(long manageId) {
                    ResDownloadListener findCallbackByManageId = LessonPackageManager.this.findCallbackByManageId(manageId);
                    if (findCallbackByManageId != null) {
                        findCallbackByManageId.onAllTaskComplete();
                    }
                }

                @Override
                public void onSuccess(long manageId, Map map, String resStateJson) {
                    ResDownloadListener findCallbackByManageId = LessonPackageManager.this.findCallbackByManageId(manageId);
                    if (findCallbackByManageId != null) {
                        findCallbackByManageId.onSuccess(map, resStateJson);
                    }
                    // The entry is removed after its listener runs, so any later event with the
                    // same id finds no listener and is ignored.
                    LessonPackageManager.this.removeManageInfoByManageId(manageId);
                }

                @Override
                public void onFail(long manageId, String reason) {
                    ResDownloadListener findCallbackByManageId = LessonPackageManager.this.findCallbackByManageId(manageId);
                    if (findCallbackByManageId != null) {
                        findCallbackByManageId.onFail(reason);
                    }
                    LessonPackageManager.this.removeManageInfoByManageId(manageId);
                }

                @Override
                public void onProgress(long manageId, float progress) {
                    ResDownloadListener findCallbackByManageId = LessonPackageManager.this.findCallbackByManageId(manageId);
                    if (findCallbackByManageId != null) {
                        findCallbackByManageId.onProgress(progress);
                    }
                }
            };
            // The submitted flag sends each entry once. Every entry queued while disconnected is
            // flushed by the first pass after connecting. A copy is walked, as callbacks remove
            // entries from other threads.
            for (ManageInfo manageInfo : new ArrayList<>(this.mManagerInfos)) {
                if (!manageInfo.submitted) {
                    manageInfo.submitted = true;
                    pending = manageInfo;
                    this.mICocosPackageManagerService.downloadCocosPackage(manageInfo.manageId, manageInfo.packageName, downloadCallback);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // Only the entry whose call threw is removed and failed. Entries after it in the loop
            // stay unsubmitted and go out on the next flush, and earlier entries remain in flight.
            if (pending != null) {
                this.mManagerInfos.remove(pending);
                if (pending.callback != null) {
                    pending.callback.onFail(e.toString());
                }
            }
        }
    }

    /**
     * Mutable record of one download request; submitted becomes true once the request has been
     * handed to the service.
     */
    public static class ManageInfo {
        public ResDownloadListener callback;
        public long manageId;
        public String packageName;
        public boolean submitted = false;

        public ManageInfo(long manageId, String packageName, ResDownloadListener resDownloadListener, boolean submitted) {
            this.manageId = manageId;
            this.packageName = packageName;
            this.callback = resDownloadListener;
            this.submitted = submitted;
        }
    }

    /**
     * Locks the list during the walk, because iterating a synchronizedList is not locked by
     * itself. Returns the first match, or null.
     */
    private ResDownloadListener findCallbackByManageId(long manageId) {
        synchronized (this.mManagerInfos) {
            for (ManageInfo manageInfo : this.mManagerInfos) {
                if (manageId == manageInfo.manageId) {
                    return manageInfo.callback;
                }
            }
        }
        return null;
    }

    private ManageInfo findManageInfoByManageId(long manageId) {
        synchronized (this.mManagerInfos) {
            for (ManageInfo manageInfo : this.mManagerInfos) {
                if (manageId == manageInfo.manageId) {
                    return manageInfo;
                }
            }
        }
        return null;
    }

    private void removeManageInfoByManageId(long manageId) {
        // When no entry matches, remove(null) finds nothing and the list is unchanged, because
        // only new ManageInfo objects are ever added.
        this.mManagerInfos.remove(findManageInfoByManageId(manageId));
    }
}
