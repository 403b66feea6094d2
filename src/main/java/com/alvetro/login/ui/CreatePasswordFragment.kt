/*
 * Collects a new password twice, checks it locally, and sends it through one of three
 * activity-scoped view models, chosen by the "type" and "verify_account_source" arguments read in
 * onCreate. initView wires the input watchers, the visibility toggle and the submit click. It also
 * registers result observers once per fragment instance. Each submit shows a non-cancelable
 * loading dialog, and the matching result handler dismisses it. The handler then either toasts the
 * server message or moves on by navigating or finishing the activity.
 */
package com.alvetro.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.text.Editable
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentCreatePasswordBinding
import app.ui.base.BaseBindingFragment
import app.login.util.RegisterTracker
import app.analytics.Analytics
import app.context2.setOnSafeClickListener
import login.viewmodel.CompletePwdViewModel
import login.viewmodel.EmailVerifyViewModel
import login.viewmodel.LoginViewModel
import login.viewmodel.VisitorAccountViewModel
import ui.dialog.LoadingDialog
import ui.toast.CustomToast

@Route(path = "/login/create_password")
class CreatePasswordFragment : BaseBindingFragment<FragmentCreatePasswordBinding>() {

    companion object {
        /**
         * Simple class name of this fragment, available as a log or fragment tag.
         */
        val TAG = CreatePasswordFragment::class.java.simpleName
    }

    /**
     * Decides the flow: "reset_password" sends a reset with the token, "create_password" sends a
     * create request based on verifySource, and any other value makes submit stop after
     * validation.
     */
    private var type: String = "create_password"
    private var verifySource: String = ""
    private var token: String = ""
    private var visitor: Boolean = false
    private var passwordVisible = false
    /**
     * Instance field, so it survives view recreation; it guards the single registration of the
     * observers at the end of initView.
     */
    private var observing = false
    /**
     * Created lazily because requireActivity() needs the fragment to be attached; it cannot be
     * cancelled, so only a result handler dismisses it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireActivity(), R.layout.layout_common_loading_view).apply { setCancelable(false) }
    }
    /**
     * All four view models are scoped to the activity, so their LiveData results are shared with
     * other screens hosted by it.
     */
    private val visitorViewModel by activityViewModels<VisitorAccountViewModel>()
    private val loginViewModel by activityViewModels<EmailVerifyViewModel>()
    private val verifyViewModel by activityViewModels<CompletePwdViewModel>()
    private val accountViewModel by activityViewModels<LoginViewModel>()

    /**
     * The two watchers together enable the submit button only while both fields are non-empty,
     * e.g. "abc" with an empty confirm field leaves it disabled.
     */
    private var passwordWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.nextStep.setBtnEnable(s.isNotEmpty() && (binding.confirmPassword?.text?.length ?: 0) > 0)
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    private var confirmWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.nextStep.setBtnEnable(s.isNotEmpty() && (binding.password?.text?.length ?: 0) > 0)
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument falls back to its default when the bundle or key is missing, so an
        // argument-less launch behaves as a create_password flow with no source.
        type = arguments?.getString("type", "create_password") ?: "create_password"
        token = arguments?.getString("token", "") ?: ""
        visitor = arguments?.getBoolean("visitor", false) ?: false
        verifySource = arguments?.getString("verify_account_source", "") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Hints are reapplied on every resume, so they follow the current string resources after
        // returning to the screen.
        binding.passwordInputLayout.hint = getString(R.string.signup_page_text_set_password)
        binding.confirmPasswordInputLayout.hint = getString(R.string.signup_page_text_reenter_password)
    }

    override fun initView() {
        // The view event is tracked with verifySource mapped by RegisterTracker, the same mapping
        // used when "next" is tracked.
        RegisterTracker.instance.trackPasswordView(RegisterTracker.instance.mapResourceToSource(verifySource))
        binding.password.addTextChangedListener(passwordWatcher)
        binding.confirmPassword.addTextChangedListener(confirmWatcher)
        binding.requirementLabel.text = getString(R.string.login_page_text_tequirement) + ":"
        binding.requirement.text =
            "\u2022${getString(R.string.signup_page_text_characters_input)}\n" + "\u2022${
                getString(
                    R.string.signup_page_text_english_number
                )
            }"
        binding.nextStep.setOnClick {
            hideKeyboard()
            // Checks run in a fixed order: mismatch first, then the 8 to 16 character range, so
            // "abc" typed twice gets the length toast, not the mismatch toast.
            val password = binding.password.text?.toString() ?: ""
            val repeat = binding.confirmPassword.text?.toString() ?: ""
            if (password != repeat) {
                context?.let { ctx ->
                    CustomToast(ctx).apply { configure(getString(R.string.signup_page_toast_password_inconsistent)) }.show()
                }
                return@setOnClick
            }

            // Lengths are counted in UTF-16 chars; 8 and 16 both pass, while 7 or 17 show the same
            // length toast.
            if (password.length < 8) {
                context?.let { ctx ->
                    CustomToast(ctx).apply { configure(getString(R.string.signup_page_toast_password_length_incorrect)) }
                        .show()
                }
                return@setOnClick
            }
            if (password.length > 16) {
                context?.let { ctx ->
                    CustomToast(ctx).apply { configure(getString(R.string.signup_page_toast_password_length_incorrect)) }
                        .show()
                }
                return@setOnClick
            }

            if (type == "create_password") {
                RegisterTracker.instance.trackPasswordNext(RegisterTracker.instance.mapResourceToSource(verifySource))
                // Only the listed sources send a request; any other source tracks the click but
                // shows no dialog and sends nothing.
                when (verifySource) {
                    "visitor_user_account", "visitor_buy_activity", "visitor_redeem", "visitor_log_out" -> {
                        loadingDialog.show()
                        visitorViewModel.setPassword(password, repeat, context)
                    }

                    "verify_account_source_create_pwd", "verify_account_source_redeem", "verify_account_source_log_out", "verify_account_source_user_account", "verify_account_source_buy_activity", "verify_account_source_home_page" -> {
                        loadingDialog.show()
                        verifyViewModel.fillPassword(password, repeat, context)
                    }
                }
            } else if (type == "reset_password") {
                // Reset does not depend on verifySource and sends the token taken from the
                // arguments.
                trackEvent("login_forgetpassword_password_click")
                loadingDialog.show()
                accountViewModel.resetPassword(password, repeat, token, context)
            }
        }

        // One flag drives both fields, so they are always shown or hidden together.
        binding.llPasswordShow.setOnSafeClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                binding.ivPasswordShow.setImageDrawable(resources.getDrawable(R.drawable.login_icon_privacy_policy_check))
                binding.password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Moves the cursor back to the end of the text after the transformation is
                // swapped, so typing continues where it left off.
                binding.password.setSelection(binding.password.text?.length ?: 0)
                binding.confirmPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.confirmPassword.setSelection(binding.confirmPassword.text?.length ?: 0)
            } else {
                binding.ivPasswordShow.setImageDrawable(resources.getDrawable(R.drawable.login_icon_privacy_policy_uncheck))
                binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.password.setSelection(binding.password.text?.length ?: 0)
                binding.confirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.confirmPassword.setSelection(binding.confirmPassword.text?.length ?: 0)
            }
        }

        // For visitors, an enabled callback tied to this fragment's lifecycle consumes back
        // presses, and the toolbar with its navigation button is hidden.
        if (visitor) {
            activity?.onBackPressedDispatcher?.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Visitors cannot leave this screen with the back button
                    }
                }
            )
            binding.toolBar.visibility = View.GONE
        }

        binding.toolBar.setNavigationOnClickListener {
            // Goes through the activity's back handling, so any registered back callback also
            // applies to this path.
            activity?.onBackPressed()
        }

        if (type == "reset_password") {
            binding.createPasswordLabel.setText(R.string.login_page_title_reset_password)
            binding.nextStep.setBtText(getString(R.string.login_page_btn_next_step))
        } else {
            binding.createPasswordLabel.setText(R.string.signup_page_text_create_password)
            // Only the create-password source gets the confirm label; every other create source
            // and reset show the next-step label.
            if (verifySource != "verify_account_source_create_pwd") {
                binding.nextStep.setBtText(getString(R.string.login_page_btn_next_step))
            } else {
                binding.nextStep.setBtText(getString(R.string.signup_page_btn_confirm))
            }
        }

        // The observers belong to the fragment, which outlives a rebuilt view, so they are added
        // once and a result already handled is not replayed to them.
        if (observing) return
        observing = true
        // Observers use the fragment as lifecycle owner rather than the view, which is why the
        // observing flag is needed to avoid duplicates.
        loginViewModel.validateResult.observe(this) { data ->
            onCreateBabyResult(data)
        }

        visitorViewModel.setPasswordResult.observe(this) {
            onSaveAndFinishResult(it)
        }
        accountViewModel.resetPasswordResult.observe(this) {
            onPasswordResetResult(it)
        }
        verifyViewModel.accountResult.observe(this) {
            onSaveResult(it)
        }
    }

    /**
     * Handles the email-verify result: success asks the LoginViewModel to navigate to the
     * create-baby route, and failure shows the server message.
     */
    private fun onCreateBabyResult(data: BaseNetResp<*>) {
        loadingDialog.dismiss()
        if (data.code == 0) {
            accountViewModel.navigateTo("/login/create_baby")
        } else {
            showToast(data.msg)
        }
    }

    /**
     * Result of the visitor password request: success shows a saved toast and closes the hosting
     * activity.
     */
    private fun onSaveAndFinishResult(data: BaseNetResp<*>) {
        loadingDialog.dismiss()
        if (data.code == 0) {
            context?.let { ctx ->
                CustomToast(ctx).apply { configure(getString(R.string.client_toast_save_content)) }.show()
            }
            activity?.finish()
        } else {
            showToast(data.msg)
        }
    }

    /**
     * After a successful reset, /road/map opens with NEW_TASK and CLEAR_TASK so the existing task
     * is replaced, and then this activity is finished.
     */
    private fun onPasswordResetResult(data: BaseNetResp<*>) {
        loadingDialog.dismiss()
        if (data.code == 0) {
            context?.let { ctx ->
                CustomToast(ctx).apply {
                    configure(getString(R.string.useraccount_page_toast_password_change_success))
                }.show()
            }
            ARouter.getInstance().build("/road/map").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            activity?.finish()
        } else {
            showToast(data.msg)
        }
    }

    /**
     * Result of the CompletePwdViewModel request, handled the same way as the visitor result.
     */
    private fun onSaveResult(data: BaseNetResp<*>) {
        loadingDialog.dismiss()
        if (data.code == 0) {
            context?.let { ctx ->
                CustomToast(ctx).apply { configure(getString(R.string.client_toast_save_content)) }.show()
            }
            activity?.finish()
        } else {
            showToast(data.msg)
        }
    }

    /**
     * Null or blank server messages are replaced by a generic poor-network string, so a toast
     * always has text; nothing shows if the fragment is detached.
     */
    private fun showToast(msg: String?) {
        context?.let { ctx ->
            CustomToast(ctx).apply {
                val message =
                    if (msg.isNullOrBlank()) getString(R.string.coursedetail_page_toast_poornetwork_c) else msg
                configure(message)
            }.show()
        }
    }

    /**
     * Sends a named event without parameters; it is used only in the reset branch.
     */
    private fun trackEvent(event: String) {
        Analytics.track(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
