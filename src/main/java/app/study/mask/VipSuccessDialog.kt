/*
 * Shows a full-screen success dialog with a Lottie animation and tells a SuccessListener how it
 * ended. newInstance stores a source string in the arguments, onCreate reads it back, and
 * onViewCreated places the close button, plays the animation, wires both buttons and tracks the
 * view. The startClicked flag makes the listener get onStartClick or onDismiss for each close,
 * never both: the go button sets it before closing, and onDismiss reports only when it is unset.
 * setListener must be called before the user can act, or the callbacks are skipped.
 */
package app.study.mask

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.study.R
import app.childlock.dialog.FullScreenDialogFragment
import app.kv.KvStore
import app.context2.isSafeClick
import app.core.util.common.DeviceInfo
import app.login.AccountManager
import app.analytics.Analytics
class VipSuccessDialog : FullScreenDialogFragment() {

    private var source: String? = null
    /**
     * Example: tapping go sets this to true, calls onStartClick and dismisses, so onDismiss then
     * skips the listener; tapping close leaves it false and the listener gets onDismiss.
     */
    private var startClicked: Boolean = false

    companion object Factory {
        fun newInstance(source: String): VipSuccessDialog {
            val fragment = VipSuccessDialog()
            val bundle = Bundle()
            // Kept in the arguments bundle so the source is available again in onCreate, including
            // after the fragment is recreated.
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = arguments?.getString("source")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.study_vip_success_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!startClicked) {
            listener?.onDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeImg = view.findViewById<ImageView>(R.id.iv_study_vip_success_close)
        val goBtn = view.findViewById<TextView>(R.id.tv_study_vip_success_go)
        val lottieAnimationView = view.findViewById<LottieAnimationView>(R.id.lottie_study_success)
        try {
            val margin10pc = resources.getDimension(R.dimen.ui_qb_px_10).toInt()
            val margin15iphoneX = resources.getDimension(R.dimen.ui_qb_px_10).toInt()
            // Unlike the trial dialog there is no fallback height, so a stored 0 leaves only the
            // px_10 margin above the button.
            val statusNavigationBarHeight = KvStore.getDefault().getInt("KEY_STATUE_HEIGHT", 0)
            // A missing close button makes this cast of null fail, and the catch leaves the layout
            // untouched.
            val layoutParams = closeImg?.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0, statusNavigationBarHeight + margin15iphoneX, margin10pc, 0)
            closeImg.layoutParams = layoutParams
        } catch (e: Exception) {
            // 防止fc
        }
        lottieAnimationView?.playAnimation()
        goBtn?.setOnClickListener {
            if (isSafeClick()) {
                // Set before closeDialog, because dismissal runs onDismiss, which reads this flag.
                startClicked = true
                trackStartClick()
                listener?.onStartClick()
                closeDialog()
            }
        }
        closeImg?.setOnClickListener {
            trackExitClick()
            closeDialog()
        }
        trackView()
    }

    /**
     * 打开弹窗
     */
    fun show(fm: FragmentManager) {
        try {
            val ft = fm.beginTransaction()
            // Adding is skipped when the fragment is already added; an IllegalStateException from
            // the transaction is swallowed, so the dialog then simply does not appear.
            if (!isAdded) {
                ft.add(this, "VipSuccessDialogFragment")
                ft.commit()
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun closeDialog() {
        dismissAllowingStateLoss()
    }

    private fun trackStartClick() {
        Analytics.trackEventWithProperties(eventName = "trail_succeed_start_click", properties = hashMapOf("source" to (source ?: "")))
    }

    private fun trackExitClick() {
        Analytics.trackEvent(eventName = "trail_succeed_exit_click")
    }

    private fun trackView() {
        // The uid is added only for a logged-in account; source falls back to an empty string.
        val param = hashMapOf("source" to (source ?: ""), "device_id" to DeviceInfo.getIdentifyId())
        if (AccountManager.getInstance().isLoggedIn()) {
            param["uid"] = AccountManager.getInstance().getUid()
        }
        Analytics.trackEventWithOption(eventName = "trail_succeed_view", properties = param, immediately = true)
    }

    /**
     * While null, neither callback is delivered.
     */
    private var listener: SuccessListener? = null

    fun setListener(listener: SuccessListener) {
        this.listener = listener
    }

    interface SuccessListener {
        fun onStartClick()
        fun onDismiss()
    }
}
