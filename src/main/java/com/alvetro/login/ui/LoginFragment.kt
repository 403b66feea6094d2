/*
 * Collects an email address, asks the shared LoginViewModel whether it is registered, and then
 * either routes to the password step or offers sign-up. The next button is enabled only while the
 * text contains '@', and a click goes ahead only once the privacy agreement is checked. The
 * awaitingMailCheck flag ties a click to two chained observers: the used-check result either
 * navigates or starts the not-used check, and that second result shows a sign-up dialog or an
 * error toast. While no check is pending, the flag makes both observers ignore values the
 * activity-scoped LiveData delivers, such as one it already held.
 */
package com.alvetro.login.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentLoginBinding
import com.bravomex.widget.button.JButtonView
import app.ui.base.BaseBindingFragment
import app.dialog.builder.DialogBuilder
import app.deeplink.DeepLinkRouter
import app.context2.isSafeClick
import login.viewmodel.LoginViewModel
import ui.dialog.LoadingDialog
import ui.toast.CustomToast
import app.analytics.Analytics
@Route(path = "/login/login_for_enter_email")
class LoginFragment : BaseBindingFragment<FragmentLoginBinding>(), TextWatcher {

    /**
     * Scoped to the hosting activity, so its LiveData results are shared with other fragments of
     * that activity and outlive this fragment's view.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    // 传过来的email变量
    private var prefilledEmail = ""

    /**
     * Set true by a next-step click that passes the privacy check. It stays true through a failed
     * used-check so the chained not-used result is handled, and is cleared by a successful
     * used-check or by any not-used result.
     */
    private var awaitingMailCheck = false

    companion object {
        /**
         * A null email is stored as "", and readEmailArgument reads it back under the same "email"
         * key.
         */
        fun newInstance(email: String?): LoginFragment {
            val bundle = Bundle()
            bundle.putString("email", email ?: "")
            val fragment = LoginFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun initView() {
        readEmailArgument()
        trackEvent("login_email_view")
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.emailInput.addTextChangedListener(this)
        // The watcher is attached first, so setting the prefilled text runs afterTextChanged and
        // enables the button at once when the address contains '@'.
        if (!TextUtils.isEmpty(prefilledEmail)) {
            binding.emailInput.setText(prefilledEmail)
        }

        binding.nextStepButton.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                trackEvent("login_email_next_click")
                hideKeyboard()
                // 检查是否勾选隐私协议
                if (!binding.privacyAgreementView.checked) {
                    // Without agreement no request is sent; the agreement popup is offered
                    // instead.
                    showPrivacyAgreement()
                    return
                }
                loadingDialog.show()
                val email = binding.emailInput.text?.toString() ?: return
                // Set before the request so that both observers accept the result it produces.
                awaitingMailCheck = true
                viewModel.validateMailUsed(
                    email,
                    context
                )
            }
        })

        viewModel.mailUsedResult.observe(viewLifecycleOwner, Observer { it ->
            if (!awaitingMailCheck) return@Observer
            loadingDialog.dismiss()
            // Code 0 means the address is registered, so the email is passed on to the password
            // route. Any other code starts the not-used check instead of reporting an error.
            if (it.code == 0) {
                awaitingMailCheck = false
                // email已注册
                val args = Bundle()
                args.putString("email", binding.emailInput.text.toString())
                viewModel.navigateWithArgs("/login/login_for_enter_password", args)
            } else {
                // The flag is left true here so the mailNotUsedResult observer handles the chained
                // reply.
                binding.emailInput.text?.toString()?.let { email ->
                    viewModel.validateMailNotUsed(
                        email,
                        context,
                    )
                }
            }
        })
        viewModel.mailNotUsedResult.observe(
            viewLifecycleOwner,
            Observer { resp ->
                if (!awaitingMailCheck) return@Observer
                // Cleared before branching, so a failed not-used check also ends the pending
                // state.
                awaitingMailCheck = false
                if (resp.code == 0) {
                    // email未注册
                    trackEvent("login_email_popup_view")
                    // The typed email is substituted into the localized template.
                    val message = java.lang.String.format(
                        getString(R.string.login_popup_toast_email_not_registered),
                        binding.emailInput.text.toString(),
                    )
                    val activity = requireActivity()
                    val dialogBuilder = DialogBuilder(activity)
                    dialogBuilder.setContent(message)
                    dialogBuilder.setTitle(getString(R.string.login_popup_toast_not_registered))
                    dialogBuilder.setPositiveButton(
                        getString(R.string.login_popup_btn_sign_up_now)
                    ) { dialog ->
                        dialog.dismiss()
                        trackEvent("login_email_signup_click")
                        DeepLinkRouter.openSignup(this@LoginFragment.activity, binding.emailInput.text.toString())
                    }
                    dialogBuilder.setNegativeButton(
                        getString(R.string.login_popup_btn_not_sign_up)
                    ) {
                        it.dismiss()
                        trackEvent("login_email_notnow_click")
                    }
                    // The dialog cannot be dismissed without choosing sign-up or not-now.
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.show()
                } else {
                    // A null or blank server message falls back to the generic network string.
                    context?.let {
                        val toast = CustomToast(it)
                        val msg = resp.msg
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
        )
    }

    private fun showPrivacyAgreement() {
        activity?.let {
            // The popup opens only when isSafeClick with a 625 ms interval returns true, so rapid
            // repeated clicks do not stack popups.
            if (binding.privacyAgreementView.isSafeClick(intervalMillis = 625L)) {
                binding.privacyAgreementView.showPopup(it)
            }
        }
    }

    /**
     * Created on first use and bound to the activity current at that time. It cannot be cancelled,
     * so only the result observers dismiss it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity(), R.layout.layout_common_loading_view).apply {
            setCancelable(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val e = editable?.toString() ?: ""
        // Only the presence of '@' is checked: "a@" enables the button, "abc" disables it.
        binding.nextStepButton.setBtnEnable(e.contains('@'))
    }

    private fun readEmailArgument() {
        val arguments = arguments  ?: return
        prefilledEmail = arguments.getString("email") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // The hint is set again on every resume.
        binding.emailInputLayout.hint = getString(R.string.login_page_text_enter_email_address)
    }

    private fun trackEvent(eventName: String) {
        Analytics.track(eventName)
    }
}
