/*
 * Runs the Cocos engine in a background activity so it is already up before the game screen opens.
 * In onCreate the activity locks to landscape and ignores touches. It registers a local receiver
 * that finishes it, and it starts the engine only when no live NativeGameActivity exists. The
 * engine gets the NativeGame resource folder, the render view is shifted off by the screen insets,
 * and the activity finishes itself after three seconds. onCreateView hands the engine the shared
 * surface view, whose init callback queues the restartIos() script on the GL thread. The static
 * sCocosBackGroundActivity holds the live instance from onCreate to onDestroy so other code can
 * finish it.
 */
package com.alvetro.niuwa.module.game.download.v2

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alvetro.niuwa.module.game.CocosSurfaceViewManager
import com.alvetro.niuwa.module.game.NativeGameActivity
import com.alvetro.niuwa.module.game.NativeGameGLSurfaceView
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadContext
import com.alvetro.niuwa.services.SystemMsgService
import app.debug.cocos.FloatingWindowMarker
import app.core.util.common.DeviceInfo
import app.core.util.postDelayedOnMain
import app.log.compat.LegacyLog
import app.screen.ScreenUtil
import app.core.util.common.config.AppConfig
import java.io.File
import kotlin.math.max
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

/**
 * 后台预启动Cocos引擎Activity
 */
class CocosBackGroundActivity : Cocos2dxActivity(), FloatingWindowMarker {
    /**
     * Assigned in onCreate and unregistered in onDestroy; any broadcast with INTENT_FILTER
     * finishes this activity.
     */
    private lateinit var mReceiver: BroadcastReceiver

    /**
     * On API 28 and later the window may draw into the short-edge display cutout; older versions
     * keep the default layout.
     */
    private fun initNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are written back because changing the copy alone does not update the
            // window.
            window.attributes = lp
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Published before super.onCreate so the instance is visible as early as possible; cleared
        // again in onDestroy.
        sCocosBackGroundActivity = this;

        // Landscape is requested on every API level except 26, both here and in onResume.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onCreate(savedInstanceState)
        initNotch()
        // The window takes no touches, so input goes to whatever window lies behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        mReceiver = FinishReceiver(this@CocosBackGroundActivity)
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.registerReceiver(
            mReceiver,
            IntentFilter(INTENT_FILTER)
        )
        /**
         * 1. 读取资源目录地址
         * 2. 通知引擎去加载目录
         * 3. 等待引擎去回调
         */
        if (NativeGameActivity.mActivity?.isDestroyed == true || NativeGameActivity.mActivity?.isFinishing == true || NativeGameActivity.mActivity == null) {
            // Reached only when NativeGameActivity is null, finishing or destroyed, so the engine
            // is never started twice.
            val fileDir = NativeGameActivity.PATH_PREFIX + File.separator + "NativeGame"
            setResPath(fileDir)
            CocosRunningStateManager.INSTANCE.cocosState = CocosRunningStateManager.CocosState.WAIT
            // Posting waits until the content view is attached, so mFrameLayout and
            // rootWindowInsets exist. translationX is 1 plus the larger inset, so insets of 80 and
            // 40 give 81 px. The left margin falls back to 0 when there are no insets or cutout.
            findViewById<View>(android.R.id.content)!!.post {
                startRenderGame()
                mFrameLayout.translationX =
                    1f + max(ScreenUtil.getPrimaryInset(), ScreenUtil.getSecondaryInset())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    (mFrameLayout.layoutParams as FrameLayout.LayoutParams).leftMargin =
                        window.decorView.rootWindowInsets?.displayCutout?.safeInsetLeft ?: 0
                }
            }
            // After 3000 ms the activity finishes itself if it is still alive.
            postDelayedOnMain(this@CocosBackGroundActivity, {
                if (!isDestroyed && !isFinishing) {
                    finish()
                }
            }, 3000)
        } else {
            LegacyLog.logFatal(
                "Cocos_Second_Open",
                "NativeGameActivity is running,CocosBackGroundActivity must not start cocos engine again!"
            )
            finish()
        }
    }

    /**
     * Reuses the surface view from CocosSurfaceViewManager instead of creating a new one.
     */
    override fun onCreateView(): Cocos2dxGLSurfaceView? {
        val surfaceView =
            CocosSurfaceViewManager.getInstance().resetCocosSurfaceViewInstance
        // The view is detached from any earlier parent, because a view can have only one parent at
        // a time.
        if (surfaceView.getParent() is ViewGroup) {
            (surfaceView.getParent() as ViewGroup).removeView(surfaceView)
        }

        surfaceView.setCocosInitedCallback(object :
            NativeGameGLSurfaceView.CocosInitedCallback {
            override fun handleWhenCocosInitedInGlThread() {
            }

            override fun handleWhenCocosInitedInMainThread() {
                if (surfaceView != null) {
                    // queueEvent runs the script and the LAUNCHING state change on the GL thread,
                    // after the main-thread callback returns.
                    surfaceView.queueEvent {
                        Cocos2dxJavascriptJavaBridge.evalString("restartIos()")
                        CocosRunningStateManager.INSTANCE.engineState = CocosRunningStateManager.EngineState.LAUNCHING
                    }
                    if (AppConfig.isDebugMode()) {
                        SystemMsgService.displayMessage("Cocos引擎正在重启")
                    }
                    LegacyLog.logFatal(
                        "Cocos_Second_Open",
                        "Cocos Engine is pre-restarting in CocosBackgroundActivity"
                    )
                }
            }
        })
        return surfaceView
    }

    override fun onDestroy() {
        try {
            // The try makes sure no exception from teardown or unregistering escapes onDestroy.
            super.onDestroy()
            val broadcastManager = LocalBroadcastManager.getInstance(this)
            broadcastManager.unregisterReceiver(mReceiver)
            sCocosBackGroundActivity = null;
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        DeviceInfo.setFullScreen(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        LegacyLog.logWarning("Cocos_Second_Open",
            "CocosBackgroundActivity onWindowFocusChanged "+hasFocus)
        // When focus is gained and enableEnginePreStartComplete is off, the activity finishes. The
        // finish runs on the next turn of this thread's looper, not inside the callback.
        if(hasFocus&&!CocosLoadContext.INSTANCE.isEnable("enableEnginePreStartComplete")){
            Handler().post{
                finish()
            }
        }
    }
    /**
     * Answers false when the Cocos base class asks whether to kill the process.
     */
    override fun shouldKillProcess(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        var sCocosBackGroundActivity: CocosBackGroundActivity? = null;
        const val INTENT_FILTER = "CocosBackGroundActivity_Finish"
    }

    /**
     * Finishes the activity it holds on any received intent and ignores the intent's contents.
     */
    internal class FinishReceiver(cocosBackGroundActivity: CocosBackGroundActivity) :
        BroadcastReceiver() {
        private val activity: CocosBackGroundActivity

        init {
            this.activity = cocosBackGroundActivity
        }

        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            activity.finish()
        }
    }
}
