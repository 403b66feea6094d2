/*
 * Serves NativeGameService2 binder calls inside the game process as one shared object.
 * killProgress finishes each tracked activity and then ends the process. preStartCocosEngine
 * decides whether the engine should start or restart, resets engineState to INIT, finishes the
 * background activity and reports the reason to the callback. setRestartCocosFlag stores a reason
 * and forces the next preStartCocosEngine to restart. prepareVideoHead reloads the head video
 * views when their paths change.
 */
package com.alvetro.niuwa.module.game.download.v2

import android.os.Process
import app.cocos.ipc.IEngineRestartCallback
import app.cocos.ipc.NativeGameService2
import app.core.util.ActivityTaskManager
import app.core.util.ifNotEmpty
import app.log.compat.LegacyLog
import app.report2.LogDispatcher
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadContext
import com.alvetro.niuwa.module.game.download.v2.CocosRunningStateManager.EngineReStartReason
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.HeadVideoViewProvider

object NativeGameManagerServiceImpl : NativeGameService2.Stub() {
    /**
     * Only activities whose weak references are still set and alive are asked to finish, and then
     * the process is killed at once.
     */
    override fun killProgress() {
        ActivityTaskManager.INSTANCE.getActivities().forEach {
            it.get()?.run {
                if (!isDestroyed && !isFinishing) {
                    finish()
                }
            }
        }
        Process.killProcess(Process.myPid())
    }

    override fun preStartCocosEngine(isForce: Boolean, callback: IEngineRestartCallback?) {
        // The force flag can come from the caller or from an earlier setRestartCocosFlag call.
        val forceRun = isForce || CocosRunningStateManager.INSTANCE.forceRestartEngine
        // When the engine is already running or launching and no restart is forced, it restarts
        // only over the memory threshold, with reason OVERMEMORY. Otherwise the callback gets
        // (false, -1) and no state changes.
        if (!forceRun && (CocosRunningStateManager.INSTANCE.isCocosEngineLaunched() || CocosRunningStateManager.INSTANCE.isCocosEngineLaunching())) {
            if (CocosLoadContext.INSTANCE.isOverMemoryThreshold()) {
                CocosRunningStateManager.INSTANCE.restartReason = EngineReStartReason.OVERMEMORY
                LegacyLog.logFatal("Cocos_Second_Open", "Remaining memory is below the threshold，Cococs Engine is ready to pre-restart in CocosBackgroundActivity!")
            } else {
                callback?.onEngineRestart(false, -1)
                return
            }
        } else if (forceRun) {
            LegacyLog.logFatal("Cocos_Second_Open", "Cocos engine is forced to pre-restart!")
        } else if (!CocosRunningStateManager.INSTANCE.isCocosEngineLaunched() && !CocosRunningStateManager.INSTANCE.isCocosEngineLaunching()) {
            LegacyLog.logWarning("Cocos_Second_Open", "Cocos engine is ready to first pre-start!")
            CocosRunningStateManager.INSTANCE.restartReason = EngineReStartReason.NORMAL
        }
        // Every path that did not return above resets the engine state and closes any live
        // background activity.
        CocosRunningStateManager.INSTANCE.engineState = CocosRunningStateManager.EngineState.INIT
        CocosBackGroundActivity.sCocosBackGroundActivity?.run {
            if (!isDestroyed && !isFinishing) {
                finish()
            }
        }
        // Reports true and the stored reason's code to the caller.
        callback?.onEngineRestart(true, CocosRunningStateManager.INSTANCE.restartReason.reason)
    }

    /**
     * Each given path is loaded only when it differs from the view's current path, and the view is
     * locked while it changes. An IllegalStateException is logged, and if it comes from the
     * primary view the secondary one is skipped.
     */
    override fun prepareVideoHead(primaryPath: String?, secondaryPath: String?) {
        try {
            primaryPath?.ifNotEmpty {
                HeadVideoViewProvider.INSTANCE.getPrimaryVideoHeadView()?.apply {
                    synchronized(this) {
                        // The same path again leaves the view untouched, so repeated calls do not
                        // restart playback.
                        if (it != path) {
                            release(true)
                            setVideoPath(it)
                            prepareAsync()
                        }
                    }
                }
            }

            secondaryPath?.ifNotEmpty {
                HeadVideoViewProvider.INSTANCE.getSecondaryVideoHeadView()?.apply {
                    synchronized(this) {
                        if (it != path) {
                            release(true)
                            setVideoPath(it)
                            prepareAsync()
                        }
                    }
                }
            }
        } catch (e: IllegalStateException) {
            LogDispatcher.logThrowable(e)
        }
    }

    /**
     * Only stores the reason and the force flag; the restart itself happens on the next
     * preStartCocosEngine call.
     */
    override fun setRestartCocosFlag(reason: Int) {
        with(CocosRunningStateManager.INSTANCE){
            restartReason = EngineReStartReason.Companion.fromInt(reason)
            forceRestartEngine = true
        }
    }
}
