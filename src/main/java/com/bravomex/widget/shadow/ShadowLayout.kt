/*
 * A FrameLayout that paints one rounded rectangle in the shadow colour behind its children,
 * shifted down by shadowOffsetY. Padding of shadowLimit on each side, plus shadowOffsetY at the
 * bottom, shrinks the children's area so the shape shows around them. Each setter reapplies that
 * padding and redraws, and dispatchDraw paints the shape before the children.
 */
package com.bravomex.widget.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bravomex.widget.R

/**
 * 阴影布局：在子视图下方绘制一块向下偏移的阴影，shadowLimit 为留给阴影的内边距
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var shadowLimit = 0
    private var shadowOffsetY = 0
    private var shadowHidden = false
    private var cornerRadius = 0f

    init {
        setWillNotDraw(false)
        context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout).run {
            shadowLimit = getDimensionPixelSize(R.styleable.ShadowLayout_hl_shadowLimit, 0)
            shadowOffsetY = getDimensionPixelSize(R.styleable.ShadowLayout_hl_shadowOffsetY, 0)
            cornerRadius = getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0f)
            // An unset colour defaults to black at alpha 0x33, about 20% opaque.
            paint.color = getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x33000000)
            recycle()
        }
        applyPadding()
    }

    fun setShadowLimit(limit: Int) {
        shadowLimit = limit
        applyPadding()
    }

    fun setShadowOffsetY(offsetY: Int) {
        shadowOffsetY = offsetY
        applyPadding()
    }

    fun setShadowHidden(hidden: Boolean) {
        shadowHidden = hidden
        invalidate()
    }

    private fun applyPadding() {
        // Example: limit 10 and offset 6 give padding 10, 10, 10, 16.
        setPadding(shadowLimit, shadowLimit, shadowLimit, shadowLimit + shadowOffsetY)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!shadowHidden && (shadowLimit > 0 || shadowOffsetY > 0)) {
            // The rect is the content area moved down by the offset. In a 200x100 view with limit
            // 10 and offset 6 it spans 10..190 by 16..90, showing 6 px below the children's bottom
            // edge at 84.
            rect.set(paddingLeft.toFloat(), (paddingTop + shadowOffsetY).toFloat(),
                (width - paddingRight).toFloat(), (height - paddingBottom + shadowOffsetY).toFloat())
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
        // Called after the shape is painted, so children draw over it.
        super.dispatchDraw(canvas)
    }
}
