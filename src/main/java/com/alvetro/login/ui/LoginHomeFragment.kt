/*
 * Shows the entry screen with sign-up and log-in buttons and sizes its header images to the screen
 * width and device class. Sign-up opens a deep link with an empty email, and log-in routes to the
 * register-or-login page with register_type 1. The visitorResult observer of the activity-scoped
 * VisitorAccountViewModel dismisses the loading dialog. On success it records a skipped
 * registration and clears the task to open the road map; on failure it shows the server message as
 * a toast.
 */
package com.alvetro.login.ui

import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentLoginHomeBinding
import com.bravomex.widget.button.JButtonView
import app.base.ui.BaseVbFragment
import app.login.util.RegisterTracker
import login.viewmodel.VisitorAccountViewModel
import app.kv.KvStore
import app.core.util.LessonConstants
import app.core.util.common.DeviceInfo
import app.notch.detect.NotchProbeFlags
import app.deeplink.DeepLinkRouter
import ui.dialog.LoadingDialog
import ui.toast.CustomToast

class LoginHomeFragment : BaseVbFragment<FragmentLoginHomeBinding>() {
    /**
     * Non-cancellable, so only the visitorResult observer dismisses it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity(), R.layout.layout_common_loading_view).apply {
            setCancelable(false)
        }
    }
    private val viewModel: VisitorAccountViewModel by activityViewModels()
    override fun initView() {
        // add tracking
        RegisterTracker.instance.trackEvent("boot_view")
        // Layout sizes are applied before the listeners and the observer are attached.
        adjustLayout()
        binding.signUpButton.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                RegisterTracker.instance.trackEvent("boot_signup_click")
                openAgreement()
            }
        })
        binding.loginButton.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                RegisterTracker.instance.trackEvent("boot_login_click")
                navigateToLogin()
            }
        })
        viewModel.visitorResult.observe(
            this,
            Observer { it ->
                loadingDialog.dismiss()
                // Code 0 is tracked as a visitor uid created through "register_skip".
                if (it.code == 0) {
                    RegisterTracker.instance.trackUidCreated("register_skip")
                    navigateToRoadMap()
                } else {
                    showToast(it.msg)
                }
            }
        )
    }

    /**
     * 导航到指定的页面
     */
    private fun navigateToLogin() {
        ARouter.getInstance().build("/login/registerOrLogin")
            .withInt("register_type", 1)
            .navigation()
    }

    private fun navigateToRoadMap() {
        // CLEAR_TASK combined with NEW_TASK makes the road map the only activity in the new task.
        // The whereKey extra marks the entry as coming from registration.
        ARouter.getInstance().build("/road/map")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString(LessonConstants.whereKey, LessonConstants.registerKey)
            .navigation(activity, navigationCallback)
    }

    private fun openAgreement() {
        DeepLinkRouter.openSignup(activity, "")
    }

    /**
     * The getter builds a new callback on every access. Only onArrival acts: it finishes the host
     * activity once the road map has been reached.
     */
    val navigationCallback: NavigationCallback
        get() = object : NavigationCallback {
            override fun onFound(postcard: Postcard) {}
            override fun onLost(postcard: Postcard) {}
            override fun onArrival(postcard: Postcard) {
                activity?.finish()
            }

            override fun onInterrupt(postcard: Postcard) {}
        }

    override fun onResume() {
        super.onResume()
        val store = KvStore.getDefault()
        // Resets the stored selection date to 0 each time this screen resumes.
        store.putLong("create_baby_select_date", 0L)
    }

    /**
     * 适配平板
     */
    private fun adjustLayout() {
        // These casts require the button, background and title to sit in RelativeLayout,
        // LinearLayout and RelativeLayout parents; any other parent throws ClassCastException.
        val magicButtonLayoutParams = binding.loginButton.layoutParams as RelativeLayout.LayoutParams
        val backgroundLayoutParams = binding.backgroundImage.layoutParams as LinearLayout.LayoutParams
        val screenWidth = DeviceInfo.getScreenWidth()
        backgroundLayoutParams.width = screenWidth
        val titleParams = binding.titleImage.layoutParams as RelativeLayout.LayoutParams
        titleParams.width = screenWidth
        // Tablet branch example: at width 1200 the background is 1200*1581/1869 = 1015 px high,
        // and the title is 720 px wide and 720*636/1125 = 407 px high.
        if (DeviceInfo.isLargeScreen(context)) {
            // The dimension is divided by 1.5 and truncated to whole pixels.
            magicButtonLayoutParams.topMargin = (resources.getDimension(R.dimen.ui_qb_px_64) / 1.5).toInt()
            binding.backgroundImage.setImageResource(R.drawable.onboarding_img_bg_pad)
            backgroundLayoutParams.height = screenWidth * 1581 / 1869 // 图片宽高
            titleParams.width = (screenWidth * 0.6).toInt()
            titleParams.height = titleParams.width * 636 / 1125
            // 注册按钮适配
            val signUpParams = binding.signUpButton.layoutParams as ConstraintLayout.LayoutParams
            signUpParams.bottomMargin = (resources.getDimension(R.dimen.ui_qb_px_100) / 1.5).toInt()
            binding.signUpButton.layoutParams = signUpParams
        } else {
            // Phone branch: the button's top margin equals the notch top inset.
            magicButtonLayoutParams.topMargin = NotchProbeFlags.getTopInset(activity)
            // At width 1080 the background is 1080*1581/1125 = 1517 px and the title 610 px high,
            // with integer division truncating.
            backgroundLayoutParams.height = screenWidth * 1581 / 1125 // 图片宽高
            titleParams.height = screenWidth * 636 / 1125
        }
        // The modified params are assigned back so the views lay out again with them.
        binding.loginButton.layoutParams = magicButtonLayoutParams
        binding.backgroundImage.layoutParams = backgroundLayoutParams
        binding.titleImage.layoutParams = titleParams
    }

    /**
     * A null or blank msg falls back to the generic network string, and nothing is shown without a
     * context.
     */
    private fun showToast(msg: String?) {
        context?.let {
            val toast = CustomToast(it)
            toast.configure(
                if (msg.isNullOrBlank()) {
                    getString(R.string.coursedetail_page_toast_poornetwork_c)
                } else {
                    msg
                },
            )
            toast.show()
        }
    }
}
