/*
 * Shows a full-screen, undimmed, non-cancelable overlay that copies one lesson from the road map
 * at a given left offset, with a guide bubble and a pointing hand beside it. The lesson data
 * arrives as a serialized argument built by newInstance, is read in onCreate, and then drives
 * layout, bubble text and click handling in onViewCreated. Tapping the lesson view, an item inside
 * it, or the bubble's next button all go through onItemClickEvent. That method hands the lesson's
 * click event to the registered ClickListener and records a click event, while a view event is
 * recorded each time the view is created.
 */
package app.road.permission

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.analytics.Analytics
import app.childlock.dialog.FullScreenDialogFragment
import app.login.AccountManager
import com.bravomex.road.R
import com.bravomex.road.bean.MainRoadMapData
import com.bravomex.road.bean.RoadGuideData
import com.bravomex.road.view.RoadLessonView
import com.bravomex.widget.BubbleView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RoadUnitGuideDialog : FullScreenDialogFragment() {
    /**
     * Read from the arguments in onCreate; when null, the offset falls back to 0 and every lesson
     * lookup does nothing.
     */
    private var guideData: RoadGuideData? = null
    /**
     * Stays null until setListener is called, in which case clicks are only tracked.
     */
    private var listener: ClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guideData = arguments?.getSerializable("location_data") as RoadGuideData?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears window padding, removes dimming and sets an empty ColorDrawable background, so
        // only the inflated layout is drawn over the screen.
        val dialog = dialog
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setDimAmount(0f)
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        params?.windowAnimations = R.style.AlphaToAnim
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        isCancelable = false
        return inflater.inflate(R.layout.layout_road_unit_guide_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val roadLessonView = view.findViewById<RoadLessonView>(R.id.road_lesson_view)
        val guideView = view.findViewById<BubbleView>(R.id.bv_road_guide)
        // The lesson view is shifted right by this offset, for example left = 120 gives a 120 px
        // left margin.
        val contentLeftMargin = guideData?.left ?: 0
        // The cast fails when the parent is not a ConstraintLayout, and the catch then leaves the
        // view's existing layout params unchanged.
        try {
            var pLayoutParams = roadLessonView?.layoutParams as (ConstraintLayout.LayoutParams?)
            pLayoutParams?.setMargins(contentLeftMargin, 0, 0, 0)
            roadLessonView?.layoutParams = pLayoutParams
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Passing onItemClickEvent lets taps inside the lesson view follow the same listener and
        // tracking path as the guide's own click handlers.
        roadLessonView?.setData(guideData?.lesson, true, false, ::onItemClickEvent)
        // Bubble width and hand position are only adjusted when a positive offset was supplied.
        if (contentLeftMargin > 0) {
            val bubbleMaxWidth: Int =
                resources.getDimension(com.bravomex.road.R.dimen.ui_qb_px_400).toInt()
            guideView?.setWidth(bubbleMaxWidth)
            // Posted so the bubble has been laid out and its width is known before the hand is
            // placed.
            guideView?.post { updateHandPosition(guideView) }
        }
        // Bubble text is only replaced when the lesson has an element type; otherwise the layout's
        // own text stays.
        guideData?.elementType?.let {
            var content = resources.getString(R.string.roadmap_layer_desc_first_unit_guide)
            var babyName = AccountManager.getInstance().getBabyNickname()
            if (TextUtils.isEmpty(babyName)) {
                babyName = resources.getString(R.string.roadmap_layer_desc_babyname_default)
            }
            // A plain text replace, not String.format, so every literal "%s" in the resource
            // becomes the baby's name.
            content = content.replace("%s", babyName, false)
            guideView?.setBtText(resources.getString(R.string.roadmap_layer_btn_first_unit_guide))
            guideView?.setContent(content)
        }
        roadLessonView?.setOnClickListener { v -> onGuideClicked(v) }
        guideView?.setOnNextClick { triggerClickLesson() }

        this.dialog?.setCancelable(false)
        // Returning true consumes the back key, for both down and up events, while other keys pass
        // through.
        this.dialog?.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }

        trackUnitView()
    }

    /**
     * Adds the dialog only if it is not already added; an IllegalStateException from the
     * transaction is ignored, so the dialog is then not shown.
     */
    fun show(fm: FragmentManager) {
        try {
            val bft = fm.beginTransaction()
            if (!isAdded) {
                bft.add(this, "MainRoadGuideDialog")
                bft.commit()
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 根据气泡宽度更新手的位置
     */
    private fun updateHandPosition(bubbleView: BubbleView?) {
        // Places the hand near the bubble's right edge: for a 400 px bubble and a 15 px dimension,
        // the left margin becomes 385.
        val handView = requireView().findViewById<ImageView>(R.id.hand)
        val pLayoutParams = handView.layoutParams as ConstraintLayout.LayoutParams?
        pLayoutParams?.leftMargin = (bubbleView?.width ?: 0) - resources.getDimension(com.bravomex.road.R.dimen.ui_qb_px_15).toInt()
        handView.layoutParams = pLayoutParams
    }

    @SensorsDataInstrumented
    private fun onGuideClicked(v: View?) {
        triggerClickLesson()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun triggerClickLesson() {
        val lesson = guideData?.lesson
        // With no lesson, nothing is sent to the listener and no click is tracked.
        lesson?.let { onItemClickEvent(it.clickEvent, it) }
    }

    private fun onItemClickEvent(clickEvent: MainRoadMapData.RoadMap.ClickEvent?, lesson: MainRoadMapData.RoadMap.Element.Lesson) {
        listener?.onItemClick(clickEvent, lesson)
        trackUnitClick()
    }

    private fun trackUnitClick() {
        Analytics.trackEvent("roadmap_guide_popup_unit_click")
    }

    private fun trackUnitView() {
        Analytics.trackEvent("roadmap_guide_popup_unit_view")
    }

    companion object Factory {
        /**
         * Stores the data under the same key that onCreate reads, so it survives fragment
         * recreation through the arguments.
         */
        fun newInstance(data: RoadGuideData?): RoadUnitGuideDialog {
            val instance = RoadUnitGuideDialog()
            val args = Bundle()
            args.putSerializable("location_data", data)
            instance.arguments = args
            return instance
        }

    }

    fun setListener(listener: ClickListener?) {
        this.listener = listener
    }

    /**
     * 主区域点击事件
     */
    interface ClickListener {
        fun onItemClick(clickEvent: MainRoadMapData.RoadMap.ClickEvent?, lesson: MainRoadMapData.RoadMap.Element.Lesson?)
    }
}
