/*
 * Collects a new password twice, checks that both entries match and that the length is 8 to 16,
 * then asks PasswordResetViewModel to reset it using the old password from the launching Intent.
 * Two text watchers keep the next button enabled only while both fields hold text. A click hides
 * the keyboard, validates, shows the blocking progress dialog and calls resetPassword. The
 * resetResult observer then dismisses the dialog and either finishes with RESULT_OK or shows the
 * server message.
 */
package com.alvetro.profile.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import app.profile.account.PasswordResetViewModel
import app.analytics.Analytics
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.base.view.AbstractBaseActivity
import com.alvetro.profile.R
import com.alvetro.profile.databinding.ActivityEnterNewPwdBinding
import com.bravomex.widget.button.JButtonView
import ui.dialog.text.SimpleTextWatcher
import ui.toast.CustomToast

class EnterNewPwdActivity : AbstractBaseActivity<ActivityEnterNewPwdBinding>() {

    private val viewModelDelegate = viewModels<PasswordResetViewModel>()
    /**
     * Filled from the OLD_PASSWORD extra in onCreate, or empty when the extra is absent. It is
     * passed unchanged to resetPassword.
     */
    private var oldPassword: String = ""

    /**
     * The dialog is built on first use. It cannot be cancelled, so it stays up until
     * onPasswordChanged or onDestroy dismisses it.
     */
    private val progressDialogDelegate = lazy {
        ProgressDialog(this)
            .apply {
                setCancelable(false)
                setMessage("loading")
            }
    }

    /**
     * Reading this property builds the dialog on first access, so code that only needs to dismiss
     * it checks progressDialogDelegate.isInitialized() first.
     */
    private val progressDialog: ProgressDialog
        get() = progressDialogDelegate.value

    private val viewModel: PasswordResetViewModel
        get() = viewModelDelegate.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oldPassword = intent.getStringExtra(OLD_PASSWORD) ?: ""
        binding.password.addTextChangedListener(newPasswordWatcher)
        binding.confirmPassword.addTextChangedListener(confirmPasswordWatcher)
        binding.requirementLabel.text = getString(R.string.login_page_text_tequirement) + ":"
        binding.requirement.text =
            "•${getString(R.string.signup_page_text_characters_input)}\n" +
            "•${getString(R.string.signup_page_text_english_number)}"
        binding.toolBar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.nextStep.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                hideKeyboard()
                Analytics.trackEvent("account_resetpassword_next_click")
                // Null editor text becomes an empty string, which then fails the minimum-length
                // check below.
                val newPassword = binding.password.text?.toString() ?: ""
                val confirmPassword = binding.confirmPassword.text?.toString() ?: ""

                // Matching is checked before length, so mismatched entries of any length get the
                // inconsistency message rather than the length message.
                if (newPassword != confirmPassword) {
                    CustomToast(this@EnterNewPwdActivity)
                        .apply { configure(getString(R.string.useraccount_page_toast_password_inconsistent)) }
                        .show()
                    return
                }

                // Both length checks show the same message and together accept 8 to 16 characters
                // inclusive. For example, 7 or 17 characters are rejected, while 8 and 16 pass.
                if (newPassword.length < 8) {
                    CustomToast(this@EnterNewPwdActivity)
                        .apply { configure(getString(R.string.useraccount_page_toast_password_length_incorrect)) }
                        .show()
                    return
                }

                if (newPassword.length > 16) {
                    CustomToast(this@EnterNewPwdActivity)
                        .apply { configure(getString(R.string.useraccount_page_toast_password_length_incorrect)) }
                        .show()
                    return
                }

                // Shown only after every check passes, just before the request goes out.
                progressDialog.show()
                viewModel.resetPassword(oldPassword, newPassword, confirmPassword)
            }

        })

        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // the screen is at least started.
        viewModel.resetResult.observe(this) { result ->
            onPasswordChanged(result)
        }
    }

    override fun onDestroy() {
        // The guard avoids building a dialog only to dismiss it when no request was ever sent.
        if (progressDialogDelegate.isInitialized()) progressDialog.dismiss()
        super.onDestroy()
        binding.password.removeTextChangedListener(newPasswordWatcher)
        binding.confirmPassword.removeTextChangedListener(confirmPasswordWatcher)
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }

    private fun onPasswordChanged(resp: BaseNetResp<*>) {
        progressDialog.dismiss()
        // Code 0 means success, and setting RESULT_OK lets EnterOldPwdActivity finish as well. Any
        // other code shows resp.msg, or an empty message if it is null, and the user stays on this
        // screen to retry.
        if (resp.code == 0) {
            CustomToast(this).apply { configure(getString(R.string.useraccount_page_toast_password_change_success)) }.show()
            setResult(RESULT_OK)
            finish()
        } else {
            CustomToast(this).apply { configure(resp.msg ?: "") }.show()
        }
    }

    private val newPasswordWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The elvis result is compared, so null text counts as length 0. The button is enabled
            // only when this field and the confirm field are both non-empty.
            binding.nextStep.setBtnEnable((s?.length ?: 0 > 0) && (binding.confirmPassword.text?.length ?: 0 > 0))
        }
    }

    private val confirmPasswordWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Mirrors newPasswordWatcher, so an edit in either field re-evaluates the same
            // condition.
            binding.nextStep.setBtnEnable((s?.length ?: 0 > 0) && (binding.password.text?.length ?: 0 > 0))
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            // Does nothing while there is no decor view or window token yet.
            window?.peekDecorView()?.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
        }
    }

    companion object {
        const val OLD_PASSWORD = "old_password"
    }
}
