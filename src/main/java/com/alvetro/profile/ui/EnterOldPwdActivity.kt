/*
 * Asks the user for the current password, sends it to PasswordCheckViewModel, and on a code 0
 * result opens EnterNewPwdActivity with that password as the OLD_PASSWORD extra. The activity acts
 * as its own TextWatcher and enables the next button once the field holds at least two characters.
 * A non-cancellable progress dialog blocks input from the click until checkResult arrives. A
 * RESULT_OK from the new-password screen finishes this screen too.
 */
package com.alvetro.profile.ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.profile.account.PasswordCheckViewModel
import app.analytics.Analytics
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.base.view.AbstractBaseActivity
import com.alvetro.profile.databinding.ActivityEnterOldPwdBinding
import com.bravomex.widget.button.JButtonView
import ui.toast.CustomToast

class EnterOldPwdActivity : AbstractBaseActivity<ActivityEnterOldPwdBinding>(), TextWatcher {

    private val viewModelDelegate = viewModels<PasswordCheckViewModel>()
    private val progressDialogDelegate = lazy {
        ProgressDialog(this)
            .apply {
                setCancelable(false)
                setMessage("loading")
            }
    }

    private val progressDialog: ProgressDialog
        get() = progressDialogDelegate.value

    private val viewModel: PasswordCheckViewModel
        get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolBar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.password.addTextChangedListener(this)
        binding.nextStep.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                Analytics.trackEvent("account_enterpassword_next_click")
                // The dialog cannot be cancelled, so it stays up until onVerifyResponse or
                // onDestroy dismisses it.
                progressDialog.show()
                viewModel.checkOldPassword(binding.password.text?.toString() ?: "")
            }

        })

        viewModel.checkResult.observe(this) { result ->
            onVerifyResponse(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog.dismiss()
        binding.password.removeTextChangedListener(this)
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }

    private fun onVerifyResponse(resp: BaseNetResp<*>) {
        progressDialog.dismiss()
        when (resp.code) {
            0 -> {
                // The password is read from the field when the response arrives, not kept from the
                // click. The dialog blocks edits in between.
                val password = binding.password.text?.toString() ?: ""
                val intent = Intent(this, EnterNewPwdActivity::class.java).apply {
                    putExtra(EnterNewPwdActivity.OLD_PASSWORD, password)
                }
                // The request code lets onActivityResult recognise the reset screen's result among
                // others.
                startActivityForResult(intent, RESET_PWD_REQUEST_CODE)
            }
            else -> CustomToast(this).apply { configure(resp.msg ?: "") }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a success from EnterNewPwdActivity closes this screen. Cancelling or going back
        // from it leaves this screen open for another attempt.
        if (requestCode == RESET_PWD_REQUEST_CODE && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Elvis binds tighter than the comparison, giving (length ?: 0) > 1. So one character
        // leaves the button disabled and two enable it.
        binding.nextStep.setBtnEnable(s?.length ?: 0 > 1)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    companion object {
        const val RESET_PWD_REQUEST_CODE = 2
    }
}
