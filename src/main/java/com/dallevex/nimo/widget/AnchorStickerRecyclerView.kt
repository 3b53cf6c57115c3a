/*
 * RecyclerView for the sticker list that keeps touch gestures for itself. Each interception check
 * first asks its ancestors not to intercept and then runs the normal RecyclerView logic.
 */
package com.dallevex.nimo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class AnchorStickerRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs,  defStyleAttr)

    // 拦截事件时告知父布局不要拦截该事件
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // The parent is null before the view is attached, so the request is skipped then.
        this.parent?.requestDisallowInterceptTouchEvent(true)

        return super.onInterceptTouchEvent(e)
    }
}
