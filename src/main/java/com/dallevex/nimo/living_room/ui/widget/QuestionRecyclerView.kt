/*
 * A RecyclerView that leaves mostly horizontal drags to its children by not intercepting them.
 * Vertical drags and equal drags go through RecyclerView's normal interception. The down position
 * is recorded on each ACTION_DOWN so that later moves can be compared with it.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class QuestionRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0)
    : RecyclerView(context, attrs, defStyleAttr) {

    private var interceptStarted = false
    private var downX: Float = 0f
    private var downY: Float = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                interceptStarted = false
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, a drag from (0,0) to (30,10) is horizontal because 30 > 10, so the
                // method returns false without calling super. A tie goes on to super.
                if (abs(e.x - downX) > abs(e.y - downY)) {
                    return false
                }
                // The flag is reset on each down and set by the first vertical move, and both
                // paths still defer to super.
                if (!interceptStarted) {
                    interceptStarted = true
                return super.onInterceptTouchEvent(e)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
