/*
 * Renders one lesson card on the road map. The view inflates its layout into itself, then setData
 * fills the title, subtitle, icon, star image, lock and background from a lesson and wires up the
 * click handlers. The showIcon flag, set through setShowIcon before setData, decides whether any
 * icon shows. The isNeedShowIcon argument then picks between a remote image and a default bubble.
 * The icon, the content area and the learn button all forward the lesson's click event to the
 * caller's callback, and content taps may also shake the lock.
 */
package com.bravomex.road.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.road.anim.RoadHintAnimator
import com.bravomex.road.R
import com.bravomex.road.bean.MainRoadMapData
import com.bravomex.widget.button.JButtonView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bumptech.glide.Glide

class RoadLessonView : RelativeLayout {

    /**
     * These references are filled once by initViews and stay null if inflation fails; every use
     * below is null-safe.
     */
    private var itemView: View? = null
    /**
     * Used as the Glide context and as a gate: while it is null, neither the remote icon nor the
     * bubble image is set.
     */
    private var viewContext: Context? = null
    private var bgView: ImageView? = null
    private var contentLayout: RelativeLayout? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var starView: ImageView? = null
    private var learnButton: JButtonView? = null
    private var lockView: ImageView? = null

    /**
     * Only setData reads this, so a change takes effect on the next setData call. A null value
     * behaves like false.
     */
    private var showIcon: Boolean? = true

    constructor(context: Context) : super(context) {
        init(null, context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, context)
    }

    /**
     * Every constructor calls this, so the context is stored and the children are looked up before
     * any setter runs.
     */
    private fun init(attrs: AttributeSet?, context: Context) {
        viewContext = context
        initViews()
    }

    /**
     * Initialize view components
     */
    private fun initViews() {
        try {
            // Passing this as the root attaches the layout to this view and returns it, so
            // findViewById on the result finds the inflated children.
            itemView = inflate(context, R.layout.layout_road_lesson_item, this)
            itemView?.run {
                bgView = findViewById(R.id.view_road_lesson_bg)
                iconView = findViewById(R.id.iv_road_lesson_icon)
                contentLayout = findViewById(R.id.rl_road_lesson_content)
                titleView = findViewById(R.id.tv_road_lesson_title)
                subtitleView = findViewById(R.id.tv_road_lesson_subtitle)
                starView = findViewById(R.id.tv_road_lesson_start)
                learnButton = findViewById(R.id.iv_road_lesson_learn)
                lockView = findViewById(R.id.iv_road_lesson_lock)
            }
        } catch (e: Exception) {
            // A failure is only logged, which leaves the child references null so that later
            // binding quietly does nothing.
            e.printStackTrace()
        }
    }

    fun setNeedMask(show: Boolean?, maskType: String?) {
    }

    fun setShowIcon(showIcon: Boolean?) {
        this.showIcon = showIcon
    }

    /**
     * Asks the shared RoadHintAnimator to shake the lock view, when it exists, and then to play
     * its animators.
     */
    fun clearLockIcon() {
        lockView?.let { RoadHintAnimator.getInstance().shakeLock(it) }
        RoadHintAnimator.getInstance().playAnimators()
    }

    /**
     * Set data
     *
     * @param isBuy 是否已购买整本书
     * @param isNeedShowIcon 为true时加载课程icon，为false时显示bubble默认头像
     */
    fun setData(
        lesson: MainRoadMapData.RoadMap.Element.Lesson?, isBuy: Boolean,
        isNeedShowIcon: Boolean = true,
        onItemClick: ((event: MainRoadMapData.RoadMap.ClickEvent, lesson: MainRoadMapData.RoadMap.Element.Lesson) -> Unit)
    ) {
        try {
            // A null lesson leaves every view unchanged, but the listeners below are still set and
            // do nothing when tapped.
            lesson?.run {
                // A null title or subtitle keeps whatever text the view already shows.
                title?.run { titleView?.text = this }
                subTitle?.run { subtitleView?.text = this }
                // Only an exact true shows an icon; otherwise the icon becomes INVISIBLE and keeps
                // its space in the layout.
                if (showIcon == true) {
                    if (isNeedShowIcon) {
                        // A null icon URL leaves the icon view as it was. Glide shows the default
                        // icon while loading and if the load fails.
                        icon?.let { url ->
                            viewContext?.let {
                                iconView?.run {
                                    visibility = View.VISIBLE
                                    Glide.with(it).load(url)
                                        .centerCrop()
                                        .placeholder(R.drawable.road_lesson_icon_default)
                                        .error(R.drawable.road_lesson_icon_default)
                                        .into(this)
                                }
                            }

                        }
                    } else {
                        // This branch shows the bubble image instead of a remote load.
                        viewContext?.run {
                            iconView?.setImageResource(R.drawable.icon_bubble_default)
                            iconView?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    iconView?.visibility = View.INVISIBLE
                }
                // Maps the star count to an image: below 1 hides the star, 1 or 2 show the
                // single-star image, and 3 or more show the good-star image. For example, stars =
                // 2 gives a visible onlystar image, though the block at the end may change the
                // visibility again.
                when (stars) {
                    in Int.MIN_VALUE..-1 -> {
                        starView?.visibility = View.INVISIBLE
                        starView?.setImageResource(R.drawable.road_lesson_icon_nostar)
                    }
                    0 -> {
                        starView?.visibility = View.INVISIBLE
                        starView?.setImageResource(R.drawable.road_lesson_icon_nostar)
                    }
                    1 -> {
                        starView?.visibility = View.VISIBLE
                        starView?.setImageResource(R.drawable.road_lesson_icon_onlystar)
                    }
                    2 -> {
                        starView?.visibility = View.VISIBLE
                        starView?.setImageResource(R.drawable.road_lesson_icon_onlystar)
                    }
                    3 -> {
                        starView?.visibility = View.VISIBLE
                        starView?.setImageResource(R.drawable.road_lesson_icon_goodstar)
                    }
                    else -> {
                        starView?.visibility = View.VISIBLE
                        starView?.setImageResource(R.drawable.road_lesson_icon_goodstar)
                    }
                }
                // For a bought book, isLocked() decides both the lock visibility and the locked or
                // unlocked background. Otherwise the lock always shows over the unpurchased
                // background.
                if (isBuy) {
                    lockView?.visibility = if (this.isLocked()) View.VISIBLE else View.GONE
                    if (this.isLocked()) {
                        bgView?.setBackgroundResource(R.drawable.road_lesson_bg_lock)
                    } else {
                        bgView?.setBackgroundResource(R.drawable.road_lesson_bg_unlock)
                    }
                } else {
                    lockView?.visibility = View.VISIBLE
                    bgView?.setBackgroundResource(R.drawable.road_lesson_bg_unpurchased)
                }

                // When both isCurrentR() and isAbsent() hold, the card grows to the ui_qb_px_210
                // height, gets a green subtitle and swaps the stars for the learn button. In all
                // other cases it uses the ui_qb_px_130 height.
                if (this.isCurrentR() && this.isAbsent()) {
                    subtitleView?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_road_00DB77
                        )
                    )
                    starView?.visibility = View.GONE
                    learnButton?.visibility = View.VISIBLE
                    // The cast needs RelativeLayout.LayoutParams; any other type throws, and the
                    // catch below then skips the listener setup. Reassigning the params makes the
                    // view lay out again with the new height.
                    bgView?.layoutParams = (bgView?.layoutParams as RelativeLayout.LayoutParams?)?.apply {
                        height = resources.getDimension(R.dimen.ui_qb_px_210).toInt()
                    }
                } else {
                    subtitleView?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_road_333333
                        )
                    )
                    // This overrides the star visibility chosen above: for example, stars = 0
                    // first sets INVISIBLE, and this line then makes it VISIBLE with the nostar
                    // image.
                    starView?.visibility = View.VISIBLE
                    learnButton?.visibility = View.GONE
                    bgView?.layoutParams = (bgView?.layoutParams as RelativeLayout.LayoutParams?)?.apply {
                        height = resources.getDimension(R.dimen.ui_qb_px_130).toInt()
                    }
                }
            }
            // Icon taps forward the click event without any lock animation.
            iconView?.setOnClickListener {
                lesson?.run {
                    this.clickEvent?.run { onItemClick(this, lesson) }
                }
            }
            // Content taps shake the lock when the lesson is locked in a bought book, or always
            // when the book is unbought, and then forward the event.
            contentLayout?.setOnClickListener {
                lesson?.run {
                    this.clickEvent?.run {
                        if (isBuy) {
                            if (lesson.isLocked()) {
                                clearLockIcon()
                            }
                        } else {
                            clearLockIcon()
                        }
                        onItemClick(this, lesson)
                    }
                }
            }
            // The learn button forwards the event the same way as icon taps, through
            // LessonClickListener.
            learnButton?.setOnClick(LessonClickListener(lesson, onItemClick))

        } catch (e: Exception) {
            // An exception stops binding partway through, so some views may already be updated
            // while others are not.
            e.printStackTrace()
        }
    }
}
