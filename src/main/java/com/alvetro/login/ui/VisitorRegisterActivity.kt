/*
 * Hosts one container for the visitor sign-up flow. On first creation it adds EditEmailFragment,
 * passing the routed registerSource in its arguments. After that it observes the view model's
 * fragmentEvent and puts each non-null fragment into the same container. AccountManager is
 * prepared on every onCreate, including recreations.
 */
package com.alvetro.login.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.ActivityVisitorRegisterBinding
import app.login.AccountManager
import login.viewmodel.VisitorAccountViewModel

@Route(path = "/login/visitor")
class VisitorRegisterActivity : RouterBaseActivity<ActivityVisitorRegisterBinding>() {
    // entry option
    @JvmField
    @Autowired(name = "registerSource")
    var registerSource: String? = null

    val viewModel by viewModels<VisitorAccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AccountManager.getInstance().prepare()
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, EditEmailFragment().apply {
                    arguments = Bundle().apply {
                        // The value is null when the route supplied no registerSource, since that
                        // is the field's default.
                        putString(VisitorRegisterActivity.VERIFY_ACCOUNT_SOURCE, registerSource)
                    }
                }).commit()
        }
        // Swap in whichever fragment the view model asks for
        viewModel.fragmentEvent.observe(this) { fragment ->
            fragment?.let {
                // The class simple name is the tag; anonymous classes have none, so they fall back
                // to an empty tag.
                replaceFragment(it, R.id.container, it::class.simpleName ?: "", true)
            }
        }
    }

    companion object {
        const val IS_VISITOR = "visitor"
        const val VERIFY_ACCOUNT_SOURCE = "verify_account_source"
    }

}
