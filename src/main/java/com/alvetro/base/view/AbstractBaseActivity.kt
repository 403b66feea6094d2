/*
 * Base activity that locks orientation, inflates a view binding of type VB and applies a white
 * status bar with dark icons. onCreate runs fixed steps in order: orientation from needPortrait,
 * binding inflation, then either setTitleBarView or setContentView(binding.root), and finally
 * initActivityState. Subclasses steer this by overriding the open hooks.
 */
package com.alvetro.base.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.alvetro.base.R
import io.reactivex.disposables.CompositeDisposable
import lib.binding.view.util.inflateBinding

abstract class AbstractBaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before any hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    private fun setScreenRoate(isPortrait: Boolean) {
        requestedOrientation = if (isPortrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    open fun initActivityState() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.base_white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init()
    }

    // 是否需要强制竖屏
    open fun needPortrait(): Boolean {
        return true
    }

    // 是否需要自定义Title
    open fun needTitleBar(): Boolean {
        return false
    }

    open fun setTitleBarView() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenRoate(needPortrait())
        binding = inflateBinding(layoutInflater)
        // In the title-bar branch this class never calls setContentView, so the default empty
        // setTitleBarView leaves the activity with no content.
        if (needTitleBar()) {
            setTitleBarView()
        } else {
            setContentView(binding.root)
        }
        initActivityState()
    }

    /**
     * Does nothing when fragment is null, since the transaction begun above is then never
     * committed.
     */
    fun replaceFragment(fragment: Fragment?, containerViewId: Int, tag: String, addToBackStack: Boolean = false) {
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        if (null != fragment) {
            ft.replace(containerViewId, fragment, tag)
            if (addToBackStack)
                ft.addToBackStack("")
            ft.commit()
        }
    }
    val disposables = CompositeDisposable()
}
