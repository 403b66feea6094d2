/*
 * Runs the app's launch screen: on a fresh start it fetches splash config, asks for cutout info,
 * sends startup reports and refreshes the push token, then after one second routes to welcome,
 * login or the map screen. onCreate drives the whole sequence and calls the helper methods in
 * order. Every navigation passes createFinishCallback, so the splash closes only once the target
 * screen has arrived. Cutout data comes back through onNotchPropertyCallback and is saved to
 * KvStore, which also holds the day of the last notification-permission report.
 */
package com.alvetro.intl.module.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.alvetro.common.router.RefreshPushTokenService
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.intl.databinding.ActivitySplashBinding
import app.kv.KvStore
import app.context2.MainThread
import buy.util.OrderLostUtil
import app.login.AccountManager
import app.core.util.common.DeviceInfo
import app.notch.NotchManager
import app.notch.base.NotchCallback
import app.notch.base.NotchProperty
import ui.device.NotchUtils
import splash.api.SplashConfigLoader
import app.onboarding.WelcomeStore
import app.analytics.Analytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/app/splash")
class SplashActivity : RouterBaseActivity<ActivitySplashBinding>(), NotchCallback {

    /**
     * Fixed pattern and Locale.US keep the stored day text the same whatever the device language,
     * so the daily comparison in reportNotificationPermission matches; built on first use.
     */
    val dateFormat by lazy { SimpleDateFormat("yyyy.MM.dd", Locale.US) }

    companion object {
        /**
         * KvStore key holding the day string of the last notification-permission report.
         */
        const val EVERYDAY_NOTIFICATION_PERMISSION_REPORT = "everyday_notification_permission_report"
    }

    /**
     * Transparent status bar with light (non-dark) icons and text, so splash content shows under
     * the bar.
     */
    override fun initActivityState() {
        ImmersionBar.with(this).run {
            transparentStatusBar()
            statusBarDarkFont(false)
            barEnable(true)
            init()
        }
    }

    fun initTracking() {
        OrderLostUtil.instance.sendOrderLost()
    }

    fun refreshPushToken() {
        // The route yields an object; the as? cast turns anything that is not a
        // RefreshPushTokenService, or null, into a skipped call.
        val pushClient = ARouter.getInstance().build("/push/refresh_push_token").navigation()
        (pushClient as? RefreshPushTokenService)?.refreshPushToken()
    }

    /**
     * Only onArrival acts: the splash finishes after the target screen has started, so there is no
     * blank gap; interrupted or lost routes leave the splash open.
     */
    fun createFinishCallback(): NavigationCallback = object : NavigationCallback {
        override fun onInterrupt(postcard: Postcard) {

        }

        override fun onLost(postcard: Postcard) {
        }

        override fun onFound(postcard: Postcard) {
        }

        override fun onArrival(postcard: Postcard) {
            finish()
        }

    }

    fun reportNotificationPermission() {
        val today = dateFormat.format(Date())
        // Report at most once per day: runs only when the stored day is missing or differs from
        // today's formatted day.
        if (KvStore.getDefault()
                .getString(EVERYDAY_NOTIFICATION_PERMISSION_REPORT, "") != today
        ) {
            val notificationPermissionStatus = mutableMapOf<String, String>()
            val notificationChecker = NotificationManagerCompat.from(this)
            if (notificationChecker.areNotificationsEnabled()) {
                notificationPermissionStatus["status"] = "open"
            } else {
                notificationPermissionStatus["status"] = "close"
            }
            // Today is stored before the event is sent.
            KvStore.getDefault()
                .putString(EVERYDAY_NOTIFICATION_PERMISSION_REPORT, today)
            Analytics.reportEvent(
                "notification_auth_tech",
                notificationPermissionStatus,
            )
        }
    }

    /**
     * Called on every fresh creation, since brought-to-front launches return earlier in onCreate.
     */
    fun reportRestartSuccess() {
        val extraInfo = mutableMapOf<String, String>()
        val newDeviceId = DeviceInfo.getIdentifyID()
        extraInfo["device_id"] = newDeviceId
        Analytics.reportEventWithOption(
            "restart_success",
            extraInfo,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // No transition animation when the splash appears.
        overridePendingTransition(0, 0)
        // API 28 and up: let the window draw into the display cutout on short edges; set before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        super.onCreate(savedInstanceState)

        //被重复带到前台启动时直接销毁自己
        val isRestart = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
        // Returning here skips config fetch, reports and navigation, so those run only on a fresh
        // launch.
        if (isRestart) {
            finish()
            return
        }

        SplashConfigLoader().fetchSplashConfig()
        // This activity is both the host and the callback; the result lands in
        // onNotchPropertyCallback.
        NotchManager.getInstance().requestNotchInfoWithCallback(this, this)

        reportRestartSuccess()
        reportNotificationPermission()
        //刷新推送token
        refreshPushToken()
        initTracking()
        //延时一定事件跳转
        MainThread.postDelayed(1000) {
            //还没有显示过welcome页面
            if (!WelcomeStore.INSTANCE.isShowedWelcome() && !AccountManager.getInstance().isLogin) {
                // Welcome shows only when it was never shown and nobody is logged in; a logged-in
                // user skips it even if it was never shown.
                ARouter
                    .getInstance()
                    .build("/welcome/welcome")
                    .navigation(this, createFinishCallback())
            } else {
                val pushTarget = intent.extras?.getString("target") ?: intent.getStringExtra("target")
                val pushLanguage = intent.extras?.getString("pushLanguage")
                    ?: intent.getStringExtra("pushLanguage")
                val pushActionInfo = intent.extras?.getString("taskId") ?: intent.getStringExtra("taskId")
                val templateId = intent.extras?.getString("templateId") ?: intent.getStringExtra("templateId")
                // The push-open event needs a non-empty target; missing template, task or language
                // values are sent as empty strings.
                if (!pushTarget.isNullOrEmpty()) {
                    val pushInfo = mutableMapOf<String, String>()
                    pushInfo["push_module_id"] = templateId ?: ""
                    pushInfo["push_task_id"] = pushActionInfo ?: ""
                    pushInfo["push_lang"] = pushLanguage ?: ""
                    Analytics.reportEvent("app_push_open_tech", pushInfo)
                }
                // CLEAR_TASK with NEW_TASK replaces the task's stack with the map screen, so back
                // does not return to the splash.
                if (AccountManager.getInstance().isLogin) {
                    if (pushTarget.isNullOrEmpty()) {
                        ARouter
                            .getInstance()
                            .build("/road/map")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(this, createFinishCallback())
                    } else {
                        // Forwards the four push values under their original keys so the map
                        // screen can act on the target.
                        ARouter
                            .getInstance()
                            .build("/road/map")
                            .withString("target", pushTarget)
                            .withString("pushLanguage", pushLanguage)
                            .withString("templateId", templateId)
                            .withString("taskId", pushActionInfo)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(this, createFinishCallback())
                        // start route map
                    }
                } else {
                    // Welcome already shown but not logged in: go to login without clearing the
                    // task.
                    ARouter
                        .getInstance()
                        .build("/login/login")
                        .navigation(this, createFinishCallback())
                }
            }
        }
    }

    /**
     * A null property stores nothing.
     */
    override fun onNotchPropertyCallback(notchProperty: NotchProperty?) {
        notchProperty?.let {
            val height = it.height
            KvStore.getDefault().putInt("KEY_NOTCH_HEIGHT", height)
            val statusBarHeight = NotchUtils.getStatusBarHeight(this)
            // Stores the larger of cutout and status bar height, e.g. cutout 80 and status bar 72
            // gives 80; the raw cutout height is kept separately.
            val finalHeight = maxOf(height, statusBarHeight)
            KvStore.getDefault().putInt("KEY_STATUE_HEIGHT", finalHeight)
        }
    }
}
