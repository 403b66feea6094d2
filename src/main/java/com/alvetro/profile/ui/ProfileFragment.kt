/*
 * Shows the profile tab: a vertical list of menu items, with an inflated header for the baby's
 * name, birth date, portrait and membership status, and a footer with the policy links and a
 * log-out button. Data comes from two places: the user cached in AccountManager, and the
 * menuItems, userInfo and logoutResult LiveData of ProfileViewModel. initView must inflate the
 * header and footer and build the adapter before anything is bound, then it attaches observers and
 * starts the loads, and onResume reloads for logged-in users. Log-out passes through one of three
 * dialogs, chosen by registration and visitor state, and ends in viewModel.logout2, whose result
 * is handled by the logoutResult observer.
 */
package com.alvetro.profile.ui

import android.app.ProgressDialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.alvetro.common.router.ShareService
import com.alvetro.niuwa.logic.login.UserInfo
import com.alvetro.profile.R
import com.alvetro.profile.databinding.FragmentProfileBinding
import com.alvetro.profile.databinding.ProfileFooterLayoutBinding
import com.alvetro.profile.databinding.ProfileHeaderLayoutBinding
import app.ui.base.BaseBindingFragment
import app.notch.NotchManager
import app.notch.base.NotchCallback
import app.notch.base.NotchProperty
import app.notch.detect.NotchProbeFlags
import app.login.AccountManager
import app.deeplink.DeepLinkRouter
import app.web.urls.WebUrls
import app.analytics.Analytics
import app.context2.setOnSafeClickListener
import app.dialog.builder.DialogBuilder
import app.profile.account.ProfileViewModel
import profile.adapter.ProfileAdapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Registers this fragment with ARouter under "/profile/profile", so other modules can reach it by
 * path without a compile-time reference.
 */
@Route(path = "/profile/profile")
class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>(), NotchCallback {


    /**
     * Null until initViews inflates it, and every access uses ?., so header updates made before
     * initView do nothing.
     */
    private var headerBinding: ProfileHeaderLayoutBinding? = null
    private var footerBinding: ProfileFooterLayoutBinding? = null
    /**
     * Created in initViews with an empty list and filled only by the menuItems observer.
     */
    var adapter: ProfileAdapter? = null
    private val viewModel: ProfileViewModel by viewModels()


    /**
     * Resolved lazily through ARouter, and the as? cast gives null if navigation returns anything
     * else, in which case the share menu item and hideShareDialog do nothing.
     */
    private val shareService: ShareService? by lazy {
        (ARouter.getInstance()
            .build("/share/invite_friends").navigation() as? ShareService)
    }

    /**
     * type 0 comes from the account menu item for visitors and type 1 from the log-out button for
     * registered visitors; any other type keeps every string empty but still shows the dialog.
     */
    private fun showAccountPopup(type: Int) {
        var message = ""
        var rightText = ""
        var leftText = ""
        var reportSource = ""
        var registerSource = ""
        when (type) {
            0 -> {
                message =
                    getString(R.string.usercenter_popup_tap_to_account)
                rightText = getString(R.string.usercenter_popup_btn_sign_up)
                leftText = getString(R.string.usercenter_popup_btn_not_now)
                registerSource = "visitor_user_account"
                reportSource = "account"
            }
            1 -> {
                message =
                    getString(R.string.usercenter_popup_desc_not_sign_up)
                rightText = getString(R.string.usercenter_popup_btn_sign_up)
                leftText = getString(R.string.usercenter_popup_btn_log_out)
                registerSource = "visitor_log_out"
                reportSource = "log_out"
            }
            else -> {}
        }
        // No dialog and no analytics event when the fragment has no host activity.
        activity?.let { host ->
            Analytics.trackPopupShown(reportSource)
            DialogBuilder(host).apply {
                setContent(message)
                // Sends the user to visitor login tagged with registerSource, for example
                // "visitor_user_account" for type 0, so that flow knows which entry point was
                // used.
                setRightButton(rightText) {
                    Analytics.track(reportSource)
                    it.dismiss()
                    DeepLinkRouter.openVisitorLogin(registerSource)
                }
                setLeftButton(leftText) {
                    // For type 1 the left button is the log-out choice, so it opens the final
                    // confirmation; for other types it is only "not now" and closes the dialog.
                    if (type == 1) {
                        showSureLogOutPopup()
                    } else {
                        it.dismiss()
                    }
                }
                setImageDrawable(host.getDrawable(R.drawable.visitor_register_modals_img_guagua_becareful))
                show()
            }
        }
    }

    /**
     * Used when the account is not registered; the sign-up button chooses the next screen by
     * whether a password already exists.
     */
    private fun showLogOutPopup() {
        activity?.let { host ->
            Analytics.trackPopupShown("log_out")
            DialogBuilder(host).apply {
                setContent(getString(R.string.usercenter_popup_desc_not_sign_up))
                setRightButton(getString(R.string.usercenter_popup_btn_sign_up)) {
                    Analytics.track("log_out")
                    it.dismiss()
                    // With no password the user verifies the account; with one they go to the
                    // complete-password step, and both get the same log-out source tag.
                    if (!AccountManager.getInstance().hasPassword()) {
                        DeepLinkRouter.openVerifyAccount("verify_account_source_log_out")
                    } else {
                        DeepLinkRouter.openVerifyCompletePwd("verify_account_source_log_out")
                    }
                }
                setLeftButton(getString(R.string.usercenter_popup_btn_log_out)) {
                    showSureLogOutPopup()
                }
                setImageDrawable(host.getDrawable(R.drawable.visitor_register_modals_img_guagua_becareful))
                show()
            }
        }
    }

    /**
     * Final confirmation on every log-out path; note that "yes" is the left button and "no" the
     * right, the opposite of the other dialogs.
     */
    private fun showSureLogOutPopup() {
        activity?.let { host ->
            DialogBuilder(host).apply {
                setContent(getString(R.string.usercenter_page_toast_sure_log_out))
                setTitle(getString(R.string.usercenter_page_btn_log_out))
                setGravity(Gravity.CENTER)
                setLeftButton(getString(R.string.account_popup_btn_yes)) {
                    it.dismiss()
                    // The non-cancelable loading dialog stays up until the logoutResult observer
                    // in initView dismisses it.
                    loadingDialog.show()
                    viewModel.logout2()
                    Analytics.logEvent("user_tab_logout_popup_agreed_click")
                }
                setRightButton(getString(R.string.account_popup_btn_no)) {
                    it.dismiss()
                    Analytics.logEvent("user_tab_logout_popup_refused_click")
                }
                show()
            }
        }
    }

    /**
     * Built with requireContext on first access, so that access must happen while the fragment is
     * attached.
     */
    private val loadingDialog: ProgressDialog by lazy {
        ProgressDialog(requireContext()).apply {
            setCancelable(false)
            setMessage("loading")
        }
    }

    /**
     * Only the membership view reads info; the name, birth date and portrait come from
     * AccountManager. Each call also sets the renew and footer click listeners again, replacing
     * the earlier ones.
     */
    private fun updateProfileHeader(info: UserInfo) {
        updateMembershipView(info)
        // A null or blank nick shows the default baby label instead.
        headerBinding?.nameLabel?.text =
            if (AccountManager.getInstance().baby?.nick.isNullOrBlank()) getString(
                R.string.babyaccount_page_text_baby
            ) else AccountManager.getInstance().baby?.nick
        // When birthYearMonth is null, only the date label prefix is shown.
        headerBinding?.birthDateLabel?.text = getString(
            R.string.babyaccount_page_text_date
        ) + (AccountManager.getInstance().baby?.birthYearMonth ?: "")



        headerBinding?.icon?.let {
            Glide.with(this).load(AccountManager.getInstance().portraitUrl)
                .placeholder(R.drawable.profile_icon_default_portraits)
                .error(R.drawable.profile_icon_default_portraits).into(it)
        }

        // The status parameter is computed from the account's current user, not from info, so it
        // follows what AccountManager holds at click time.
        headerBinding?.renew?.setOnSafeClickListener {
            DeepLinkRouter.openPurchaseWithSource(
                requireContext(),
                "user_center_renew",
                14,
                activity?.supportFragmentManager
            )
            Analytics.logEventWithParams(
                "user_tab_renew_subscribe_click",
                mapOf("status" to getMemberState(AccountManager.getInstance().account?.user))
            )
        }

        // The footer link listeners are attached only here, so they stay inactive until a user has
        // been bound at least once.
        footerBinding?.privacyPolicy?.setOnSafeClickListener {
            DeepLinkRouter.openUrl(requireContext(), WebUrls.privacyPolicyUrl)
            Analytics.logEvent("user_tab_private_policy_click")
        }

        footerBinding?.termsOfService?.setOnSafeClickListener {
            DeepLinkRouter.openUrl(requireContext(), WebUrls.userAgreementUrl)
            Analytics.logEvent("user_tab_user_policy_click")
        }
    }

    /**
     * Four cases: active formal member, expired formal member, active trial member, and everyone
     * else. Because expire is compared with true or false, a null expire goes to the last case and
     * hides the status group.
     */
    private fun updateMembershipView(info: UserInfo) {
        val member = info.member
        if (member?.isFormalMember() == true && member.expire == false) {
            headerBinding?.iconVip?.visibility = View.VISIBLE
            headerBinding?.iconVip?.setImageResource(R.drawable.profile_user_img_tag_vip)
            headerBinding?.hint?.run {
                // expireAt is in seconds and is multiplied by 1000 to get milliseconds, for
                // example 1700000000 becomes 1700000000000. If expireAt is null, the current time
                // is used, so the hint shows today's date.
                text = String.format(
                    getString(R.string.usercenter_page_text_membership_expired),
                    sdf.format(
                        Date((info.member?.expireAt ?: System.currentTimeMillis() / 1000)
                            .times(1000))
                    )
                )
            }
            headerBinding?.renew?.text = getString(R.string.usercenter_page_btn_renew)
            headerBinding?.vipStatusGroup?.visibility = View.VISIBLE
        } else if (member?.isFormalMember() == true && member.expire == true) {
            headerBinding?.iconVip?.visibility = View.VISIBLE
            headerBinding?.iconVip?.setImageResource(R.drawable.profile_user_img_tag_vipexpired)
            headerBinding?.vipStatusGroup?.visibility = View.VISIBLE
            headerBinding?.hint?.text =
                getString(R.string.usercenter_page_text_membership_has_be_expired)
            headerBinding?.renew?.text = getString(R.string.usercenter_page_btn_renew)
        } else if (member?.isTrialMember() == true && member.expire == false) {
            headerBinding?.iconVip?.visibility = View.INVISIBLE
            headerBinding?.vipStatusGroup?.visibility = View.VISIBLE
            headerBinding?.hint?.run {
                text = String.format(
                    getString(R.string.usercenter_page_text_trail_membership_expired),
                    sdf.format(
                        Date((info.member?.expireAt ?: System.currentTimeMillis() / 1000)
                            .times(1000))
                    )
                )
            }
            headerBinding?.renew?.text = getString(R.string.usercenter_page_btn_purchase_now)
        } else {
            headerBinding?.iconVip?.visibility = View.INVISIBLE
            headerBinding?.vipStatusGroup?.visibility = View.GONE
        }
    }

    /**
     * Matches the first three branches of updateMembershipView and gives an empty string for a
     * null user, a null member or any other state.
     */
    private fun getMemberState(info: UserInfo?): String = with(info?.member) {
        when {
            this?.isFormalMember() == true && this.expire == false -> "membership"
            this?.isFormalMember() == true && this.expire == true -> "expired"
            this?.isTrialMember() == true && this.expire == false -> "trail"
            else -> ""
        }
    }

    /**
     * Reading the lazy dialog here builds it even if it was never shown; the fragment is still
     * attached at this point, so requireContext works.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
    }

    override fun onNotchPropertyCallback(property: NotchProperty?) {
        if (property == null) return
        // Takes the larger of the reported and probed notch height, so a reported 80 and a probed
        // 90 add 90 to the toolbar's top padding.
        val notchHeight = max(property.height, NotchProbeFlags.getNotchHeight(activity))
        binding?.toolBar?.run {
            setPadding(paddingLeft, paddingTop + notchHeight, paddingRight, paddingBottom)
        }
    }

    /**
     * initViews must run before the first updateProfileHeader, otherwise the header and footer
     * bindings are still null and the cached user would not show.
     */
    override fun initView() {
        NotchManager.getInstance().requestNotchInfoWithCallback(activity, this)
        initViews()
        AccountManager.getInstance().account?.user?.let {
            updateProfileHeader(it)
        }

        // Opens baby management when the header background is tapped, whatever the login state.
        headerBinding?.headerBg?.setOnClickListener {
            startActivity(Intent(activity, ParentManageBabyActivity::class.java))
            Analytics.logEvent("user_tab_baby_manage_click")
        }

        // Each emission replaces the whole adapter list.
        viewModel.menuItems.observe(viewLifecycleOwner) {
            adapter?.setList(it)
        }

        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            updateProfileHeader(userInfo)
        }

        // Steps run in order: close the loading dialog, clear the local account, open login in a
        // new cleared task, then finish this activity so no profile screen remains behind.
        viewModel.logoutResult.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
            AccountManager.getInstance().logout(context)
            ARouter.getInstance().build("/login/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
            activity?.finish()
        }

        // Menu items load for everyone, but user info only loads for logged-in users, so a
        // logged-out header shows only what was cached.
        viewModel.loadMenuItems(requireContext())
        if (AccountManager.getInstance().isLoggedIn()) {
            viewModel.loadUserInfo()
        }

        // Closes any share dialog left open by the share service when the view is rebuilt.
        shareService?.hideShareDialog()
    }


    /**
     * Refreshes only for logged-in users: it shows the cached user at once, then reloads the menu
     * and user info so the observers can update them.
     */
    override fun onResume() {
        super.onResume()
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().account?.user?.let {
                updateProfileHeader(it)
            }
            viewModel.loadMenuItems(requireContext())
            viewModel.loadUserInfo()
        }
    }

    /**
     * A fixed pattern with Locale.US keeps the expiry date layout and digits the same on any
     * device locale.
     */
    private val sdf by lazy { SimpleDateFormat("yyyy.MM.dd", Locale.US) }

    private fun initViews() {
        headerBinding = ProfileHeaderLayoutBinding.inflate(layoutInflater)
        footerBinding = ProfileFooterLayoutBinding.inflate(layoutInflater)

        adapter = ProfileAdapter(mutableListOf())

        adapter?.apply {
            // Item id 4 opens sharing, 1 opens account management and 2 opens the FAQ; a null item
            // or any other id does nothing.
            setOnItemClickListener { _, _, position ->
                with(getItemOrNull(position)) {
                    when (this?.id) {
                        4 -> shareService?.showShareDialog(requireActivity())
                        1 -> {
                            // Visitors get the sign-up prompt instead of the account screen, but
                            // the click event is logged either way.
                            if (AccountManager.getInstance().isVisitor()) {
                                showAccountPopup(0)
                            } else {
                                startActivity(Intent(activity, AccountActivity::class.java))
                            }
                            Analytics.logEvent("user_tab_account_manage_click")
                        }
                        2 -> {
                            DeepLinkRouter.openUrl(requireContext(), WebUrls.faqUrl)
                            Analytics.logEvent("user_tab_help_click")
                        }
                    }
                }
            }
        }

        // The header and footer are added to the adapter before it is attached to the list.
        binding.profiles.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            headerBinding?.root?.let {
                this@ProfileFragment.adapter?.addHeaderView(it)
            }
            footerBinding?.root?.let {
                this@ProfileFragment.adapter?.addFooterView(it)
            }
            adapter = this@ProfileFragment.adapter
        }

        // Visibility is set once here from the login state at creation and is not changed again in
        // onResume.
        footerBinding?.logout?.visibility = if (!AccountManager.getInstance()
                .isLoggedIn()
        ) View.GONE else View.VISIBLE

        // Both events are logged before branching. An unregistered account gets the sign-up
        // prompt, a registered visitor gets popup type 1, and anyone else goes straight to the
        // confirmation.
        footerBinding?.logout?.setOnSafeClickListener {
            Analytics.logEvent("user_tab_logout_click")
            Analytics.logEvent("user_tab_logout_popup_view")
            if (!AccountManager.getInstance().isRegistered) {
                showLogOutPopup()
            } else if (AccountManager.getInstance().isVisitor()) {
                showAccountPopup(1)
            } else {
                showSureLogOutPopup()
            }
        }
    }
}
