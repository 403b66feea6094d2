/*
 * Collects an email to create an account, then takes one of two paths. For a guest it requests an
 * email verification code and routes to the code-entry screen. For anyone else it registers at
 * once with the stored baby date (as yyyy-MM) and nickname, then opens /road/map in a cleared
 * task. Three activity-scoped view models carry the requests and results. Results are observed in
 * initView, and each distinct response object is handled once. The Next button is gated on the
 * privacy checkbox and on the address containing '@'.
 */
package com.alvetro.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.base.network.bean.BaseNetResp
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.FragmentCreateAccountBinding
import com.bravomex.widget.button.JButtonView
import app.login.AccountManager
import app.core.util.LessonConstants
import app.kv.KvStore
import app.context2.isSafeClick
import app.login.util.RegisterTracker
import app.ui.base.BaseBindingFragment
import java.text.SimpleDateFormat
import login.viewmodel.LoginViewModel
import login.viewmodel.RegisterViewModel
import login.viewmodel.VisitorAccountViewModel
import ui.dialog.LoadingDialog
import ui.toast.CustomToast

@Route(path = "/login/create_account")
class CreateAccountFragment : BaseBindingFragment<FragmentCreateAccountBinding>(), TextWatcher {
    private val routeViewModel: LoginViewModel by activityViewModels()
    private val emailViewModel: VisitorAccountViewModel by activityViewModels()
    private val registerViewModel: RegisterViewModel by activityViewModels()
    private var email: String? = null
    private var verifyAccountSource = ""
    private var visitor = false
    private var babyNick: String? = ""
    /**
     * Epoch millis from KvStore key create_baby_select_date; 0 means nothing is saved and makes
     * initView fall back to 2019-01.
     */
    private var selectedDate: Long = 0L
    private var defaultDate: String? = null
    /**
     * Last response objects already handled. LiveData redelivers its latest value when the view is
     * recreated, and the identity check stops a replayed result from toasting or navigating twice.
     */
    private var handledCodeResult: BaseNetResp<*>? = null
    private var handledRegisterResult: BaseNetResp<*>? = null
    /**
     * Uses the default locale and time zone, so an instant near a month boundary can format to a
     * different month depending on the zone.
     */
    private val defaultDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Built on first show and not cancelable, so it stays up until a result handler dismisses it.
     */
    private val loadingDialog: LoadingDialog by lazy {
        val alertDialog = LoadingDialog(requireActivity(), R.layout.layout_common_loading_view)
        alertDialog.setCancelable(false)
        return@lazy alertDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before initView runs, because initView relies on email, visitor
        // and selectedDate already being set.
        email = arguments?.getString("email", null)
        verifyAccountSource = arguments?.getString("verify_account_source", "") ?: ""
        // Guest status is sampled once at creation and picks the code path or direct registration
        // for this fragment's lifetime.
        visitor = AccountManager.getInstance().isGuest()
        babyNick = arguments?.getString("baby_nick", "")
        selectedDate = KvStore.getDefault().getLong("create_baby_select_date", 0L)
    }

    override fun onResume() {
        super.onResume()
        binding.emailInputLayout.hint = getString(R.string.signup_page_text_enter_email)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A getter, so each access builds a fresh callback; only arrival acts, finishing the host
     * activity once the home route has opened.
     */
    private val navigationCallback: NavigationCallback
        get() = object : NavigationCallback {
            override fun onFound(postcard: Postcard) {
            }
            override fun onLost(postcard: Postcard) {
            }
            override fun onArrival(postcard: Postcard) {
                activity?.finish()
            }
            override fun onInterrupt(postcard: Postcard) {

            }

        }

    private fun formatDate(time:Long):String{
        return defaultDateFormat.format(time)
    }

    private fun showToast(msg: String?) {
        context?.let {
            val toast = CustomToast(it)
            toast.configure(
                if (msg.isNullOrBlank()) {
                    getString(R.string.coursedetail_page_toast_poornetwork_c)
                } else {
                    msg
                }
            )
            toast.show()
        }
    }

    private fun showPolicyAgreement() {
        activity?.let {
            // Debounced at 625 ms so rapid taps don't open several popups.
            if (binding.privacyAgreement.isSafeClick(intervalMillis = 625L)) {
                binding.privacyAgreement.showPopup(it)
            }
        }
    }

    private fun navigateToHome() {
        // CLEAR_TASK with NEW_TASK makes home the only activity in a fresh task, so back cannot
        // return to sign-up.
        ARouter.getInstance().build("/road/map")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString(LessonConstants.whereKey, LessonConstants.registerKey)
            .navigation(activity, navigationCallback)
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER")v: View?) {
        activity?.onBackPressed()
    }

    override fun initView() {
        RegisterTracker.instance.trackEmailView(
            RegisterTracker.instance.mapResourceToSource(verifyAccountSource)
        )
        if (visitor) {
            binding.loginProgress.visibility = View.GONE
        }
        // A prefilled email enables Next at once without the '@' check, since the watcher is
        // attached only later.
        email?.let {
            binding.email.setText(it)
            binding.nextStep.setBtnEnable(true)
        }
        // Example: a saved date in March 2021 gives 2021-03; a 0 gives 2019-01.
        defaultDate = if (selectedDate != 0L){
            formatDate(selectedDate)
        }else{
            "2019-01"
        }
        binding.privacyAgreement.setRegisterType(true)
        binding.nextStep.setOnClick(object : JButtonView.OnButtonClickListener{
            override fun onClick() {
                hideKeyboard()
                // With the agreement unchecked, show the policy popup, log policy_unapproved and
                // send nothing.
                if (!binding.privacyAgreement.getChecked()){
                    showPolicyAgreement()
                    RegisterTracker.instance.trackEmailNext(
                        "policy_unapproved",
                        RegisterTracker.instance.mapResourceToSource(verifyAccountSource)
                    )
                    return
                }
                // Dismissed only by onVerificationCodeSent or onRegisterEmailResult.
                loadingDialog.show()
                binding.email.text?.toString()?.let { addr ->
                    // Guests verify the email by code; others register directly
                    if (visitor) {
                        emailViewModel.sendEmailCode(addr, context)
                    } else {
                        // A null date or nickname is sent as an empty string.
                        registerViewModel.register(defaultDate ?: "", "${binding.email.text}", babyNick ?: "", true, context)
                    }
                }
            }
        })
        binding.toolBar.setNavigationOnClickListener { onBackClicked(it) }
        // Attached after the prefill so that setText above does not trigger afterTextChanged.
        binding.email.addTextChangedListener(this)
        // sendEmailResult drives the guest path and registerResult the direct path; both are read
        // only through these observers.
        emailViewModel.sendEmailResult.observe(viewLifecycleOwner) {
            if (it !== handledCodeResult) { handledCodeResult = it; onVerificationCodeSent(it) }
        }
        registerViewModel.registerResult.observe(viewLifecycleOwner) {
            if (it !== handledRegisterResult) { handledRegisterResult = it; onRegisterEmailResult(it) }
        }
    }

    private fun onVerificationCodeSent(success: BaseNetResp<*>) {
        loadingDialog.dismiss()
        // Code 0 counts as success; any other code logs api_failed and toasts the server message.
        if (success.code == 0){
            RegisterTracker.instance.trackEmailNext(
                "success",
                RegisterTracker.instance.mapResourceToSource(verifyAccountSource)
            )
            // Navigation goes through the shared LoginViewModel. The bundle marks the code screen
            // as reached from sign-up and passes along the email, the guest flag and the source.
            routeViewModel.navigateWithArgs("/login/enter_verification_code", Bundle().apply {
                putString("codeSource", "sign_up")
                putString("email", "${binding.email.text}")
                putBoolean("visitor", visitor)
                putString("verify_account_source", verifyAccountSource)
            })
        }else{
            RegisterTracker.instance.trackEmailNext(
                "api_failed",
                RegisterTracker.instance.mapResourceToSource(verifyAccountSource)
            )
            showToast(success.msg)
        }
    }

    private fun onRegisterEmailResult(netResp: BaseNetResp<*>) {
        loadingDialog.dismiss()
        if (netResp.code == 0) {
            RegisterTracker.instance.trackEmailNext(
                "success",
                RegisterTracker.instance.mapResourceToSource(verifyAccountSource)
            )
            // Direct registration also logs a new uid before leaving for home.
            RegisterTracker.instance.trackUidCreated("register_email")
            navigateToHome()
        }else{
            RegisterTracker.instance.trackEmailNext(
                "api_failed",
                RegisterTracker.instance.mapResourceToSource(verifyAccountSource)
            )
            showToast(netResp.msg)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Only '@' is checked: "a@" enables Next and "abc" disables it; null text counts as empty.
        binding.nextStep.setBtnEnable((s?.toString() ?: "").contains('@'))
    }

    companion object {
        val TAG: String = CreateAccountFragment::class.java.simpleName
    }
}
