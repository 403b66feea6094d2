/*
 * Runs the password step of an email login, taking the email from the fragment arguments and
 * sending it, with the typed password, to an activity-scoped LoginViewModel. The view model
 * answers through two LiveData streams, observed once per fragment instance. A login result either
 * opens "/login/login_for_enter_password"'s successor route "/road/map" in a fresh task or shows a
 * toast. A forgot-password request shows a blocking loading dialog, and its send-code result
 * either navigates to the verification-code step or shows a toast.
 */
package com.alvetro.login.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentLoginEnterPasswordBinding
import com.bravomex.widget.button.JButtonView
import app.ui.base.BaseBindingFragment
import app.context2.setOnSafeClickListener
import app.deeplink.DeepLinkRouter
import app.web.urls.WebUrls
import ui.dialog.LoadingDialog
import ui.toast.CustomToast
import login.viewmodel.LoginViewModel
import app.analytics.Analytics
@Route(path = "/login/login_for_enter_password")
class LoginEnterPasswordFragment : BaseBindingFragment<FragmentLoginEnterPasswordBinding>(), TextWatcher {

    /**
     * Scoped to the host activity, so the email login flow's other fragments share this instance,
     * and its sendCodeResult and loginResult streams deliver results here.
     */
    private val sharedViewModel: LoginViewModel by activityViewModels()
    private var passwordVisible = false
    private var email: String = ""
    /**
     * Nullable because it takes the value of text?.toString(); login receives it through
     * orEmpty(), so null is sent as an empty string.
     */
    private var password: String? = ""
    private var observing = false
    /**
     * Built on first use, which is the forgot-password click. It cannot be cancelled by the user
     * and is closed only by dismiss() in the two result handlers.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity(), R.layout.layout_common_loading_view).apply {
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or missing "email" key leaves email as an empty string, which
        // is then sent unchanged to sendEmailCode and login.
        email = arguments?.getString("email", "").orEmpty()
    }

    override fun initView() {
        logEvent("login_password_view")
        binding.passwordInput.addTextChangedListener(this)
        setupPolicyText()
        binding.forgetPasswordText.setOnSafeClickListener {
            logEvent("login_password_forget_click")
            // Shown before the request so that onSendCodeResult, which dismisses it, always
            // follows a show on this path.
            loadingDialog.show()
            sharedViewModel.sendEmailCode(email, context)
        }
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.nextStepButton.setOnClick {
            logEvent("login_password_next_click")
            hideKeyboard()
            password = binding.passwordInput.text?.toString()
            // No loading dialog is shown here; onPasswordLoginResult still calls dismiss() when
            // the result arrives.
            sharedViewModel.login(email, password.orEmpty(), context)
        }
        binding.passwordShowLayout.setOnSafeClickListener {
            // Each tap flips the flag and swaps the icon and transformation. After the swap,
            // setSelection puts the cursor back at the end of the text, for example at 8 for an
            // eight-character password, or at 0 when the field is empty.
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                binding.passwordShowIcon.setImageDrawable(resources.getDrawable(R.drawable.login_icon_privacy_policy_check))
                binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.passwordInput.setSelection(binding.passwordInput.text?.length ?: 0)
            } else {
                binding.passwordShowIcon.setImageDrawable(resources.getDrawable(R.drawable.login_icon_privacy_policy_uncheck))
                binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordInput.setSelection(binding.passwordInput.text?.length ?: 0)
            }
        }
        // The observers belong to the fragment, which outlives a rebuilt view, so they are added
        // once and a result already handled is not replayed to them.
        if (observing) return
        observing = true
        sharedViewModel.sendCodeResult.observe(this) { onSendCodeResult(it) }
        sharedViewModel.loginResult.observe(this) { onPasswordLoginResult(it) }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the hint always shows the password label string whenever
        // the fragment returns to the foreground.
        binding.passwordInputLayout.hint = getString(R.string.login_page_text_password)
    }

    private fun setupPolicyText() {
        val fullText = getString(R.string.signup_page_text_policy_agreed)
        val serviceStr = getString(R.string.signup_page_text_service)
        val policyStr = getString(R.string.signup_page_text_policy)
        val formatted = String.format(fullText, serviceStr, policyStr)

        val sc1 = formatted.indexOf(serviceStr)
        val sc2 = formatted.indexOf(policyStr)

        val uss1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DeepLinkRouter.openUrl(requireContext(), WebUrls.userAgreementUrl)
            }
            // Draws the link in the colour color_29C07B with no underline or shadow, in place of
            // the default link style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_29C07B)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val uss2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DeepLinkRouter.openUrl(requireContext(), WebUrls.privacyPolicyUrl)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_29C07B)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val ssb = SpannableString(formatted)
        ssb.setSpan(uss1, sc1, sc1 + serviceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(uss2, sc2, sc2 + policyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.privacyAgreementText.text = ssb
        // LinkMovementMethod is what sends taps to the ClickableSpans, and the transparent
        // highlight hides the tap flash.
        binding.privacyAgreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyAgreementText.highlightColor = Color.TRANSPARENT
    }

    /**
     * A code of 0 counts as success and moves to the verification-code route with codeSource
     * "forget_password" and the same email. Any other code shows the server message, or the
     * poor-network string when that message is null or blank.
     */
    private fun onSendCodeResult(resp: BaseNetResp<*>) {
        loadingDialog.dismiss()
        if (resp.code == 0) {
            val args = Bundle().apply {
                putString("codeSource", "forget_password")
                putString("email", email)
            }
            sharedViewModel.navigateWithArgs("/login/enter_verification_code", args)
        } else {
            context?.let {
                CustomToast(it).also { toast ->
                    toast.configure(if (resp.msg.isNullOrBlank()) getString(R.string.coursedetail_page_toast_poornetwork_c) else resp.msg ?: "")
                    toast.show()
                }
            }
        }
    }

    private fun onPasswordLoginResult(resp: BaseNetResp<*>) {
        loadingDialog.dismiss()
        if (resp.code == 0) {
            // CLEAR_TASK together with NEW_TASK starts the route in a new task with the back stack
            // cleared. The callback finishes this activity once navigation arrives.
            ARouter.getInstance().build("/road/map")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(activity, createNavigationCallback())
        } else {
            context?.let {
                CustomToast(it).also { toast ->
                    toast.configure(getString(R.string.login_page_toast_password_incorrect))
                    toast.show()
                }
            }
        }
    }

    /**
     * Only onArrival acts; a lost or interrupted route leaves the current activity open.
     */
    private fun createNavigationCallback(): NavigationCallback {
        return object : NavigationCallback {
            override fun onFound(postcard: Postcard) { }
            override fun onLost(postcard: Postcard) { }
            override fun onArrival(postcard: Postcard) {
                activity?.finish()
            }
            override fun onInterrupt(postcard: Postcard) { }
        }
    }

    private fun logEvent(name: String) {
        Analytics.logSimpleEvent(name)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Enables the button only when the password field holds at least one character, so
        // clearing the field disables it again.
        binding.nextStepButton.setBtnEnable((s?.length ?: 0) > 0 && (binding.passwordInput.text?.length ?: 0) > 0)
    }

    override fun afterTextChanged(s: Editable?) {}
}
