package com.bravomex.road.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 路线图横向列表的容器
 */
class OverHorizontalScrollLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
