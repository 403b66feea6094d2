/*
 * Bootstraps the application in each process it runs in, choosing per-process branches from
 * curProcessName. attachBaseContext runs first: it installs MultiDex and records the process name.
 * onCreate then sets up storage, routing, configuration, logging, the download client and
 * NetworkHub for every process. On top of that it adds preloading only in the ":game" process, and
 * main-process-only setup such as Cocos preloading, the disk cache and the push-token refresh. The
 * lazily built AnalyticsSessionManager is shared by onCreate and onConfigurationChanged.
 */
package com.alvetro.intl

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.base.JBase
import com.alvetro.common.router.RefreshPushTokenService
import com.alvetro.intl.module.splash.SplashActivity
import com.alvetro.niuwa.module.game.PreLayoutInflaterManager
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadContext
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManager
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.HeadVideoViewProvider
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection
import com.tencent.mmkv.MMKV
import app.context.AppContextHolder
import app.analytics.AppsFlyerHelper
import api.InstallReferrerTracker
import app.zaldetro.upload.ActivityForegroundTracker
import app.zaldetro.upload.LogInitializer
import app.core.AppContext
import app.download.DownloadCache
import app.core.util.common.DeviceInfo
import app.core.util.common.FileUtil
import app.core.util.common.TypefaceCache
import app.debug.cocos.CocosFontsManager
import app.debug.cocos.CocosPreloader
import app.core.util.common.config.AppConfig
import app.core.util.common.file.FileUtil as StorageFileUtil
import lib.app.network.NetworkHub
import lib.app.network.config.NetworkConfig
import app.upgrade.ActivityTracker
import app.upgrade.CommonParams
import app.upgrade.UpgradeManager
import analytics.AnalyticsEvents
import lib.app.stats.interceptor.DebugInterceptor
import interceptor.SignatureInterceptor
import interceptor.UnauthorizedInterceptor
import app.lifecycle2.LifecycleTracker
import app.flags.FeatureFlags
import app.flags.prefs.PrefsHelper
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.tracking.AnalyticsSessionManager
import java.util.concurrent.TimeUnit

class App : MultiDexApplication() {
    /**
     * Set in attachBaseContext, which the platform calls before onCreate, so every process check
     * in onCreate can rely on it.
     */
    var curProcessName: String? = null

    // 服务单例
    private val serviceLazy = lazy {
        AnalyticsSessionManager()
    }
    val service: AnalyticsSessionManager
        get() = serviceLazy.value

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        PrefsHelper.init()
        RouteTableIndex.write(this)
        ARouter.init(JBase.INSTANCE.application)
        AppContextHolder.appContext = this
        MMKV.initialize(this)
        // Read only after PrefsHelper.init above; when nothing is stored under the key,
        // environment falls back to "prod".
        AppConfig.environment =
            PrefsHelper.getString(
                "DEVELOP_ENVIRONMENT",
                "prod"
            )
        // When flutterEnabled is false the host is the empty string and the preference is not
        // read.
        AppConfig.flutterHost =
            if (AppConfig.flutterEnabled) PrefsHelper.getString(
                "DEVELOP_FLUTTER_HOST",
                AppConfig.defaultFlutterHost
            ) else ""
        LifecycleTracker.INSTANCE.register(this)
        LogInitializer.init(this)
        initNetwork(this)
        // Of the three process names, only ":game" triggers work in this block; the main and
        // ":guavatar" processes pass through it without any step.
        if (curProcessName == "com.alvetro.intl" ||
            curProcessName == "com.alvetro.intl:game" ||
            curProcessName == "com.alvetro.intl:guavatar"
        ) {
            if (curProcessName == "com.alvetro.intl:game") {
                // Lesson-package binding and font loading go to a plain new thread, so the main
                // thread can pre-inflate layouts and video head views at the same time; nothing
                // waits for that thread.
                Thread {
                    initInBackground(
                        this
                    )
                }.start()
                PreLayoutInflaterManager.preInflateLayout(R.layout.view_score_bubble)
                PreLayoutInflaterManager.preInflateLayout(R.layout.abc_layout)
                HeadVideoViewProvider.INSTANCE.getPrimaryVideoHeadView()
                HeadVideoViewProvider.INSTANCE.getSecondaryVideoHeadView()
            }
        }
        if (curProcessName == "com.alvetro.intl") {
            CocosPreloader.getInstance().initAndPreload()

            CocosFontsManager.getInstance().copyFontsAsync()
            StorageFileUtil.init()
            FileUtil.writeNoMediaFile()
            DownloadCache.getInstance().initDiskCache(this)

            // 主进程初始化cocos配置
            CocosLoadContext.INSTANCE.init()
        }
        // Runs in every process, unlike the blocks above, and as the first touch of service here
        // it creates the manager.
        service.init(this)
        initSdk()
        NetworkHub.setConfig(this, object : NetworkConfig() {
            public override val baseUrl: String
                get() = AppConfig.getDomainUrl()

            public override val interceptors: Array<Interceptor>
                get() = if (this.isDebugMode) {
                    arrayOf<Interceptor>(
                        SignatureInterceptor(),
                        UnauthorizedInterceptor(),
                        DebugInterceptor()
                    )
                } else {
                    arrayOf<Interceptor>(
                        SignatureInterceptor(),
                        UnauthorizedInterceptor()
                    )
                }

            public override val extraHeaders: String
                get() = ""

            public override val isDebugMode: Boolean
                get() = false

            public override val isSignEnabled: Boolean
                get() = true
        })

        if (curProcessName == "com.alvetro.intl") {
            ActivityForegroundTracker.register(this)
            ActivityTracker.INSTANCE.register(this)
            InstallReferrerTracker.startRecord(this)
            // ARouter was initialized at the top of onCreate, which navigation requires; if the
            // route resolves to nothing or another type, the safe cast gives null and no refresh
            // happens.
            val pushService: RefreshPushTokenService? = ARouter.getInstance()
                .build("/push/refresh_push_token")
                .navigation() as? RefreshPushTokenService
            pushService?.refreshPushToken()
        }

        // 检查版本
        UpgradeManager.checkUpgrade(SplashActivity::class.java.simpleName)
    }

    private fun initInBackground(app: App) {
        // 初始化LessonPackprManager
        LessonPackageManager.getInstance().preBindeLessonPackageManagerService()
        // 初始化ttf
        TypefaceCache.getTypeface(app.applicationContext, "fonts/alvetro_bold.ttf")
    }

    /**
     * MultiDex.install precedes other work that may load classes from secondary dex files, and the
     * process name is resolved here so it is ready before onCreate.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        FeatureFlags.setEnabled(false)
        MultiDex.install(this)
        curProcessName = DeviceInfo.getProcessName(this)
    }
    fun initSdk() {
        // AppFlyer 上报
        AppsFlyerHelper.init(
            this,
            "YOUR_APPSFLYER_DEV_KEY",
            AnalyticsEvents.getEventNames(),
            false
        )
        CommonParams.setAppsFlyerId(AppsFlyerHelper.getAppsFlyerUid(this))
    }
    fun initNetwork(app: App) {
        // 设置网络池
        val factory = DownloadOkHttp3Connection.Factory()
        // The pool keeps at most 5 idle connections, each evicted after 10 idle minutes.
        val builder: OkHttpClient.Builder =
            factory.builder().connectionPool(ConnectionPool(5, 10, TimeUnit.MINUTES))
        builder.connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
        val pushBuilder = OkDownload.Builder(app.applicationContext)
        pushBuilder.connectionFactory(factory)
        // Installs a process-wide OkDownload instance built on the same connection factory whose
        // builder was configured above.
        OkDownload.setSingletonInstance(pushBuilder.build())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards each configuration change to the shared manager, creating it if onCreate has
        // not touched service yet.
        service.onConfigurationChanged(newConfig)
    }
}
