/*
 * Renders a guide bubble: a fixed-width container holding an optional icon, a text and a
 * JButtonView, plus one of four arrow images pointing out of a chosen side. Each constructor calls
 * init, which reads the MaskView styled attributes into fields and then calls setupViews to
 * inflate layout_bubble_view into this view and apply them. setupViews calls
 * updateArrowVisibility, which shows only the arrow for arrowAround and passes it to
 * updateHorizontalArrow or updateVerticalArrow to place and size it by arrowLocation and
 * arrowOffset. Child views are looked up through findCachedView, the public setters change the
 * inflated views afterwards, and button clicks are forwarded to a NextClickListener.
 */
package com.bravomex.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bravomex.widget.button.JButtonView

class BubbleView : RelativeLayout {

    /**
     * Stored by init and read by the large-screen branch in setupViews; it holds the same context
     * passed to the superclass constructor.
     */
    private var context: Context? = null
    /**
     * Resource ids read from attributes, with 0 meaning none; setupViews applies each one only
     * when it is greater than 0.
     */
    private var iconResId: Int = 0
    private var backgroundResId: Int = 0
    /**
     * Pixel margin of the arrow from the container edge it is aligned to; it has no effect when
     * the arrow is centered (location 1).
     */
    private var arrowOffset: Int = 0
    /**
     * Container width in pixels; it starts from the ui_qb_px_298 dimension and may be overridden
     * by the maskWidth attribute.
     */
    private var maskWidth: Int = 0
    private var contentView: View? = null
    private var nextClickListener: NextClickListener? = null

    /**
     * Maps a view id to the child found for it; filled lazily by findCachedView and never cleared.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Initial text, button label and button visibility; without attrs they stay empty, empty and
     * visible.
     */
    private var viewText: String = ""
    private var btnText: String = ""
    private var btnShow: Boolean = true

    // Side of the bubble the arrow sits on: 0 = left, 1 = top, 2 = right, 3 = bottom
    private var arrowAround: Int = 1
    // Position of the arrow along that side: 0 = start, 1 = center, 2 = end
    private var arrowLocation: Int = 2

    constructor(context: Context) : super(context) {
        init(null, context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, context)
    }

    /**
     * Only init calls setupViews, which creates contentView, so the setters below depend on it
     * having run. Without attrs, only the dimension default for maskWidth is set and the other
     * fields keep their initializers.
     */
    fun init(attrs: AttributeSet?, context: Context) {
        this.context = context
        maskWidth = resources.getDimension(R.dimen.ui_qb_px_298).toInt()
        attrs?.let {
            val typedArray = getContext().theme.obtainStyledAttributes(
                it,
                R.styleable.MaskView,
                0, 0
            )
            iconResId = typedArray.getResourceId(R.styleable.MaskView_maskIconImg, 0)
            typedArray.getResourceId(R.styleable.MaskView_maskArrowImg, 0)
            backgroundResId = typedArray.getResourceId(R.styleable.MaskView_maskBackground, 0)
            viewText = typedArray.getString(R.styleable.MaskView_maskViewText) ?: ""
            btnText = typedArray.getString(R.styleable.MaskView_maskBtnText) ?: ""
            btnShow = typedArray.getBoolean(R.styleable.MaskView_maskBtnShow, true)
            // Pixel offset rounded by getDimensionPixelOffset; 0 when the attribute is absent.
            arrowOffset = typedArray.getDimensionPixelOffset(
                R.styleable.MaskView_maskArrowOffset,
                0
            )
            maskWidth = typedArray.getDimensionPixelOffset(
                R.styleable.MaskView_maskWidth,
                resources.getDimension(R.dimen.ui_qb_px_298).toInt()
            )
            // The defaults 1 and 2 match the field initializers, so a missing attribute gives a
            // top arrow at the end position.
            arrowAround = typedArray.getInteger(R.styleable.MaskView_maskArrowAround, 1)
            arrowLocation = typedArray.getInteger(R.styleable.MaskView_maskArrowLocation, 2)
            // Recycled after the last read; the array must not be used after this.
            typedArray.recycle()
        }
        setupViews()
    }

    /**
     * Inflates and configures the bubble once. Any exception is caught and only printed, so a
     * failure leaves the view partly configured, and if inflate itself threw, contentView stays
     * null.
     */
    fun setupViews() {
        try {
            // With a root given, inflate attaches the layout to this view and returns this view,
            // so contentView is non-null only once inflation has succeeded.
            contentView = inflate(getContext(), R.layout.layout_bubble_view, this)
            contentView?.let {
                val relativeLayout = findCachedView(R.id.rl_mask_view_container) as RelativeLayout?
                val layoutParams = relativeLayout?.layoutParams as RelativeLayout.LayoutParams

                // maskWidth keeps its dimension default when no attrs were given.
                layoutParams.width = maskWidth
                relativeLayout?.layoutParams = layoutParams

                var mIconIv: ImageView? = null
                if (iconResId > 0) {
                    mIconIv = findCachedView(R.id.iv_mask_icon) as ImageView?
                    mIconIv?.setImageResource(iconResId)
                }

                if (backgroundResId > 0) {
                    relativeLayout?.setBackgroundResource(backgroundResId)
                }

                var mContentTv: TextView? = null
                mContentTv = findCachedView(R.id.tv_mask_text) as TextView?
                mContentTv?.text = viewText

                val mGotoLayout = findCachedView(R.id.ll_mask_goto) as JButtonView?
                mGotoLayout?.setBtText(btnText)

                // Arrow placement uses the arrowAround, arrowLocation and arrowOffset values read
                // in init.
                updateArrowVisibility()

                // The listener field is read at click time, so setOnNextClick may be called after
                // construction; until it is, clicks do nothing.
                mGotoLayout?.setOnClick(object : JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        nextClickListener?.onNextClick()
                    }
                })

                // On large or xlarge screens the text size is set in raw pixels from ui_qb_px_12,
                // and the text margins become ui_qb_px_10, ui_qb_px_16, ui_qb_px_16 and 0 (left,
                // top, right, bottom).
                if (context?.let { isLargeScreen(it) } == true) {
                    mContentTv = findCachedView(R.id.tv_mask_text) as TextView?
                    mContentTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context!!.resources.getDimension(R.dimen.ui_qb_px_12))
                    var contentLayoutParams = mContentTv?.layoutParams as RelativeLayout.LayoutParams?
                    contentLayoutParams?.let {
                        it.setMargins(
                            context!!.resources.getDimension(R.dimen.ui_qb_px_10).toInt(),
                            context!!.resources.getDimension(R.dimen.ui_qb_px_16).toInt(),
                            context!!.resources.getDimension(R.dimen.ui_qb_px_16).toInt(),
                            0
                        )
                        mContentTv?.layoutParams = it
                    }
                }

                // Applied after the label and listener are set; GONE also removes the button from
                // the layout.
                if (btnShow) {
                    mGotoLayout?.visibility = View.VISIBLE
                } else {
                    mGotoLayout?.visibility = View.GONE
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Returns the cached view when present; otherwise it searches the hierarchy and caches only a
     * non-null result, so a missing id is searched again on every call.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    /**
     * Shows one of the four arrows for arrowAround and hides the other three; values outside 0..3
     * change nothing. Left and right arrows go to updateHorizontalArrow, top and bottom arrows to
     * updateVerticalArrow. Example: with the defaults 1 and 2, only the top arrow shows, aligned
     * to the container's end.
     */
    fun updateArrowVisibility() {
        when (arrowAround) {
            0 -> {
                findCachedView(R.id.iv_mask_arrow_top)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_left)?.visibility = View.VISIBLE
                findCachedView(R.id.iv_mask_arrow_right)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_bottom)?.visibility = View.GONE

                updateHorizontalArrow(findCachedView(R.id.iv_mask_arrow_left) as ImageView?, true)
            }
            1 -> {
                findCachedView(R.id.iv_mask_arrow_top)?.visibility = View.VISIBLE
                findCachedView(R.id.iv_mask_arrow_left)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_right)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_bottom)?.visibility = View.GONE

                updateVerticalArrow(findCachedView(R.id.iv_mask_arrow_top) as ImageView?, true)
            }
            2 -> {
                findCachedView(R.id.iv_mask_arrow_top)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_left)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_right)?.visibility = View.VISIBLE
                findCachedView(R.id.iv_mask_arrow_bottom)?.visibility = View.GONE

                updateHorizontalArrow(findCachedView(R.id.iv_mask_arrow_right) as ImageView?, false)
            }
            3 -> {
                findCachedView(R.id.iv_mask_arrow_top)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_left)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_right)?.visibility = View.GONE
                findCachedView(R.id.iv_mask_arrow_bottom)?.visibility = View.VISIBLE

                updateVerticalArrow(findCachedView(R.id.iv_mask_arrow_bottom) as ImageView?, false)
            }
        }
    }

    /**
     * Positions a side arrow along the container's height. Start aligns its top with the
     * container's top, using arrowOffset as the top margin. End aligns the bottoms, using
     * arrowOffset as the bottom margin. Center uses vertical centering, no margins and the
     * ui_qb_px_18 height instead of ui_qb_px_28. Example: arrowAround 2, arrowLocation 2 and
     * arrowOffset 20 give the right arrow with drawable right3, aligned to the container bottom
     * with a 20 px bottom margin.
     */
    fun updateHorizontalArrow(arrow: ImageView?, isLeft: Boolean) {
        val layoutParams = arrow?.layoutParams as RelativeLayout.LayoutParams?
        val heightOne = resources.getDimension(R.dimen.ui_qb_px_28).toInt()
        val heightTwo = resources.getDimension(R.dimen.ui_qb_px_18).toInt()

        layoutParams?.let {
            // Cleared first so that only location 1 keeps vertical centering; that case adds the
            // rule back.
            it.removeRule(CENTER_VERTICAL)
            when (arrowLocation) {
                0 -> {
                    it.addRule(ALIGN_TOP, R.id.rl_mask_view_container)
                    it.setMargins(0, arrowOffset, 0, 0)
                    it.height = heightOne
                    arrow?.setImageResource(if (isLeft) R.drawable.guidebubble_arrows_left1 else R.drawable.guidebubble_arrows_right1)
                }
                1 -> {
                    it.addRule(CENTER_VERTICAL)
                    it.setMargins(0, 0, 0, 0)
                    it.height = heightTwo
                    arrow?.setImageResource(if (isLeft) R.drawable.guidebubble_arrows_left2 else R.drawable.guidebubble_arrows_right2)
                }
                2 -> {
                    it.addRule(ALIGN_BOTTOM, R.id.rl_mask_view_container)
                    it.setMargins(0, 0, 0, arrowOffset)
                    it.height = heightOne
                    arrow?.setImageResource(if (isLeft) R.drawable.guidebubble_arrows_left3 else R.drawable.guidebubble_arrows_right3)
                }
            }
            // Reassigning the params makes the arrow pick up the changed rules, margins and size.
            arrow?.layoutParams = it
        }
    }

    /**
     * Places a top or bottom arrow along the container's width. Start and end use ALIGN_START or
     * ALIGN_END with arrowOffset as the left or right margin, and center uses horizontal centering
     * with no margins. Widths are ui_qb_px_38 at either end and ui_qb_px_26 in the center.
     * Example: the defaults give the up3 drawable, aligned to the container end with right margin
     * arrowOffset.
     */
    fun updateVerticalArrow(arrow: ImageView?, isTop: Boolean) {
        val layoutParams = arrow?.layoutParams as RelativeLayout.LayoutParams?
        val widthOne = resources.getDimension(R.dimen.ui_qb_px_38).toInt()
        val widthTwo = resources.getDimension(R.dimen.ui_qb_px_26).toInt()

        layoutParams?.let {
            // Cleared before the location rule is applied; for the default end location this rule
            // is added back on every call.
            it.removeRule(ALIGN_END)
            when (arrowLocation) {
                0 -> {
                    it.addRule(ALIGN_START, R.id.rl_mask_view_container)
                    it.setMargins(arrowOffset, 0, 0, 0)
                    it.width = widthOne
                    arrow?.setImageResource(if (isTop) R.drawable.guidebubble_arrows_up1 else R.drawable.guidebubble_arrows_down1)
                }
                1 -> {
                    it.addRule(CENTER_HORIZONTAL)
                    it.setMargins(0, 0, 0, 0)
                    it.width = widthTwo
                    arrow?.setImageResource(if (isTop) R.drawable.guidebubble_arrows_up2 else R.drawable.guidebubble_arrows_down2)
                }
                2 -> {
                    it.addRule(ALIGN_END, R.id.rl_mask_view_container)
                    it.setMargins(0, 0, arrowOffset, 0)
                    it.width = widthOne
                    arrow?.setImageResource(if (isTop) R.drawable.guidebubble_arrows_up3 else R.drawable.guidebubble_arrows_down3)
                }
            }
            arrow?.layoutParams = it
        }
    }

    /**
     * Sets the button label after construction; it does nothing when contentView is null and maps
     * a null argument to an empty string.
     */
    fun setBtText(text: String?) {
        contentView?.let {
            val mGotoLayout = findCachedView(R.id.ll_mask_goto) as JButtonView?
            mGotoLayout?.setBtText(text ?: "")
        }
    }

    /**
     * Replaces the bubble text; like setBtText, it does nothing without contentView and shows null
     * as an empty string.
     */
    fun setContent(text: String?) {
        contentView?.let {
            val mContentTv = findCachedView(R.id.tv_mask_text) as TextView?
            mContentTv?.text = text ?: ""
        }
    }

    /**
     * Re-runs the whole arrow layout with the new pixel offset; the offset has no visible effect
     * when arrowLocation is 1.
     */
    fun setOffset(offset: Int) {
        arrowOffset = offset
        updateArrowVisibility()
    }

    fun setOnNextClick(onNextClick: NextClickListener) {
        nextClickListener = onNextClick
    }

    /**
     * Resizes only the container; the maskWidth field keeps its old value.
     */
    fun setWidth(width: Int) {
        contentView?.let {
            val contentView = findCachedView(R.id.rl_mask_view_container) as RelativeLayout?
            val layoutParams = contentView?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = width
            contentView?.layoutParams = layoutParams
        }
    }

    /**
     * Masks the size class out of screenLayout. The infix `and` binds tighter than `>=`, so the
     * test is (screenLayout and mask) >= LARGE, which holds for large and xlarge screens.
     */
    fun isLargeScreen(context: Context): Boolean {
        return context.resources.configuration.screenLayout and
            android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK >=
            android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Callback for the bubble's button, registered through setOnNextClick.
     */
    fun interface NextClickListener {
        fun onNextClick()
    }
}
