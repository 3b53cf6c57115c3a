/*
 * Smooth scroller that stops with the target item aligned to the top of a vertical list.
 */
package com.dallevex.nimo.room_list.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 滚动时将目标项对齐到列表顶部
 */

class TopSnapSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
