/*
 * Builds a styled button as a RelativeLayout: the constructor reads XML attributes, picks a layout
 * with or without a shadow wrapper, and then sizes, colours and enables the inner views. Control
 * goes constructor → initAttributes → bindViews, which inflates, caches the child views, sets
 * width, height, padding, margins and text size by size and screen class, and finally applies
 * setBtType and setBtnEnable. The public setters work on the cached child views, so most of them
 * do nothing until inflation has succeeded. Large screens get the phone dimensions divided by 1.5.
 * Clicks are taken on the inner content layout, not on this view, and go to the one registered
 * listener and then to analytics tracking.
 */
package com.bravomex.widget.button

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bravomex.widget.R
import com.bravomex.widget.shadow.ShadowLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 常用控件：按钮样式视图
 */
@Suppress("unused")
class JButtonView : RelativeLayout {

    /**
     * JvmOverloads produces the one-, two- and three-argument constructors, so the view can be
     * inflated from XML or built in code.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Property initializers run before this body, so initAttributes starts from the declared
        // defaults and overwrites only what the attributes supply.
        initAttributes(attrs, context)
    }

    /**
     * Holds what inflate returned; once set, the setters treat it as the sign that bindViews got
     * past inflation.
     */
    private var rootView: View? = null
    /**
     * Kept so isLargeScreen can read the screen configuration; inflation and colour lookups call
     * getContext() directly.
     */
    private var context: Context? = null
    private var iconLeftRes = 0 //左侧图标
    private var iconRightRes = 0 //右侧图标
    /**
     * Width in pixels from getDimensionPixelOffset; 0 means no fixed width was given.
     */
    private var fixedWidth = 0 //固定宽度
    /**
     * Wins over fixedWidth when both are set, because bindViews checks it first.
     */
    private var matchParent = false //宽度全填充
    private var shadowMode = true //有阴影Mode
    private var text = "" //显示文本
    private var enabled = true //启用状态
    /**
     * Plain ints that are compared against the type and size values of the enums, so an int
     * outside those values matches no branch.
     */
    private var btType = JButtonType.LightMode.type //按钮类型
    private var btSize = JButtonSize.Medium.size //按钮尺寸

    //监听
    private var clickListener: OnButtonClickListener? = null

    private var titleView: TextView? = null //标题
    private var contentLayout: LinearLayout? = null //内容布局
    private var iconLeftView: ImageView? = null //左侧图标
    private var iconRightView: ImageView? = null //右侧图标
    private var shadowLayout: ShadowLayout? = null //阴影布局

    /**
     * Reads the attributes, then always calls bindViews, even when attrs is null.
     */
    private fun initAttributes(attrs: AttributeSet?, context: Context) {
        this.context = context
        attrs?.also {
            // Both default-style arguments are 0 here, so only the attribute set and theme feed
            // these values; the constructor's defStyleAttr goes only to super.
            context.theme.obtainStyledAttributes(it, R.styleable.JButtonView, 0, 0).run {
                iconLeftRes = getResourceId(R.styleable.JButtonView_jBtnIconLeft, 0)
                iconRightRes = getResourceId(R.styleable.JButtonView_jBtnIconRight, 0)
                text = getString(R.styleable.JButtonView_jBtnIconText) ?: ""
                btType = getInteger(R.styleable.JButtonView_jBtnType, JButtonType.LightMode.type)
                btSize = getInteger(R.styleable.JButtonView_jBtnSize, JButtonSize.Medium.size)
                fixedWidth = getDimensionPixelOffset(R.styleable.JButtonView_jBtnWidth, 0)
                matchParent = getBoolean(R.styleable.JButtonView_jBtnMatchParent, false)
                enabled = getBoolean(R.styleable.JButtonView_jBtnEnable, true)
                // shadowMode is only worked out here, when XML attributes exist. A button built in
                // code without attrs keeps true and inflates the shadow layout, matching the
                // default LightMode btType.
                shadowMode = (btType == JButtonType.LightMode.type || btType == JButtonType.Secondary.type
                        || btType == JButtonType.Promotion.type || btType == JButtonType.White.type)
                // Frees the TypedArray; it must stay after the last get call in this block.
                recycle()
            }
        }
        bindViews()
    }

    private fun bindViews() {
        // Any failure in inflation, a cast or a resource lookup is printed and swallowed, leaving
        // the later view fields null so the safe-call setters skip them.
        try {
            //控件初始化
            rootView = if (shadowMode) inflate(getContext(), R.layout.layout_button_shadow_view, this)
            else inflate(getContext(), R.layout.layout_button_view, this)

            rootView?.also {
                // A resource id of 0 means no icon; the icon view is looked up and made visible
                // only when an id was given.
                if (iconLeftRes > 0) {
                    iconLeftView = it.findViewById(R.id.iv_button_icon_left)
                    iconLeftView?.setImageResource(iconLeftRes)
                    iconLeftView?.visibility = View.VISIBLE
                }

                if (iconRightRes > 0) {
                    iconRightView = it.findViewById(R.id.iv_button_icon_right)
                    iconRightView?.setImageResource(iconRightRes)
                    iconRightView?.visibility = View.VISIBLE
                }

                titleView = it.findViewById(R.id.tv_button_title)
                titleView?.text = text

                contentLayout = it.findViewById(R.id.ll_button_view)
                // The listener runs before the tracking call; with no listener set, the click is
                // still tracked.
                contentLayout?.setOnClickListener { v ->
                    clickListener?.run { onClick() }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }

                shadowLayout = it.findViewById(R.id.sl_button_shadow)
                //含阴影
                val contentParams = if (shadowMode) (contentLayout?.layoutParams as FrameLayout.LayoutParams?)
                else (contentLayout?.layoutParams as RelativeLayout.LayoutParams?)
                // The casts above assume the content layout sits in a FrameLayout-type parent in
                // the shadow layout and directly in this RelativeLayout otherwise; a mismatch
                // throws ClassCastException, which the catch below absorbs. Only the shadow layout
                // has wrapper params to size.
                val layoutParams = if (shadowMode) {
                    shadowLayout?.layoutParams as RelativeLayout.LayoutParams?
                } else null
                //设置宽度
                if (matchParent) {
                    // The content and the shadow wrapper both fill the width, then the title takes
                    // the room left between the icons.
                    contentParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
                    layoutParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
                    stretchTitle() //拓展标题
                } else if (fixedWidth > 0) {
                    // Only the content is given the fixed width; the shadow wrapper keeps the
                    // width set in XML.
                    contentParams?.width = fixedWidth
                    stretchTitle()
                }
                //设置不同类型下的默认宽高
                when {
                    // A btSize that matches none of the branches keeps the heights, margins and
                    // text sizes from the XML layout.
                    btSize == JButtonSize.Small.size -> {
                        if (isLargeScreen(context)) {
                            // Large screens scale the phone dimension down by 1.5, e.g. a
                            // dimension that resolves to 48px gives a height of 32px.
                            contentParams?.height = (it.resources.getDimension(R.dimen.ui_qb_px_32) / 1.5f).toInt()
                            // The value is truncated to Int before the division and again after
                            // it, e.g. 7.5px → 7 → 4.
                            val margins = (it.resources.getDimension(R.dimen.ui_qb_px_4).toInt() / 1.5f).toInt()
                            layoutParams?.setMargins(margins, margins, margins, margins)
                            val paddingLR = (it.resources.getDimension(R.dimen.ui_qb_px_16) / 1.5f).toInt()
                            contentLayout?.setPadding(paddingLR, 0, paddingLR, 0)
                            titleView?.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                it.resources.getDimension(R.dimen.ui_qb_px_16) / 1.5f
                            )
                        } else {
                            contentParams?.height = it.resources.getDimension(R.dimen.ui_qb_px_24).toInt()
                            val margins = it.resources.getDimension(R.dimen.ui_qb_px_4).toInt()
                            layoutParams?.setMargins(margins, margins, margins, margins)
                            val paddingLR = it.resources.getDimension(R.dimen.ui_qb_px_10).toInt()
                            contentLayout?.setPadding(paddingLR, 0, paddingLR, 0)
                            titleView?.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                it.resources.getDimension(R.dimen.ui_qb_px_12)
                            )
                        }
                    }
                    btSize == JButtonSize.Medium.size -> {
                        if (isLargeScreen(context)) {
                            contentParams?.height = (it.resources.getDimension(R.dimen.ui_qb_px_48) / 1.5f).toInt()
                            // On large screens the medium button drops its margins and uses a
                            // scaled shadow limit and offset instead, while phones keep 4px
                            // margins.
                            layoutParams?.setMargins(0, 0, 0, 0)
                            shadowLayout?.also { s ->
                                val shadow =
                                    (it.resources.getDimension(R.dimen.ui_qb_px_4) / 1.5).toInt()
                                // The same value sets the shadow's extent and its vertical offset,
                                // so the shadow falls only below the button.
                                s.setShadowLimit(shadow)
                                s.setShadowOffsetY(shadow)
                            }
                            titleView?.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                it.resources.getDimension(R.dimen.ui_qb_px_20) / 1.5f
                            )
                        } else {
                            contentParams?.height = it.resources.getDimension(R.dimen.ui_qb_px_32).toInt()
                            val margins = it.resources.getDimension(R.dimen.ui_qb_px_4).toInt()
                            layoutParams?.setMargins(margins, margins, margins, margins)
                            titleView?.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                it.resources.getDimension(R.dimen.ui_qb_px_16)
                            )
                        }
                    }
                    // The large size zeroes the wrapper margins on every screen class, as the line
                    // after this branch does.
                    btSize == JButtonSize.Large.size -> {
                        if (isLargeScreen(context)) {
                            contentParams?.height = (it.resources.getDimension(R.dimen.ui_qb_px_64) / 1.5f).toInt()
                            shadowLayout?.also { s ->
                                val shadow =
                                    (it.resources.getDimension(R.dimen.ui_qb_px_4) / 1.5).toInt()
                                s.setShadowLimit(shadow)
                                s.setShadowOffsetY(shadow)
                            }
                            val paddingLR = (it.resources.getDimension(R.dimen.ui_qb_px_32) / 1.5f).toInt()
                            contentLayout?.setPadding(paddingLR, 0, paddingLR, 0)
                            titleView?.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                it.resources.getDimension(R.dimen.ui_qb_px_28) / 1.5f
                            )
                        } else {
                            contentParams?.height = it.resources.getDimension(R.dimen.ui_qb_px_48).toInt()
                            shadowLayout?.also { s ->
                                val shadow =
                                    it.resources.getDimension(R.dimen.ui_qb_px_4).toInt()
                                s.setShadowLimit(shadow)
                                s.setShadowOffsetY(shadow)
                            }
                            val paddingLR = it.resources.getDimension(R.dimen.ui_qb_px_24).toInt()
                            contentLayout?.setPadding(paddingLR, 0, paddingLR, 0)
                            titleView?.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                it.resources.getDimension(R.dimen.ui_qb_px_20)
                            )
                        }
                        layoutParams?.setMargins(0, 0, 0, 0)
                    }
                }
                // Assigning the edited params back makes the view request a new layout, so the
                // sizes above take effect.
                contentLayout?.layoutParams = contentParams
                shadowLayout?.layoutParams = layoutParams
                //应用设置
                setBtType(btType)
                setBtnEnable(enabled)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 平板模式
     */
    private fun isLargeScreen(context: Context?): Boolean {
        context?.also {
            // The masked size class is compared with 3, so SCREENLAYOUT_SIZE_LARGE and XLARGE
            // count as large and small or normal screens do not.
            return (it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= 3
        }
        // Reached only when context is null; initAttributes sets it before bindViews runs.
        return false
    }

    /**
     * 标题拓展方式
     */
    private fun stretchTitle() {
        // Width 0 with weight 1 makes the title fill the free width of its LinearLayout parent,
        // which the cast requires.
        titleView?.let {
            val params = it.layoutParams as LinearLayout.LayoutParams?
            params?.width = 0
            params?.weight = 1f
            it.layoutParams = params
        }
    }

    /**
     * 设置按钮文本
     */
    fun setBtText(btText: String?) {
        // Does nothing before inflation; null shows as empty text, and the stored text field is
        // not changed.
        rootView?.also {
            titleView?.text = btText ?: ""
        }
    }

    /**
     * 按钮类型【JButtonType】
     */
    fun setBtType(type: Int) {
        // Changes only the background and text colour; it does not store the type in btType, and
        // the shadow or plain layout chosen at creation stays. A value matching no branch leaves
        // the look unchanged.
        when (type) {
            JButtonType.LightMode.type -> {
                contentLayout?.setBackgroundResource(R.drawable.select_bg_button_light_mode)
                titleView?.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_bt_light_mode))
            }
            JButtonType.Secondary.type -> {
                contentLayout?.setBackgroundResource(R.drawable.select_bg_button_secondary_mode)
                titleView?.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_bt_secondary_mode))
            }
            JButtonType.DarkMode.type -> {
                // The first dark background is used only for a small button on a normal-sized
                // screen; every other case gets the second one.
                if (btSize == JButtonSize.Small.size && !isLargeScreen(context)) {
                    contentLayout?.setBackgroundResource(R.drawable.bg_button_dark_mode1)
                } else {
                    contentLayout?.setBackgroundResource(R.drawable.bg_button_dark_mode2)
                }
                titleView?.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_bt_dark_mode))
            }
            JButtonType.Clear.type -> {
                // A resource id of 0 removes the background entirely.
                contentLayout?.setBackgroundResource(0)
                titleView?.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_bt_clear_mode))
            }
            JButtonType.Promotion.type -> {
                contentLayout?.setBackgroundResource(R.drawable.select_bg_button_promotion_mode)
                titleView?.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_bt_promotion_mode))
            }
            JButtonType.Disable.type -> {
                contentLayout?.setBackgroundResource(R.drawable.bg_button_disable_mode)
                // Uses a single colour, not a state list, so the text colour does not follow the
                // pressed or enabled state.
                titleView?.setTextColor(ContextCompat.getColor(getContext(), R.color.Disable))
            }
            JButtonType.Alert.type -> {
                if (btSize == JButtonSize.Small.size && !isLargeScreen(context)) {
                    contentLayout?.setBackgroundResource(R.drawable.bg_button_alert_mode1)
                } else {
                    contentLayout?.setBackgroundResource(R.drawable.bg_button_alert_mode2)
                }
                titleView?.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_bt_alert_mode))
            }
            JButtonType.White.type -> {
                contentLayout?.setBackgroundResource(R.drawable.select_bg_button_white_mode)
                titleView?.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_bt_white_mode))
            }
        }
    }

    /**
     * 按钮是否可点击
     */
    fun setBtnEnable(enable: Boolean) {
        // Setting this view, the content and the title lets their state-list backgrounds and
        // colours show the disabled look; a disabled content layout does not call its click
        // listener.
        isEnabled = enable
        contentLayout?.isEnabled = enable
        titleView?.isEnabled = enable
        // The shadow is hidden whenever the button is disabled and shown again when it is enabled.
        shadowLayout?.setShadowHidden(!enable) // 无阴影
    }

    /**
     * 设置按钮宽度
     * @param btnWidth px 宽度
     */
    fun setBtnWidth(btnWidth: Int) {
        // Takes a width in pixels; unlike the XML path, it does not stretch the title or resize
        // the shadow wrapper.
        rootView?.let {
            // The non-null assertion throws if the content layout or its params are missing; the
            // type depends on shadowMode, just as in bindViews.
            val params: ViewGroup.MarginLayoutParams = if (shadowMode) (contentLayout?.layoutParams as FrameLayout.LayoutParams?)!!
            else (contentLayout?.layoutParams as RelativeLayout.LayoutParams?)!!
            params.width = btnWidth
            contentLayout?.layoutParams = params
        }
    }

    /**
     * 左图标
     */
    fun setIconLeft(iconRes: Int) {
        if (rootView != null) {
            // iconLeftView is looked up here when XML gave no left icon at creation.
            if (iconRes > 0) {
                // The cached view is reused, otherwise it is looked up now. A non-positive id
                // leaves any current icon unchanged rather than hiding it.
                iconLeftView = iconLeftView ?: rootView?.findViewById(R.id.iv_button_icon_left)
                iconLeftView?.setImageResource(iconRes)
                iconLeftView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 右图标
     */
    fun setIconRight(iconRes: Int) {
        if (rootView != null) {
            // iconRightView is looked up here when XML gave no right icon at creation.
            if (iconRes > 0) {
                // The same as the left icon: the cached view is reused or looked up, and a
                // non-positive id changes nothing.
                iconRightView = iconRightView ?: rootView?.findViewById(R.id.iv_button_icon_right)
                iconRightView?.setImageResource(iconRes)
                iconRightView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 添加控件点击监听
     */
    fun setOnClick(onItemClick: OnButtonClickListener) {
        // Only one listener is held; a new call replaces the previous one.
        this.clickListener = onItemClick
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda to setOnClick.
     */
    fun interface OnButtonClickListener {
        fun onClick()
    }
}
