/*
 * A frame layout that can withhold the release of a vertical swipe ending near one screen edge, so
 * its children never get that up event. shouldConsumeTouch records where each gesture starts and
 * classifies it on release. When it matches, dispatchTouchEvent returns false without dispatching.
 * setTouchBounds chooses the zone and side, and setForceInterceptTouchEvent turns the check off.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.dallevex.nimo.utils.LogUtil

class NimoShowTouchLayout : FrameLayout {

    companion object {
        /**
         * Shared by all instances; it is set true whenever an up event is withheld and reset on
         * each down.
         */
        @JvmField
        var intercepted = false
    }


    private var downRawX: Float = 0f
    private var downRawY: Float = 0f
    private var horizontalSwipe: Boolean = false
    private var verticalSwipe: Boolean = false
    private var screenWidth: Int = 0
    private var edgeLine: Int = 0
    private var leftSide: Boolean = false
    private var forceIntercept = false


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setForceInterceptTouchEvent(intercept: Boolean) {
        this.forceIntercept = intercept
    }

    /**
     * edgeLine is a width in pixels measured from the chosen edge. Before this call both values
     * are 0, so with leftSide false xLine is 0 and any vertical swipe's release is withheld.
     */
    fun setTouchBounds(screenWidth: Int, edgeLine: Int, leftSide: Boolean) {
        this.screenWidth = screenWidth
        this.edgeLine = edgeLine
        this.leftSide = leftSide
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (shouldConsumeTouch(ev)) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    // A vertical swipe released in the edge zone is swallowed
    private fun shouldConsumeTouch(eventDispatch: MotionEvent): Boolean {
        val eventRawX = eventDispatch.rawX
        when (eventDispatch.action) {
            // A down event resets the swipe state. Move events are ignored.
            MotionEvent.ACTION_DOWN -> {
                intercepted = false
                verticalSwipe = false
                horizontalSwipe = verticalSwipe
                downRawX = eventRawX
                downRawY = eventDispatch.rawY
            }
            // For example, take a down at x 1000, y 500 and an up at x 1005, y 800, with
            // screenWidth 1080 and edgeLine 100. distanceY of 300 beats both 10 and distanceX of
            // 5, and xLine is 980. Since 1005 ≥ 980, the right side withholds the event. Only the
            // release position decides the zone.
            MotionEvent.ACTION_UP -> {
                val distanceX = Math.abs(eventRawX - downRawX)
                val distanceY = Math.abs(eventDispatch.rawY - downRawY)
                horizontalSwipe = distanceX > 10 && distanceX > distanceY
                verticalSwipe = distanceY > 10 && distanceY > distanceX
                if (verticalSwipe && !forceIntercept) {

                    val xLine = screenWidth - edgeLine
                    if (leftSide) {
                        if (eventRawX <= edgeLine) {
                            LogUtil.logFormat("dq-touch", "eventRawX1=%f,xLine=%d", eventRawX, xLine)
                            intercepted = true
                            return intercepted
                        }
                    } else {
                        if (eventRawX >= xLine) {
                            LogUtil.logFormat("dq-touch", "eventRawX2=%f,xLine=%d", eventRawX, xLine)
                            intercepted = true
                            return intercepted
                        }
                    }


                }
            }
        }
        return false
    }

}
