/*
 * Hosts the change-email flow in one container: on first creation it adds EnterNewEmailFragment,
 * then swaps in each non-null fragment that the activity-scoped EmailViewModel emits on
 * fragmentLiveData.
 */
package com.alvetro.profile.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.profile.account.EmailViewModel
import com.alvetro.base.view.AbstractBaseActivity
import com.alvetro.profile.R
import com.alvetro.profile.databinding.ActivityChangeEmailBinding

class ChangeEmailActivity : AbstractBaseActivity<ActivityChangeEmailBinding>() {
    private val viewModel: EmailViewModel by viewModels()

    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) return
        replaceFragment(fragment, R.id.container, fragment::class.simpleName ?: "", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on re-creation, because the fragment manager restores the fragments it already
        // held and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, EnterNewEmailFragment())
                    .commit()
        }
        viewModel.fragmentLiveData.observe(this) {
            showFragment(it)
        }
    }
}
