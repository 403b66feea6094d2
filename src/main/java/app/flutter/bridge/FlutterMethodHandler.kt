/*
 * Answers Flutter method-channel calls. The native side passes in a ChannelResult and a
 * MethodChannel.Result, and each handler reads its arguments from a loosely typed map. A handler
 * either reads or updates account state through AccountManager, or opens routes, login or sharing
 * screens. The handlers that take a Result then set code, msg or data on the ChannelResult and end
 * by calling replyResult. That method sends the ChannelResult to Flutter as one JSON string, using
 * 201 for found or done and -1 for empty or failed.
 */
package app.flutter.bridge

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.talvanix.LazyKeyCacheDelegate
import app.base.ui.BaseViewModel
import app.core.AppContext
import app.login.AccountManager
import app.deeplink.DeepLinkRouter
import app.core.util.common.DeviceInfo
import app.core.util.common.config.AppConfig
import app.common.livedata.LiveData2
import app.flutter.bridge.api.FlutterModule
import app.analytics.Analytics
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.alvetro.common.router.ShareService
import com.alvetro.niuwa.logic.login.Account
import com.bravomex.flutter.bean.ChannelResult
import com.bravomex.flutter.bean.FlutterBabyBean
import io.flutter.plugin.common.MethodChannel
import java.net.URLEncoder
import java.util.Locale

class FlutterMethodHandler : BaseViewModel() {

    private val service by LazyKeyCacheDelegate(FlutterModule::class.java)

    private val innerKeepAliveLiveData = LiveData2<Any>()

    /**
     * Keeping the Lazy itself means Gson is only built the first time gson is read.
     */
    private val gsonLazy = lazy { Gson() }

    private val gson by gsonLazy

    /**
     * Flutter sends the account as a decoded map, so it is turned back into JSON and parsed as
     * Account. A missing key or non-map args passes null to setAccount. The code is left as the
     * caller set it.
     */
    fun setAccount(channelResult: ChannelResult, result: MethodChannel.Result, args: Any?) {
        val accountStr: Account? = if (args is Map<*, *> && args["account"] != null) {
            val json = gson.toJson(args["account"])
            gson.fromJson(json, Account::class.java)
        } else null
        AccountManager.newInstance().setAccount(accountStr)
        replyResult(channelResult, result)
    }

    fun setNickName(channelResult: ChannelResult, result: MethodChannel.Result, args: Any?) {
        val nickName: String? = if (args is Map<*, *> && args["nickName"] != null) {
            args["nickName"] as String
        } else null
        // With no stored account, userInfo is null, so no nick is set and setUserInfo receives
        // null.
        val userInfo = AccountManager.newInstance().getAccount()?.user
        userInfo?.nick = nickName
        AccountManager.newInstance().setUserInfo(userInfo)
        replyResult(channelResult, result)
    }

    /**
     * The code is set to 201 before navigating. A path containing "closeflutter=true" goes through
     * openUrlFinishing with true, and any other non-empty path goes through openUrl.
     */
    fun openRoute(context: Context, channelResult: ChannelResult, result: MethodChannel.Result, args: Any?) {
        val pathStr = if (args is Map<*, *> && args["path"] != null) {
            args["path"] as String
        } else ""
        if (!pathStr.isNullOrEmpty()) {
            channelResult.code = 201
            if (pathStr.contains("closeflutter=true")) {
                DeepLinkRouter.openUrlFinishing(context, pathStr, true)
            } else {
                DeepLinkRouter.openUrl(context, pathStr)
            }
        } else {
            channelResult.code = -1
            channelResult.msg = "path路径为空"
        }
        replyResult(channelResult, result)
    }

    /**
     * The service is looked up by router path. If the lookup does not yield a ShareService, the
     * safe cast gives null and both calls are skipped. Any dialog is hidden before one is shown.
     */
    fun showShareDialog(activity: FragmentActivity, ) {
        val shareService by lazy {
            ARouter.getInstance().build("/share/invite_friends").navigation() as? ShareService
        }
        shareService?.hideShareDialog()
        shareService?.showShareDialog(activity)
    }

    fun isPad(context: Context): Boolean {
        // Only the size bits of screenLayout are compared, so LARGE and XLARGE both count as a
        // pad.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun handleLogout(channelResult: ChannelResult, result: MethodChannel.Result, args: Any?) {
        AccountManager.newInstance().init(AppContext.getContext())
        // A missing or non-Int code becomes 0. Only 401 opens login with 1, and every other value
        // uses -1.
        val exitCode = if (args is Map<*, *>) args["code"] as? Int ?: 0 else 0
        if (exitCode == 401) {
            DeepLinkRouter.openLogin(1)
        } else {
            DeepLinkRouter.openLogin(-1)
        }
        replyResult(channelResult, result)
    }

    fun getDeviceInfo(context: Context, channelResult: ChannelResult, result: MethodChannel.Result) {
        // flutterHost is filled only in debug builds, yet isDebug below is always reported as
        // false.
        val flutterHost = if (AppConfig.isDebug()) {
            AppConfig.flutterHost
        } else ""
        val current: Locale? = Locale.getDefault()
        val deviceInfo: MutableMap<String, Any> = HashMap()
        deviceInfo["appversion"] = DeviceInfo.getVersionName()
        deviceInfo["platform"] = "android"
        // The zone id is URL-encoded, so "America/New_York" becomes "America%2FNew_York".
        deviceInfo["timeZone"] = URLEncoder.encode(DeviceInfo.getTimeZoneId(), "UTF-8")
        // The Accept-Language key is present only when a locale tag is returned.
        DeviceInfo.getLocaleTag(context)?.let {
            deviceInfo["Accept-Language"] = it
        }
        deviceInfo["dev_uni_id"] = DeviceInfo.getIdentifyID()
        deviceInfo["urlEnv"] = AppConfig.getEnv()
        deviceInfo["isDebug"] = false
        deviceInfo["isIpad"] = isPad(context)
        deviceInfo["flutterHost"] = flutterHost
        deviceInfo["countryCode"] = current?.country ?: ""
        deviceInfo["languageCode"] = current?.language ?: ""
        deviceInfo["osVersion"] = Build.VERSION.RELEASE // 系统 Android版本
        deviceInfo["deviceType"] = DeviceInfo.getDeviceModel() // 设备型号
        deviceInfo["deviceBrand"] = Build.BRAND // 设备品牌
        deviceInfo["deviceManufacturer"] = Build.MANUFACTURER // 手机制造商
        channelResult.setData(deviceInfo)
        replyResult(channelResult, result)
    }

    fun getAuth(channelResult: ChannelResult, result: MethodChannel.Result) {
        val map: MutableMap<String, Any> = HashMap()
        if (!TextUtils.isEmpty(AccountManager.newInstance().getAuth())) {
            map["auth"] = AccountManager.newInstance().getAuth()
            channelResult.code = 201
        } else {
            channelResult.code = -1
        }
        // Data is set in both branches, so without auth Flutter gets an empty map with code -1.
        channelResult.setData(map)
        replyResult(channelResult, result)
    }

    fun getBabyInfo(channelResult: ChannelResult, result: MethodChannel.Result) {
        val babyInfo = AccountManager.newInstance().getCurrentBaby()
        // With no current baby, the bean is still sent, with every field null.
        val babyBean = FlutterBabyBean(babyInfo?.nick, babyInfo?.bid, babyInfo?.headPic, babyInfo?.birth, babyInfo?.userNo)
        channelResult.setData(babyBean)
        replyResult(channelResult, result)
    }

    fun returnEmptyResult(channelResult: ChannelResult, result: MethodChannel.Result) {
        val map: MutableMap<String, Any> = HashMap()
        channelResult.code = -1
        channelResult.setData(map)
        replyResult(channelResult, result)
    }

    fun trackEvent(channelResult: ChannelResult, result: MethodChannel.Result, args: Any?) {
        if (args is Map<*, *>) {
            val eventName: String = args["eventName"] as String
            // Props that are neither null nor a map match no branch, so no event is tracked. The
            // reply is still sent.
            when (val eventProps: Any? = args["eventProps"]) {
                null -> {
                    Analytics.track(eventName)
                }
                is Map<*, *> -> {
                    Analytics.track(eventName, eventProps as Map<String, *>)
                }
            }
        }
        replyResult(channelResult, result)
    }

    /**
     * A new Gson is built for each reply. Anything thrown by result.success is caught and dropped,
     * so the handler returns normally.
     */
    fun replyResult(channelResult: ChannelResult, result: MethodChannel.Result, tag: String = "FlutterActivityModel") {
        val response = Gson().toJson(channelResult)
        try {
            result.success(response)
        } catch (e: Exception) {
        }
    }

    fun getLoginUser(channelResult: ChannelResult, result: MethodChannel.Result) {
        // The user is sent only when logged in, with code 201. Otherwise the code is -1 and data
        // is left unchanged.
        if (AccountManager.newInstance().isLoggedIn) {
            channelResult.setData(AccountManager.newInstance().getAccount()?.user)
            channelResult.code = 201
        } else {
            channelResult.code = -1
        }
        replyResult(channelResult, result)
    }

}
