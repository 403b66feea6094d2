/*
 * Claims a trial membership through RoadMapApi and, when the result is positive, shows a
 * congratulation dialog built with DialogController. Each step reports an analytics event tagged
 * with the optional source. claimTrial is the entry point: its subscription calls
 * startDismissListener first on both success and error, then either calls showSuccessDialog or
 * shows a retry message. showSuccessDialog can also be called on its own. The three fun interfaces
 * let the caller take over the dialog from the study button, learn when the dialog is dismissed,
 * and end its own waiting state when the request finishes.
 */
package app.road.anim

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import app.analytics.Analytics
import app.context2.isSafeClick
import app.dialog2.DialogController
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.parent.net.RoadMapApi
import com.alvetro.niuwa.services.SystemMsgService
import com.bravomex.road.R
import com.bravomex.road.utils.VipSource

/**
 * <pre>
 * Description  :学习默认会员弹窗管理
 * </pre>
 */
class TrialVipPopup {
    fun interface DialogConfigurer {
        fun configure(dialog: DialogController)
    }

    fun interface OnDismissListener {
        fun onDismiss()
    }

    fun interface OnStartDismissListener {
        fun onDismiss()
    }

    /**
     * Resolved on first use through LazyKeyCacheDelegate, keyed by the RoadMapApi class.
     */
    private val api: RoadMapApi by LazyKeyCacheDelegate(RoadMapApi::class.java)

    @SuppressLint("CheckResult")
    fun claimTrial(source: VipSource?, activity: FragmentActivity, fullScreen: Boolean, dialogConfigurer: DialogConfigurer? = null, startDismissListener: OnStartDismissListener? = null, dismissListener: OnDismissListener? = null) {
        // trackStartSucceed fires for any successful response, even when receiveResult is false or
        // the body is null. A network error sends no event and only shows the retry message.
        api.receiveTrialVip().applySchedulers().subscribe({
            startDismissListener?.onDismiss()
            trackStartSucceed(source?.source)
            // A null body or a null receiveResult counts as failure, the same as false.
            if (it?.receiveResult == true) {
                showSuccessDialog(source, activity, fullScreen, dialogConfigurer, dismissListener)
            } else {
                SystemMsgService.displayMessage(activity.resources?.getString(R.string.home_card_unclaimed_toast_try_again) ?: "")
            }
        }, {
            startDismissListener?.onDismiss()
            SystemMsgService.displayMessage(activity.resources?.getString(R.string.home_card_unclaimed_toast_try_again) ?: "")
        })
    }

    fun showSuccessDialog(source: VipSource?, activity: FragmentActivity, fullScreen: Boolean, dialogConfigurer: DialogConfigurer?, dismissListener: OnDismissListener?) {
        val dialogBuilder = DialogController.Builder(activity)
        dialogBuilder.setLayout(R.drawable.receive_vip_success)
        dialogBuilder.setButton(activity.resources.getString(R.string.trial_popup_title_congrats), R.color.BrandPurple)
        dialogBuilder.setTitleAndId(activity.resources.getString(R.string.trial_popup_desc_succeed))
        // The positive slot carries the "later" text and the negative slot the "study" text. Each
        // handler acts only when isSafeClick() returns true.
        dialogBuilder.setPositive(activity.resources.getString(R.string.trial_popup_left_btn_later)) {
            if (isSafeClick()) {
                trackLaterClick(source?.source)
                it?.dismiss()
            }
        }
        dialogBuilder.setNegative(activity.resources.getString(R.string.trial_popup_right_btn_study)) { dialog ->
            if (isSafeClick()) {
                trackStudyClick(source?.source)
                // With a configurer, the dialog is handed over without being dismissed, and
                // closing it is left to the configurer. Without one, the dialog simply dismisses.
                dialogConfigurer?.configure(dialog) ?: dialog.dismiss()
            }
        }
        dialogBuilder.setCallback {
            if (isSafeClick()) {
                trackExitClick(source?.source)
                it?.dismiss()
            }
        }
        dialogBuilder.setCancelable(false)
        dialogBuilder.setFullScreen(fullScreen)
        // Forwards the dialog's dismiss callback to dismissListener, if one was given.
        dialogBuilder.setDismissListener { dismissListener?.onDismiss() }
        dialogBuilder.build()
        // The view is tracked after build(), once for each showSuccessDialog call.
        trackPopupView(source?.source)
    }

    /**
     * Each track method adds the "source" key only when source is non-null, so a null VipSource
     * produces an event with an empty map.
     */
    fun trackStartSucceed(source: String?) {
        Analytics.trackEvent("trial_start_succeed", mutableMapOf<String, String>().apply {
            source?.let { put("source", it) }
        })
    }

    fun trackPopupView(source: String?) {
        Analytics.trackEvent("trial_popup_view", mutableMapOf<String, String>().apply {
            source?.let { put("source", it) }
        })
    }

    fun trackStudyClick(source: String?) {
        Analytics.trackEvent("trial_popup_study_click", mutableMapOf<String, String>().apply {
            source?.let { put("source", it) }
        })
    }

    fun trackLaterClick(source: String?) {
        Analytics.trackEvent("trial_popup_later_click", mutableMapOf<String, String>().apply {
            source?.let { put("source", it) }
        })
    }

    fun trackExitClick(source: String?) {
        Analytics.trackEvent("trial_popup_exit_click", mutableMapOf<String, String>().apply {
            source?.let { put("source", it) }
        })
    }
}
