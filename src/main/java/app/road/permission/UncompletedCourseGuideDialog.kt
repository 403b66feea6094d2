/*
 * Shows a one-time, full-screen prompt about unfinished courses, at most once per user id. The
 * companion's show checks and sets a flag in the default KvStore, keyed by the current user id,
 * and records the level id on the instance before display. The view offers a button that opens a
 * deep link carrying that level id and a close button, and each action dismisses the dialog and
 * tracks its own event.
 */
package app.road.permission

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.analytics.Analytics
import app.childlock.dialog.FullScreenDialogFragment
import app.context2.setOnSafeClickListener
import app.deeplink.DeepLinkRouter
import app.kv.KvStore
import app.login.AccountManager
import com.bravomex.road.R
import com.bravomex.widget.button.JButtonView

class UncompletedCourseGuideDialog : FullScreenDialogFragment() {

    /**
     * Set by the companion's show just before display, not through fragment arguments.
     */
    private var levelId: String = ""

    companion object {
        private fun isShown(): Boolean {
            // The key includes the user id, so each account has its own flag, which is false until
            // markShown runs.
            return KvStore.getDefault().getBoolean("is_showed_uncompleted_course_guide_" + AccountManager.getInstance().getUserId(), false)
        }

        fun show(fragmentManager: FragmentManager, levelId: String) {
            if (isShown()) {
                return
            }
            // Reuses a dialog already registered under this tag; otherwise a new one is created.
            val dialog =
                (fragmentManager.findFragmentByTag("UncompletedCourseGuideDialog") as UncompletedCourseGuideDialog?)
                    ?: UncompletedCourseGuideDialog()
            dialog.levelId = (levelId)
            dialog.show(fragmentManager, "UncompletedCourseGuideDialog")
            // Marked right after show is called, so later calls for this user return early however
            // the dialog was closed.
            markShown()
        }

        private fun markShown() {
            KvStore.getDefault().putBoolean("is_showed_uncompleted_course_guide_" + AccountManager.getInstance().getUserId(), true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Same window setup as the other guide: full screen, no padding, no dimming, transparent
        // background and not cancelable.
        val dialog = dialog
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        params?.windowAnimations = R.style.AlphaToAnim
        dialog?.window?.attributes = params
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        isCancelable = (false)
        return inflater.inflate(R.layout.uncompleted_course_guide_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val goButton = view.findViewById<JButtonView>(R.id.bt_common_dialog_center)
        // Routes to the growth center with the stored level id, then dismisses, allowing state
        // loss.
        goButton.setOnClick {
            DeepLinkRouter.openUrl(
                requireActivity(),
                "jlgg://flutter/growthCenter?orientation=landscape&levelId=$levelId&source=progress_popup_unfinished_view_click"
            )
            dismissAllowingStateLoss()
            Analytics.trackEvent("progress_unfinished_popup_view_btn_click")
        }
        val contentTextView = view.findViewById<TextView>(R.id.tv_common_dialog_content)
        // The format inserts the nickname, or the default name when the nickname is empty, into
        // the description.
        contentTextView.text =
            String.format(getString(R.string.progress_unfinished_popup_desc_journey), getBabyName())
        val closeImageView = view.findViewById<View>(R.id.bt_common_dialog_close)
        closeImageView.setOnSafeClickListener {
            dismissAllowingStateLoss()
            Analytics.trackEvent("progress_unfinished_popup_exit_btn_click")
        }
        // Recorded on every view creation, not only the first display.
        Analytics.trackEvent("progress_unfinished_popup_view")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getBabyName(): String {
        // A null or empty nickname falls back to the default name resource.
        var babyName = AccountManager.getInstance().getBabyNickname()
        if (babyName.isNullOrEmpty()) {
            babyName = getString(R.string.progress_babyname_default)
        } else {
            babyName = AccountManager.getInstance().getBabyNickname()
        }
        return babyName
    }
}
