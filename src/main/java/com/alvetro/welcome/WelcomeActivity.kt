/*
 * Shows a three-step onboarding carousel and then leads to the login screen. On creation it
 * records in WelcomeStore that the welcome was shown and sets up the banner with its adapter, fade
 * transition, page listener and indicator. The banner's onPageSelected callback updates
 * currentPosition and the button label. The confirm button reads that position: it either moves
 * the banner forward or routes to login, and it closes this screen only when login arrives.
 */
package com.alvetro.welcome

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.welcome.databinding.ActivityWelcomeBinding
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer
import app.onboarding.WelcomeStore
import welcome.WelcomeBannerAdapter
import welcome.analytics.BrandAnalytics
import welcome.model.WelcomeItem

@Route(path = "/welcome/welcome")
class WelcomeActivity : RouterBaseActivity<ActivityWelcomeBinding>(),
    OnPageChangeListener {
    /**
     * All three steps use white as their color, and the size of this list sets which page counts
     * as the last one in both the click handler and onPageSelected.
     */
    private val steps by lazy {
            listOf(
                WelcomeItem(R.drawable.welcome_welcome_step1, R.drawable.welcome_welcome_step1_desc, Color.parseColor("#FFFFFF")),
                WelcomeItem(R.drawable.welcome_welcome_step2, R.drawable.welcome_welcome_step2_desc, Color.parseColor("#FFFFFF")),
                WelcomeItem(R.drawable.welcome_welcome_step3, R.drawable.welcome_welcome_step3_desc, Color.parseColor("#FFFFFF"))
            )
    }

    /**
     * This is the zero-based index of the page on screen, and only onPageSelected changes it.
     */
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag is set unconditionally on creation, so it is stored even if the user never
        // reaches the last step.
        WelcomeStore.INSTANCE.setShowedWelcome(true)
        // The binding can be null, and if the banner is missing the carousel setup is skipped
        // without error.
        binding?.banner?.let { banner ->
            banner.addBannerLifecycleObserver(this@WelcomeActivity)
                .setAdapter(WelcomeBannerAdapter(steps))
                .setPageTransformer(AlphaPageTransformer())
                .addOnPageChangeListener(this@WelcomeActivity)
                .setIndicator(binding?.indicator, false)
        }
        binding?.confirm?.let { confirm ->
                confirm.setOnClickListener {
                // The step is reported one-based, so it is 1 while the first page is shown.
                BrandAnalytics.trackNextClick(currentPosition + 1)
                // With three steps, position 2 routes to login, and positions 0 and 1 move the
                // banner forward.
                if (currentPosition >= steps.size - 1) {
                    ARouter.getInstance().build("/login/login").navigation(this@WelcomeActivity,
                        createFinishCallback()
                    )
                } else {
                    // currentPosition is not changed here, and it updates only when the banner
                    // reports the new page through onPageSelected.
                    binding?.banner?.currentItem = currentPosition + 1
                    }
                }
            }
        BrandAnalytics.trackPageView()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {  }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Every page except the last shows the next-step label, and the last page shows the
     * get-started label.
     */
    override fun onPageSelected(position: Int) {
        currentPosition = position
        if (position < steps.size - 1) {
            binding?.confirm?.text = getString(R.string.signup_page_btn_next_step)
        } else {
            binding?.confirm?.text = getString(R.string.home_welcome_page_btn_get_started)
        }
    }

    override fun initActivityState() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .barEnable(true)
            .init()
    }

    // Back navigation is disabled on the welcome screen
    override fun onBackPressed() {}

    /**
     * Only onArrival acts, so if the route is lost or interrupted the user stays on this screen.
     */
    private fun createFinishCallback(): NavigationCallback = object : NavigationCallback {
        override fun onFound(postcard: Postcard?) {}

        override fun onArrival(postcard: Postcard?) {
            finish()
        }

        override fun onInterrupt(postcard: Postcard?) {}

        override fun onLost(postcard: Postcard?) {}
    }

}
