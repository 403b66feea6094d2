/*
 * setCountdownTime cancels the pending tick before it runs one at once, so repeated calls never
 * stack ticks. Each tick reads the clock again, so late ticks do not add up. Detaching cancels the
 * pending tick, and reattaching does not start it again.
 */
package com.alvetro.common.widget.countdownview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * 会员到期倒计时：显示距到期时间（毫秒时间戳）的剩余 天 时:分:秒，每秒刷新，到期时回调一次。
 */
class CouponCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var expireAt = 0L
    private var endListener: (() -> Unit)? = null
    private val tick = object : Runnable {
        override fun run() {
            val left = expireAt - System.currentTimeMillis()
            // A time already in the past shows zero and calls the listener at once, and nothing
            // more is posted.
            if (left <= 0) {
                text = format(0)
                endListener?.invoke()
                return
            }
            text = format(left)
            postDelayed(this, 1000L)
        }
    }

    fun setCountdownTime(expireTime: Long) {
        removeCallbacks(tick)
        expireAt = expireTime
        tick.run()
    }

    fun setOnCountdownEndListener(listener: () -> Unit) {
        endListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }

    private fun format(millis: Long): String {
        val seconds = millis / 1000
        // For example, 90061000 ms is 90061 s, which shows as "1d 01:01:01".
        return String.format(Locale.US, "%dd %02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
    }
}
