/*
 * Collects an optional baby nickname during sign-up and routes to the create-account step through
 * the shared LoginViewModel. The fragment watches its own text field and keeps the next button
 * enabled only while the field holds non-blank text. Next passes the text under baby_nick, while
 * not now skips ahead with no arguments.
 */
package com.alvetro.login.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.lib_login.databinding.FragmentCreateBabyProfileBinding
import com.bravomex.widget.button.JButtonView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.context2.setOnSafeClickListener
import app.login.util.RegisterTracker
import app.ui.base.BaseBindingFragment
import login.viewmodel.LoginViewModel

@Route(path = "/login/create_baby_profile")
class CreateBabyProfileFragment : BaseBindingFragment<FragmentCreateBabyProfileBinding>(), TextWatcher {

    private val viewModel: LoginViewModel by activityViewModels()

    override fun initView() {
        RegisterTracker.instance.trackEvent("register_babyinfo_view")
        // The fragment itself is the watcher, so of its three callbacks only afterTextChanged does
        // any work.
        binding.babyProfile.addTextChangedListener(this)
        binding.nextStep.setOnClick(object : JButtonView.OnButtonClickListener {
            override fun onClick() {
                // 压点
                RegisterTracker.instance.trackEvent("register_babyinfo_next_click")
                val bundle = Bundle().apply {
                    // Passes the text exactly as typed, spaces included, since nothing trims it.
                    putString("baby_nick", binding.babyProfile.text.toString())
                }
                viewModel.navigateWithArgs("/login/create_account", bundle)
            }
        })
        binding.toolBar.setNavigationOnClickListener { onBackClick(it) }
        binding.notNow.setOnSafeClickListener {
            RegisterTracker.instance.trackEvent("register_babyinfo_skip_click")
            // Skipping sends no bundle, so the next screen receives no baby_nick.
            viewModel.navigateTo("/login/create_account")
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // Whitespace-only text counts as blank: "  " disables the button, while " a" enables it.
        if (editable.isNullOrBlank()) {
            binding.nextStep.setBtnEnable(false)
            return
        }
        binding.nextStep.setBtnEnable(true)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    private fun onBackClick(it: View) {
        activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
