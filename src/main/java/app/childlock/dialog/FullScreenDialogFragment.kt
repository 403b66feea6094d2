/*
 * Shows a dialog fragment that fills the whole screen with the status and navigation bars hidden.
 * onCreate applies the full-screen dialog theme. Once the dialog has a window, onStart shows it
 * without focus, calls applyFullScreen, stretches the window to match its parent, makes it
 * focusable again and asks NotchManager for the window's cutout info. Subclasses can override
 * applyFullScreen for a different look. The remaining overrides pass lifecycle and visibility
 * events to FragmentTrackHelper after the superclass call.
 */
package app.childlock.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bravomex.android.platform.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.notch.NotchManager;

import androidx.fragment.app.DialogFragment;

/**
 * 此 DialogFragment 可自行覆写 [applyFullScreen] 方法，实现自定义全屏样式
 */
open class FullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment's normal style, so only the theme changes.
        setStyle(0, R.style.Platform_FullScreenDialog)
    }

    override fun onStart() {
        dialog?.window?.let {
            // The window is made non-focusable before super.onStart shows the dialog. It becomes
            // focusable again only after the immersive flags and the full-size layout are set, so
            // the dialog does not take focus while the system bars are still visible.
            it.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            super.onStart()
            applyFullScreen(it)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            NotchManager.getInstance().requestNotchInfoForWindow(it, null)
        } ?: run {
            // With no dialog or window, only the normal start runs and nothing is made full
            // screen.
            super.onStart()
        }
    }

    /**
     * 隐藏系统栏
     */
    open fun applyFullScreen(window: Window) {
        val decorView = window.decorView
        val flag = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                // layout the activity belows around the navigation bar and status bar.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = flag
        // Re-applies the same flags whenever the system UI visibility changes, so bars the user
        // reveals are hidden again. Below KitKat the listener does nothing.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView.systemUiVisibility = flag
            }
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
