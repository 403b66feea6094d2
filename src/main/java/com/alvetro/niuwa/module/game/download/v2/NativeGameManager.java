/*
 * Singleton proxy for the NativeGameService2 binder exposed by NativeGameService; it binds lazily
 * and forwards engine pre-start, restart-reason, process-kill and video-head preparation calls.
 * Each public method saves its arguments in static fields. If the binder is held it calls the
 * matching unchecked method at once; otherwise it stores a pending code in mWhat and binds, and
 * the connection callback replays that code and resets it to -1. If several calls arrive before
 * connecting, only the last code survives. Each unchecked method reads the binder again and does
 * nothing when it is null.
 */
package com.alvetro.niuwa.module.game.download.v2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.cocos.ipc.IEngineRestartCallback;
import app.cocos.ipc.NativeGameService2;
import app.core.AppContext;
import log.JLog;

import kotlin.jvm.internal.Intrinsics;

public final class NativeGameManager {
    private static final int WHAT_INIT_COCOS = 0;
    private static final int WHAT_KILL_PROGRESS = 2;
    private static final int WHAT_PREPARE_HEADVIDEO = 3;
    private static final int WHAT_SET_RESTART_COCOS_FLAG = 1;
    public static final NativeGameManager INSTANCE = new NativeGameManager();
    private static IEngineRestartCallback mEngineRestartCallback;
    private static boolean mForceStart;
    /**
     * Holds an EngineReStartReason code, starting at NORMAL's 5 until setRestartCocosFlag stores
     * another value.
     */
    private static int mReStartReason = CocosRunningStateManager.EngineReStartReason.NORMAL.getReason();
    private static String mPrimaryVideoPath;
    private static String mSecondaryVideoPath;
    static NativeGameService2 iNativeGameManagerService;
    private static ServiceConnection mConnection;
    /**
     * Pending action code: 0 pre-start, 1 restart flag, 2 kill, 3 video head, -1 none. The WHAT_*
     * constants name these values, but the code uses the raw numbers.
     */
    static int mWhat = -1;

    private NativeGameManager() {
    }

    private final boolean isRpcConnected() {
        return iNativeGameManagerService != null;
    }

    final void prepareVideoHeadUnchecked() {
        try {
            NativeGameService2 service = iNativeGameManagerService;
            if (service != null) {
                service.prepareVideoHead(mPrimaryVideoPath, mSecondaryVideoPath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final void preStartCocosEngineUnchecked() {
        try {
            NativeGameService2 service = iNativeGameManagerService;
            if (service == null) {
                return;
            }
            // The pre-start call needs a callback, and a replay reads it from the static field
            // that preStartCocosEngine set.
            IEngineRestartCallback engineRestartCallback = mEngineRestartCallback;
            if (engineRestartCallback == null) {
                // The callback is a late-initialized property that has not been set yet
                Intrinsics.throwUninitializedPropertyAccessException("mEngineRestartCallback");
                throw null;
            }
            service.preStartCocosEngine(mForceStart, engineRestartCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final void setRestartCocosFlagUnchecked() {
        try {
            NativeGameService2 service = iNativeGameManagerService;
            if (service != null) {
                service.setRestartCocosFlag(mReStartReason);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When unbound, the kill is deferred until the binding connects; a failed remote call is only
     * logged as a warning.
     */
    public final void killProgress() {
        if (!isRpcConnected()) {
            mWhat = 2;
            startNativeGameManagerService();
            return;
        }
        killProgressUnchecked();
    }

    final void killProgressUnchecked() {
        try {
            NativeGameService2 service = iNativeGameManagerService;
            if (service != null) {
                service.killProgress();
            }
        } catch (RemoteException e) {
            JLog.warn(Intrinsics.stringPlus("关闭进程出错", e));
        }
    }

    /**
     * The paths are stored even when the call is deferred, and a replay sends whichever pair was
     * stored last.
     */
    public final void prepareVideoHead(String primaryVideoPath, String secondaryVideoPath) {
        mPrimaryVideoPath = primaryVideoPath;
        mSecondaryVideoPath = secondaryVideoPath;
        if (!isRpcConnected()) {
            mWhat = 3;
            startNativeGameManagerService();
            return;
        }
        prepareVideoHeadUnchecked();
    }

    /**
     * Rejects a null callback before any state changes, so a deferred pre-start has a callback
     * when it is replayed.
     */
    public final synchronized void preStartCocosEngine(boolean forceStart, IEngineRestartCallback engineRestartCallback) {
        Intrinsics.checkNotNullParameter(engineRestartCallback, "engineRestartCallback");
        mForceStart = forceStart;
        mEngineRestartCallback = engineRestartCallback;
        if (!isRpcConnected()) {
            mWhat = 0;
            startNativeGameManagerService();
            return;
        }
        preStartCocosEngineUnchecked();
    }

    public final synchronized void setRestartCocosFlag(int i) {
        mReStartReason = i;
        if (!isRpcConnected()) {
            mWhat = 1;
            startNativeGameManagerService();
            return;
        }
        setRestartCocosFlagUnchecked();
    }

    private final void startNativeGameManagerService() {
        // Flag 1 is BIND_AUTO_CREATE. Only one binding is held; later calls wait for it to connect.
        if (mConnection != null) {
            return;
        }
        if (!AppContext.getContext().bindService(new Intent(AppContext.getContext(), NativeGameService.class), mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                NativeGameManager nativeGameManager = NativeGameManager.INSTANCE;
                // The binder is stored before the switch so that each unchecked method finds it
                // non-null.
                NativeGameManager.iNativeGameManagerService = NativeGameService2.Stub.asInterface(iBinder);
                int i = NativeGameManager.mWhat;
                if (i == 0) {
                    nativeGameManager.preStartCocosEngineUnchecked();
                } else if (i == 1) {
                    nativeGameManager.setRestartCocosFlagUnchecked();
                } else if (i == 2) {
                    nativeGameManager.killProgressUnchecked();
                } else if (i == 3) {
                    nativeGameManager.prepareVideoHeadUnchecked();
                }
                // mConnection is kept after connecting, so the system may reconnect this same
                // binding later and call this handler again; clearing mWhat keeps that reconnect
                // from repeating the action.
                NativeGameManager.mWhat = -1;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Intrinsics.checkNotNullParameter(componentName, "name");
                NativeGameManager nativeGameManager = NativeGameManager.INSTANCE;
                // With the binder cleared, the next public call is deferred until the binding
                // reconnects instead of using a dead interface.
                NativeGameManager.iNativeGameManagerService = null;
            }
        }, 1)) {
            // A failed bindService clears mConnection so the next public call can try again; the
            // pending code stays in mWhat.
            mConnection = null;
        }
    }
}
