/*
 * Maps each CubicType to a PathInterpolatorCompat curve from (0,0) to (1,1), with (x1,y1) and
 * (x2,y2) as its inner control points.
 */
package com.bravomex.road.utils

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * 三次贝塞尔插值器：每种 CubicType 对应一组控制点
 */
object CubicBezierInterpolator {

    enum class CubicType(val x1: Float, val y1: Float, val x2: Float, val y2: Float) {
        EASE_ROAD_UP(0f, 0f, 0.2f, 1f),
        EASE_ROAD_DOWN(0.4f, 0f, 1f, 1f),
        EASE_ROAD_LOCK_TRANS(0.42f, 0f, 0.58f, 1f),
        EASE_ROAD_LOCK_SCALE(0.25f, 0.1f, 0.25f, 1f)
    }

    /**
     * JvmStatic lets Java call create directly on the class.
     */
    @JvmStatic
    fun create(type: CubicType): Interpolator =
        PathInterpolatorCompat.create(type.x1, type.y1, type.x2, type.y2)
}
