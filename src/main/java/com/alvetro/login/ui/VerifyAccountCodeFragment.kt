/*
 * Runs the screen where the user types the 4-digit email verification code. It counts down before
 * a new code may be requested, then submits or resends through one of three view-model calls
 * chosen by the visitor and change-email flags. The flags and email are read from arguments in
 * onCreate. The latest typed code is kept in verifyCode. A non-cancelable loading dialog is shown
 * on submit or resend and dismissed by whichever result observer fires next. On success the host
 * activity is finished, or the flow moves to a password screen.
 */
package com.alvetro.login.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.base.JBase
import com.alvetro.base.util.CountDownHelper
import com.alvetro.base.widget.NewOnboardingVerificationCodeView
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentEmailVerficationCodeNewBinding
import com.bravomex.widget.button.JButtonView
import app.analytics.Analytics
import app.login.AccountManager
import app.deeplink.DeepLinkRouter
import app.web.urls.WebUrls
import ui.dialog.LoadingDialog
import app.login.util.ForegroundCallbacks
import app.login.util.RegisterTracker
import login.viewmodel.AccountEmailViewModel
import login.viewmodel.VisitorAccountViewModel
import app.ui.base.BaseBindingFragment
import app.context2.ProgressListener
import ui.toast.CustomToast

/**
 *  Onboarding验证码倒计时界面
 */
@Route(path = "/login/verify_account_code")
class VerifyAccountCodeFragment : BaseBindingFragment<FragmentEmailVerficationCodeNewBinding>() {
    /**
     * Stays null until initView builds it, so startCountdown does nothing if it is called before
     * then; onDestroyView destroys it.
     */
    private var countDownHelper: CountDownHelper? = null
    private var changeEmailSource = false
    private var visitor = false
    /**
     * Entry-source key from the arguments. It chooses whether the edit-email link is shown and is
     * passed through to analytics and to the next screens.
     */
    private var verifySource = ""
    /**
     * Both view models are scoped to the host activity, so results posted by them reach every
     * fragment of that activity that observes them.
     */
    private val verifyViewModel: AccountEmailViewModel by activityViewModels()
    private val accountViewModel by activityViewModels<VisitorAccountViewModel>()
    /**
     * Holds the latest input from the code view, set even when it is shorter than four digits;
     * only the enabled button gates submission.
     */
    private var verifyCode = ""
    private var email = ""
    /**
     * Set before the observers are registered in initView so a second initView call skips
     * registering them again.
     */
    private var observing = false
    /**
     * Created on first use. Because setCancelable is false, back press cannot close it, and it
     * stays until one of the result observers calls dismiss.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireActivity(), R.layout.layout_common_loading_view).apply {
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty string or false, so a bare fragment behaves as a
        // non-visitor, non-change-email flow with no edit link.
        email = arguments?.getString("email", "") ?: ""
        verifySource = arguments?.getString("verify_account_source", "") ?: ""
        changeEmailSource = arguments?.getBoolean("change_email_source", false) ?: false
        visitor = arguments?.getBoolean("visitor", false) ?: false
    }

    override fun initView() {
        registerBackgroundListener()
        trackPageShow()
        // Visitor and change-email flows always get the plain hint. Otherwise only the four listed
        // sources get the clickable edit-email link, and any other source, including an empty one,
        // gets the plain hint.
        if (changeEmailSource || visitor) {
            showSendNotification(false)
        } else {
            when (verifySource) {
                "verify_account_source_redeem" -> showSendNotification(true)
                "verify_account_source_log_out" -> showSendNotification(true)
                "verify_account_source_buy_activity" -> {
                    showSendNotification(true)
                }
                "verify_account_source_home_page" -> {
                    showSendNotification(true)
                }
                else -> showSendNotification(false)
            }
        }
        // 显示协议同意文案
        showPolicyText()
        // The helper is tied to the fragment lifecycle, and a fresh one is built every time the
        // view is initialised.
        countDownHelper = CountDownHelper(lifecycle)
        startCountdown()
        // 验证码输入框
        binding.verificationCodeView.focusInput()
        binding.verificationCodeView.setOnCodeFinishListener(object : NewOnboardingVerificationCodeView.OnCodeFinishListener {
            override fun onCodeChanged(codeView: View?, code: String?) {
                // A null code counts as length 0, so the button stays disabled. For example, 3
                // digits disable it and 4 digits enable it.
                binding.nextStepButton.setBtnEnable(code?.length == 4)
                verifyCode = code ?: ""
            }

            override fun onCodeFinished(codeView: View?, code: String?) {
            }
        })

        binding.nextStepButton.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                loadingDialog.show()
                // Submit route: visitors bind the email through accountViewModel. Others either
                // confirm a changed email or validate ownership of the current one; the last case
                // sends only the code.
                if (!visitor) {
                    if (changeEmailSource) {
                        verifyViewModel.changeEmailVerify(email, verifyCode, context)
                    } else {
                        verifyViewModel.validateMailOwner(verifyCode, context)
                    }
                } else {
                    accountViewModel.bindMail(email, verifyCode, context)
                }
            }

        })
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The observers belong to the fragment, which outlives a rebuilt view, so they are added
        // once and a result already handled is not replayed to them.
        if (observing) return
        observing = true
        // Ownership check result. Code 0 means success, and any other code is treated as a failure
        // whose message is toasted.
        verifyViewModel.validateResult.observe(this){
            loadingDialog.dismiss()
            if(it.code == 0){
                trackResult("success")
                // 尚未设置密码时，继续进入设置密码页面
                if (!AccountManager.getInstance().hasPassword()) {
                    activity?.finish()
                    DeepLinkRouter.openVerifyCompletePwd(verifySource)
                }else {
                    activity?.finish()
                }
            } else {
                trackResult("api_failed")
                // Clears the entered digits so the user can type the code again; the change-email
                // failure path below leaves them in place.
                binding.verificationCodeView.setEmpty(true)
                showToast(it.msg)
            }
        }

        // The three send-result observers handle resend requests alike: success restarts the
        // 60-second countdown and failure only toasts.
        verifyViewModel.sendCodeResult.observe(this){
            loadingDialog.dismiss()
            if(it.code == 0){
                startCountdown()
            } else {
                showToast(it.msg)
            }
        }

        verifyViewModel.changeVerifyResult.observe(this) {
            loadingDialog.dismiss()
            if(it.code == 0){
                trackResult("success")
                // 尚未设置密码时，继续进入设置密码页面
                if (!AccountManager.getInstance().hasPassword()) {
                    activity?.finish()
                    DeepLinkRouter.openVerifyCompletePwd(verifySource)
                }else {
                    activity?.finish()
                }
            } else {
                trackResult("api_failed")
                showToast(it.msg)
            }
        }

        verifyViewModel.changeSendResult.observe(this) {
            loadingDialog.dismiss()
            if(it.code == 0){
                startCountdown()
            } else {
                showToast(it.msg)
            }
        }

        accountViewModel.sendEmailResult.observe(this) {
            loadingDialog.dismiss()
            if(it.code == 0){
                startCountdown()
            } else {
                showToast(it.msg)
            }
        }

        // Visitor bind result. Unlike the other success paths, it keeps the activity open and
        // moves to the create-password screen inside it.
        accountViewModel.bindMailResult.observe(this) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                trackResult("success")
                val bundle = Bundle().apply {
                    putString("type", "create_password")
                    putBoolean("visitor", visitor)
                    putString("verify_account_source", verifySource)
                }
                // The bundle carries the visitor flag and source so the password screen can
                // continue the same flow.
                accountViewModel.navigateFragment("/login/create_password", bundle)
            } else {
                trackResult("api_failed")
                binding.verificationCodeView.setEmpty(true)
                showToast(it.msg)
            }
        }
    }

    /**
     * Does nothing once the fragment has no context. A null or blank server message is replaced by
     * a fallback string resource.
     */
    private fun showToast(msg: String?) {
        context?.let {
            CustomToast(it).apply {
                configure(if (msg.isNullOrBlank()) {
                    getString(R.string.coursedetail_page_toast_poornetwork_c)
                } else {
                    msg
                })
                show()
            }
        }
    }


    /**
     * Every tracker call maps verifySource through mapResourceToSource first, so analytics sees
     * the mapped value rather than the raw argument.
     */
    private fun trackResult(result: String) {
        RegisterTracker.instance.trackCodeNext(result, RegisterTracker.instance.mapResourceToSource(verifySource))
    }

    /**
     * Called from the edit-email link and records an email-edit event through trackEmailEdit.
     */
    private fun trackResendClick() {
        RegisterTracker.instance.trackEmailEdit(RegisterTracker.instance.mapResourceToSource(verifySource))
    }

    /**
     * Called from the resend link and records a resend event through trackCodeResend.
     */
    private fun trackInputDoneEvent() {
        RegisterTracker.instance.trackCodeResend(RegisterTracker.instance.mapResourceToSource(verifySource))
    }

    private fun trackPageShow() {
        RegisterTracker.instance.trackCodeView(RegisterTracker.instance.mapResourceToSource(verifySource))
    }

    /**
     * Replaces the countdown text once it finishes, making the whole label one clickable span.
     */
    private fun showResendLink() {
        val resend = getString(R.string.signup_page_btn_send_code_again)
        // The click picks the send call with the same visitor and change-email rules as
        // submission. One of the send-result observers then dismisses the dialog and, on success,
        // restarts the countdown.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                loadingDialog.show()
                trackInputDoneEvent()
                if (!visitor) {
                    if (changeEmailSource) {
                        verifyViewModel.changeEmailSendCode(email, context)
                    } else {
                        verifyViewModel.sendEmailCode(context)
                    }
                } else {
                    accountViewModel.sendEmailCode(email, context)
                }
            }

            // Green text with no underline and no shadow. The same style is repeated by every
            // clickable span in this class.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_29C07B)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val spannableString1: SpannableString = SpannableString(resend).apply {
            setSpan(clickableSpan1, 0, resend.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.resendCodeText.text = spannableString1
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the tap background.
        binding.resendCodeText.movementMethod = LinkMovementMethod.getInstance()
        binding.resendCodeText.highlightColor = Color.TRANSPARENT
    }

    private fun showSendNotification(show: Boolean) {
        getString(R.string.signup_page_text_send_notification).let{
            if(show) {
                val edit = getString(R.string.signup_page_text_edit_email_address)
                // The edit label is appended to the notification template with a space before the
                // email is filled in, so the template's format slot takes the email.
                val tips = String.format("$it $edit", email)

                // The span covers the first occurrence of the label. For example, with a
                // 30-character tips string and a 4-character label at the end, editStart is 26 and
                // the span runs from 26 to 30.
                val editStart = tips.indexOf(edit)
                val span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        trackResendClick()
                        val bundle = Bundle().apply {
                            putString("verify_account_source", verifySource)
                        }
                        // Navigation goes through the activity-scoped view model, with only the
                        // source passed on to the edit-email screen.
                        verifyViewModel.navigateFragment("/login/edit_email", bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = resources.getColor(R.color.color_29C07B)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }
                val spannableTips = SpannableString(tips)

                spannableTips.setSpan(span, editStart, editStart + edit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.verificationCodeHintText.text = spannableTips
                binding.verificationCodeHintText.movementMethod = LinkMovementMethod.getInstance()
                binding.verificationCodeHintText.highlightColor = Color.TRANSPARENT
            } else {
                // Plain hint: the template gets only the email and has no clickable part.
                binding.verificationCodeHintText.text = String.format(it, email)
            }
        }
    }

    /**
     * Fills the agreement template with the service and policy labels, then finds each label to
     * make it a link to its web page.
     */
    private fun showPolicyText() {
        val text = getString(R.string.signup_page_text_policy_agreed).let {
            String.format(
                it,
                getString(R.string.signup_page_text_service),
                getString(R.string.signup_page_text_policy)
            )
        }
        val service = getString(R.string.signup_page_text_service)
        val policy = getString(R.string.signup_page_text_policy)
        // Each span starts at the label's first match. For example, in a text where the service
        // label begins at index 11 and is 5 characters long, its span covers 11 to 16.
        val serStart = text.indexOf(service)
        val polStart = text.indexOf(policy)

        val spanService = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DeepLinkRouter.openUrl(requireContext(), WebUrls.userAgreementUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_29C07B)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val spanPolicy = object : ClickableSpan() {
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
        val spannableText = SpannableString(text).apply {
            setSpan(spanService, serStart, serStart + service.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(spanPolicy, polStart, polStart + policy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.privacyAgreementText.text = spannableText
        binding.privacyAgreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyAgreementText.highlightColor = Color.TRANSPARENT
    }

    /**
     * Also called after each successful resend, and each call starts a fresh 60-second run on the
     * same helper.
     */
    private fun startCountdown() {
        binding.verificationCodeHintText.visibility = View.VISIBLE
        countDownHelper?.apply {
            startCountDown(60L, object : ProgressListener {
                override fun onProgress(current: Long) {
                    // Each tick overwrites the resend label with the remaining count, which
                    // removes the clickable link until onComplete restores it.
                    binding.resendCodeText.text =
                        String.format(
                            getString(R.string.signup_page_text_verification_reacquire),
                            current.toInt()
                        )
                }

                override fun onComplete() {
                    showResendLink()
                }
            })
        }
    }


    /**
     * Adds the shared singleton listener; onDestroyView removes the same instance, so the add and
     * the remove must use BackgroundListener.instance.
     */
    private fun registerBackgroundListener() {
        ForegroundCallbacks.install(JBase.INSTANCE.application).addListener(BackgroundListener.instance)
    }


    /**
     * Sends one analytics event each time the app goes to the foreground and another each time it
     * goes to the background, while this screen's listener is registered.
     */
    class BackgroundListener : ForegroundCallbacks.ForegroundListener {
        override fun onForeground() {
            Analytics.trackEvent("register_code_from_background_complete")
        }

        override fun onBackground() {
            Analytics.trackEvent("register_code_to_background_complete")
        }

        /**
         * A single shared instance, so the remove in onDestroyView matches the object added in
         * registerBackgroundListener.
         */
        companion object {
            @JvmField
            val instance = BackgroundListener()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ForegroundCallbacks.install(JBase.INSTANCE.application).removeListener(BackgroundListener.instance)
        // Stops the countdown so its callbacks no longer touch the destroyed binding; the next
        // initView creates a new helper.
        countDownHelper?.destroy()
    }
}
