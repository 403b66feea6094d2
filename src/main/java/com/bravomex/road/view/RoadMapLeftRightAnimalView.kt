/*
 * A FrameLayout holding one full-size ImageView whose alpha and visibility follow a 0..1 ratio;
 * callers also attach a click action to the image and shift it right for a notch.
 */
package com.bravomex.road.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bravomex.road.R

/**
 * 当前课程滑出屏幕时从边缘探出的小动物，点击后滚回当前课程
 */
class RoadMapLeftRightAnimalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val animalView = ImageView(context).apply {
        setImageResource(R.drawable.road_map_animal)
    }

    init {
        addView(animalView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    /**
     * ratio 0 时隐藏，1 时完全探出
     */
    fun setAnimal(ratio: Float) {
        // Out-of-range ratios are clamped, so 1.5 shows the image fully and -0.2 hides it.
        val progress = ratio.coerceIn(0f, 1f)
        animalView.alpha = progress
        visibility = if (progress > 0f) VISIBLE else INVISIBLE
    }

    fun setOnTopClick(onClick: () -> Unit) {
        animalView.setOnClickListener { onClick() }
    }

    fun setIsLiuHai(notchHeight: Int) {
        // The other three paddings are reset to 0.
        setPadding(notchHeight, 0, 0, 0)
    }
}
