/*
 * Second step of the email change: the user types the four-character code sent to the email from
 * the arguments, and Next asks the shared EmailViewModel to verify it. A 60-step countdown fills
 * the resend text until it completes, then setupResendLink turns that text into a tappable span
 * that requests a new code. Both requests show the progress dialog, and the verifyResult and
 * sendCodeResult observers dismiss it. On success they finish the activity or restart the
 * countdown, and on failure they toast the error.
 */
package com.alvetro.profile.ui

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.context2.ProgressListener
import app.profile.account.EmailViewModel
import app.ui.base.BaseBindingFragment
import ui.toast.CustomToast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.base.util.CountDownHelper
import com.alvetro.base.widget.NewOnboardingVerificationCodeView
import com.alvetro.profile.R
import com.alvetro.profile.databinding.FragmentEnterEmailCodeBinding
import com.bravomex.widget.button.JButtonView

@Route(
        path = "/profile/fragment_enter_email_code"
)
class EnterEmailCodeFragment : BaseBindingFragment<FragmentEnterEmailCodeBinding>() {

    /**
     * Scoped to the host activity, so EnterNewEmailFragment and this fragment talk to the same
     * instance and see the same results.
     */
    private val viewModel: EmailViewModel by activityViewModels()

    /**
     * Created in initView and destroyed in onDestroyView; while it is null, startCountdown starts
     * nothing.
     */
    private var countDownHelper: CountDownHelper? = null

    /**
     * Taken from the "email" argument in onCreate, and left empty when no argument was given.
     */
    private var email: String = ""

    /**
     * Latest content of the code view, kept current by onCodeChanged and sent when Next is tapped.
     */
    private var code = ""
    private var observing = false

    private val progressDialog by lazy {
        ProgressDialog(context).apply {
            setMessage("loading")
        }
    }

    private fun onBackClick(view: View?) {
        activity?.onBackPressed()
    }

    private fun handleVerifyResult(resp: BaseNetResp<*>) {
        progressDialog.dismiss()
        // Code 0 means the server accepted the code; any other value keeps the user on this screen
        // with an error toast.
        if (resp.code == 0) {
            trackVerifyResult("success")
            context?.let {
                CustomToast(it).apply {
                    configure(getString(R.string.client_toast_save_content))
                    show()
                }
            }
            // Finishing the host activity ends the whole flow rather than returning to the email
            // step.
            activity?.finish()
        } else {
            // 提示错误信息
            trackVerifyResult("api_fail")
            showErrorToast(resp.msg)
        }
    }

    private fun handleSendCodeResult(resp: BaseNetResp<*>) {
        progressDialog.dismiss()
        if (resp.code == 0) {
            // 重新开始计时
            startCountdown()
        } else {
            // 提示错误信息
            showErrorToast(resp.msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        email = arguments?.getString("email", "") ?: ""
    }

    private fun setupResendLink() {
        // One clickable span covers the whole label, from index 0 to its length, drawn in the
        // green colour without underline or shadow.
        val resend = getString(R.string.signup_page_btn_send_code_again)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_29C07B)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }

            override fun onClick(widget: View) {
                trackResendClick()
                progressDialog.show()
                // Reuses the email from the arguments; the answer arrives through the
                // sendCodeResult observer, which restarts the countdown on success.
                viewModel.sendEmailCode(email)
            }
        }
        val spannable = SpannableString(resend).apply {
            setSpan(clickableSpan, 0, resend.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.resendCode.run {
            text = spannable
            // LinkMovementMethod is what lets the span's onClick receive taps, and the transparent
            // highlight hides the press colour.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun showSendNotification() {
        val notificationString = getString(R.string.signup_page_text_send_notification)
        // The format string's single argument is the email, so the hint names the address the code
        // went to.
        val verificationHintText = String.format(notificationString, email)
        binding.verificationCodeHint.text = verificationHintText
    }

    private fun startCountdown() {
        binding.verificationCodeHint.visibility = View.VISIBLE
        // Each tick writes the progress value into the reacquire text, which also replaces the
        // clickable span, so resending is impossible while counting; onComplete rebuilds the link.
        countDownHelper?.startCountDown(60, object : ProgressListener {
            override fun onProgress(progress: Long) {
                val reacquire = getString(R.string.signup_page_text_verification_reacquire)
                val resendStr = String.format(reacquire, progress.toInt())
                binding.resendCode.text = resendStr
            }

            override fun onComplete() {
                setupResendLink()
            }
        })
    }

    override fun initView() {
        trackPageView()
        showSendNotification()
        // Bound to the fragment's lifecycle. The first countdown starts at once because the
        // previous step only navigates here after a code was sent.
        countDownHelper = CountDownHelper(lifecycle)
        startCountdown()
        binding.nextStep.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                // send api
                progressDialog.show()
                viewModel.verifyEmailCode(email, code)
            }
        })
        binding.toolBar.setNavigationOnClickListener {
            onBackClick(it)
        }
        // Clears any earlier input each time the view is built, so the stored code and the Next
        // button follow fresh typing.
        binding.verificationCode.reset()
        binding.verificationCode.setOnCodeFinishListener(object : NewOnboardingVerificationCodeView.OnCodeFinishListener {
            override fun onCodeChanged(view: View?, content: String?) {
                // 验证码满 4 位时启用下一步按钮
                binding.nextStep.setBtnEnable((content?.length ?: 0) == 4)
                // 存储验证码
                code = content ?: ""
            }

            override fun onCodeFinished(view: View?, content: String?) {

            }
        })
        // The view model is scoped to the activity, so these results are shared with
        // EnterNewEmailFragment. The observers belong to the fragment, which outlives a rebuilt
        // view, so they are added once and a result already handled is not replayed to them.
        if (observing) return
        observing = true
        viewModel.verifyResult.observe(this) {
            handleVerifyResult(it)
        }
        viewModel.sendCodeResult.observe(this) {
            handleSendCodeResult(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with initView, which creates a new helper whenever the view is rebuilt.
        countDownHelper?.destroy()
    }

    private fun showErrorToast(errorMsg: String?) {
        context?.let {
            CustomToast(it).apply {
                // A null or blank server message falls back to the poor-network text.
                configure(if (errorMsg.isNullOrBlank()) {
                    getString(R.string.coursedetail_page_toast_poornetwork_c)
                } else errorMsg)
                show()
            }
        }
    }

    private fun trackVerifyResult(result: String) {
        // result is either success or api_fail, as handleVerifyResult passes it.
        val args = mutableMapOf<String, String>().apply {
            put("result", result)
            put("register_source", "modify")
        }
        Analytics.track("register_code_next_click", args, true)
    }

    private fun trackPageView() {
        val args = mutableMapOf("register_source" to "modify")
        Analytics.track("register_code_view", args, true)
    }

    private fun trackResendClick() {
        val args = mutableMapOf("register_source" to "modify")
        Analytics.track("register_code_resend_click", args, true)
    }
}
