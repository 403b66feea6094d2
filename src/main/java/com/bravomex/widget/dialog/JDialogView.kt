/*
 * Builds a dialog body inside a RelativeLayout from XML attributes or a DialogParams object. It
 * inflates one of two layouts and binds a picture, title, content, two buttons and a close icon.
 * Each constructor fills the private fields and then calls initAttrs. initAttrs reads XML
 * attributes only when no DialogParams was given, then calls inflateView, the only place the
 * fields are pushed into the views. Later, the public setters change the bound views directly,
 * while button and close clicks look up their callbacks at click time.
 */
package com.bravomex.widget.dialog

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravomex.widget.R
import com.bravomex.widget.button.JButtonView
import app.dialog2.DialogParams

/**
 * 目前这个对话框还是不方便使用，因为在设置布局的情况下，
 * 必须要用到image、title等id。。
 */
class JDialogView : RelativeLayout {

    /**
     * Without attributes every field keeps its default, so the title, the content and both buttons
     * end up hidden.
     */
    constructor(context: Context?) : super(context) {
        initAttrs(null, context)
    }

    /**
     * setData must run before initAttrs: it sets vertical, which picks the layout, and a non-null
     * dialogParams makes initAttrs skip XML attributes.
     */
    constructor(context: Context?, params: DialogParams) : super(context) {
        setData(params)
        initAttrs(null, context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs, context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(attrs, context)
    }


    /**
     * Receives the return of inflate called with this as parent, which is this view itself; only
     * its null check gates the binding below.
     */
    private var rootView: View? = null

    /**
     * Read only when the close icon is clicked, so a listener set after inflation still takes
     * effect.
     */
    private var closeListener: OnCloseListener? = null
    /**
     * These view references stay null until inflateView finds them; the public setters use safe
     * calls and do nothing while they are null.
     */
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var rightButton: JButtonView? = null
    private var leftButton: JButtonView? = null
    private var pictureView: ImageView? = null
    private var closeView: ImageView? = null

    // 数据源
    private var dialogParams: DialogParams? = null

    /**
     * 图片资源id
     */
    private var pictureResId = 0

    /**
     * title文本
     */
    private var title: String? = null

    /**
     * title文本颜色
     */
    private var titleColor = 0

    /**
     * 提示说明文本
     */
    private var content: String? = null

    /**
     * 提示说明文本颜色
     */
    private var contentColor = 0

    /**
     * 左边按钮
     */
    private var leftButtonText: String? = null

    /**
     * 右边按钮
     */
    private var rightButtonText: String? = null

    /**
     * 是否显示button
     */
    private var showButtons = true

    /**
     * 是否垂直排列
     */
    private var vertical = false

    /**
     * Attribute defaults: color 0 and image 0 mean not set, missing strings stay null, and buttons
     * are shown. No attribute sets vertical, so views built from XML always use the horizontal
     * layout.
     */
    private fun initAttrs(attrs: AttributeSet?, context: Context?) {
        if (dialogParams == null && attrs != null) {
            val obtainStyledAttributes: TypedArray = getContext().theme.obtainStyledAttributes(
                attrs, R.styleable.JDialogView, 0, 0
            )
            pictureResId =
                obtainStyledAttributes.getResourceId(R.styleable.JDialogView_jDialogImage, 0)
            title =
                obtainStyledAttributes.getString(R.styleable.JDialogView_jDialogTitle)
            titleColor =
                obtainStyledAttributes.getColor(R.styleable.JDialogView_jDialogTitleColor, 0)

            content =
                obtainStyledAttributes.getString(R.styleable.JDialogView_jDialogContent)
            contentColor =
                obtainStyledAttributes.getColor(R.styleable.JDialogView_jDialogContentColor, 0)

            leftButtonText =
                obtainStyledAttributes.getString(R.styleable.JDialogView_jDialogBtLeft)
            rightButtonText =
                obtainStyledAttributes.getString(R.styleable.JDialogView_jDialogBtRight)
            showButtons =
                obtainStyledAttributes.getBoolean(R.styleable.JDialogView_jDialogBtShow, true)
            // The TypedArray is recycled once all values have been copied into fields.
            obtainStyledAttributes.recycle()
        }
        inflateView()
    }


    private fun inflateView() {
        try {
            // Inflating with this as parent attaches the layout to this view; the same ids are
            // looked up whichever layout was chosen.
            rootView =
                if (vertical) {
                    inflate(context, R.layout.layout_dialog_out_view_vertical, this)
                } else {
                    inflate(context, R.layout.layout_dialog_out_view, this)
                }
            if (rootView != null) {
                pictureView = findViewById(R.id.iv_common_dialog_picture)
                titleView = findViewById(R.id.tv_common_dialog_title)

                contentView = findViewById(R.id.tv_common_dialog_content)
                val jLLBt = findViewById<LinearLayout>(R.id.ll_common_dialog_button)
                leftButton = findViewById(R.id.bt_common_dialog_left)
                rightButton = findViewById(R.id.bt_common_dialog_right)
                closeView = findViewById(R.id.bt_common_dialog_close)

                // 设置控件属性
                if (pictureResId > 0) {
                    // A resource id of 0 means no image, so the layout's own picture stays.
                    pictureView?.setImageResource(pictureResId)
                }
                // A null title hides the view, while an empty string still shows it.
                title?.let {
                    titleView?.text = it
                    titleView?.visibility = VISIBLE
                } ?: run {
                    titleView?.visibility = GONE
                }
                // titleColor and contentColor are color values; 0 keeps the layout's color.
                if (titleColor != 0) {
                    titleView?.setTextColor(titleColor)
                }

                content?.let {
                    contentView?.text = it
                    contentView?.visibility = VISIBLE
                } ?: run {
                    contentView?.visibility = GONE
                }
                if (contentColor != 0) {
                    contentView?.setTextColor(contentColor)
                }

                // A null text hides the button; the click handler below is attached either way.
                if (leftButtonText != null) {
                    leftButton?.setBtText(leftButtonText!!)
                    leftButton?.visibility = VISIBLE
                } else {
                    leftButton?.visibility = GONE
                }
                leftButton?.setOnClick(object : JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        // Without DialogParams a click does nothing; with it, the extra value is
                        // passed to that side's callback, and a later setData changes which
                        // callbacks are used.
                        dialogParams?.leftCallback()?.onResult(
                            dialogParams?.extra()
                        )
                    }
                })
                if (rightButtonText != null) {
                    rightButton?.setBtText(rightButtonText!!)
                    rightButton?.visibility = VISIBLE
                } else {
                    rightButton?.visibility = GONE
                }
                rightButton?.setOnClick(object : JButtonView.OnButtonClickListener {
                    override fun onClick() {
                        dialogParams?.rightCallback()?.onResult(
                            dialogParams?.extra()
                        )
                    }
                })

                // showButtons false hides both buttons even when they have text; setLeftButton and
                // setRightButton can show them again.
                if (!showButtons) {
                    rightButton?.visibility = GONE
                    leftButton?.visibility = GONE
                }
                // On large screens the close icon's top is tied to the picture's top, which needs
                // the close icon's parent to be a ConstraintLayout.
                if (isLargeScreen(context)) {
                    // 大屏时关闭按钮相对图片定位
                    (closeView?.layoutParams as ConstraintLayout.LayoutParams).topToTop =
                        R.id.iv_common_dialog_picture
                }
                closeView?.setOnClickListener {
                    closeListener?.onClose()
                }
            }

        } catch (e: Exception) {
            // Any exception while inflating or binding is printed and swallowed, so the view may
            // stay partly bound.
            e.printStackTrace()
        }

    }


    /**
     * 判断是否是平板设备
     *
     */
    fun isLargeScreen(context: Context): Boolean {
        // Masks out the size bits and counts both LARGE and XLARGE: size bits of
        // SCREENLAYOUT_SIZE_NORMAL (2) compare below LARGE (3) and give false, while XLARGE (4)
        // gives true.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun setContent(content: String?) {
        // Text shows the content view, even one hidden at inflation; a null value clears the text
        // and leaves visibility as it is.
        content?.let {
            contentView?.text = it
            contentView?.visibility = VISIBLE
        } ?: run {
            contentView?.text = ""
        }
    }

    /**
     * 为当前控件设置数据源
     */
    fun setData(param: DialogParams) {
        // Only stores values: views are filled from them solely in inflateView, so a call after
        // construction changes nothing visible except the callbacks the buttons use.
        dialogParams = param
        // 设置控件属性
        content = dialogParams?.content()
        // Missing values fall back to the same defaults as the XML path: 0 for colors and image,
        // shown buttons, and the horizontal layout.
        contentColor = dialogParams?.contentColor()?:0
        title = dialogParams?.title()
        titleColor = dialogParams?.titleColor()?:0
        pictureResId = dialogParams?.pictureResId()?: 0
        leftButtonText = dialogParams?.leftButtonText()
        rightButtonText = dialogParams?.rightButtonText()
        showButtons = dialogParams?.showButtons()?:true
        vertical = dialogParams?.vertical()?:false
    }


    /**
     * setImage以资源形式
     */
    fun setImage(resId: Int) {
        // Ids of 0 or below are ignored, leaving the current image in place.
        if (resId > 0) {
            pictureView?.setImageResource(resId)
        }
    }

    /**
     * setLeftButton以文本的形式
     * isVisible 确实是否显示
     */
    fun setLeftButton(leftText: String?, isVisible: Boolean = true) {
        // A null text becomes an empty string; visibility follows isVisible alone and overrides
        // showButtons.
        leftButton?.setBtText(leftText ?: "")
        if (isVisible) {
            leftButton?.visibility = VISIBLE
        } else {
            leftButton?.visibility = GONE
        }
    }

    /**
     * 关闭对话框事件
     */
    fun setOnCloseListener(onItemClick: OnCloseListener) {
        // Replaces any earlier listener, since only one is kept.
        closeListener = onItemClick
    }

    /**
     * setRightButton以文本的形式
     * isVisible 确实是否显示
     */
    fun setRightButton(rightText: String?, isVisible: Boolean = true) {
        // Follows the same rules as setLeftButton, applied to the right button.
        rightButton?.setBtText(rightText ?: "")
        if (isVisible) {
            rightButton?.visibility = VISIBLE
        } else {
            rightButton?.visibility = GONE
        }
    }

    /**
     * setTitle以文本的形式
     */
    fun setTitle(title: String?) {
        // Text shows the title view, even one hidden at inflation; null clears it and leaves
        // visibility as it is.
        titleView?.text = title ?: ""
        title?.let { titleView?.visibility = VISIBLE }
    }

    /**
     * 关闭交互接口
     */
    interface OnCloseListener {
        /**
         * Invoked only from the close icon's click handler.
         */
        fun onClose()
    }
}
