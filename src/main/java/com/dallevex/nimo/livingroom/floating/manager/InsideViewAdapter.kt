/*
 * Requests a relayout of a floating layout inside an activity unless the shared layoutSuspended
 * flag is set.
 */
package com.dallevex.nimo.livingroom.floating.manager

import android.view.ViewGroup

/**
 * Activity 内悬浮窗布局刷新
 */
object InsideViewAdapter {

    /** 为 true 时不请求重新布局 */
    private var layoutSuspended = false

    fun requestLayoutIfAllowed(layout: ViewGroup) {
        if(!layoutSuspended)
            layout.requestLayout()
    }
}
