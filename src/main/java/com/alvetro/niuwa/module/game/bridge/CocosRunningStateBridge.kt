/*
 * Receives engine lifecycle calls from Cocos and mirrors them into the shared
 * CocosRunningStateManager singleton. "start" clears the forced-restart flag, reports the start to
 * analytics, marks the engine COMPLETED and then sends the local broadcast
 * "CocosBackGroundActivity_Finish". The report runs before the state change, so it still sees the
 * earlier engineState. "getCocosState" notifies a NativeGameBridgeContext through isCocosGotState
 * and returns the manager's state JSON instead of the base result.
 */
package com.alvetro.niuwa.module.game.bridge

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alvetro.niuwa.module.game.bridge.context.NativeGameBridgeContext
import com.alvetro.niuwa.module.game.download.v2.CocosRunningStateManager
import com.bravomex.bridge.BasePlugin
import com.bravomex.bridge.context.CocosBridgeContext
import app.analytics.Analytics
import app.log.compat.LegacyLog
import org.json.JSONObject

class CocosRunningStateBridge : BasePlugin() {

    companion object {
        private const val TAG = "Cocos_Second_Open Bridge"
        const val START = "start"
        // 获取cocos状态接口
        const val GET_COCOS_STATE = "getCocosState"
    }

    override fun call(context: CocosBridgeContext?): JSONObject? {
        when (action) {
            START -> {
                LegacyLog.logWarning(TAG, "Cocos engine launch completed! ${hashCode()}")
                CocosRunningStateManager.INSTANCE.forceRestartEngine = false
                reportEngineStart()
                CocosRunningStateManager.INSTANCE.engineState =
                    CocosRunningStateManager.EngineState.COMPLETED
                // context is force-unwrapped here, so a null context throws only after the manager
                // fields above have already been changed.
                LocalBroadcastManager.getInstance(context!!.ctx)
                    .sendBroadcast(Intent("CocosBackGroundActivity_Finish"))
            }
            GET_COCOS_STATE -> {
                // cocos状态获取
                (context as? NativeGameBridgeContext)?.run {
                    isCocosGotState()
                }
                return CocosRunningStateManager.INSTANCE.getCocosStateAsJson()
            }
        }
        return super.call(context)
    }

    /**
     * The result event is skipped in just one case: a NativeGameBridgeContext whose start-up task
     * exists and reports isTaskEnd(). Every other combination is reported, including a non-native
     * context or a null task.
     */
    private fun reportEngineStart() {
        val bridgeContext = getBridgeContext()
        if (bridgeContext is NativeGameBridgeContext) {
            val task = bridgeContext.getStartUpTask()
            if (task != null) {
                if (!task.isTaskEnd()) {
                    reportEngineStartResult()
                }
            } else {
                reportEngineStartResult()
            }
        } else {
            reportEngineStartResult()
        }

        // A start that arrives while the Cocos state is LOADING marks the native start-up task, if
        // there is one, as restarted during loading.
        if (CocosRunningStateManager.INSTANCE.getCocosState() == CocosRunningStateManager.CocosState.LOADING && getBridgeContext() is NativeGameBridgeContext) {
            val task = (getBridgeContext() as NativeGameBridgeContext).getStartUpTask()
            task?.setRestartEngineInLoadingFlag(true)
        }
    }

    private fun reportEngineStartResult() {
        Analytics.track(
            "cocos_engine_start_result",
            hashMapOf("result" to CocosRunningStateManager.INSTANCE.restartReason.reason)
        )
    }
}
