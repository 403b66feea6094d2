/*
 * A LinearLayoutManager whose smooth scrolls use a SnapSmoothScroller carrying the current
 * adjustOffset, so the offset must be set before smoothScrollToPosition is called.
 */
package com.bravomex.road.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.road.scroll.SnapSmoothScroller

/**
 * 平滑滚动时让目标项停在距边缘 adjustOffset 像素处
 */
class AdjustLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private var adjustOffset = 0

    fun setAdjustOffset(offset: Int) {
        adjustOffset = offset
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // A new scroller is built on each call and reads adjustOffset at that moment; SNAP_TO_ANY
        // is passed along with it.
        val scroller = SnapSmoothScroller(recyclerView.context, LinearSmoothScroller.SNAP_TO_ANY, adjustOffset)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
