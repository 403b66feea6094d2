/*
 * Asks for an email address, requests a verification code for it, then moves to the code-entry
 * screen. onCreate decides between two flows: guests go through
 * VisitorAccountViewModel.sendEmailCode and signed-in users through
 * AccountEmailViewModel.changeEmailSendCode. The next button shows a blocking loading dialog and
 * fires the request. The matching LiveData observer then dismisses the dialog and either navigates
 * with the email and source in a bundle or shows the server message as a toast.
 */
package com.alvetro.login.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentEditEmailBinding
import com.bravomex.widget.button.JButtonView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.login.AccountManager
import app.login.util.RegisterTracker
import app.ui.base.BaseBindingFragment
import login.viewmodel.AccountEmailViewModel
import login.viewmodel.VisitorAccountViewModel
import ui.dialog.LoadingDialog
import ui.toast.CustomToast

@Route(path = "/login/edit_email")
class EditEmailFragment : BaseBindingFragment<FragmentEditEmailBinding>(), TextWatcher {

    private val accountViewModel: AccountEmailViewModel by activityViewModels()
    private val emailViewModel: VisitorAccountViewModel by activityViewModels()
    /**
     * Set in onCreate from the account's guest state; it chooses the request, the tracking events
     * and which result handler leads on.
     */
    private var visitor = false
    /**
     * Source read from the arguments and passed on unchanged to the code screen; it is empty when
     * absent.
     */
    private var verifySource: String = ""
    private var observing = false

    /**
     * Created on first use and not cancelable, so the user cannot dismiss it while a request runs;
     * only the two result handlers close it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity(), R.layout.layout_common_loading_view).apply {
            setCancelable(false)
        }
    }

    private fun onChangeEmailResult(resp: BaseNetResp<*>) {
        loadingDialog.dismiss()
        // Code 0 means success. change_email_source marks the bundle as coming from the
        // change-email flow.
        if (resp.code == 0) {
            val bundle = Bundle().apply {
                putString("email", binding.emailInput.text.toString())
                putBoolean("change_email_source", true)
                putString("verify_account_source", verifySource)
            }
            accountViewModel.navigateFragment("/login/verify_account_code", bundle)
            return
        }
        // Any other code shows resp.msg, or the poor-network text when that is blank.
        showToast(resp.msg)
    }

    private fun onEmailSentResult(resp: BaseNetResp<*>) {
        loadingDialog.dismiss()
        // Both success and failure are tracked with the mapped source before the result is acted
        // on.
        if(resp.code == 0) {
            RegisterTracker.instance.trackEmailNext(
                "success",
                RegisterTracker.instance.mapResourceToSource(verifySource)
            )
            val bundle = Bundle().apply {
                putString("email", binding.emailInput.text.toString())
                // In the guest flow the visitor flag is forwarded instead of change_email_source.
                putBoolean("visitor", visitor)
                putString("verify_account_source", verifySource)
            }
            emailViewModel.navigateFragment("/login/verify_account_code", bundle)
            return
        }
        RegisterTracker.instance.trackEmailNext(
            "api_fail",
            RegisterTracker.instance.mapResourceToSource(verifySource)
        )
        showToast(resp.msg)
    }

    @SensorsDataInstrumented
    private fun onBackClick(it: View) {
        activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: ""
        // Only checks for an '@': "a@b" enables next and "ab" disables it. There is no further
        // format check.
        binding.nextStepButton.setBtnEnable(text.contains('@'))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        // visitor and verifySource are already set here, because onCreate runs before the view
        // exists.
        if (!visitor) {
            RegisterTracker.instance.trackEvent("edit_email_address_view")
        } else {
            RegisterTracker.instance.trackEmailView(RegisterTracker.instance.mapResourceToSource(verifySource))
        }
        binding.nextStepButton.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                hideKeyboard()
                // The dialog opens before the request and is closed only by onChangeEmailResult or
                // onEmailSentResult.
                loadingDialog.show()
                binding.emailInput.text?.toString() ?: return
                val email = binding.emailInput.text.toString()
                if (visitor) {
                    // Guests return here, so the change-email tracking event below is sent only
                    // for signed-in users.
                    emailViewModel.sendEmailCode(email, context)
                    return
                }
                RegisterTracker.instance.trackEvent("edit_email_address_next_click")
                accountViewModel.changeEmailSendCode(binding.emailInput.text.toString(), context)
            }
        })
        // The observers belong to the fragment, which outlives a rebuilt view, so they are added
        // once and a result already handled is not replayed to them.
        if (!observing) {
            observing = true
            accountViewModel.changeSendResult.observe(this) { onChangeEmailResult(it) }
            emailViewModel.sendEmailResult.observe(this) { onEmailSentResult(it) }
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        binding.emailInput.addTextChangedListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visitor = AccountManager.getInstance().isGuest()
        verifySource = arguments?.getString("verify_account_source", "") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the hint is set each time the screen returns to the
        // foreground.
        binding.emailInputLayout.hint = getString(R.string.signup_page_text_enter_email)
    }

    private fun showToast(msg: String?) {
        // No toast is shown when the fragment is detached and has no context.
        context?.let {
            CustomToast(it).apply {
                val content =
                    if (msg.isNullOrBlank()) getString(R.string.coursedetail_page_toast_poornetwork_c) else msg
                configure(content)
                show()
            }
        }
    }
}
