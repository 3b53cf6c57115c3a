/*
 * Moves one view by dragging another, keeping it inside the bounds of this layout. Touches are
 * handled in raw screen coordinates. A down inside the visible dragTargetView starts a drag. Each
 * move shifts moveTargetView by the finger's step since the previous event, after clamping that
 * step so dragTargetView stays inside this layout. While a drag is possible the parent is asked
 * not to intercept, and dragEventListener hears the start and, on up, the finger travel and
 * duration. The caller must set both target views; if either is null, nothing moves.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

/**
 * 拖动 dragTargetView 时移动 moveTargetView，移动范围限制在本布局内。
 * 可设置 dragEventListener 监听拖动开始和结束。
 */
class DragChildLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * 接手Drag的对象内容
     */
    var moveTargetView: View? = null

    /**
     * 接手Drag的对象
     */
    var dragTargetView: View? = null

    /**
     * Set by a down inside the drag target and cleared only on up or cancel. It is also what
     * onTouchEvent returns, so it decides whether the rest of the gesture comes here.
     */
    private var dragging: Boolean = false


    private var moveRawY: Int = 0
    private var moveRawX: Int = 0
    private var moveY: Int = 0
    private var moveX: Int = 0
    private var downY: Int = 0
    private var downX: Int = 0
    /**
     * downRawX/Y are overwritten on every move with the last raw position, so moves apply step by
     * step. downX/Y keep the local down point for the end report.
     */
    private var downRawY: Int = 0
    private var downRawX: Int = 0
    private var downTime: Long = 0

    var dragEventListener: DragEventListener? = null
    /**
     * Reused buffers for getLocationOnScreen, so no array is allocated per touch event.
     */
    private val dragTargetLocation = IntArray(2)
    private val parentLocation = IntArray(2)

    interface DragEventListener {
        fun onDragStart(dragTarget: View?)
        fun onDragEnd(dragTarget: View?, dragDx: Int, dragDy: Int, dragTimeLong: Long)
    }

    /**
     * @param touchX touch x
     * @param touchY touch y
     * @return if is touch drag target
     */
    private fun isTouchInDragTarget(touchX: Int, touchY: Int): Boolean {
        val dragTarget = dragTargetView
        if (null == dragTarget || dragTarget.visibility != View.VISIBLE) {
            return false
        }
        dragTarget.getLocationOnScreen(dragTargetLocation)
        // Edges are inclusive and compared in screen pixels, which matches the raw coordinates the
        // callers pass in.
        return touchX >= dragTargetLocation[0]
                && touchY >= dragTargetLocation[1]
                && touchX <= dragTargetLocation[0] + dragTarget.width
                && touchY <= dragTargetLocation[1] + dragTarget.height
    }

    /**
     * @param offsetX offsetX
     * @param offsetY offsetY
     * 移动对象但是限制它的范围，父容器
     */
    private fun offsetMoveTarget(offsetX: Int, offsetY: Int) {
        val dragTarget = dragTargetView
        val moveTarget = moveTargetView
        var dx = offsetX
        var dy = offsetY
        // Clamps the step so the drag target's screen rect stays inside this layout's. Example:
        // layout at x 0 with width 1080, target at x 950 with width 100, and dx 60 gives 1110 >
        // 1080, so dx becomes 30. The limit is measured on dragTarget, but the offset is applied
        // to moveTarget.
        if (dragTarget != null && moveTarget != null) {
            getLocationOnScreen(parentLocation)
            dragTarget.getLocationOnScreen(dragTargetLocation)
            if (dragTargetLocation[0] + dx < parentLocation[0]) {
                dx = parentLocation[0] - dragTargetLocation[0]
            } else {
                if (dragTargetLocation[0] + dragTarget.width + dx > parentLocation[0] + width) {
                    dx = parentLocation[0] + width - dragTargetLocation[0] - dragTarget.width
                }
            }
            if (dragTargetLocation[1] + dy < parentLocation[1]) {
                dy = parentLocation[1] - dragTargetLocation[1]
            } else {
                if (dragTargetLocation[1] + dragTarget.height + dy > parentLocation[1] + height) {
                    dy = parentLocation[1] + height - dragTargetLocation[1] - dragTarget.height
                }
            }
            ViewCompat.offsetLeftAndRight(moveTarget, dx)
            ViewCompat.offsetTopAndBottom(moveTarget, dy)
        }
    }

    /**
     * 按下在拖动目标上或正在拖动时，禁止父容器拦截 Touch 事件。
     * @param event ev
     * @return to super
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val intercept: Boolean
        if (event.action == MotionEvent.ACTION_DOWN) {
            //只考虑计算拖动目标
            val touchX = event.rawX.toInt()
            val touchY = event.rawY.toInt()
            val touchDragIntercept = isTouchInDragTarget(touchX, touchY)
            intercept = touchDragIntercept || dragging
        } else {
            intercept = dragging
        }
        // Only asks the ancestors not to take the gesture; the interception result here is still
        // left to FrameLayout's default.
        parent.requestDisallowInterceptTouchEvent(intercept)
        return super.onInterceptTouchEvent(event)

    }

    /**
     * @param event touch
     * @return handle
     * for:
     * 1. down
     * 2. move
     * 3. up
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A drag starts only when the down lands on the target. An earlier drag that was
                // not ended by up or cancel stays true.
                dragging = dragging || isTouchInDragTarget(event.rawX.toInt(), event.rawY.toInt())
                downRawX = event.rawX.toInt()
                downRawY = event.rawY.toInt()
                downX = event.x.toInt()
                downY = event.y.toInt()
                downTime = System.currentTimeMillis()
                if (dragging) {
                    dragEventListener?.onDragStart(dragTargetView)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                moveRawX = event.rawX.toInt()
                moveRawY = event.rawY.toInt()
                if (dragging) {
                    // Step since the previous event: raw x 300 followed by 312 moves the view by
                    // 12 before clamping.
                    offsetMoveTarget(moveRawX - downRawX, moveRawY - downRawY)
                }
                downRawX = moveRawX
                downRawY = moveRawY
            }
            MotionEvent.ACTION_UP -> {
                moveX = event.x.toInt()
                moveY = event.y.toInt()
                if (dragging) {
                    // Reports local finger travel from down to up. Example: down x 100 and up x
                    // 160 give dragDx 60, which can be larger than the clamped distance the view
                    // actually moved.
                    dragEventListener?.onDragEnd(dragTargetView, moveX - downX, moveY - downY, System.currentTimeMillis() - downTime)
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                moveX = event.x.toInt()
                moveY = event.y.toInt()
                dragging = false
            }
        }
        // Returning false on a down outside the target leaves the event unconsumed, so later
        // events of that gesture do not reach this method.
        return dragging
    }

}
