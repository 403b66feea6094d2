/*
 * Shows a full-screen, two-step guide overlay on the study home screen. newInstance stores a
 * position and card info in the arguments. onViewCreated reads them back, and bindLocation moves
 * the course card button to that position, fills in its texts and icons, and wires the first
 * bubble's next click to reveal the second bubble. The second bubble's next click dismisses the
 * dialog and runs onClick. Each step logs a view event when shown and a click event when passed,
 * and the dialog ignores cancel and the back key.
 */
package app.study.mask

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.analytics.Analytics
import app.childlock.dialog.FullScreenDialogFragment
import app.core.util.common.DeviceInfo
import app.log.compat.LegacyLog
import com.bumptech.glide.Glide
import com.alvetro.study.R
import com.alvetro.study.databinding.LayoutHomeStudyMaskDialogBinding
import com.alvetro.study.home.LocationXY
import com.alvetro.study.home.bean.StudyHomeInfo
import com.bravomex.widget.BubbleView
import com.bravomex.widget.button.JButtonType
import com.bravomex.widget.button.JButtonView

class MaskDialogFragment: FullScreenDialogFragment() {
    companion object Factory {
        /**
         * Only location and card info go into the arguments. onClick lives in a field, so after
         * the fragment is recreated its host sets it again.
         */
        fun newInstance(
            location: LocationXY,
            info: StudyHomeInfo.CardInfo?,
            onClick: () -> Unit
            ): MaskDialogFragment {
            val args = Bundle()
            args.putSerializable("location", location)
            args.putSerializable("data", info)
            val fragment = MaskDialogFragment()
            fragment.onClick = onClick
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
     * where a plain dismiss would throw.
     */
    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * Holds views only between onCreateView and onDestroyView. Outside that window it is null, and
     * the safe calls below do nothing.
     */
    private var binding: LayoutHomeStudyMaskDialogBinding? = null
    var onClick: (() -> Unit)? = null
    private var location: LocationXY? = null
    private var cardInfo: StudyHomeInfo.CardInfo? = null
    /**
     * Set in onViewCreated before bindLocation runs, so resizeCourseIcon sees the right value.
     */
    private var isTablet = false

    fun bindLocation(location: LocationXY, cardInfo: StudyHomeInfo.CardInfo?) {
        // Both coordinates are required. If either is null, nothing is tracked or shown. Values
        // are truncated to pixels, e.g. 120.7 becomes a margin of 120.
        val locationY = location.btnCuLocalY?.toInt() ?: return
        val locationX = location.btnCuLocalX?.toInt() ?: return
        trackCoverView("curriculum")
        binding?.studyBtnMaskCourseCard?.visibility = View.VISIBLE
        binding?.viewHomeStudyMask2?.visibility = View.VISIBLE
        // The top and left margins place the course card button at the given position inside its
        // parent.
        val lp = binding?.studyBtnMaskCourseCard?.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = locationY
        lp.leftMargin = locationX
        binding?.studyBtnMaskCourseCard?.layoutParams = lp
        view?.findViewById<TextView>(R.id.tv_home_mask_head_title_unit)?.text = cardInfo?.data?.weekTtl ?: ""
        cardInfo?.data?.lesson?.let {
            val icon = it.lessonIconUrlR
            view?.findViewById<TextView>(R.id.study_tv_mask_lesson_course_card)?.text = it.title ?: ""
            view?.findViewById<TextView>(R.id.tv_mask_en_title)?.text = it.subTitle ?: ""
            view?.findViewById<ImageView>(R.id.home_lesson_mask_icon)?.apply {
                // Glide is tied to the hosting activity, so icon loading is skipped once the
                // fragment is detached.
                activity?.let { act ->
                    Glide.with(act).load(icon)
                        .placeholder(R.drawable.study_home_icon_default)
                        .error(R.drawable.study_home_icon_default)
                        .into(this)
                }
            }

            val lessonIconShadowUrlR = it.lessonIconShadowUrlR

            view?.findViewById<ImageView>(R.id.home_lesson_mask_icon_shadow)?.apply {
                activity?.let { act ->
                    Glide.with(act).load(lessonIconShadowUrlR)
                        .error(R.drawable.home_icon_shadow)
                        .into(this)
                }
            }

            // Only a "completed" lesson restyles the button. Any other status keeps the layout's
            // default style.
            val status = it.status
            if (status == "completed") {
                styleCourseButton()
            }
        }
        // Step one shows the course card and the second mask. Its next click hides them and
        // switches to the first mask and its container.
        binding?.viewHomeStudyMask2?.setOnNextClick(object : BubbleView.NextClickListener {
            override fun onNextClick() {
                trackCoverClick("curriculum")
                trackCoverView("lessonmap")
                binding?.studyBtnMaskCourseCard?.visibility = View.GONE
                binding?.viewHomeStudyMask2?.visibility = View.GONE
                binding?.viewHomeStudyMask1?.visibility = View.VISIBLE
                binding?.rlStudyMaskContainer?.visibility = View.VISIBLE
                // The final listener is attached only once step one is passed, so the guide cannot
                // finish out of order.
                binding?.viewHomeStudyMask1?.setOnNextClick(object : BubbleView.NextClickListener {
                    override fun onNextClick() {
                        trackCoverClick("lessonmap")
                        // The dialog is dismissed before onClick runs, so the host's handler runs
                        // with the overlay already closing.
                        dismissDialog()
                        onClick?.invoke()
                    }
                })
            }
        })
    }

    private fun trackCoverClick(page: String) {
        val args: Map<String, String> = hashMapOf(
            "page" to page
        )
        Analytics.trackEvent("home_cover_click", args)
    }

    private fun trackCoverView(page: String) {
        val args: Map<String, String> = hashMapOf(
                "page" to page
        )
        Analytics.trackEvent("home_cover_view", args)
    }

    /**
     * On large screens the button icon is set to a fixed square size. Every device then makes the
     * icon visible.
     */
    fun resizeCourseIcon() {
        if (isTablet) {
            var lp = view?.findViewById<ImageView>(R.id.study_icon_btn_mask_course_card)?.layoutParams
            lp?.width = resources.getDimension(R.dimen.ui_qb_px_40).toInt()
            lp?.height = resources.getDimension(R.dimen.ui_qb_px_40).toInt()
            view?.findViewById<ImageView>(R.id.study_icon_btn_mask_course_card)?.layoutParams = lp

        }
        view?.findViewById<ImageView>(R.id.study_icon_btn_mask_course_card)?.visibility = View.VISIBLE
    }

    /**
     * The completed style is a white button with no text and a fixed width, plus the icon shown by
     * resizeCourseIcon.
     */
    fun styleCourseButton() {
        view?.findViewById<JButtonView>(R.id.study_btn_mask_course_card)?.setBtType(JButtonType.White.type)
        view?.findViewById<JButtonView>(R.id.study_btn_mask_course_card)?.setBtText("")
        view?.findViewById<JButtonView>(R.id.study_btn_mask_course_card)?.setBtnWidth(resources.getDimension(R.dimen.ui_qb_px_128).toInt())
        resizeCourseIcon()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, because the dialog attaches the returned root itself.
        binding = LayoutHomeStudyMaskDialogBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before bindLocation, which reads isTablet through styleCourseButton.
        isTablet = DeviceInfo.isLargeScreen(context)
        cardInfo = arguments?.getSerializable("data") as StudyHomeInfo.CardInfo?
        location = arguments?.getSerializable("location") as LocationXY?
        location?.let {
            bindLocation(it, cardInfo)
        }
        // Consuming KEYCODE_BACK by returning true keeps the overlay up. The only ways out are
        // finishing both steps or calling dismissDialog.
        dialog?.setCancelable(false)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                return if (keyCode == KeyEvent.KEYCODE_BACK) {
                    true
                } else {
                    false
                }
            }
        })
    }

    /**
     * The fragment is added only if it is not already attached, so repeated calls do not stack
     * copies. An IllegalStateException, such as a commit after the state was saved, is logged, and
     * the dialog is then not shown.
     */
    fun show(fragmentManager: FragmentManager) {
        try {
            val transaction = fragmentManager.beginTransaction()
            if (!this.isAdded) {
                transaction.add(this, "MaskDialogFragment")
                transaction.commit()
            }
        } catch (exception: IllegalStateException) {
            LegacyLog.logError("MaskDialogFragment", "ise", exception)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views while the fragment instance lives on.
        binding = null
    }
}
