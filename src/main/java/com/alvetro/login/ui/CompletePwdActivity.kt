/*
 * Hosts the password-creation flow in one container. The first launch adds a
 * CreatePasswordFragment that carries the routed verifyAccountSource. Later screens arrive as
 * fragments through the activity-scoped CompletePwdViewModel's fragmentEvent and replace whatever
 * is in the container.
 */
package com.alvetro.login.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import login.viewmodel.CompletePwdViewModel
import com.alvetro.common.view.RouterBaseActivity
import com.alvetro.lib_login.R
import com.alvetro.lib_login.databinding.ActivityCompletePwdBinding

@Route(path = "/login/verify_complete_pwd")
class CompletePwdActivity : RouterBaseActivity<ActivityCompletePwdBinding>() {
    private val viewModel: CompletePwdViewModel by viewModels()
    /**
     * Route parameter for ARouter's Autowired injection; it keeps the empty default when the route
     * supplies none.
     */
    @Autowired(name = "verifyAccountSource")
    @JvmField var verifyAccountSource: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, CreatePasswordFragment().apply {
                arguments = Bundle().apply {
                    this.putString("verify_account_source", verifyAccountSource)
                }
            }).commit()
        }
        viewModel.fragmentEvent.observe(this) {
            it ?: return@observe
            // The fragment's class name is used as its tag, or an empty string if it has none.
            replaceFragment(it, R.id.container, it::class.simpleName ?: "", true)
        }
    }
}
