/*
 * Hosts a Flutter screen inside an ARouter-routed activity. onCreate builds a
 * FlutterActivityDelegate, which reads engine, route, render and restoration settings back through
 * the Host overrides below, and each Android lifecycle or input callback is then forwarded to that
 * delegate until release() sets it to null. Once the engine exists, setupChannels opens a method
 * channel and an event channel. On the method channel, "flutterToNative" calls are dispatched by
 * bridge and action to the FlutterMethodHandler view model; the event channel keeps a sink only
 * while Dart listens. A LifecycleRegistry created next to the delegate replaces the activity's own
 * lifecycle for observers. Order in onCreate matters: the delegate must exist before the channels,
 * because setupChannels gives up when there is no engine.
 */
package com.bravomex.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.alvetro.common.view.RouterBaseActivity
import com.bravomex.flutter.bean.ChannelResult
import com.bravomex.flutter.databinding.ActivityFlutterBinding
import com.bravomex.flutter.utils.FlutterMainActivityLaunchConfigs
import com.bravomex.road.utils.VipSource
import app.flutter.bridge.FlutterMethodHandler
import app.modules.flutter.container.FlutterActivityDelegate
import app.road.anim.TrialVipPopup
import log.JLog
import io.flutter.embedding.android.DrawableSplashScreen
import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.embedding.android.FlutterTextureView
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.SplashScreen
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterShellArgs
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformPlugin
import io.flutter.util.ViewUtils

@Route(path = "/flutter/parent")
open class FlutterMainNewActivity : RouterBaseActivity<ActivityFlutterBinding>(),
    FlutterActivityDelegate.Host,
    LifecycleOwner {

    companion object {
        const val TAG = "FlutterMainNewActivity"
    }

    /**
     * Scoped to this activity by viewModels(), so every bridge action in handleFlutterCall talks
     * to the same handler instance.
     */
    private val methodHandler: FlutterMethodHandler by viewModels()
    /**
     * Generated once per activity instance and passed to the delegate when the Flutter view is
     * created.
     */
    private val flutterViewId = ViewUtils.generateViewId(61938)
    /**
     * Null before initFlutterDelegate and again after release(); every lifecycle forwarder checks
     * it through isDelegateAttached before calling it.
     */
    var flutterDelegate: FlutterActivityDelegate? = null
    /**
     * Created in initFlutterDelegate; while it is still null, getLifecycle falls back to the
     * activity's own lifecycle.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    private var methodChannel: MethodChannel? = null
    private var eventChannel: EventChannel? = null
    /**
     * Holds the sink only between the stream handler's onListen and onCancel.
     */
    private var eventSink: EventChannel.EventSink? = null

    // 获取页面路由地址
    @JvmField
    @Autowired(name = "key_flutter_url")
    var mJlgg: String = ""

    // 通道名称
    //bridge名称
    private val userInfoBridge = "userInfo"
    /**
     * These values are compared with the "bridge" entry of a flutterToNative call; any bridge not
     * listed here falls through to returnEmptyResult.
     */
    private val trackEventBridge = "trackEvent"
    private val appInfoBridge = "appInfo"
    private val routeBridge = "route"
    private val cybertronBridge = "cybertron"

    //userinfo名称
    private val getAllUserInfoAction = "getAllUserInfo"
    /**
     * Action names are only compared after the bridge has matched userInfo, so the same action
     * string under another bridge is not dispatched here.
     */
    private val getCurrentBabyAction = "getCurrentBaby"
    private val getAuthAction = "getAuth"
    private val logoutAction = "logout"
    private val updateUserInfoAction = "updateUserInfo"
    private val updateAccountInfoAction = "updateAccountInfo"

    //track event名称
    private val sendAction = "send"

    //appInfo名称
    private val getAllAppInfoAction = "getAllAppInfo"

    //route名称
    private val openPageAction = "openPage"

    //cybertron名称
    private val loadingAction = "loading"
    /**
     * Cybertron actions drive native UI: closing the screen, sharing, the trial popup and the
     * loading overlay.
     */
    private val closeFlutterAction = "closeFlutter"
    private val inviteFriendsAction = "inviteFriends"
    private val getFreeTrailAction = "getFreeTrail"

    /**
     * A null delegate counts as "not from host", so the generated plugins are registered in that
     * case too.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        if (flutterDelegate == null || !flutterDelegate!!.isFlutterEngineFromHost()) {
            GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine)
        }
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
    }

    override fun getActivity() = this

    override fun getContext(): Context = this

    /**
     * The bundle path is only overridden from the intent when both conditions hold.
     */
    override fun getAppBundlePath(): String {
        // A debuggable build started with ACTION_RUN takes the app bundle path from the intent.
        if (isDebuggable() && Intent.ACTION_RUN == intent.action) {
            val appBundlePath = intent.dataString
            if (appBundlePath != null) {
                return appBundlePath
            }
        }

        // Release builds, other intent actions and a run intent without data all end here.
        return ""
    }

    /**
     * A missing meta-data bundle, a missing io.flutter.Entrypoint key and NameNotFoundException
     * all fall back to "main".
     */
    override fun getDartEntrypointFunctionName(): String {
        return try {
            val metaData = getMetaData()
            val desiredDartEntrypoint = metaData?.getString("io.flutter.Entrypoint")
            if (desiredDartEntrypoint != null) desiredDartEntrypoint else "main"
        } catch (e: PackageManager.NameNotFoundException) {
            "main"
        }
    }

    /**
     * On a fresh start onCreate fills mJlgg from the key_flutter_url extra; when there is saved
     * state that assignment is skipped and the field keeps whatever value it already has.
     */
    override fun getInitialRoute(): String {
        JLog.info("flutter 的路由=" + mJlgg)
        return mJlgg
    }

    /**
     * After initFlutterDelegate, observers see the registry driven by the lifecycle overrides
     * below instead of the activity's own lifecycle.
     */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry ?: super.getLifecycle()
    }

    /**
     * Returning null means this host supplies no engine of its own.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return null
    }

    /**
     * No splash drawable id in the manifest meta-data gives no splash screen.
     */
    override fun provideSplashScreen(): SplashScreen? {
        val manifestSplashDrawable = getSplashScreenFromManifest()
        return if (manifestSplashDrawable != null) DrawableSplashScreen(
            manifestSplashDrawable
        ) else null
    }

    override fun onFlutterSurfaceViewCreated(flutterSurfaceView: FlutterSurfaceView) {
    }

    override fun onFlutterTextureViewCreated(flutterTextureView: FlutterTextureView) {
    }

    /**
     * Passing this activity as the third argument makes it the plugin's delegate, so
     * popSystemNavigator below is consulted on system pops.
     */
    override fun providePlatformPlugin(activity: Activity?, flutterEngine: FlutterEngine): PlatformPlugin {
        return PlatformPlugin(getActivity(), flutterEngine.platformChannel, this)
    }

    override fun shouldAttachEngineToActivity(): Boolean = true

    override fun getFlutterShellArgs(): FlutterShellArgs = FlutterShellArgs.fromIntent(intent)

    /**
     * Null when the extra is absent; shouldDestroyEngineWithHost and shouldRestoreAndSaveState
     * both branch on that.
     */
    override fun getCachedEngineId(): String? {
        return intent.getStringExtra("cached_engine_id")
    }

    /**
     * Example: with no extras and an engine that does not come from the host, the second read
     * defaults to true. With cached_engine_id set and no destroy extra, the result stays false.
     */
    override fun shouldDestroyEngineWithHost(): Boolean {
        var shouldDestroyEngineWithHost = intent.getBooleanExtra("destroy_engine_with_activity", false)
        // Without a cached or host-provided engine, the engine is destroyed with the activity by default.
        if (cachedEngineId == null) {
            if (flutterDelegate?.isFlutterEngineFromHost() != true) {
                shouldDestroyEngineWithHost = intent.getBooleanExtra("destroy_engine_with_activity", true)
            }
        }
        return shouldDestroyEngineWithHost
    }

    /**
     * Returns null once release() has cleared the delegate.
     */
    fun getFlutterEngine(): FlutterEngine? {
        return flutterDelegate?.getFlutterEngine()
    }

    /**
     * Opaque gives surface rendering; any other background mode gives texture. createFlutterView
     * passes the same choice on as a surface flag.
     */
    override fun getRenderMode(): RenderMode {
        return if (getBackgroundMode() === FlutterMainActivityLaunchConfigs.BackgroundMode.opaque) {
            RenderMode.surface
        } else RenderMode.texture
    }

    /**
     * Mirrors getRenderMode, so surface rendering always pairs with opaque and texture with
     * transparent.
     */
    override fun getTransparencyMode(): TransparencyMode {
        return if (getBackgroundMode() === FlutterMainActivityLaunchConfigs.BackgroundMode.opaque) TransparencyMode.opaque else TransparencyMode.transparent
    }

    /**
     * An explicit extra wins. Otherwise, e.g. with cached_engine_id "a" restoration is off, and
     * with no cached id it is on.
     */
    override fun shouldRestoreAndSaveState(): Boolean {
        if (intent.hasExtra("enable_state_restoration")) {
            return intent.getBooleanExtra("enable_state_restoration", false)
        }
        return if (cachedEngineId != null) {
            false
        } else true
    }

    /**
     * reportFullyDrawn is only called on API 29 (Q) and above.
     */
    override fun onFlutterUiDisplayed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            reportFullyDrawn()
        }
    }

    override fun onFlutterUiNoLongerDisplayed() {
    }

    /**
     * Routes through release(), so later lifecycle callbacks find the delegate null and skip
     * forwarding.
     */
    override fun detachFromFlutterEngine() {
        release()
    }

    /**
     * Returning false leaves the platform plugin to handle the pop itself.
     */
    override fun popSystemNavigator(): Boolean {
        return false
    }

    /**
     * Example: a route such as "/page?orientation=landscape" contains the marker and returns
     * false; any other route keeps portrait.
     */
    override fun needPortrait(): Boolean {
        return !mJlgg.contains("orientation=landscape")
    }

    /**
     * When the delegate is attached, the result goes only to it and super is not called; the same
     * pattern is used for back, permissions and user-leave hints.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isDelegateAttached("onActivityResult")) {
            flutterDelegate?.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        if (isDelegateAttached("onBackPressed")) {
            flutterDelegate?.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only a fresh start reads the route extra, and a missing extra becomes an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (null == savedInstanceState) {
            mJlgg = intent.getStringExtra("key_flutter_url") ?: ""
        }
        super.onCreate(savedInstanceState)
        // The overlay stays visible until Dart sends a loading action with isShow false or the
        // trial popup starts dismissing.
        binding.loadingView.showLoading()
        initFlutterDelegate(savedInstanceState)
        // Must follow initFlutterDelegate, because setupChannels needs the delegate's engine and
        // silently skips channel setup without it.
        setupChannels()
        val flutterView = createFlutterView()
        binding.flutterContainer.addView(flutterView)
    }

    /**
     * Release only runs if nothing has released yet, e.g. detachFromFlutterEngine may already have
     * done it; the registry still receives ON_DESTROY.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isDelegateAttached("onDestroy")) {
            release()
        }
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * The back key is consumed here and routed through onBackPressed, so the delegate sees it; all
     * other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (isDelegateAttached("onNewIntent") && intent != null) {
            getActivityDelegate()?.onNewIntent(intent)
        }
    }

    /**
     * Going down (pause, stop) the delegate is told before the registry; going up (start, resume)
     * the registry moves first.
     */
    override fun onPause() {
        super.onPause()
        if (isDelegateAttached("onPause")) {
            flutterDelegate?.onPause()
        }
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onPostResume() {
        super.onPostResume()
        if (isDelegateAttached("onPostResume")) {
            flutterDelegate?.onPostResume()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (isDelegateAttached("onRequestPermissionsResult")) {
            flutterDelegate?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        if (isDelegateAttached("onResume")) {
            flutterDelegate?.onResume()
        }
    }

    /**
     * Both overloads write the delegate's state into the same outState bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isDelegateAttached("onSaveInstanceState")) {
            flutterDelegate?.onSaveInstanceState(outState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (isDelegateAttached("onSaveInstanceState")) {
            flutterDelegate?.onSaveInstanceState(outState)
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        if (isDelegateAttached("onStart")) {
            flutterDelegate?.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isDelegateAttached("onStop")) {
            flutterDelegate?.onStop()
        }
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (isDelegateAttached("onTrimMemory")) {
            flutterDelegate?.onTrimMemory(level)
        }
    }

    override fun onUserLeaveHint() {
        if (isDelegateAttached("onUserLeaveHint")) {
            flutterDelegate?.onUserLeaveHint()
        } else {
            super.onUserLeaveHint()
        }
    }


    /**
     * Can throw NameNotFoundException, which each caller catches; returns null when the activity
     * declares no meta-data.
     */
    fun getMetaData(): Bundle? {
        val activity = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
        return activity.metaData
    }

    /**
     * An id of 0 means no splash is configured. An id that cannot be resolved is logged and
     * rethrown, while a missing component yields null.
     */
    fun getSplashScreenFromManifest(): Drawable? {
        return try {
            val metaData: Bundle? = getMetaData()
            val splashScreenId = metaData?.getInt("io.flutter.embedding.android.SplashScreenDrawable") ?: 0
            if (splashScreenId != 0)
                ResourcesCompat.getDrawable(resources, splashScreenId, theme)
            else null
        } catch (e: Resources.NotFoundException) {
            JLog.error("Splash screen not found. Ensure the drawable exists and that it's valid.")
            throw e
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * valueOf needs the extra to match a BackgroundMode constant name exactly; without the extra
     * the mode is opaque.
     */
    fun getBackgroundMode(): FlutterMainActivityLaunchConfigs.BackgroundMode {
        return if (intent.hasExtra("background_mode")) {
            FlutterMainActivityLaunchConfigs.BackgroundMode.valueOf(
                intent.getStringExtra("background_mode")!!
            )
        } else FlutterMainActivityLaunchConfigs.BackgroundMode.opaque
    }

    /**
     * Returns null when the delegate is absent; the last argument is true only for surface
     * rendering.
     */
    fun createFlutterView(): View? {
        return flutterDelegate?.onCreateView(null, null, null, flutterViewId, getRenderMode() === RenderMode.surface)
    }

    /**
     * Transparent status bar with dark icons.
     */
    override fun initActivityState() {
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.statusBarDarkFont(true)
        bar.barEnable(true)
        bar.init()
    }

    /**
     * Tests the debuggable bit in the application flags.
     */
    fun isDebuggable(): Boolean {
        return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    fun getActivityDelegate(): FlutterActivityDelegate? {
        return flutterDelegate
    }

    fun getViewModel(): FlutterMethodHandler {
        return methodHandler
    }

    /**
     * The delegate is assigned before onAttach, so host methods that read flutterDelegate during
     * attach see it. The registry is created afterwards, so ON_CREATE is sent only after attach
     * and state restore.
     */
    fun initFlutterDelegate(savedInstanceState: Bundle?) {
        flutterDelegate = FlutterActivityDelegate(this)
        flutterDelegate?.onAttach(this)
        flutterDelegate?.onRestoreInstanceState(savedInstanceState)
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    /**
     * Channel names must match the Dart side exactly; both channels share the engine's binary
     * messenger.
     */
    fun setupChannels() {
        val engine = flutterDelegate?.getFlutterEngine() ?: return
        // 初始化通道监听 监听flutter的调用
        methodChannel = MethodChannel(engine.dartExecutor.binaryMessenger, "com.overseas.jlgl.method.common")
        methodChannel?.setMethodCallHandler { call, result ->
            handleFlutterCall(call, result)
        }
        eventChannel = EventChannel(
            engine.dartExecutor.binaryMessenger,
            "com.overseas.jlgl.event.common"
        )
        eventChannel?.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onCancel(arguments: Any?) {
                eventSink = null
            }

            override fun onListen(arguments: Any?, sink: EventChannel.EventSink?) {
                eventSink = sink
            }

        })
    }

    /**
     * Each branch hands result to exactly one view model call, except getFreeTrail, which defers
     * the reply until the trial popup starts dismissing. Example: bridge "route" with action
     * "openPage" calls openRoute with params, and any method other than flutterToNative gets
     * returnEmptyResult.
     */
    fun handleFlutterCall(call: MethodCall, result: MethodChannel.Result) {
        val channelResult = ChannelResult()
        // A fresh ChannelResult with an empty data map is built per call, so concurrent replies
        // share no state.
        channelResult.data = HashMap<String, Any>()
        if (call.method == "flutterToNative") {
            // Arguments are expected to be a map.
            val arguments = call.arguments as Map<*, *>

            // A missing bridge or action becomes "", which matches no constant and lands in the
            // else branch.
            val bridge = arguments["bridge"] ?: ""
            val action = arguments["action"] ?: ""
            val params = arguments["params"]
            val callbackId = arguments["callbackId"]
            val responseId = arguments["responseId"]
            when (bridge) {
                userInfoBridge -> {
                    when (action) {
                        getAllUserInfoAction -> {
                            getViewModel().getLoginUser(channelResult, result)
                        }
                        getCurrentBabyAction -> {
                            getViewModel().getBabyInfo(channelResult, result)
                        }
                        getAuthAction -> {
                            getViewModel().getAuth(channelResult, result)
                        }
                        logoutAction -> {
                            getViewModel().handleLogout(channelResult, result, params)
                        }
                        updateUserInfoAction -> {
                            getViewModel().setNickName(channelResult, result, params)
                        }
                        updateAccountInfoAction -> {
                            getViewModel().setAccount(channelResult, result, params)
                        }
                        else -> {
                            getViewModel().returnEmptyResult(channelResult, result)
                        }
                    }
                }
                appInfoBridge -> {
                    when (action) {
                        getAllAppInfoAction -> {
                            getViewModel().getDeviceInfo(this, channelResult, result)
                        }
                        else -> {
                            getViewModel().returnEmptyResult(channelResult, result)
                        }
                    }
                }
                routeBridge -> {
                    when (action) {
                        openPageAction -> {
                            getViewModel().openRoute(this, channelResult, result, params)
                        }
                        else -> {
                            getViewModel().returnEmptyResult(channelResult, result)
                        }
                    }
                }

                trackEventBridge -> {
                    when (action) {
                        sendAction -> {
                            getViewModel().trackEvent(channelResult, result, params)
                        }
                        else -> {
                            getViewModel().returnEmptyResult(channelResult, result)
                        }
                    }
                }

                cybertronBridge -> {
                    when (action) {
                        getFreeTrailAction -> {
                            showExitDialog(channelResult, result)
                        }
                        inviteFriendsAction -> {
                            getViewModel().showShareDialog(this)
                            getViewModel().replyResult(channelResult, result)
                        }
                        // The reply is sent before finish(), so Dart gets its answer while the
                        // activity is still alive.
                        closeFlutterAction -> {
                            getViewModel().replyResult(channelResult, result)
                            this.finish()
                        }
                        loadingAction -> {
                            setLoadingVisible(params)
                            getViewModel().replyResult(channelResult, result)
                        }
                        else -> {
                            getViewModel().returnEmptyResult(channelResult, result)
                        }
                    }
                }
                else -> {
                    getViewModel().returnEmptyResult(channelResult, result)
                }
            }
        } else {
            getViewModel().returnEmptyResult(channelResult, result)
        }
    }


    /**
     * The loading overlay is shown first and hidden again in the dismiss listener. The
     * configurer's close button dismisses the dialog and finishes the activity; the Dart reply is
     * sent only from the OnStartDismissListener.
     */
    fun showExitDialog(channelResult: ChannelResult, result: MethodChannel.Result) {
        binding.loadingView.showLoading()
        TrialVipPopup().claimTrial(
            VipSource.PARENT_CENTER,
            this,
            true,
            TrialVipPopup.DialogConfigurer { dialog -> // 关闭返回
                dialog.dismiss()
                finish()
            },
            TrialVipPopup.OnStartDismissListener {
                // 回调flutter
                binding.loadingView.hideStateViews()
                getViewModel().replyResult(channelResult, result)
            }
        )
    }

    /**
     * Non-map params count as false and hide the overlay; {"isShow": true} shows it.
     */
    fun setLoadingVisible(params: Any?) {
        val isShow = if (params is Map<*, *>) {
            params["isShow"] as Boolean
        } else {
            false
        }
        if (isShow) {
            binding.loadingView.showLoading()
        } else {
            binding.loadingView.hideStateViews()
        }
    }

    /**
     * Tears down in order (view, detach, delegate release) before clearing the field, after which
     * every forwarder skips the delegate.
     */
    fun release() {
        flutterDelegate?.onDestroyView()
        flutterDelegate?.onDetach()
        flutterDelegate?.release()
        flutterDelegate = null
    }

    /**
     * Logs the instance hash code and caller name whenever a callback arrives after release.
     */
    fun isDelegateAttached(callerName: String): Boolean {
        if (flutterDelegate == null) {
            JLog.info(
                "stillAttachedForEvent" + hashCode() + " " + callerName + " called after release."
            )
            return false
        }
        return true
    }

    /**
     * Replaces the field directly without calling onAttach or release.
     */
    fun setDelegate(delegate: FlutterActivityDelegate) {
        this.flutterDelegate = delegate
    }

    /**
     * Deep linking is off unless the flutter_deeplinking_enabled meta-data flag is true; a lookup
     * failure also gives false.
     */
    override fun shouldHandleDeeplinking(): Boolean {
        return try {
            val metaData = getMetaData()
            metaData?.getBoolean("flutter_deeplinking_enabled") ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    open fun withCachedEngine(cachedEngineId: String): CachedEngineIntentBuilder {
        return CachedEngineIntentBuilder(FlutterMainNewActivity::class.java, cachedEngineId)
    }


    open fun withNewEngine(): NewEngineIntentBuilder {
        return NewEngineIntentBuilder(FlutterMainNewActivity::class.java)
    }

    /**
     * Holds the target class, the cached engine id and a background mode that starts at the
     * launch-config default.
     */
    class CachedEngineIntentBuilder(
        activityClass: Class<out FlutterMainNewActivity>,
        cachedEngineId: String
    ) {
        protected val activityClass: Class<out FlutterMainNewActivity>
        protected var cachedEngineId: String
        private var backgroundMode: String = FlutterMainActivityLaunchConfigs.DEFAULT_BACKGROUND_MODE

        init {
            this.activityClass = activityClass
            this.cachedEngineId = cachedEngineId
        }
    }

    /**
     * Targets the given activity class, with route "/" and the default background mode.
     */
    class NewEngineIntentBuilder(activityClass: Class<out FlutterMainNewActivity>) {
        protected val activityClass: Class<out FlutterMainNewActivity>

        // 页面路由
        // 指定页面的路由
        protected var routePath: String = "/"
        private var backgroundMode: String = FlutterMainActivityLaunchConfigs.DEFAULT_BACKGROUND_MODE

        init {
            this.activityClass = activityClass
        }

        /**
         * Sets the three extras that onCreate, getBackgroundMode and shouldDestroyEngineWithHost
         * read back on the launched activity.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, activityClass)
                .putExtra("key_flutter_url", routePath)
                .putExtra("background_mode", backgroundMode)
                .putExtra("destroy_engine_with_activity", true)
        }
    }

    /**
     * Equivalent to withNewEngine().createIntent: route "/", default background mode, engine
     * destroyed with the activity.
     */
    open fun createDefaultIntent(launchContext: Context): Intent {
        return withNewEngine().createIntent(launchContext)
    }
}
