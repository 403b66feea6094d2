/*
 * Hosts an in-app WebView page whose URL, title, orientation and top-bar layout come from intent
 * extras. onCreate runs a fixed order: handleIntent reads the extras into fields, initUI picks one
 * of three top-bar layouts, initWebViewSettings configures the WebView and its JavaScript bridge,
 * and loadUrl sets the auth cookie and loads either the page or a bundled error page. The page
 * callbacks onLoadStarted, onLoadFinished and onReceivedTitle update the progress bar, close
 * button, title and optional audio. Pages send messages in through the bridge dispatcher and get
 * replies through evalString, while onPause and onResume pause the WebView and gate audio through
 * isFront.
 */
package com.alvetro.niuwa.module.webview

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.alvetro.common.R
import com.alvetro.common.databinding.ActivityInternalWebBinding
import com.alvetro.common.jsbridge.ApiBridge
import com.alvetro.common.jsbridge.AppInfoBridge
import com.alvetro.common.jsbridge.RouteBridge
import com.alvetro.common.jsbridge.TrackEventBridge
import com.alvetro.common.jsbridge.UserInfoBridge
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.niuwa.module.mediaplayer.SimpleMediaPlayer
import com.alvetro.niuwa.module.webview.base.callback.OnWebChromeClientListener
import com.alvetro.niuwa.module.webview.base.callback.WebActionClient
import com.alvetro.niuwa.module.webview.util.WebAmplitudeHelper
import com.bravomex.bridge.H5BridgeDispatcher
import com.bravomex.bridge.JsBridgeClient
import com.bravomex.bridge.context.H5BridgeContext
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.core.util.common.DeviceInfo
import app.core.util.common.NetworkUtil
import app.notch.NotchManager
import app.notch.base.NotchCallback
import app.notch.base.NotchProperty
import app.notch.detect.NotchProbeFlags
import app.text.escape.JsonEscaper
import app.login.AccountManager
import app.log.compat.LegacyLog

import java.lang.reflect.InvocationTargetException
import kotlin.math.max

@Route(path = "/web/internalWeb")
open class InternalWebActivity : RouterBaseActivity<ActivityInternalWebBinding>(),
        OnWebChromeClientListener,
        WebActionClient, View.OnClickListener, H5BridgeContext, NotchCallback {

    companion object {
        private val TAG = InternalWebActivity::class.java.simpleName

        private var isLessonReport = false

        const val KEY_IS_IMMERSIVE = "KEY_IS_IMMERSIVE"
        const val KEY_URL = "key_url"
        const val KEY_TITLE = "key_title"
        const val KEY_ORIENTATION = "KEY_ORIENTATION"
        const val PORTRAIT = "portrait"
        const val LANDSCAPE = "landscape"
        const val KEY_IS_LESSON_REPORT = "KEY_IS_LESSON_REPORT"
        const val KEY_HIDE_SUSPENSION_SHARE = "HIDE SUSPENSION SHARE"
        const val KEY_SUSPENSION_BACK_RECOURSE_ID = "SUSPENSION_BACK_RECOURSE_ID"
        const val KEY_IS_SHOW_LEFT_TITLE = "KEY_IS_SHOW_LEFT_TITLE"

        //LessonID
        const val LESSON_ID = "LESSON_ID"
        const val KEY_FULLSCREEN = "KEY_FULLSCREEN"
        const val KEY_GO_BACK_SOURCE = "KEY_GO_BACK_SOURCE"
        const val GO_BACK_TO_HOME = "homeStudy"

        const val KEY_LESSON_TYPE = "LESSON_TYPE"
        const val KEY_SHOW_SUSPENSION_ = "KEY_SHOW_SUSPENSION_"
        const val KEY_SUSPENSION_TOP_MARGIN = "KEY_SHOW_SUSPENSION_TOP_MARGIN"
        const val KEY_SHOW_DEFAULT_BACK = "SHOW_DEFAULT_BACK"

        /**
         * Registers the five bridge plugins with the shared bridge manager once, when the
         * companion object is first initialized, so every instance of this activity exposes the
         * same plugin names to pages.
         */
        init {
            JsBridgeClient.h5BridgeManager().registerBridePlugin(
                    "userInfo",
                    UserInfoBridge::class.java
            )

            JsBridgeClient.h5BridgeManager().registerBridePlugin(
                    "api",
                    ApiBridge::class.java
            )

            JsBridgeClient.h5BridgeManager().registerBridePlugin(
                    "route",
                    RouteBridge::class.java
            )

            JsBridgeClient.h5BridgeManager().registerBridePlugin(
                    "appInfo",
                    AppInfoBridge::class.java
            )

            JsBridgeClient.h5BridgeManager().registerBridePlugin(
                    "trackEvent",
                    TrackEventBridge::class.java
            )
        }
    }

    // base android webview
    var mWebView: WebView? = null

    /**
     * handleIntent fills this from KEY_URL and uses an empty string when the extra is missing.
     * loadUrl, onRefresh and the error-view retry all load this value, and the last two skip the
     * load when it is empty.
     */
    @Autowired(name = KEY_URL)
    @JvmField
    var url: String = ""

    /**
     * handleIntent sets this to an empty string when the extra is absent, and an empty or blank
     * value lets onReceivedTitle replace the shown title with the page's own title.
     */
    @Autowired(name = KEY_TITLE)
    @JvmField
    var title: String? = ""

    private var mImmersive = false

    private var mOrientation: String? = ""

    private var mIsShowSuspension = false

    /**
     * handleIntent defaults this to -1, and initUI applies it only when it is greater than zero,
     * so otherwise the layout's own margin stays.
     */
    private var mSuspensionBackMarginTop = 0

    private var mIsShowDefaultBack = false

    /**
     * Zero makes initUI use the default round back drawable; any other value is used as the
     * drawable resource ID.
     */
    private var mSuspensionBackResourceId = 0

    private var mIsHideSuspensionShare = false

    private var isFullScreen = false

    /**
     * loadUrlNow resets this to false and onLoadFinished sets it to true; while it is true,
     * onLoadStarted no longer shows the progress bar.
     */
    var loadFinished = false

    /**
     * Start time that onLoadFinished subtracts from the current time for its load-cost log line.
     */
    var beginTime: Long = 0

    var isError = false
    /**
     * True between onResume and onPause; playAudio does nothing while it is false.
     */
    var isFront = false
    private var mIsShowLeftTitle = false

    var mSimpleMp: SimpleMediaPlayer? = null
    /**
     * When non-null, this raw resource name is played after every finished page load.
     */
    var mAudioName: String? = null

    var clickTime: Long = 0


    private fun initUI() {
        mWebView = binding.webView
        setTitle(title)
        // Tapping the error view retries the current url, but only when one was given.
        binding.superView.setOnErrorClickListener {
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url)
            }
        }
        binding.progressBarLayout.visibility = View.GONE
        binding.actionShare.visibility = View.GONE
        binding.actionShare.setOnClickListener(this)
        binding.actionBack.setOnClickListener(this)
        // handleIntent defaults this flag to true, which gives the back arrow; passing false swaps
        // in the round close icon.
        binding.actionBack.setImageResource(if (mIsShowDefaultBack) R.drawable.common_nav_icon_back else R.drawable.common_nav_round_icon_close)
        binding.suspensionBackBtn.setOnClickListener(this)


        // The close button finishes the activity outright instead of stepping back through WebView
        // history; onLoadFinished shows it only when canGoBack allows a back step.
        binding.actionClose.setOnClickListener { view ->
            finish()
            overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.superView.hideStateViews()

        // handleIntent defaults mOrientation to portrait, so the screen locks to portrait unless
        // the extra says landscape (case is ignored). Any other value leaves the orientation
        // unchanged.
        if (PORTRAIT.equals(mOrientation, true)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (LANDSCAPE.equals(mOrientation, true)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        if (isFullScreen) {
            DeviceInfo.setFullScreen(this)
        }

        // Exactly one of three layouts is chosen, and immersive takes precedence over the
        // suspension bar. Immersive shows the floating bar without share and waits for notch data
        // to pad it. Suspension shows the floating bar with its optional margin, icon and share
        // button. Otherwise the normal top bar is shown.
        if (mImmersive) {
            // The result arrives in onNotchPropertyCallback, which pushes the floating bar below
            // the notch.
            NotchManager.getInstance().requestNotchInfoWithCallback(this, this)
            binding.topBar.visibility = View.GONE
            binding.suspensionTopBar.visibility = View.VISIBLE
            binding.suspensionShare.visibility = View.GONE

        } else if (mIsShowSuspension) {
            binding.topBar.visibility = View.GONE
            binding.suspensionTopBar.visibility = View.VISIBLE
            if (mSuspensionBackMarginTop > 0) {
                val params: RelativeLayout.LayoutParams? = binding.suspensionTopBar.layoutParams as RelativeLayout.LayoutParams?
                if (params != null) {
                    params.setMargins(0, mSuspensionBackMarginTop, 0, 0);
                }
                binding.suspensionTopBar.layoutParams = params
            }
            binding.suspensionBackBtn.setBackgroundResource(if (mSuspensionBackResourceId == 0) R.drawable.nav_round_icon_back else mSuspensionBackResourceId)
            binding.suspensionShare.visibility = if (!mIsHideSuspensionShare) View.VISIBLE else View.GONE
            binding.suspensionShare.setOnClickListener(this)
            // This lambda replaces the click listener set earlier on the same button, and it still
            // goes through onBackPressed.
            binding.suspensionBackBtn.setOnClickListener { view ->
                onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else {
            binding.topBar.visibility = View.VISIBLE
            binding.suspensionTopBar.visibility = View.GONE

        }
    }

    /**
     * Clears loadFinished before loading so that onLoadStarted shows the progress bar again for
     * this load; a null url loads an empty string.
     */
    private fun loadUrlNow(url: String?) {
        LegacyLog.logVerbose(TAG, "loadUrlNow" + " url = %s", url)
        loadFinished = false
        val webView = binding.webView
        webView.loadUrl(url ?: "")
        SensorsDataAutoTrackHelper.loadUrl2(webView, url ?: "")
    }

    /**
     * Writes the text into exactly one of the two title views, chosen by the left-title extra, and
     * hides the other. INVISIBLE keeps the hidden view's space in the layout.
     */
    private fun setTitle(title: String?) {
        if (mIsShowLeftTitle) {
            binding.leftTitle.text = title
            binding.leftTitle.visibility = View.VISIBLE
            binding.title.visibility = View.INVISIBLE
        } else {
            binding.title.text = title
            binding.leftTitle.visibility = View.INVISIBLE
            binding.title.visibility = View.VISIBLE
        }
    }

    // Shows the local error page when there is no network
    open fun loadUrl(url: String?) {
        // Cookies are set before either branch so the first request already carries the auth
        // cookie. Offline, isError is set and the bundled asset page is loaded in place of the
        // url.
        isError = false
        WebAmplitudeHelper.reportWebViewLoadStart()
        setCookies(url)
        if (NetworkUtil.isNetworkConnected()) {
            loadUrlNow(url)
        } else {
            isError = true
            WebAmplitudeHelper.reportWebViewLoadError()
            loadUrlNow("file:///android_asset/local_error.html")
        }
    }


    private fun initWebViewSettings() {
        binding.webView.webViewClient = CustomWebViewClient(this, this)
        val webSettings: WebSettings = this.binding.webView!!.settings
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTPS pages may not load any HTTP subresources.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Lets pages start audio or video without a user tap.
        webSettings.mediaPlaybackRequiresUserGesture = false

        // appVersion 加入到ua中
        webSettings.userAgentString = webSettings.userAgentString + " niuwa/" + DeviceInfo.getVersionName()

        // Pages call into native code through the object registered under this name, and
        // evalString sends the replies back.
        binding.webView?.addJavascriptInterface(
                H5BridgeDispatcher(this),
                "ggPostMessageHandler"
        )
    }

    override fun onProgressChanged(i: Int) {
    }

    override fun onShowFileChooser(
            webView: WebView?,
            valueCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return false
    }

    override fun getCtx(): Context = this

    /**
     * Skips null URLs and any URL that shouldSetCookies rejects. A logged-in user gets
     * Authorization=<token>; otherwise the cookie is written with an empty value, which replaces
     * any token left from an earlier login.
     */
    fun setCookies(url: String?) {
        if (url == null) {
            return
        }
        if (shouldSetCookies(url)) {
            var value: String
            value = if (AccountManager.getInstance().isLoggedIn) {
                "Authorization=" + AccountManager.getInstance().authToken
            } else {
                "Authorization="
            }
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(".jiligaga.com", value)
        }
    }

    override fun onRefresh() {
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url)
        }
    }

    /**
     * True when the lowercased url contains the hard-coded cookie domain or this app's package
     * name. The package name is compared as it is, not lowercased.
     */
    private fun shouldSetCookies(url: String): Boolean {
        return if (TextUtils.isEmpty(url)) {
            false
        } else url.lowercase().contains("jiligaga.com") || url.lowercase()
                .contains(packageName)
    }

    override fun needTitleBar(): Boolean {
        return false
    }

    override fun onReceivedTitle(title: String?) {
        // The page's title is used only when no title came with the intent, and about:blank is
        // skipped so an empty or failed load does not show it.
        if (this.title.isNullOrBlank()) {
            // H5有问题, 加载错误依旧将blank显示在标题
            if ("about:blank".equals(title, true)) {
                return
            }
            LegacyLog.logDebug(TAG, " title = %s", title)
            setTitle(title)
        }
    }

    override fun onLoadStarted(url: String?) {
        LegacyLog.logDebug(TAG, "[onPageStarted] url = %s", url)
        // After the first finish, this stays hidden for in-page navigations until loadUrlNow
        // starts a new load.
        if (!loadFinished) {
            binding.progressBarLayout.visibility = View.VISIBLE
        }
    }

    override fun onLoadFinished(url: String?) {
        LegacyLog.logDebug(TAG, "[onPageFinished] url = %s", url)
        LegacyLog.logDebug(
                "CrossBaseActivity",
                "cost %dms to load web",
                System.currentTimeMillis() - beginTime
        )
        binding.progressBarLayout.visibility = View.GONE
        loadFinished = true
        // Close is shown only when canGoBack allows a real back step, so on the first page only
        // the back control is visible.
        binding.actionClose.visibility = if (!canGoBack()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mAudioName?.let { playAudio(it) }
    }

    open fun stopAudio() {
        mSimpleMp?.stop()
    }

    fun playAudio(audioName: String) {
        if (isFront) {
            initMediaPlayer()
            val array = audioName.split("[.]".toRegex()).toTypedArray()
            if (array.isNotEmpty()) {
                val audioPathString = "android.resource://${this.packageName}/raw/${array[0]}"
                mSimpleMp?.start(audioPathString)
            }
        }
    }

    open fun initMediaPlayer() {
        // Creates the player only once per activity, with no-op listeners, and onDestroy releases
        // it.
        if (mSimpleMp == null) {
            mSimpleMp = SimpleMediaPlayer()
            mSimpleMp?.setMediaPlayerListener(
                    {},
                    {},
                    {}
            )
        }
    }

    fun afterOverrideUrlLoading(url: String?) {

    }


    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Both back buttons go through onBackPressed; other views only get the click tracked.
        when (v?.id) {
            R.id.action_back,
            R.id.suspension_back_btn -> {
                onBackPressed()
            }
            else -> {}

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    override fun onClickBack(){
        super.onClickBack()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // handleIntent runs before super.onCreate so that the fields driven by extras are already
        // set before anything in the base class's creation can read them.
        handleIntent()
        super.onCreate(savedInstanceState)
        initUI()
        initWebViewSettings()
        loadUrl(url)
        // After the first load starts, the page URL is reported. The lesson-report event fires
        // only when that extra is the string "true", not a boolean extra.
        WebAmplitudeHelper.reportWebViewEvent(url)
        if (intent?.getStringExtra(KEY_IS_LESSON_REPORT) == "true") {
            WebAmplitudeHelper.reportLessonReportEvent(intent?.getStringExtra(LESSON_ID) ?: "")
        }
    }

    open fun handleIntent() {
        // Each field falls back to a default when its extra is missing, and initUI branches on
        // these defaults.
        url = intent.getStringExtra(KEY_URL) ?: ""
        title = intent.getStringExtra(KEY_TITLE) ?: ""
        mImmersive = intent.getBooleanExtra(KEY_IS_IMMERSIVE, false)
        mOrientation = intent.getStringExtra(KEY_ORIENTATION) ?: PORTRAIT

        mIsShowSuspension = intent.getBooleanExtra(KEY_SHOW_SUSPENSION_, false)
        mIsHideSuspensionShare = intent.getBooleanExtra(KEY_HIDE_SUSPENSION_SHARE, false)
        mSuspensionBackResourceId = intent.getIntExtra(KEY_SUSPENSION_BACK_RECOURSE_ID, 0)
        isFullScreen = intent.getBooleanExtra(KEY_FULLSCREEN, false)
        mSuspensionBackMarginTop = intent.getIntExtra(KEY_SUSPENSION_TOP_MARGIN, -1)
        mIsShowDefaultBack = intent.getBooleanExtra(KEY_SHOW_DEFAULT_BACK, true)
        mIsShowLeftTitle = intent.getBooleanExtra(KEY_IS_SHOW_LEFT_TITLE, false)
    }

    /**
     * Returns false when history holds exactly two entries and the first is the local error page
     * or about:blank, so going back cannot land on that placeholder. For example, an offline error
     * page followed by a successful retry gives two entries, and this reports false. Otherwise,
     * and whenever reading history throws, it defers to WebView.canGoBack, with false when there
     * is no WebView.
     */
    open fun canGoBack(): Boolean {
        var canBack = false
        try {
            var historyList: WebBackForwardList? = null
            try {
                historyList = mWebView?.copyBackForwardList()
            } catch (e: java.lang.Exception) {
            }
            if (historyList != null && historyList.size == 2 &&
                    (historyList.getItemAtIndex(0).url == "file:///android_asset/local_error.html" ||
                            "about:blank".equals(
                                    historyList.getItemAtIndex(0).url, ignoreCase = true
                            ))
            ) {
            } else {
                canBack = mWebView?.canGoBack() ?: false
            }
        } catch (e: java.lang.Exception) {
            canBack = mWebView?.canGoBack() ?: false
        }
        return canBack
    }

    override fun evalString(jsString: String?) {
        binding.webView?.run {
            // Posting puts the call on the WebView's message queue, so it works from any thread.
            // The JSON-escaped string is passed as a single-quoted argument to
            // ggReceiveMessageHandler, and each single quote is escaped as \' so it cannot end the
            // literal early.
            post {
                this.evaluateJavascript("javascript:ggReceiveMessageHandler('${JsonEscaper.escapeJson(jsString)?.replace("'", "\\'")}')") { }
            }
        }
    }

    override fun initActivityState() {
        // In immersive mode, ImmersionBar sets a transparent status bar with dark icons instead of
        // the base class's setup.
        if (mImmersive) {
            val bar = ImmersionBar.with(this)
            bar.transparentStatusBar()
            bar.statusBarDarkFont(true)
            bar.barEnable(true)
            bar.init()
        } else {
            super.initActivityState()
        }
    }


    open fun goBack() {
        binding.webView.goBack()
    }

    public override fun onDestroy() {
        super.onDestroy()
        mSimpleMp?.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        // pause the WebView through reflection
        if (mWebView != null) {
            try {
                // Looks up WebView.onPause by name and invokes it. All four reflection failures
                // are logged and not rethrown, so pausing continues.
                val pauseMethod = Class.forName("android.webkit.WebView")
                if (pauseMethod != null) {
                    val m = pauseMethod.getMethod("onPause")
                    if (m != null) {
                        m.invoke(mWebView)
                    }
                }
            } catch (e: ClassNotFoundException) {
                LegacyLog.logError(TAG, "", e)
            } catch (e: NoSuchMethodException) {
                LegacyLog.logError(TAG, "", e)
            } catch (e: InvocationTargetException) {
                LegacyLog.logError(TAG, "", e)
            } catch (e: IllegalAccessException) {
                LegacyLog.logError(TAG, "", e)
            }
        }
        // Clearing isFront and stopping the player keep audio from starting or playing while the
        // activity is in the background.
        isFront = false
        mSimpleMp?.stop()
    }

    public override fun onResume() {
        super.onResume()

        // resume the WebView through reflection
        if (mWebView != null) {
            try {
                // Mirrors onPause, resuming the WebView by reflection with the same logging of
                // failures.
                val pauseMethod = Class.forName("android.webkit.WebView")
                if (pauseMethod != null) {
                    val m = pauseMethod.getMethod("onResume")
                    if (m != null) {
                        m.invoke(mWebView)
                    }
                }
            } catch (e: ClassNotFoundException) {
                LegacyLog.logError(TAG, "", e)
            } catch (e: NoSuchMethodException) {
                LegacyLog.logError(TAG, "", e)
            } catch (e: InvocationTargetException) {
                LegacyLog.logError(TAG, "", e)
            } catch (e: IllegalAccessException) {
                LegacyLog.logError(TAG, "", e)
            }
        }
        // Setting isFront turns playAudio back on, and full screen is applied again for both
        // full-screen and immersive modes.
        isFront = true
        if (isFullScreen || mImmersive) {
            DeviceInfo.setFullScreen(this)
        }
    }

    public override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Saves the current url under the same key that handleIntent reads.
        outState.putString(KEY_URL, url)
    }


    override fun onNotchPropertyCallback(prop: NotchProperty?) {
        prop ?: return
        // Adds the larger of the reported notch height and the probed offset to the floating bar's
        // existing top padding. For example, a height of 80 and a probed offset of 96 add 96
        // pixels. A null property leaves the padding unchanged.
        val topOffset = max(prop.height, NotchProbeFlags.probeNotchOffset(this))
        with(binding.suspensionTopBar) {
            setPadding(
                    paddingLeft,
                    paddingTop + topOffset,
                    paddingRight,
                    paddingBottom
            )
        }
    }
}
