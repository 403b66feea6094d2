/*
 * Shows a full-screen parent lock dialog whose circular unlock view either unlocks it or is closed
 * with the close button. Three ways of leaving are kept apart. Unlocking dismisses at once and
 * calls the unlock listener 200 ms later. The close button reports onChanged(false). Any other
 * dismissal reports onChanged(true) from onDismiss. show can first play a raw sound resource, set
 * only through newInstance, and the player is released in onDestroy.
 */
package app.childlock.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.kv.KvStore
import app.log.compat.LegacyLog
import com.alvetro.common.R
import com.alvetro.common.widget.childlock.view.CircleUnlockView
import com.alvetro.niuwa.module.mediaplayer.SimpleMediaPlayer
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ParentUnlockDialogFragment : FullScreenDialogFragment() {
    private var handler: Handler? = null
    private var unlockListener: CircleUnlockView.UnlockListener? = null
    private var dismissListener: CircleUnlockView.ChangeListener? = null
    /**
     * These two flags stop onDismiss from sending a second notification after a close or unlock,
     * which already handled their own callback.
     */
    private var closedByUser = false
    private var unlocked = false
    private val mediaPlayer = SimpleMediaPlayer()

    private var rawResId: Int = -1

    fun setDismissListener(listener: CircleUnlockView.ChangeListener) {
        this.dismissListener = listener
    }

    fun setUnlockListener(listener: CircleUnlockView.UnlockListener) {
        this.unlockListener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("source")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.parent_center_layout_parent_lock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags are reset on each new view, so a reused fragment starts again in the
        // "dismissed some other way" state.
        closedByUser = false
        unlocked = false
        val unlockView = view.findViewById<CircleUnlockView>(R.id.lock_view)!!
        unlockView.setUnlockListener(object : CircleUnlockView.UnlockListener {
            override fun onUnlock() {
                unlocked = true
                dismissDialog()
                if (handler == null) {
                    // The no-argument Handler binds to the calling thread's looper, here the UI
                    // thread that delivers the unlock callback.
                    handler = Handler()
                }
                // The unlock listener runs 200 ms after dismissal has been requested rather than
                // during it.
                handler?.postDelayed({ notifyUnlockDelayed() }, 200)
            }

            fun notifyUnlockDelayed() {
                unlockListener?.onUnlock()
            }
        })
        view.findViewById<ImageView>(R.id.close)!!
            .setOnClickListener { view: View ->
                onCloseClick(
                    view
                )
            }
        val statueHeight = KvStore.getDefault().getInt("KEY_STATUE_HEIGHT", 0)
        val topMargin = resources.getDimension(R.dimen.ui_qb_px_4).toInt()
        val closeViewMargin = resources.getDimension(R.dimen.ui_qb_px_20).toInt()
        // The close button sits below whichever is larger, the stored status bar height or the
        // base close margin, plus a small extra offset. For example, with status 60, margin 40 and
        // offset 8 the result is 68. With no stored height (0) it is 48.
        val marginTop =
            if (statueHeight > closeViewMargin) statueHeight + topMargin else closeViewMargin + topMargin
        val layoutParams =
            view.findViewById<ImageView>(R.id.close)!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, marginTop, 0, 0)
        view.findViewById<ImageView>(R.id.close)!!.layoutParams = layoutParams
    }

    @SensorsDataInstrumented
    fun onCloseClick(view: View) {
        closedByUser = true
        // Reports false before dismissing; closedByUser then stops onDismiss from also reporting
        // true.
        dismissListener?.onChanged(false)
        dismissDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!closedByUser && !unlocked) {
            val listener = dismissListener
            listener?.onChanged(true)
        }
        super.onDismiss(dialog)
    }
    fun show(fm: FragmentManager) {
        try {
            // -1 means no sound was given, and that is the default for instances not built by
            // newInstance.
            if(rawResId!=-1){
                mediaPlayer.startRawFile(rawResId)
            }
            val transaction = fm.beginTransaction()
            // Adding the same fragment twice would throw, so an already-added dialog is left alone
            // and only its sound plays again.
            if (!this.isAdded) {
                transaction.add(this, "ParentUnlockDialogFragment")
                transaction.commit()
            }
        } catch (ise: IllegalStateException) {
            LegacyLog.logError("ParentUnlockDialogFragment", "ise", ise)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.onDestroy()
    }

    companion object {
        fun newInstance(source: String, rawResId: Int): ParentUnlockDialogFragment {
            val args = Bundle()
            val fragment = ParentUnlockDialogFragment()
            fragment.rawResId = rawResId
            args.putString(
                "source",
                source
            )
            fragment.arguments = args
            return fragment
        }
    }
}
