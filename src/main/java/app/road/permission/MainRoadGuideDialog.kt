/*
 * Shows a full-screen, transparent, non-cancelable guide overlay. It redraws one lesson from a
 * RoadGuideData at a given horizontal offset, next to a BubbleView that holds guide text. The data
 * enters through newInstance as a serialized argument and is read back in onCreate. onViewCreated
 * then lays it out: it shifts the lesson view, sizes the bubble and picks the bubble's text by
 * element type. Taps on a lesson item, on the lesson view itself or on the bubble's next button
 * all go through onItemClickEvent. That method forwards the tap to the listener set by
 * setItemClickListener and tracks a click. The back key is consumed.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.analytics.Analytics
import app.childlock.dialog.FullScreenDialogFragment
import app.core.util.common.DeviceInfo
import app.login.AccountManager
import com.bravomex.road.R
import com.bravomex.road.bean.MainRoadMapData.RoadMap.ClickEvent
import com.bravomex.road.bean.MainRoadMapData.RoadMap.Element
import com.bravomex.road.bean.RoadGuideData
import com.bravomex.road.view.RoadLessonView
import com.bravomex.widget.BubbleView

class MainRoadGuideDialog : FullScreenDialogFragment() {
    fun interface OnItemClickListener {
        fun onItemClick(event: ClickEvent?, clickLesson: Element.Lesson)
    }

    companion object {
        fun newInstance(data: RoadGuideData?): MainRoadGuideDialog = MainRoadGuideDialog().apply {
            arguments = Bundle().apply {
                putSerializable("location_data", data)
            }
        }
    }

    /**
     * Kept only as a field and not in arguments, so an instance recreated by the system has no
     * listener until it is set again.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
private var guideData: RoadGuideData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same "location_data" key as newInstance. The value is null when no data was
        // passed.
        guideData = arguments?.getSerializable("location_data") as RoadGuideData?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // No dim, no padding and a transparent background make the window a clear full-screen
        // layer over the screen beneath it, faded in and out by the AlphaToAnim style.
        dialog?.window?.apply {
            setDimAmount(0.0f)
            decorView?.setPadding(0, 0, 0, 0)
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
                windowAnimations = R.style.AlphaToAnim
            }
            setBackgroundDrawable(ColorDrawable())
        }
        setCancelable(false)
        return inflater.inflate(R.layout.layout_road_guide_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val roadView = view.findViewById<RoadLessonView?>(R.id.road_lesson_view)
        val bubbleView = view.findViewById<BubbleView?>(R.id.bv_road_guide)
        val left = guideData?.left ?: 0
        // The cast throws if the lesson view's layout params are not ConstraintLayout params. The
        // catch then leaves the view at its layout position instead of crashing.
        try {
            val lp = roadView?.layoutParams as ConstraintLayout.LayoutParams?
            lp?.setMargins(left, 0, 0, 0)
            roadView?.setLayoutParams(lp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // ::onItemClickEvent routes item taps from the lesson view through the same
        // forward-and-track path as the other taps.
        roadView?.setData(guideData?.lesson, true, false, ::onItemClickEvent)
        // The bubble width is adjusted only when there is an offset. Otherwise the bubble keeps
        // the width from its layout.
        if (left > 0) {
            val BubbleViewMaxWidth: Int = resources.getDimension(R.dimen.ui_qb_px_278).toInt()
            val GuideArrowWidth = resources.getDimension(R.dimen.ui_qb_px_160)
            val allWidth: Int = DeviceInfo.getScreenWidth()
            val width = allWidth - left
            // Example: screen 1080, left 700, arrow 160, max 278 and margin 45 give a width of
            // 380. Since 380 − 160 = 220 is not above 278, the bubble gets 380 − 160 − 45 = 175.
            if (width - GuideArrowWidth > BubbleViewMaxWidth) {
                bubbleView?.setWidth(BubbleViewMaxWidth)
            } else {
                val margin: Int = resources.getDimension(R.dimen.ui_qb_px_45).toInt()
                val finalWidth = width - GuideArrowWidth.toInt() - margin
                bubbleView?.setWidth(finalWidth)
            }
        }
        // With a null elementType, the bubble keeps the texts from its layout.
        guideData?.elementType?.let { elementType ->
            val chapterFormat = resources.getString(R.string.roadmap_layer_desc_membership_guide)
            val babyName = AccountManager.getInstance().getBabyNick()
            val curBabyNick = if (TextUtils.isEmpty(babyName)) resources.getString(R.string.roadmap_layer_desc_babyname_default) else babyName
            // The baby nickname, or the default name when the nickname is empty, replaces every
            // "%s" in the membership text.
            val chapterDesc = chapterFormat.replace("%s", curBabyNick)
            // Only "preview" gets the trial texts. "lesson" and any other type share the
            // membership button text and chapterDesc.
            when (elementType) {
                "preview" -> {
                    bubbleView?.setBtText(resources.getString(R.string.roadmap_layer_btn_trail_guide))
                    bubbleView?.setContent(resources.getString(R.string.roadmap_layer_desc_trail_guide))
                }

                "lesson" -> {
                    bubbleView?.setBtText(resources.getString(R.string.roadmap_layer_btn_membership_guide))
                    bubbleView?.setContent(chapterDesc)
                }

                else -> {
                    bubbleView?.setBtText(resources.getString(R.string.roadmap_layer_btn_membership_guide))
                    bubbleView?.setContent(chapterDesc)
                }
            }
        }
        roadView?.setOnClickListener { onViewClicked() }
        bubbleView?.setOnNextClick { onViewClicked() }
        dialog?.setCancelable(false)
        // Returning true for KEYCODE_BACK consumes the key, so back does nothing while the overlay
        // is up. Other keys get the default handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            // 拦截并处理按键事件
            // 判断是否按下了物理返回键 (KeyEvent.KEYCODE_BACK)
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 返回 true 表示本 Dialog 已经处理了此事件，系统不再向下传递
                true
            } else {
                // 其他按键（如音量键、Home键等）遵循系统默认处理
                false
            }
        }
        trackLessonView()
    }


    fun onItemClickEvent(ev: ClickEvent?, lesson: Element.Lesson) {
        itemClickListener?.onItemClick(ev, lesson)
        trackLessonClick()
    }
    /**
     * Does nothing, and tracks no click, when guideData or its lesson is null.
     */
    fun onViewClicked() {
        guideData?.lesson?.let { lesson ->
            onItemClickEvent(lesson.clickEvent, lesson)
        }
    }
override fun onDestroyView() {
        super.onDestroyView()
    }
/**
 * Adds the dialog only when it is not already added. An IllegalStateException from commit, for
 * example after state has been saved, is swallowed, and the dialog is not shown.
 */
fun show(fm: FragmentManager) {
        try {
            val transaction = fm.beginTransaction()
            if (!isAdded) {
                transaction.add(this, "MainRoadGuideDialog")
                transaction.commit()
            }
        } catch (e: IllegalStateException) {
        }
    }
    fun trackLessonView() {
        Analytics.trackEvent("roadmap_guide_popup_lesson_view")
    }

    fun trackLessonClick() {
        Analytics.trackEvent("roadmap_guide_popup_lesson_click")
    }
}
