/*
 * Opens email verification. On first creation it asks AccountEmailViewModel to send a code and
 * shows VerifyAccountCodeFragment, passing the route's source value and the stored account email.
 * Fragments emitted later by the same view model replace it in the container.
 */
package com.alvetro.login.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.common.view.RouterBaseActivity
import app.login.AccountManager
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.ActivityVerifyAccountBinding
import login.viewmodel.AccountEmailViewModel

@Route(path = "/login/verify_account")
class VerifyAccountActivity : RouterBaseActivity<ActivityVerifyAccountBinding>() {

    @Autowired(name = "verifyAccountSource")
    @JvmField
    var verifyAccountSource: String? = null

    val viewModel by viewModels<AccountEmailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // The send runs only on fresh creation, so recreating the activity does not request
            // another code.
            viewModel.sendEmailCode(this@VerifyAccountActivity)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, VerifyAccountCodeFragment().apply {
                    // Inputs go through fragment arguments, which are kept when the fragment is
                    // recreated.
                    arguments = Bundle().apply {
                        putString(VERIFY_ACCOUNT_SOURCE, verifyAccountSource)
                        putString(
                            "email",
                            AccountManager.getInstance().getEmail()
                        )
                    }
                }).commit()
        }

        viewModel.fragmentEvent.observe(this, { fragment: Fragment? ->
            fragment?.let {
                replaceFragment(it, R.id.container, it::class.simpleName ?: "", true)
            }
        })
    }

    companion object {
        /**
         * Argument key under which the route's verifyAccountSource value reaches the code
         * fragment.
         */
        const val VERIFY_ACCOUNT_SOURCE = "verify_account_source"
    }
}
