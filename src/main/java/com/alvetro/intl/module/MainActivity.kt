/*
 * Hosts the home screen: a two-tab bottom bar that swaps fragments in R.id.container. onCreate
 * fills the tag-keyed fragment map before wiring the tabs, because tab selection looks fragments
 * up by tag. Switching to the profile tab first passes through an UnlockGate and falls back to the
 * study tab if the gate is not passed. The activity also stores notch measurements in KvStore,
 * refreshes the push token, reports lost orders and routes a "target" deep link on first creation.
 */
package com.alvetro.intl.module

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.alvetro.common.router.RefreshPushTokenService
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.intl.databinding.ActivityMainBinding
import com.alvetro.study.home.StudyFragment
import com.alvetro.intl.R
import buy.util.OrderLostUtil
import app.deeplink.DeepLinkRouter
import app.notch.NotchManager
import app.notch.base.NotchCallback
import app.notch.base.NotchProperty
import app.notch.detect.NotchProbeFlags
import app.kv.KvStore
import app.childlock.gate.UnlockGate
import app.analytics.Analytics
import kotlin.math.max

@Route(path = "/app/main")
class MainActivity : RouterBaseActivity<ActivityMainBinding>(), NotchCallback {

    /**
     * Keyed by TAG_STUDY and TAG_ME; the TAG_ME entry exists only when the "/profile/profile"
     * route yields a Fragment.
     */
    val fragments = HashMap<String, Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotchManager.getInstance().requestNotchInfoWithCallback(this, this)
        refreshPushToken()
        // Must run before setupTabs, which selects TAG_STUDY and replaces the container with
        // fragments[tag].
        initFragments()
        setupTabs()
        initMonitor()
        handleDeepLink(savedInstanceState)
    }

    override fun initActivityState() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .barEnable(true)
            .init()
    }

    override fun onNotchPropertyCallback(property: NotchProperty?) {
        property?.let {
            KvStore.getDefault().putInt("KEY_NOTCH_HEIGHT", it.height)
            // Stores the larger of the notch height and the status bar height; for a notch height
            // of 80 and a status bar height of 66 it stores 80.
            KvStore.getDefault().putInt("KEY_STATUE_HEIGHT", max(it.height, NotchProbeFlags.getStatusHeight(this)))
        }
    }

    fun setupTabs() {
        binding.mainBottomTab.apply {
            removeAllViews()
            // Reselecting the current tab does nothing, because the body runs only when tag
            // differs from lastTab.
            onSelect = { tag ->
                if (tag != lastTab) {
                    // No click event is logged while lastTab is still empty.
                    if (!TextUtils.isEmpty(lastTab)) {
                        reportTabClick(tag)
                    }
                    lastTab = tag

                    // The condition reduces to tag == TAG_ME. For TAG_ME both inner terms are
                    // false, so the negation is true and the gate is shown; for TAG_STUDY the
                    // first term is true, so the fragment is replaced directly.
                    if (!(tag == TAG_STUDY || tag != TAG_ME)) {
                        UnlockGate(5).apply {
                            setSource("parent_center")
                            setRequestCode(-1)
                            setCallback {
                                binding.mainBottomTab.selectTab(TAG_STUDY)
                            }
                        }.showUnlock(supportFragmentManager) {
                            if (it) {
                                replaceFragment(
                                    fragments[tag],
                                    R.id.container,
                                    tag,
                                    false
                                )
                            } else {
                                binding.mainBottomTab.selectTab(TAG_STUDY)
                            }
                        }
                    } else {
                        replaceFragment(
                            fragments[tag],
                            R.id.container,
                            tag,
                            false
                        )
                    }
                }
            }
            addTab(
                R.drawable.file_book_line,
                this@MainActivity.resources.getString(R.string.home_page_tab_study),
                R.drawable.book_red_dot,
                TAG_STUDY
            )  // Study tab first

            addTab(
                R.drawable.user_smile_line,
                this@MainActivity.resources.getString(R.string.home_page_tab_mine),
                R.drawable.book_red_dot,
                TAG_ME
            )
            selectTab(TAG_STUDY)
        }
    }

    fun initFragments() {
        fragments.apply {
            put(TAG_STUDY, StudyFragment())
            (ARouter.getInstance().build("/profile/profile").navigation() as? Fragment)?.let {
                put(
                    TAG_ME,
                    it
                )
            }
        }
    }

    fun initMonitor() {
        OrderLostUtil.instance.sendOrderLost()
    }

    fun refreshPushToken() {
        val pushService = ARouter.getInstance()
            .build("/push/refresh_push_token")
            .navigation() as? RefreshPushTokenService
        pushService?.refreshPushToken()
    }

    fun reportTabClick(tabName: String) {
        val params = HashMap<String, String>()
        // Study maps to "1", profile to "2", and any other tag to an empty type value.
        params["type"] = when (tabName) {
            TAG_STUDY -> "1"
            TAG_ME -> "2"
            else -> ""
        }
        Analytics.logEvent("home_icon_click", params)
    }

    fun handleDeepLink(savedInstanceState: Bundle?) {
        // 只在首次创建时处理
        if (savedInstanceState == null) {
            val target = intent.getStringExtra("target") ?: ""
            
            if (target.isEmpty()) return
            
            if (target.startsWith("http://") || target.startsWith("https://") || target.startsWith("jlgg://", ignoreCase = true)) {
                DeepLinkRouter.openUrl(this, target)
            }
        }
    }
    
    companion object {
        /**
         * These values serve as tab tags, fragment-map keys and the tag passed to replaceFragment.
         */
        const val TAG_STUDY = "main_study"
        const val TAG_ME = "main_me"
    }
}
