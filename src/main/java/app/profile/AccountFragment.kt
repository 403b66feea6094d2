/*
 * Shows the account management screen: the user's email and ID, a verify-email banner, a
 * set-or-reset password button, change email, and account deletion. initView wires the listeners
 * once, while refreshBindView and refreshPasswordButton run again in onResume so the screen
 * reflects changes made in the activities and deep links it opens. Notch info arrives through
 * onNotchPropertyCallback and pushes the toolbar down. All account state is read from the shared
 * AccountManager instance.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.Analytics
import app.childlock.gate.UnlockGate
import app.context2.setOnSafeClickListener
import app.deeplink.DeepLinkRouter
import app.login.AccountManager
import app.notch.NotchManager
import app.notch.base.NotchCallback
import app.notch.base.NotchProperty
import app.notch.detect.NotchProbeFlags
import app.ui.base.BaseBindingFragment
import app.web.urls.WebUrls
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.profile.R
import com.alvetro.profile.databinding.FragmentAccountBinding
import com.alvetro.profile.ui.ChangeEmailActivity
import com.alvetro.profile.ui.EnterOldPwdActivity
import com.bravomex.widget.button.JButtonView
import ui.toast.CustomToast

/**
 * Registered under this route path so it can be created by path rather than by class.
 */
@Route(path = "/profile/fragment_account")
class AccountFragment : BaseBindingFragment<FragmentAccountBinding>(), NotchCallback {

    override fun initView() {
        NotchManager.getInstance()
            .requestNotchInfoWithCallback(activity, this)
        refreshBindView()
        refreshPasswordButton()
        binding.closeAccount.setOnSafeClickListener {
            // Deleting the account goes through an UnlockGate first; the cancellation page opens
            // only from the unlock callback.
            val unlockGate = UnlockGate(8)
            unlockGate.setSource("AccountCancel")
            unlockGate.setRequestCode(-1)
            unlockGate.showUnlock(childFragmentManager) {
                DeepLinkRouter.openUrl(requireContext(), WebUrls.accountCancellationUrl)
            }

            Analytics.track("account_manage_deleteaccount_click")
        }
        binding.changeEmail.setOnClickListener(this::onChangeEmailClick)
        // Falls back to an empty string when the account, user or mail is null.
        binding.yourAccount.text = AccountManager.getInstance().account?.user?.mail ?: ""
        binding.yourAccountLabel.text = getString(R.string.account_page_text_your_account) + ":"
        binding.guaId.text = getString(R.string.usercenter_page_text_user_id) + ": " + AccountManager.getInstance().getUserId()
        binding.copyGuaId.setOnSafeClickListener {
            Analytics.track("account_manage_uidcopy_click")
            copyUserId()
        }
        binding.toolBar.setNavigationOnClickListener(this::onBackClick)
    }

    private fun copyUserId() {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val id = AccountManager.getInstance().getUserId()
        // A null user ID is copied as an empty string.
        val clipData = ClipData.newPlainText("text", id ?: "")
        clipboard?.setPrimaryClip(clipData)
        val toast = CustomToast(requireContext())
        toast.configure(getString(R.string.useraccount_page_toast_copy_succeed))
        toast.show()
    }

    /**
     * Users with a password get a reset button that opens EnterOldPwdActivity; others get a set
     * button routed to verify-complete with a create-password source.
     */
    private fun refreshPasswordButton() {
        if (AccountManager.getInstance().hasPassword()) {
            binding.resetPwd.text = getString(R.string.usercenter_page_text_reset_password)
            binding.resetPwd.setOnClickListener(this::onResetPasswordClick)
        } else {
            binding.resetPwd.text = getString(R.string.useraccount_page_title_set_password)
            binding.resetPwd.setOnClickListener(this::onSetPasswordClick)
        }
    }

    override fun onNotchPropertyCallback(property: NotchProperty?) {
        if (property != null) {
            // Uses the larger of the reported and the probed notch height and adds it to the
            // current top padding, so each callback pushes the toolbar down again.
            val maxHeight = Math.max(property.height, NotchProbeFlags.getNotchHeight(activity))
            binding?.toolBar?.let {
                it.setPadding(it.paddingLeft, it.paddingTop + maxHeight, it.paddingRight, it.paddingBottom)
            }
        }
    }

    /**
     * Re-reads account state on return, since the password, verification and email may have
     * changed in screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        refreshBindView()
        refreshPasswordButton()
        binding.yourAccount.text = AccountManager.getInstance().account?.user?.mail ?: ""
    }

    /**
     * The verify banner is shown only while the account is unverified; a new listener is set on
     * every refresh.
     */
    private fun refreshBindView() {
        if (!AccountManager.getInstance().isAccountVerified()) {
            binding.rlVerifiedEmail.visibility = View.VISIBLE
            binding.verifiedEmailBtn.setOnClick(UserAccountClickListener())
        } else {
            binding.rlVerifiedEmail.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class UserAccountClickListener : JButtonView.OnButtonClickListener {
        override fun onClick() {
            // An unverified email opens account verification; otherwise the completion flow opens,
            // both tagged with the user-account source.
            if (!AccountManager.getInstance().isEmailVerified()) {
                DeepLinkRouter.openVerifyAccount("verify_account_source_user_account")
            } else {
                DeepLinkRouter.openVerifyCompletePwd("verify_account_source_user_account")
            }
        }
    }

    private fun onResetPasswordClick(view: View) {
        Analytics.track("account_manage_resetpassword_click")
        startActivity(Intent(activity, EnterOldPwdActivity::class.java))
    }

    /**
     * Shares the verify-complete route with the banner and is told apart by its source tag.
     */
    private fun onSetPasswordClick(view: View) {
        DeepLinkRouter.openVerifyCompletePwd("verify_account_source_create_pwd")
    }

    private fun onChangeEmailClick(view: View) {
        startActivity(Intent(requireActivity(), ChangeEmailActivity::class.java))
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }
}
