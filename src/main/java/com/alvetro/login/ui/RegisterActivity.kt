/*
 * Hosts the register-or-login flow in one container. On first creation it adds either
 * CreateBabyFragment or LoginFragment, depending on the injected register_type. After that, each
 * non-null fragment emitted by the activity-scoped LoginViewModel replaces whatever the container
 * holds.
 */
package com.alvetro.login.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.ActivityRigisterBinding
import login.viewmodel.LoginViewModel

@Route(path = "/login/registerOrLogin")
class RegisterActivity : RouterBaseActivity<ActivityRigisterBinding>() {

    /**
     * Filled from the route extra "register_type" and defaults to REGISTER. A value other than
     * REGISTER or LOGIN adds no initial fragment.
     */
    @Autowired(name = "register_type")
    @JvmField
    var accountSource: Int? = REGISTER

    @Autowired(name = "register_email")
    @JvmField
    var email: String? = ""

    val viewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            when (accountSource) {
                REGISTER -> supportFragmentManager.beginTransaction().add(R.id.container, CreateBabyFragment()).commit()
                LOGIN -> supportFragmentManager.beginTransaction().add(R.id.container, LoginFragment.newInstance(email)).commit()
            }
        }
        // Null emissions are ignored, and each replacement is tagged with the fragment's class
        // simple name.
        viewModel.fragmentEvent.observe(this, { fragment: Fragment? ->
            fragment?.let {
                replaceFragment(it, R.id.container, it::class.simpleName ?: "", true)
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is consumed and routed to onBackPressed; every other key falls through
        // to default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        const val REGISTER = 0
        const val LOGIN = 1
    }
}
