/*
 * First step of the email change: the user types a new address, and Next is enabled only while the
 * text contains an '@'. Tapping Next asks the shared EmailViewModel to send a code. The
 * sendCodeResult observer dismisses the progress dialog. On code 0 it asks the view model to
 * navigate to the code-entry route with the address in a bundle, and otherwise it toasts the
 * error.
 */
package com.alvetro.profile.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.profile.account.EmailViewModel
import app.ui.base.BaseBindingFragment
import ui.toast.CustomToast
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.profile.R
import com.alvetro.profile.databinding.FragmentEnterNewEmailBinding
import com.bravomex.widget.button.JButtonView

/**
 * The fragment is itself the TextWatcher for the email field, registered at the end of initView;
 * only afterTextChanged acts.
 */
class EnterNewEmailFragment : BaseBindingFragment<FragmentEnterNewEmailBinding>(), TextWatcher {

    private val viewModel: EmailViewModel by activityViewModels()
    private var observing = false

    private val progressDialog by lazy {
        ProgressDialog(context).apply {
            // It cannot be cancelled by the user, so only handleSendEmailResult closes it once the
            // request answers.
            setCancelable(false)
            setMessage("loading")
        }
    }

    private fun handleSendEmailResult(resp: BaseNetResp<*>) {
        progressDialog.dismiss()
        if (resp.code == 0) {
            val bundle = Bundle()
            // The "email" key matches what EnterEmailCodeFragment reads in onCreate.
            bundle.putString("email", binding.email.text.toString())
            bundle.putBoolean("change_email_source", true)
            // 跳转至下一个页面
            viewModel.navigateTo("/profile/fragment_enter_email_code", bundle)
        } else {
            // 提示错误信息
            showErrorToast(resp.msg)
        }
    }

    private fun onBackClick(view: View?) {
        activity?.onBackPressed()
    }

    override fun afterTextChanged(editable: Editable?) {
        val value = editable?.toString() ?: ""
        // 判断是否包含 @ 字符
        val contains = value.contains('@')
        // Only the presence of '@' is checked: for example "a@" enables the button while "abc"
        // does not.
        binding.btnNextStep.setBtnEnable(contains)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun initView() {
        Analytics.track("edit_email_address_view")
        binding.btnNextStep.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                hideKeyboard()
                Analytics.track("edit_email_address_next_click")
                progressDialog.show()
                // The dialog stays up until the sendCodeResult observer below handles the answer.
                binding.email.text?.toString()?.let { viewModel.sendEmailCode(it) }
            }
        })
        // The observers belong to the fragment, which outlives a rebuilt view, so they are added
        // once and a result already handled is not replayed to them.
        if (!observing) {
            observing = true
            viewModel.sendCodeResult.observe(this) {
                handleSendEmailResult(it)
            }
        }
        binding.toolBar.setNavigationOnClickListener {
            onBackClick(it)
        }
        binding.email.addTextChangedListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The hint is set again on every resume rather than only once when the view is built.
        binding.emailInputLayout.setHint(getString(R.string.signup_page_text_enter_email))
    }

    private fun showErrorToast(errorMsg: String?) {
        context?.let {
            CustomToast(it).apply {
                configure(if (errorMsg.isNullOrBlank()) {
                    getString(R.string.coursedetail_page_toast_poornetwork_c)
                } else errorMsg)
                show()
            }
        }
    }
}
