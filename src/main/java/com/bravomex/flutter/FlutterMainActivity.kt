/*
 * Hosts a Flutter screen inside an Android activity and bridges calls between Dart and native
 * code. onCreate reads the route from the intent, builds one engine that starts Dart at that
 * route, wires a method channel and an event channel, then attaches a FlutterView to the layout.
 * Dart sends "flutterToNative" calls that handleFlutterCall dispatches by bridge and action,
 * mostly to commonViewModel. The back key asks Dart whether it is on its home page before closing.
 * Pause, resume, stop and destroy are forwarded to the engine's lifecycle channel.
 */
package com.bravomex.flutter

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gyf.immersionbar.ImmersionBar
import com.alvetro.common.view.RouterBaseActivity
import com.bravomex.flutter.bean.ChannelResult
import com.bravomex.flutter.databinding.ActivityFlutterBinding
import com.bravomex.road.utils.VipSource
import app.flutter.bridge.FlutterMethodHandler
import app.road.anim.TrialVipPopup
import app.dialog2.DialogController
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import log.JLog

class FlutterMainActivity : RouterBaseActivity<ActivityFlutterBinding>() {

    companion object {
        const val TAG = "FlutterActivity"
    }


    /**
     * Created once in initFlutterEngine and destroyed and cleared in onDestroy; onBackPressed
     * treats null as "no Flutter content" and falls back to default back handling.
     */
    var engine: FlutterEngine? = null
    var flutterView: FlutterView? = null
    var methodChannel: MethodChannel? = null
    var eventChannel: EventChannel? = null

    /**
     * Holds the sink only while Dart listens on the event channel; it is null before onListen and
     * after onCancel.
     */
    var eventSink: EventChannel.EventSink? = null

    /**
     * Initial Flutter route, filled from the "key_flutter_url" extra; needPortrait also scans it
     * for an orientation flag.
     */
    @JvmField
    @Autowired(name = "key_flutter_url")
    var mJlgg: String = ""

    /**
     * Activity-scoped handler; every native reply to a Dart call goes through one of its methods,
     * given resultData and result.
     */
    val commonViewModel: FlutterMethodHandler by viewModels<FlutterMethodHandler>()


    override fun initActivityState() {
        ImmersionBar.with(this).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            barEnable(true)
            init()
        }
    }


    /**
     * Creates the view only on the first call, so repeated calls keep one view. It attaches only
     * if an engine exists, so initFlutterEngine must run first, as onCreate does.
     */
    fun attachFlutterView() {
        if (flutterView == null) {
            flutterView = FlutterView(this)
            flutterView?.addOnFirstFrameRenderedListener(object :
                FlutterUiDisplayListener {

                override fun onFlutterUiDisplayed() {
                }

                override fun onFlutterUiNoLongerDisplayed() {
                }
            })
        }
        engine?.let {
            flutterView?.attachToFlutterEngine(it)
        }
    }

    /**
     * The initial route is set before executeDartEntrypoint because Dart reads it when it starts;
     * setting it later would not change the first page. The `!!` operators rely on the engine
     * being assigned just above.
     */
    fun initFlutterEngine() {
        if (engine == null) {
            engine = FlutterEngine(this)
            engine?.navigationChannel?.setInitialRoute(mJlgg)
            engine?.dartExecutor?.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
            )

            methodChannel =
                MethodChannel(engine!!.dartExecutor.binaryMessenger, "com.overseas.jlgl.method.common")
            methodChannel?.setMethodCallHandler { call, result ->
                handleFlutterCall(call, result)
            }

            eventChannel = EventChannel(engine!!.dartExecutor.binaryMessenger, "com.overseas.jlgl.event.common")
            eventChannel?.setStreamHandler(object : EventChannel.StreamHandler {
                override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                    eventSink = events
                }

                override fun onCancel(arguments: Any?) {
                    eventSink = null
                }
            })

        }
    }

    /**
     * Dart sends these names, and handleFlutterCall matches them by string equality, so renaming
     * one breaks the matching call from Flutter.
     */
    var userInfoBridge: String = "userInfo"
    var trackEventBridge: String = "trackEvent"
    var appInfoBridge: String = "appInfo"
    var routeBridge: String = "route"
    var cybertronBridge: String = "cybertron" //定制化需求的bridge
    var getAllUserInfoAction: String = "getAllUserInfo" // 获取用户信息
    var getCurrentBabyAction: String = "getCurrentBaby" // 获取baby信息

    var getAuthAction: String = "getAuth"
    var logoutAction: String = "logout" //登出
    var updateUserInfoAction: String = "updateUserInfo" // 更新用户信息
    var updateAccountInfoAction: String = "updateAccountInfo" // 更新账号信息

    var sendAction: String = "send" // 打点

    var getAllAppInfoAction: String = "getAllAppInfo" // 获取app信息

    var openPageAction: String = "openPage" // 跳转页面

    var loadingAction: String = "loading" // 显示或隐藏加载框

    var closeFlutterAction: String = "closeFlutter" // 关闭FlutterActivity

    var inviteFriendsAction: String = "inviteFriends" //打开邀请好友

    var getFreeTrailAction: String = "getFreeTrail" //获取免费试用


    // Flutter传递过来的事例
    //  {
    //         "method":"flutterToNative",
    //         "arguments":{
    //           "bridge": "userInfo",
    //           "action":"getAllUserInfo",
    //           "params": {
    //            },
    //           "callbackId":$callbackId,
    //           "responseId": "0"
    //         }
    //  }

    fun handleFlutterCall(call: MethodCall, result: MethodChannel.Result) {
        // A fresh result holder with an empty data map is built for each call, so replies never
        // share state. An unknown method, bridge or action always ends in returnEmptyResult. For
        // example, bridge "route" with action "openPage" passes params to openRoute.
        var resultData = ChannelResult().apply { data = HashMap<String, Any>() }
        if (call.method == "flutterToNative") {
            val arguments = call.arguments as Map<*, *>

            // A missing bridge or action becomes "", which matches no name and falls to an else
            // branch.
            val bridge = arguments["bridge"] ?: ""
            val action = arguments["action"] ?: ""
            val params = arguments["params"]

            val callbackId = arguments["callbackId"]
            val responseId = arguments["responseId"]

            when (bridge) {
                userInfoBridge -> {
                    when (action) {
                        getAllUserInfoAction -> { // 获取用户信息
                            commonViewModel.getLoginUser(resultData, result)
                        }

                        getCurrentBabyAction -> { // 获取baby信息
                            commonViewModel.getBabyInfo(resultData, result)
                        }

                        getAuthAction -> {
                            commonViewModel.getAuth(resultData, result)
                        }

                        logoutAction -> { // 登出
                            commonViewModel.handleLogout(resultData, result, params)
                        }

                        updateUserInfoAction -> { // 更新用户信息
                            commonViewModel.setNickName(resultData, result, params)
                        }

                        updateAccountInfoAction -> { // 更新账号信息
                            commonViewModel.setAccount(resultData, result, params)
                        }

                        else -> {
                            commonViewModel.returnEmptyResult(resultData, result)
                        }
                    }
                }

                appInfoBridge -> { // 获取系统信息
                    when (action) {
                        getAllAppInfoAction -> {
                            commonViewModel.getDeviceInfo(this, resultData, result)
                        }

                        else -> {
                            commonViewModel.returnEmptyResult(resultData, result)
                        }
                    }
                }

                routeBridge -> { // 跳转路由
                    when (action) {
                        openPageAction -> {
                            commonViewModel.openRoute(this, resultData, result, params)
                        }

                        else -> {
                            commonViewModel.returnEmptyResult(resultData, result)
                        }
                    }
                }

                trackEventBridge -> { // 打点
                    when (action) {
                        sendAction -> {
                            commonViewModel.trackEvent(resultData, result, params)
                        }

                        else -> {
                            commonViewModel.returnEmptyResult(resultData, result)
                        }
                    }
                }

                cybertronBridge -> { // 定制化需求
                    when (action) {
                        getFreeTrailAction -> { // 打开购买免费试用
                            // This reply is deferred: showExitDialog answers Dart only when the
                            // trial popup starts dismissing.
                            showExitDialog(resultData,result)
                        }

                        inviteFriendsAction -> { // 打开邀请好友
                            commonViewModel.showShareDialog(this)
                            commonViewModel.replyResult(resultData, result)
                        }

                        closeFlutterAction -> { // 关闭FlutterActivity
                            // The reply is sent before finish so Dart gets its answer while the
                            // engine still exists.
                            commonViewModel.replyResult(resultData, result)
                            finish()
                        }

                        loadingAction -> { // 打开或关闭loading
                            setLoading(params)
                            commonViewModel.replyResult(resultData, result)
                        }

                        else -> {
                            commonViewModel.returnEmptyResult(resultData, result)
                        }
                    }
                }

                else -> {
                    commonViewModel.returnEmptyResult(resultData, result)
                }
            }


        } else { // 不处理其他的回调
            commonViewModel.returnEmptyResult(resultData, result)
        }
    }

    /**
     * Loading stays visible while the trial claim runs. If the configurer is called, it dismisses
     * the dialog and closes the activity. On dismissal, the listener hides loading and answers the
     * pending Dart call.
     */
    fun showExitDialog(resultData: ChannelResult, result: MethodChannel.Result) {
        binding.loadingView.showLoading()
        TrialVipPopup().claimTrial(VipSource.PARENT_CENTER, this, true,
            object : TrialVipPopup.DialogConfigurer {
                override fun configure(dialog: DialogController) {
                    dialog.dismiss()
                    finish()
                }
            }, object : TrialVipPopup.OnStartDismissListener {
                override fun onDismiss() {
                    binding.loadingView.hideStateViews()
                    commonViewModel.replyResult(resultData, result)
                }
            })

    }

    override fun needPortrait(): Boolean {
        // A route such as "/vip?orientation=landscape" returns false, so that screen is not locked
        // to portrait.
        return !mJlgg.contains("orientation=landscape")
    }

    /**
     * A non-map or null params leaves isShow false, which hides loading. For example, {"isShow":
     * true} shows it.
     */
    fun setLoading(params: Any?) {
        var isShow = false
        if (params is Map<*, *>) {
            isShow = params["isShow"] as Boolean
        }
        if (isShow) { // 显示
            binding.loadingView.showLoading()
        } else {  // 关闭loading
            binding.loadingView.hideStateViews()
        }
    }



    /**
     * Dart decides whether back pops its own page. A false reply pops one Flutter route, while any
     * other reply, an error or notImplemented closes the activity. invokeMethod returns Unit, so
     * the elvis branch runs only when methodChannel is null.
     */
    override fun onBackPressed() {
        if (engine != null) {
            JLog.error("Flutter FlutterEngined 调用了")

            methodChannel?.invokeMethod("isHomePage", null, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    JLog.error("Flutter MethodChannel 调用success=")
                    if (result == false) {
                        engine?.navigationChannel?.popRoute()
                    } else {
                        finish()
                    }
                }

                override fun error(
                    errorCode: String?, errorMessage: String?,
                    errorDetails: Any?
                ) {
                    JLog.error("Flutter MethodChannel 调用error")
                    finish()
                }

                override fun notImplemented() {
                    JLog.error("Flutter MethodChannel 调用notImplemented")
                    finish()
                }
            }) ?: kotlin.run {
                JLog.error("Flutter onBackPressed调用了,通道无")
                super.onBackPressed()

            }
        } else {
            JLog.error("Flutter onBackPressed调用了")
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is read only on a fresh launch, and it must be set before initFlutterEngine
        // uses it as the initial route.
        if (savedInstanceState == null) {
            mJlgg =
                intent.getStringExtra("key_flutter_url") ?: ""
        }

        super.onCreate(savedInstanceState)
        // Loading stays visible until Dart sends the loading action with isShow false or a trial
        // popup dismisses.
        binding.loadingView.showLoading()
        initFlutterEngine()
        attachFlutterView()
        // The view is added to the container only after it exists and is attached, so the first
        // frame renders from the started engine.
        flutterView?.let {
            binding.flutterContainer.addView(it)
        }
    }


    /**
     * The view is detached before the engine is destroyed, and Dart is told it is detached first.
     * References are cleared so later calls such as onBackPressed see no engine.
     */
    override fun onDestroy() {
        super.onDestroy()
        flutterView?.detachFromFlutterEngine()
        engine?.lifecycleChannel?.appIsDetached()
        engine?.destroy()
        engine = null
        flutterView = null
        methodChannel = null
        eventChannel = null
    }

    /**
     * The back key is consumed here and routed through onBackPressed, so Dart is always asked
     * before the activity closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Tells Dart it is inactive, so it can react before onStop reports it as paused.
     */
    override fun onPause() {
        super.onPause()
        engine?.lifecycleChannel?.appIsInactive()
    }

    override fun onResume() {
        super.onResume()
        // Tells Dart the app is visible and interactive again.
        engine?.lifecycleChannel?.appIsResumed()
    }

    override fun onStop() {
        super.onStop()
        // On stop Dart is reported paused, after the inactive state already sent from onPause.
        engine?.lifecycleChannel?.appIsPaused()
    }

}
