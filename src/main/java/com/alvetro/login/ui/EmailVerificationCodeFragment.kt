/*
 * A fragment screen where the user types a four-character email code, either for sign-up
 * (including binding an email to a visitor account) or for a password reset. onCreate reads the
 * flow settings from the arguments. initView then sets up the text, starts a 60-second resend
 * countdown and subscribes once to results from three view models. Each verify result closes the
 * loading dialog, then either navigates to "/login/create_password" with a bundle or clears the
 * code and shows a toast. When the countdown ends, the resend text becomes a link that asks the
 * right view model for a new code, and a successful send restarts the countdown.
 */
package com.alvetro.login.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.base.JBase
import com.alvetro.base.util.CountDownHelper
import com.alvetro.base.widget.NewOnboardingVerificationCodeView
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentEmailVerficationCodeBinding
import com.alvetro.login.vm.TokenInfo
import com.bravomex.widget.button.JButtonView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.ui.base.BaseBindingFragment
import login.viewmodel.EmailVerifyViewModel
import login.viewmodel.LoginViewModel
import login.viewmodel.VisitorAccountViewModel
import app.deeplink.DeepLinkRouter
import app.web.urls.WebUrls
import app.core.util.common.DeviceInfo
import app.login.AccountManager
import app.login.util.ForegroundCallbacks
import app.context2.ProgressListener
import ui.dialog.LoadingDialog
import ui.toast.CustomToast
import app.analytics.Analytics
/**
 * 填写验证码页面.
 * codeSource: sign_up 为注册流程; forget_password 为忘记密码流程.
 */
@Route(path = "/login/enter_verification_code")
class EmailVerificationCodeFragment : BaseBindingFragment<FragmentEmailVerficationCodeBinding>(){

    /**
     * Activity-scoped, so it is shared with the activity's other fragments. It does the navigation
     * and the whole forget_password flow.
     */
    private val sharedViewModel by activityViewModels<LoginViewModel>()
    /**
     * Fragment-scoped model for ordinary (non-visitor) sign-up: code verification and resending.
     */
    private val loginViewModel by viewModels<EmailVerifyViewModel>()
    /**
     * Activity-scoped model used only when visitor is true: binding the email and resending its
     * code.
     */
    private val registerViewModel by activityViewModels<VisitorAccountViewModel>()

    /**
     * Created in initView from the fragment lifecycle and destroyed in onDestroyView. Until it
     * exists, startCountdown does nothing.
     */
    private var countDownHelper: CountDownHelper? = null

    /**
     * Only "sign_up" and "forget_password" lead to requests. Any other value labels the button
     * with the yes text, and clicking it or the resend link sends nothing.
     */
    private var codeSource = "sign_up"
    private var email = ""
    /**
     * Kept in step with the code view by onCodeChanged. It is "" when the view reports null.
     */
    private var verificationCode = ""
    private var visitor = false
    // 匿名账号绑定邮箱的来源参数
    private var verifyAccountSource: String? = null
    /**
     * "register" for ordinary sign-up. For visitors it is verifyAccountSource, which may be null;
     * analytics then gets "".
     */
    private var registerSource: String? = null
    /**
     * Guards the observer block in initView, because observers are tied to the fragment and would
     * stack up if initView ran again for a new view.
     */
    private var observing = false

    /**
     * Built on first show, so the fragment must be attached to an activity by then. It cannot be
     * cancelled, so it stays up until a result observer dismisses it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireActivity(), R.layout.layout_common_loading_view).apply {
            setCancelable(false)
        }
    }

    companion object {
        private val TAG = EmailVerificationCodeFragment::class.java.simpleName
    }

    /**
     * A singleton object, so the add in registerBackgroundListener and the remove in onDestroyView
     * refer to the same listener instance.
     */
    object BackgroundListener : ForegroundCallbacks.ForegroundListener {
        override fun onForeground() {
            Analytics.track("register_code_from_background_complete")
        }
        override fun onBackground() {
            Analytics.track("register_code_to_background_complete")
        }
    }

    override fun initView() {
        registerBackgroundListener()

        // 隐私
        setupPolicyText()
        // 发送邮箱通知
        showSendNotification()
        // Must run before startCountdown, or the countdown call below would hit a null helper and
        // silently do nothing.
        countDownHelper = CountDownHelper(lifecycle)
        // The resend link is not shown at first. It only appears when this countdown completes.
        startCountdown()
        binding.verificationCodeView.focusInput()
        binding.nextStepButton.setOnClick(object : JButtonView.OnButtonClickListener{
            override fun onClick() {
                hideKeyboard()
                // The request is chosen by flow, and for sign-up by visitor. Every branch's result
                // is handled by one of the observers registered below.
                if (codeSource == "sign_up") {
                    loadingDialog.show()
                    when (visitor) {
                        true -> { //匿名账号绑定邮箱
                            registerViewModel.bindMail(email, verificationCode, context)
                        }
                        false -> { //正常流程注册
                            loginViewModel.verifyRegisterCode(email, verificationCode, context)
                        }
                    }
                } else if (codeSource == "forget_password") {
                    trackEvent("login_forgetpassword_code_click")
                    loadingDialog.show()
                    sharedViewModel.validateEmailCode(email, verificationCode, context)
                }
            }
        })
        binding.verificationCodeView.setOnCodeFinishListener(object : NewOnboardingVerificationCodeView.OnCodeFinishListener{
            override fun onCodeChanged(view: View?, content: String?) {
                // Enabled only at exactly four characters, with null counting as 0. For example,
                // "123" gives 3 and a disabled button, and "1234" enables it.
                binding.nextStepButton.setBtnEnable(content?.length?:0 == 4)
                verificationCode = content ?: ""
            }
            override fun onCodeFinished(view: View?, content: String?) {
            }
        })
        binding.toolbar.setNavigationOnClickListener{ view ->
            activity?.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // For sign-up and forget_password the button reads "next step". Only the label above
        // differs between the two.
        if (codeSource == "sign_up") {
            binding.enterCodeLabel.setText(R.string.signup_page_text_enter_verification)
            binding.nextStepButton.setBtText(getString(R.string.login_page_btn_next_step))
        } else if (codeSource == "forget_password") {
            binding.enterCodeLabel.setText(R.string.login_page_btn_forget_password)
            binding.nextStepButton.setBtText(getString(R.string.login_page_btn_next_step))
        }else{
            binding.nextStepButton.setBtText(getString(R.string.account_popup_btn_yes))
        }
        // The observers belong to the fragment, which outlives a rebuilt view, so they are added
        // once and a result already handled is not replayed to them.
        if (observing) return
        observing = true
        // Ordinary sign-up result. On success it opens password creation with type
        // "create_password".
        loginViewModel.accountResult.observe(this) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                val bundle = Bundle()
                bundle.putString("type", "create_password")
                sharedViewModel.navigateWithArgs("/login/create_password", bundle)
                trackRegisterResult("success", registerSource ?: "")
            } else {
                // Clears the entered code so the user can type it again. The button will then be
                // disabled again by onCodeChanged if the view reports the change.
                binding.verificationCodeView.setEmpty(true)
                showToast(it.msg)
                trackRegisterResult("api_failed", registerSource ?: "")
            }
        }
        // A successful resend restarts the 60-second countdown, which replaces the resend link
        // with the timer text.
        loginViewModel.sendCodeResult.observe(this) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                startCountdown()
            } else {
                showToast(it.msg)
            }
        }
        // Visitor bind result. It also forwards visitor and the source, so the next screen knows
        // this was an account binding.
        registerViewModel.bindMailResult.observe(this) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                val bundle = Bundle()
                bundle.putString("type", "create_password")
                bundle.putBoolean("visitor", visitor)
                // Here bindMail only runs when visitor is true, so registerSource equals
                // verifyAccountSource at this point.
                bundle.putString("verify_account_source", registerSource)
                sharedViewModel.navigateWithArgs("/login/create_password", bundle)
                trackRegisterResult("success", registerSource ?: "")
            } else {
                binding.verificationCodeView.setEmpty(true)
                showToast(it.msg)
                trackRegisterResult("api_failed", registerSource ?: "")
            }
        }
        registerViewModel.sendEmailResult.observe(this) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                startCountdown()
            } else {
                showToast(it.msg)
            }
        }
        // 忘记密码流程回调
        sharedViewModel.tokenResult.observe(this) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                val bundle = Bundle()
                bundle.putString("type", "reset_password")
                val data: TokenInfo? = it.data as TokenInfo?
                bundle.putString("token", data?.token)
                sharedViewModel.navigateWithArgs("/login/create_password", bundle)
            } else {
                binding.verificationCodeView.setEmpty(true)
                // A fixed wrong-code message is shown here instead of the server's msg, unlike the
                // other observers.
                showToast(getString(R.string.login_page_toast_wrong_verification_code))
            }
        }
        // 忘记密码流程发送验证码
        sharedViewModel.sendCodeResult.observe(this) {
            loadingDialog.dismiss()
            if (it.code == 0) {
                startCountdown()
            } else {
                showToast(it.msg)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read in onCreate, before initView uses them. A missing bundle or key falls
        // back to sign-up, an empty email and a non-visitor.
        codeSource = arguments?.getString("codeSource", "sign_up") ?: "sign_up"
        email = arguments?.getString("email", "") ?: ""
        visitor = arguments?.getBoolean("visitor", false) ?: false
        verifyAccountSource = arguments?.getString("verify_account_source", null)
        registerSource = if(!visitor) {
            "register"
        } else {
            verifyAccountSource
        }
    }

    /**
     * Observers and the observing flag survive this call, while the countdown and the process-wide
     * listener are torn down with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ForegroundCallbacks.install(JBase.INSTANCE.application).removeListener(BackgroundListener);
        countDownHelper?.destroy()
    }

    /**
     * Does nothing when detached. A null or blank msg falls back to the poor-network string.
     */
    private fun showToast(msg: String?) {
        context?.let {
            CustomToast(it).also { toast ->
                toast.configure(if(msg.isNullOrBlank()) {
                    getString(R.string.coursedetail_page_toast_poornetwork_c)
                } else {
                    msg
                })
                toast.show()
            }
        }
    }

    /**
     * Turns the whole resend string into a single clickable span. It is called when the countdown
     * completes.
     */
    private fun setupResendSpan() {
        val resendCodeText = getString(R.string.signup_page_btn_send_code_again)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (codeSource == "sign_up") {
                    loadingDialog.show()
                    if (visitor) {
                        registerViewModel.sendEmailCode(email,context)
                    } else {
                        loginViewModel.sendEmailCode(email,context)
                    }
                } else if (codeSource == "forget_password") {
                    loadingDialog.show()
                    sharedViewModel.sendEmailCode(email, context)
                }
                // The analytics click is recorded for every click, even when codeSource matches
                // neither flow.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            // Draws the link in the theme green without underline or shadow, the same style used
            // for the policy links.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_29C07B)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val styledText = SpannableString(resendCodeText)
        // The span covers the full string, from 0 to its length, so any part of it is clickable.
        styledText.setSpan(clickSpan, 0, resendCodeText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.resendCodeText.text = styledText
        // LinkMovementMethod is required for ClickableSpan clicks to be delivered. A transparent
        // highlight hides the press colour it would otherwise paint.
        binding.resendCodeText.movementMethod = LinkMovementMethod.getInstance()
        binding.resendCodeText.highlightColor = Color.TRANSPARENT
    }

    private fun showSendNotification() {
        val text = getString(R.string.signup_page_text_send_notification)
        // The email is inserted into the notification template through its format placeholder.
        val confirmText = String.format(text, email)
        binding.verificationCodeHintText.text = confirmText
    }

    private fun setupPolicyText() {
        val text = getString(R.string.signup_page_text_policy_agreed)
        val agreement = getString(R.string.signup_page_text_service)
        val policy = getString(R.string.signup_page_text_policy)
        // The two labels are formatted into the policy sentence. Each span is then placed at the
        // first spot where that label appears in the result.
        val fullText = String.format(text, agreement, policy)

        val startIndex1 = fullText.indexOf(agreement)
        val endIndex1 = startIndex1 + agreement.length
        val clickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 用户协议
                trackEvent("register_code_terms_policy_click")
                DeepLinkRouter.openUrl(requireContext(), WebUrls.userAgreementUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_29C07B)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val startIndex2 = fullText.indexOf(policy)
        val endIndex2 = startIndex2 + policy.length
        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 隐私协议
                trackEvent("register_code_private_policy_click")
                DeepLinkRouter.openUrl(requireContext(), WebUrls.privacyPolicyUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_29C07B)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        // Both spans go on one SpannableString, so each label opens its own web page through
        // DeepLinkRouter.
        val styledText = SpannableString(fullText)
        styledText.setSpan(clickSpan1, startIndex1, endIndex1, SPAN_EXCLUSIVE_EXCLUSIVE)
        styledText.setSpan(clickSpan2, startIndex2, endIndex2, SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.privacyAgreementText.text = styledText
        binding.privacyAgreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyAgreementText.highlightColor = Color.TRANSPARENT
    }

    /**
     * Registers on the application-wide ForegroundCallbacks, which keeps running after this
     * fragment's view is gone. onDestroyView must remove it.
     */
    private fun registerBackgroundListener(){
        val application = JBase.INSTANCE.application
        ForegroundCallbacks.install(application).addListener(BackgroundListener)
    }

    private fun trackEvent(eventName: String){
        Analytics.track(eventName)
    }

    private fun startCountdown() {
        // Counts down from 60. Each tick overwrites the text with plain formatted text (45
        // remaining shows the template with 45), which removes any earlier resend link until
        // onComplete rebuilds it.
        countDownHelper?.startCountDown(60, object : ProgressListener {
            override fun onProgress(remaining: Long) {
                binding.resendCodeText.text = String.format(getString(R.string.signup_page_text_verification_reacquire), remaining.toInt())
            }
            override fun onComplete() {
                setupResendSpan()
            }
        })
    }

    private fun trackRegisterResult(result: String, registerSource: String){
        // LinkedHashMap keeps the insertion order. The uid is added only for a logged-in account,
        // and the event is sent with true as its third argument.
        val map:MutableMap<String, String?> = LinkedHashMap()
        map["device_id"] = DeviceInfo.getIdentifyId()
        if (AccountManager.getInstance().isLogin()) {
            map["uid"] = AccountManager.getInstance().getUserUid()
        }
        map["result"] = result
        map["register_source"] = registerSource
        Analytics.track("register_code_next_click", map, true)
    }
}
