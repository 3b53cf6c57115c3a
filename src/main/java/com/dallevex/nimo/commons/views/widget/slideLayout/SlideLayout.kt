/*
 * A vertical pager that keeps three full-size children (center, previous and next) in one
 * FrameLayout and moves them with scrollTo, so a vertical drag reveals the page above or below.
 * Touch events pass through onInterceptTouchEvent and onTouchEvent into a GestureDetector. Its
 * GestureListener turns drags into a State (idle, sliding or flinging, each with a direction) and
 * into offsets that VerticalGesture applies. On release, settle decides whether to finish the
 * change or snap back, then drives a Scroller from a ValueAnimator. The layout takes over a
 * descendant's leftover vertical scroll as a nested-scrolling parent, and forwards what it does
 * not use to its own parent as a nested-scrolling child. Views come from a SlideAdapter, so
 * setAdapter and then refresh must run before gestures take effect.
 */
package com.dallevex.nimo.commons.views.widget.slideLayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * @Description： 上下滑动切换页面
 */
class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollingChild2, NestedScrollingParent2 {
    /**
     * Paging slop in pixels; a drag must exceed it before it counts as horizontal or as an
     * intercepting vertical drag.
     */
    private val touchSlop: Int
    /**
     * Forwards this view's own nested scrolls and flings to an ancestor parent.
     */
    private val childHelper = NestedScrollingChildHelper(this)
    /**
     * Tracks the nested scroll accepted from a descendant.
     */
    private val parentHelper = NestedScrollingParentHelper(this)
    private val gestureListener = GestureListener()
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)
    private val verticalGesture = VerticalGesture()
    private val scrollAxes = ViewCompat.SCROLL_AXIS_VERTICAL
    /**
     * Produces the settle positions; it is stepped from the ValueAnimator's update callback, not
     * from computeScroll.
     */
    private val scroller: Scroller
    /**
     * Bit-flag state shared by the touch, nested-scroll and animation paths; only this class
     * changes it.
     */
    var state = State.IDLE
        private set
    /**
     * Obtained on ACTION_DOWN, or on the first MOVE if missing, and recycled on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * The three page views. In non-circular mode applyDirection rotates the references after a
     * change, so one instance can hold any of the three roles over time.
     */
    var centerView: View? = null
    var nextView: View? = null
    var prevView: View? = null
    private var adapter: SlideAdapter? = null
    /**
     * Copied from the adapter's isPageLoopable in refresh; when true, the views keep their roles
     * and are only repositioned after a change.
     */
    private var circular = false
    private var pageChangeListener: OnPageChangeListener? = null
    private var overScrollListener: OnOverScrollListener? = null
    /**
     * Minimum release speed in px/s that counts as a fling; for example, 400 dp/s at density 3
     * gives 1200 px/s.
     */
    private val minVelocity = MIN_VELOCITY * context.resources.displayMetrics.density

    /**
     * The running settle animation; it is cancelled before a new one starts.
     */
    private var animator: ValueAnimator? = null
    /**
     * Touch-down point, recorded by both shouldIntercept and onDown; onScroll measures the total
     * drag from it.
     */
    private var downY = 0
    private var downX = 0
    /**
     * Current vertical offset of the center page in px. It is positive when the page has moved
     * down toward the previous page, negative toward the next, and 0 at rest.
     */
    private var scrollOffset = 0
    /**
     * Set by slide so that a programmatic change at offset 0 still counts as having an offset in
     * hasOffset; cleared when the state resets or a direction is applied.
     */
    private var scrolled = false
    /**
     * Latched true once a gesture turns horizontal, after which shouldIntercept refuses the rest
     * of that gesture; cleared on the next ACTION_DOWN.
     */
    private var horizontalSwipe = false
    /**
     * True from accepting a descendant's nested scroll until it stops; while set, a vertical touch
     * drag does not ask the parent to stop intercepting.
     */
    private var nestedScrolling = false
    /**
     * True until the first nested scroll with unconsumed distance, which is where onNestedScroll
     * decides whether to enter the sliding state.
     */
    private var nestedStarted = false

    /**
     * Scratch arrays reused across nested-scroll dispatches so no arrays are allocated per event.
     */
    private val consumed = IntArray(2)
    private val offsetInWindow = IntArray(2)

    init {
        setNestedScrollingEnabled(true) // 使能嵌套滑动功能

        touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
        // The AccelerateDecelerateInterpolator from the companion object shapes the settle motion.
        scroller = Scroller(context, interpolator)
    }

    /**
     * 是否响应滑动手势
     */
    var canScroll: Boolean = true

    var slideInterval: Int = 200

    /**
     * 上一次滑动结束的时间(毫秒)
     */
    var slideFinishTime: Long = System.currentTimeMillis()

    /**
     * 计算滑动动画的时长
     */
    private fun calculateDuration(currentVelocity: Float, maxDistance: Int, currentDistance: Int): Int {
        // Half the page height is the base distance. The sine term adds to it or subtracts from it
        // depending on how far the page has already travelled, with that fraction capped at one
        // page.
        val distance = maxDistance / 2
        val distanceRatio = (min(1f, abs(currentDistance) / maxDistance.toFloat()))
        val d = distance + distance * sineEase(distanceRatio)

        // 先算出距离、再算出时长
        return if (d.isNaN()) {
            // A NaN distance, for example from a 0/0 ratio when both the height and the distance
            // are zero, falls back to 1 ms.
            1
        } else {
            val velocity = abs(currentVelocity)
            val duration = if (velocity > 0) {
                // With a velocity, the time is distance over speed in ms, times four. For example,
                // d = 600 px at 2000 px/s gives 4 × 300 = 1200 ms, which the clamp below cuts to
                // scrollDuration (500 by default).
                4 * (1000 * abs(d / velocity)).roundToInt()
            } else {
                // Without a velocity, the time is 100 ms per page plus 100 ms; for example, 700 px
                // on a 1000 px page gives (0.7 + 1) × 100 = 170 ms.
                val pageDelta = abs(currentDistance) / maxDistance.toFloat()
                ((pageDelta + 1) * 100).toInt()
            }
            // Clamped to 1..scrollDuration, so the animation is never zero-length or longer than
            // the configured maximum.
            max(min(duration, scrollDuration), 1)
        }
    }

    /**
     * Creates the center view once from the adapter; does nothing without an adapter or when the
     * center already exists.
     */
    fun ensureCurrentView() {
        val adapter = adapter ?: return

        if (centerView == null) {
            // Clears any previous children so the new center is the only child before the side
            // views are added.
            removeAllViews()
            centerView = adapter.createCenterView(context, this)
            addView(centerView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Creates any missing side view and parks it off screen. It runs again on every
     * scrollVertically, so it only builds what is null.
     */
    fun ensureSideViews() {
        val adapter = adapter ?: return

        if (prevView == null) {
            prevView = adapter.createPrevView(context, this)
            // When not circular, the previous page goes to index 0, under the center; when
            // circular it is appended with -1/-1, i.e. MATCH_PARENT width and height.
            if (circular) {
                addView(prevView, -1, -1)
            } else {
                addView(prevView, 0, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            // Uses the current height, which is 0 before the first layout; onLayout repositions
            // both side views once the size is known.
            prevView!!.scrollTo(0, -this.height)
        }

        if (nextView == null) {
            nextView = adapter.createNextView(context, this)
            addView(nextView, -1, -1)
            prevView!!.scrollTo(0, this.height)
        }
    }

    fun setAdapter(adapter: SlideAdapter) {
        this.adapter = adapter
    }

    /**
     * Must follow setAdapter. It rebuilds missing views, resets offsets and state to idle, and
     * reports the current trio with direction NONE.
     */
    fun refresh() {
        val adapter = adapter ?: return

        circular = adapter.isPageLoopable()
        ensureCurrentView()
        ensureSideViews()

        gestureListener.reset()
        // The listener receives all three views; the two ensure calls above have just created any
        // that were missing.
        pageChangeListener?.onPageChanged(centerView!!, prevView!!, nextView!!, SlideDirection.NONE)
    }

    /**
     * Programmatic page change, accepted only while idle and for a real direction. It returns true
     * once accepted, whether or not the settle animation actually starts.
     */
    fun slide(direction: SlideDirection, ignoreReject: Boolean): Boolean {
        return if (direction != SlideDirection.NONE && state.satisfy(FLAG_IDLE)) {
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH) // 发起嵌套滚动
            parent?.requestDisallowInterceptTouchEvent(true) // 告诉父view不要干扰
            val flag = if (direction == SlideDirection.PREV) FLAG_PREV else FLAG_NEXT
            // A positive (downward) velocity means the previous page. Using exactly minVelocity
            // passes the speed test in shouldSettle, which uses >=.
            val velocity = if (direction == SlideDirection.PREV) minVelocity else -minVelocity
            state = State.fromFlags(flag, FLAG_SLIDING)
            // Marks an offset even though scrollOffset is 0, so animateSettle's hasOffset check
            // lets the change run.
            scrolled = true

            gestureListener.settle(velocityY = velocity, ignoreReject = ignoreReject)
            true
        } else {
            false
        }
    }

    /**
     * During a layout pass, addViewInLayout adds the child without requesting another layout;
     * ensureSideViews can run from scrollVertically at any time.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (isInLayout()) {
            addViewInLayout(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    /**
     * Intercepts when scrolling is enabled and the listener claims the gesture; otherwise defers
     * to FrameLayout.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Later events reach the detector through onTouchEvent only after interception, so DOWN is
        // fed to it here explicitly.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
            /** 为了能收到 [GestureDetector.OnGestureListener.onDown] */
            gestureDetector.onTouchEvent(event)
        }

        return (canScroll && gestureListener.shouldIntercept(event)) || super.onInterceptTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Repositions only at rest, because moving the side views during a drag would undo the
        // current offset; measuredHeight is valid here even on the first pass.
        if (scrollOffset == 0) {
            prevView?.scrollTo(0, measuredHeight)
            nextView?.scrollTo(0, -measuredHeight)
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH)
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        onNestedScroll(
            target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH
        )
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH)
    }

    /**
     * A descendant's scroll has ended. If this layout had taken over the drag, it settles without
     * velocity; a running fling keeps its state; otherwise the state returns to idle.
     */
    override fun onStopNestedScroll(child: View) {
        if (state.satisfy(FLAG_SLIDING)) {
            gestureListener.animateSettle()
        } else if (!state.satisfy(FLAG_FLINGING)) {
            state = State.IDLE
        }

        nestedScrolling = false
        nestedStarted = false
        // Also ends this view's own nested scroll toward its parent, which onStartNestedScroll
        // started.
        stopNestedScroll()
        parentHelper.onStopNestedScroll(child)
    }

    /**
     * Records velocity and lets the GestureDetector drive drags. On release it settles directly
     * with the tracked vertical velocity before the detector sees the event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canScroll) {
            return super.onTouchEvent(event)
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker?.addMovement(event)

                // Repeats the direction test from shouldIntercept, because events can arrive here
                // without interception, for example when no child handled ACTION_DOWN.
                if (!horizontalSwipe) {
                    val distanceY = abs(event.y.toInt() - downY)
                    val distanceX = abs(event.x.toInt() - downX)
                    horizontalSwipe = verticalGesture.isHorizontalDrag(distanceX, distanceY)
                    // Both distances are absolute, so any vertical drag past the slop, up or down,
                    // stops the parent from intercepting unless a nested scroll is running.
                    if (!nestedScrolling && verticalGesture.isDownwardDrag(distanceX, distanceY)) {
                        parent?.requestDisallowInterceptTouchEvent(true) //告诉父view不要干扰
                    }
                }

                // While flinging, the event is consumed even if the detector ignores it, so the
                // gesture is not handed on while the animation runs.
                return gestureDetector.onTouchEvent(event) || state.satisfy(FLAG_FLINGING) || super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.addMovement(event)
                // Units of 1000 give pixels per second, the same unit as minVelocity.
                velocityTracker?.computeCurrentVelocity(1000)
                val yVelocity = velocityTracker?.yVelocity ?: 0f
                // Horizontal velocity is always passed as 0; only the vertical component affects
                // settling.
                val xVelocity = 0.0f

                // If settle handled the release, the detector never sees this UP and onFling
                // cannot settle again; otherwise the detector still gets the event and may report
                // a fling.
                return if (gestureListener.settle(xVelocity, yVelocity)) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                    true
                } else {
                    velocityTracker?.recycle()
                    velocityTracker = null
                    gestureDetector.onTouchEvent(event) || state.satisfy(FLAG_FLINGING) || super.onTouchEvent(event)
                }
            }
        }

        return gestureDetector.onTouchEvent(event) || state.satisfy(FLAG_FLINGING) || super.onTouchEvent(event)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    /**
     * While sliding, the layout takes the whole scroll before the child moves. The new offset is
     * scrollOffset minus dy, so offset -100 with dy 20 gives -120, and both axes are marked
     * consumed. Otherwise the pre-scroll is passed up unchanged.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (state.satisfy(FLAG_SLIDING)) {
            val y = scrollOffset - dy // 移动终点坐标
            verticalGesture.dispatchOverScroll(-dx, y, dx, dy, false)
            consumed[0] = dx //转移消费
            consumed[1] = dy
        } else {
            dispatchNestedPreScroll(dx, dy, consumed, null, type)
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        // Reacts only to distance the child could not use, i.e. once the child has reached its
        // edge; otherwise the event continues to this view's parent.
        if (null != centerView) {
            if (dxUnconsumed != 0 || dyUnconsumed != 0) {
                val dx = -dxUnconsumed
                // Target offset after applying the leftover. For example, a child at its top with
                // dyUnconsumed -30 at offset 0 gives y = 30, a PREV drag.
                val y = scrollOffset - dyUnconsumed

                if (nestedStarted) { // 第一次发起切换判断
                    nestedStarted = false
                    // The decision uses the accumulated offset y, not just this event's delta. If
                    // neither test passes, the state stays as it was and leftovers keep going to
                    // the parent.
                    val nextDirection = verticalGesture.directionOf(y)
                    val isVertical = verticalGesture.isVerticalDrag(dx, y)
                    val canOverScroll = verticalGesture.canOverScroll(y)  // 是否允许 OverScroll
                    if (isVertical || canOverScroll) { // 以上2条只要有1条满足，就进入滑动状态
                        val stateflag = if (nextDirection == SlideDirection.NEXT) FLAG_NEXT else FLAG_PREV
                        state = State.fromFlags(stateflag, FLAG_SLIDING)
                    }
                }

                // Once sliding, every later leftover moves the pages directly, with over-scroll
                // passed as false.
                if (state.satisfy(FLAG_SLIDING)) {
                    verticalGesture.dispatchOverScroll(dx, y, dxUnconsumed, dyUnconsumed, false)
                } else {
                    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
                }
            } else {
                dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
            }
        } else {
            dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
        }
    }


    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Accepts only touch-driven vertical nested scrolls while nested scrolling is enabled, and
     * chains a nested scroll to its own parent. Non-touch (fling) scrolls from a child are
     * refused, so they never move the pages.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (type == ViewCompat.TYPE_TOUCH) { //是触摸类型的嵌套滑动并且包含了 ViewCompat.SCROLL_AXIS_VERTICAL
            if (axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0 && isNestedScrollingEnabled()) {
                nestedStarted = true
                nestedScrolling = true
                startNestedScroll(axes)
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    /**
     * The typed stop shares the untyped path whatever the type.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        onStopNestedScroll(target)
    }

    /**
     * Each state combines the FLAG_ bits: one activity bit (idle, sliding or flinging) plus a
     * direction bit for the two moving activities.
     */
    enum class State(val flag: Int) {
        IDLE(FLAG_IDLE),

        SLIDE_NEXT(FLAG_SLIDING or FLAG_NEXT),
        SLIDE_PREV(FLAG_SLIDING or FLAG_PREV),

        FLING_NEXT(FLAG_FLINGING or FLAG_NEXT),
        FLING_PREV(FLAG_FLINGING or FLAG_PREV);

        /**
         * True when every bit of mask is set; for example, SLIDE_NEXT (8 or 2 = 10) satisfies
         * FLAG_SLIDING and FLAG_NEXT but not FLAG_FLINGING.
         */
        infix fun satisfy(mask: Int): Boolean {
            return flag and mask == mask
        }

        companion object {
            /**
             * 按位合成 State.flag,然后找到匹配的状态消息
             */
            fun fromFlags(vararg flags: Int): State {
                // ORs the flags and returns the state whose flag matches exactly; FLAG_PREV and
                // FLAG_FLINGING give 20, FLING_PREV. A combination with no matching state makes
                // first throw NoSuchElementException.
                var result = 0
                flags.forEach { result = result or it }
                return State.values().first { it.flag == result }
            }
        }
    }

    /**
     * Turns detector callbacks and release events into state changes and settle animations. It
     * shares state, scrollOffset and the views with the outer class, and uses VerticalGesture for
     * geometry and listener calls.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returns false so callers can return its result as "not handled".
         */
        private fun resetState(): Boolean {
            state = State.IDLE
            scrolled = false
            return false
        }

        /**
         * Commits a finished change. When not circular it rotates the three references, then puts
         * the center at 0, the previous page above and the next below, and clears the offset; with
         * NONE it only repositions.
         */
        private fun applyDirection(direction: SlideDirection) {
            if (!circular) {
                if (direction == SlideDirection.NEXT) {
                    // Moving to the next page makes the old next the center; the old center
                    // becomes previous, and the old previous is reused as the new next.
                    val tmp = centerView
                    centerView = nextView
                    nextView = prevView
                    prevView = tmp
                } else if (direction == SlideDirection.PREV) {
                    val tmp = centerView
                    centerView = prevView
                    prevView = nextView
                    nextView = tmp
                }
            }

            centerView?.scrollTo(0, 0)
            prevView?.scrollTo(0, height)
            nextView?.scrollTo(0, -height)
            scrollOffset = 0
            scrolled = false
        }

        /**
         * Decides interception per event: on DOWN only while a non-idle state exists, such as a
         * running settle; on MOVE for a clear vertical drag; for other actions again only while
         * not idle.
         */
        fun shouldIntercept(event: MotionEvent): Boolean {
            val shouldIntercept = when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x.toInt()
                    downY = event.y.toInt()
                    horizontalSwipe = false
                    // Starts a nested scroll so later pre-scrolls can be offered to an ancestor.
                    startNestedScroll(scrollAxes)
                    state != State.IDLE
                }
                MotionEvent.ACTION_MOVE -> {
                    if (horizontalSwipe) {
                        return false
                    }

                    val distanceY = abs(event.y.toInt() - downY)
                    val distanceX = abs(event.x.toInt() - downX)
                    horizontalSwipe = verticalGesture.isHorizontalDrag(distanceX, distanceY)
                    if (!nestedScrolling && verticalGesture.isDownwardDrag(distanceX, distanceY)) {
                        parent?.requestDisallowInterceptTouchEvent(true) //告诉父view不要干扰
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    state != State.IDLE
                }
            }

            return shouldIntercept
        }

        fun settle(
                velocityX: Float = 0f, velocityY: Float = 0f, ignoreReject: Boolean = false
        ): Boolean {
            // Called on release. When not sliding it stops the nested scroll and returns false.
            // Otherwise it handles a pull past the over-scroll threshold, offers the fling to the
            // nested parent and then animates. True means the release was handled.
            return if (!state.satisfy(FLAG_SLIDING)) {
                stopNestedScroll()
                false
            } else if (centerView == null) {
                resetState()
            } else {
                val y = scrollOffset

                // A pull beyond the over-scroll threshold ends the gesture through the over-scroll
                // listener and resets without an animation.
                if (verticalGesture.checkOverScroll(y)) {
                    resetState()
                    true
                } else {
                    val totalOffset = verticalGesture.hasOffset(y)
                    // The nested parent gets the first chance at the fling; if it declines, it is
                    // told whether this layout consumed it, which is true when there is an offset.
                    if (!dispatchNestedPreFling(velocityX, velocityY)) {
                        dispatchNestedFling(
                            velocityX, velocityY, totalOffset
                        )
                    }

                    stopNestedScroll() //嵌套滑动结束

                    // resetState returns false, so a settle that fails to start an animation
                    // reports the release as unhandled.
                    if (animateSettle(velocityX, velocityY, ignoreReject)) {
                        true
                    } else {
                        resetState()
                    }
                }
            }
        }

        /**
         * 结束手势。
         * @param [ignoreReject] 是否忽略Reject机制。
         */
        fun animateSettle(
                velocityX: Float = 0f, velocityY: Float = 0f, ignoreReject: Boolean = false
        ): Boolean {
            // Chooses a target offset and a direction, starts the scroller and a driving animator,
            // and returns whether an animation began. Nothing starts without an offset or with
            // zero height.
            return if (null == centerView) {
                return false
            } else {
                val y = scrollOffset
                var direction: SlideDirection? = null
                var rejectDirection = SlideDirection.NONE
                var dy: Int? = null
                // Rejection applies only when the adapter enables over-scroll and the caller did
                // not ask to ignore it. In that case a change that would succeed snaps back and
                // reports the refused direction instead.
                var canOverScroll = !ignoreReject && adapter?.isOverScrollEnabled() ?: false
                val h = height

                // 判断是否允许"切换"
                val hasOffset = verticalGesture.hasOffset(y)
                if (hasOffset) {
                    val shouldSettle = verticalGesture.shouldSettle(y, velocityY)
                    if (shouldSettle) {
                        if (canOverScroll) { // 允许OverScroll，但是还不清楚方向
                            direction = SlideDirection.NONE
                            // The labelled do-while(false) runs once and records which direction
                            // was refused, with NONE for any state that is not sliding.
                            readyNext@ do {
                                if (state == State.SLIDE_NEXT) {
                                    rejectDirection = SlideDirection.NEXT
                                } else if (state == State.SLIDE_PREV) {
                                    rejectDirection = SlideDirection.PREV
                                } else { // 防御一下，预防状态错误
                                    rejectDirection = SlideDirection.NONE
                                    break@readyNext
                                }
                            } while (false)
                            dy = -y
                        } else { // 允许切换
                            // If the state is neither sliding state, direction and dy stay null
                            // and no animation starts.
                            when { // 确定 direction & dy
                                state == State.SLIDE_NEXT -> {
                                    direction = SlideDirection.NEXT
                                    // Scrolls from y to -h. For example, y = -300 on a 1000 px
                                    // page gives dy = -700, ending with the next page fully shown.
                                    dy = -y - h
                                }

                                state == State.SLIDE_PREV -> {
                                    direction = SlideDirection.PREV
                                    // Scrolls from y to h; for example, y = 200 on a 1000 px page
                                    // gives dy = 800.
                                    dy = h - y
                                }
                            }
                        }
                    } else { // 不允许切换，又想走 --取消 切换。 走回退的滑动。
                        // 确定 direction & dy
                        direction = SlideDirection.NONE
                        // Snaps back, so the offset returns to 0.
                        dy = -y
                    }

                    // From here dy holds the animation duration in ms returned by
                    // startSettleScroll, or null when the height is 0.
                    dy = verticalGesture.startSettleScroll(y, dy, velocityY)
                }

                val finalDirection = direction
                val disDy = dy
                // An animation runs only with an offset, a duration and a chosen direction.
                val willAnimate = hasOffset &&
                        disDy != null && finalDirection != null
                val finalCanOverScroll = canOverScroll

                if (willAnimate) {
                    // Cancelling an Animator also calls onAnimationEnd on its listeners, so the
                    // previous settle still applies its direction before this one starts.
                    animator?.cancel()
                    // The animator's value is unused. It only supplies frame callbacks over the
                    // same duration as the scroller, which computes the interpolated offset.
                    animator = ValueAnimator.ofFloat(1f)
                            .apply {
                                duration = disDy!!.toLong()
                                addUpdateListener {
                                    if (scroller.computeScrollOffset()) {
                                        // Over-scroll is off during the settle, so the pages
                                        // follow the scroller.
                                        verticalGesture.scrollVertically(scroller.currY, false)
                                    }
                                }
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationCancel(animation: Animator) {
                                        super.onAnimationCancel(animation)
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        // The views rotate first, so the listener receives the new
                                        // center, previous and next.
                                        applyDirection(finalDirection!!)
                                        state = State.fromFlags(FLAG_IDLE)
                                        if (finalDirection != SlideDirection.NONE) { //成功Fling
                                            slideFinishTime = System.currentTimeMillis()
                                            pageChangeListener?.onPageChanged(
                                                centerView!!, prevView!!, nextView!!, finalDirection!!
                                            )
                                        } else {
                                            // A snap-back either reports a refused change or just
                                            // that the page came back.
                                            if (finalCanOverScroll && rejectDirection != SlideDirection.NONE) {
                                                pageChangeListener?.onPageDirectionChanged(rejectDirection)
                                            } else {
                                                pageChangeListener?.onPageScrolled(
                                                    centerView!!, prevView!!, nextView!!
                                                )
                                            }
                                        }
                                    }
                                }
                                )
                                start()
                            }

                    // Selection is announced as the animation starts, with the views still in
                    // their old roles; onPageChanged follows at the end.
                    if (finalDirection != SlideDirection.NONE) {
                        pageChangeListener?.onPageSelected(
                            centerView!!, prevView!!, nextView!!, finalDirection!!
                        )
                    }

                    // While the animation runs, the state becomes flinging in the same direction,
                    // so touches are intercepted and consumed until onAnimationEnd resets it to
                    // idle. A state without the NEXT bit becomes FLING_PREV.
                    val flag = if (!state.satisfy(FLAG_NEXT)) FLAG_PREV else FLAG_NEXT
                    state = State.fromFlags(flag, FLAG_FLINGING)
                }

                willAnimate
            }
        }

        /**
         * Returns the views to their resting places and the state to idle without notifying
         * listeners.
         */
        fun reset() {
            applyDirection(SlideDirection.NONE)
            resetState()
        }

        /**
         * Returning true lets the detector deliver the following scroll and fling callbacks.
         */
        override fun onDown(e: MotionEvent): Boolean {
            downY = e.y.toInt()
            downX = e.x.toInt()
            startNestedScroll(scrollAxes)
            return true
        }

        /**
         * A release the detector reports as a fling goes through the same settle path; when not
         * sliding, settle only stops the nested scroll.
         */
        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            settle(velocityX, velocityY)
            return true
        }

        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            // While a settle animation runs, drag distances are only reported to the nested parent
            // as non-touch scroll; the pages keep following the animation.
            return if (state.satisfy(FLAG_FLINGING)) {
                val dx = distanceX.toInt()
                val dy = distanceY.toInt()
                verticalGesture.dispatchScroll(dx, dy)
                true
            } else if (centerView == null) {
                false
            } else {
                // Measures the total drag from the down point rather than the per-event distance,
                // so the offset tracks the finger directly.
                var deltaY = (e2.y.toInt() - downY)
                var deltaX = (e2.x.toInt() - downX)
                var nextDirection = verticalGesture.directionOf(deltaY)
                var isVertical = verticalGesture.isVerticalDrag(deltaX, deltaY)
                var canOverScroll = verticalGesture.canOverScroll(deltaY)

                // 原始值，在嵌套滑动中使用。
                var vx = distanceX.toInt()
                var vy = distanceY.toInt()
                // Whatever the nested parent consumes is removed both from this event's distance
                // and from the total drag.
                if (dispatchNestedPreScroll(vx, vy, consumed, offsetInWindow)) {
                    vx -= consumed[0]
                    vy -= consumed[1]
                    deltaX -= consumed[0]
                    deltaY -= consumed[1]

                }

                // isVertical can only be true while idle, since isVerticalDrag requires FLAG_IDLE.
                if (isVertical) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }

                // canOverScroll is true when the drag crosses back past its start, for example a
                // PREV slide dragged above the down point, so the state flips to the new
                // direction.
                if (isVertical || canOverScroll) {
                    val stateflag = if (nextDirection == SlideDirection.NEXT) FLAG_NEXT else FLAG_PREV
                    state = State.fromFlags(stateflag, FLAG_SLIDING)
                }

                // Still idle means the drag was not vertical enough, so its distance is offered to
                // the nested parent instead.
                if (state.satisfy(FLAG_IDLE)) {
                    dispatchNestedScroll(consumed[0], consumed[1], vx, vy, offsetInWindow)// 滑动消耗
                } else if (state.satisfy(FLAG_SLIDING)) {
                    verticalGesture.dispatchOverScroll(deltaX, deltaY, vx, vy, canOverScroll)
                } else {
                    false
                }

            }
        }
    }


    /**
     * Holds the geometry tests and the code that positions the three pages and calls the
     * listeners; each method reads the outer state, height and adapter.
     */
    private inner class VerticalGesture {
        /**
         * Places the pages for offset y and records it; the adapter must be set. When the
         * adapter's canSlidePrev or canSlideNext applies to this direction, the pages stay in
         * place and the over-scroll listener gets the offset; otherwise all three move together
         * and slide progress is reported.
         */
        fun scrollVertically(y: Int, canOverScroll: Boolean) {
            ensureSideViews()

            val adapter = adapter!!
            // canSlidePrev covers downward offsets (y >= 0) and canSlideNext covers upward ones,
            // or either direction when over-scroll is allowed.
            val canSlidePrev = adapter.canSlidePrev() && (y >= 0 || canOverScroll)
            val canSlideNext = adapter.canSlideNext() && (y <= 0 || canOverScroll)

            if (canSlidePrev || canSlideNext) {
                centerView?.scrollTo(0, 0)
                prevView?.scrollTo(0, height)
                nextView?.scrollTo(0, -height)

                if (canSlidePrev) {
                    // With canOverScroll the listener receives 0 instead of y.
                    overScrollListener?.onOverScrollOffset(if (canOverScroll) 0 else y)
                } else if (canSlideNext) {
                    overScrollListener?.onOverScrollRelease(if (canOverScroll) 0 else y)
                }
            } else {
                // Example with height 1000 and y = -250: the center scrolls to 250 and the next
                // page to -750, so its top 250 px show at the bottom. The previous page goes to
                // 1250, off the top. Progress is -0.25.
                centerView?.scrollTo(0, -y)
                nextView?.scrollTo(0, -y - height)
                prevView?.scrollTo(0, -y + height)

                pageChangeListener?.onPageSlideProgress(
                    prevView!!,
                    nextView!!,
                    centerView!!,
                    if (state.satisfy(FLAG_NEXT)) SlideDirection.NEXT else SlideDirection.PREV,
                    (y.toFloat() / height),
                    y,
                    state.satisfy(FLAG_FLINGING))
            }

            // Stored even when the pages did not move, so settle and checkOverScroll see the
            // pulled distance.
            scrollOffset = y
        }

        /**
         * 在嵌套滑动中使用。
         */
        fun dispatchScroll(dx: Int, dy: Int) {
            // Offers the distance as non-touch pre-scroll and, if the parent takes none, reports
            // it as unconsumed scroll.
            if (!dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_NON_TOUCH)) {
                dispatchNestedScroll(
                    0, dy, dx, 0, offsetInWindow, ViewCompat.TYPE_NON_TOUCH
                )
            }
        }

        /**
         * 判断移动的方向。
         */
        fun directionOf(deltaY: Int): SlideDirection {
            // A negative delta means the finger moved up, revealing the next page.
            return when {
                deltaY < 0 -> SlideDirection.NEXT
                deltaY > 0 -> SlideDirection.PREV
                else -> SlideDirection.NONE
            }
        }

        /**
         * 是否可以OverScroll。
         */
        fun canOverScroll(deltaY: Int): Boolean {
            // True when the drag points against the current slide direction.
            return state.satisfy(FLAG_PREV) && deltaY < 0 || state.satisfy(FLAG_NEXT) && deltaY > 0
        }

        /**
         * 判断是否允许"切换"
         */
        fun shouldSettle(
                y: Int, velocityY: Float
        ): Boolean {
            // noNext is true when sliding next while the adapter's canSlideNext is true, which is
            // the case scrollVertically treats as over-scroll; noPrev is the same for previous.
            // Either one refuses the change.
            val noNext = state == State.SLIDE_NEXT && (adapter?.canSlideNext()
                    ?: false)
            val noPrev = state == State.SLIDE_PREV && (adapter?.canSlidePrev() ?: false)

            // Otherwise a change needs a release of at least minVelocity in the slide direction,
            // or an offset beyond a third of the height. For example, on a 1200 px page y = -450
            // passes (more than 400) even at zero speed.
            return (!noNext && !noPrev) && (
                    abs(velocityY) >= minVelocity && (
                            state == State.SLIDE_NEXT && velocityY < 0 || state == State.SLIDE_PREV && velocityY > 0
                            ) || abs(y) > height / 3
                    )
        }

        /**
         * 判断移动是否是"横向？"
         */
        fun isHorizontalDrag(deltaX: Int, deltaY: Int): Boolean {
            // Example: slop 16, dx 40 and dy 15 gives 40 > 16 and 30 < 40, so the drag is
            // horizontal.
            return deltaX > touchSlop && deltaY * 2 < deltaX
        }

        /**
         * 是否是"竖向的"合格拖动。
         */
        fun isVerticalDrag(deltaX: Int, deltaY: Int): Boolean {
            // Only true while idle, so the direction is not re-evaluated once sliding; the
            // vertical part must exceed twice the horizontal.
            return state.satisfy(FLAG_IDLE) && abs(deltaY) > abs(deltaX) * 2
        }

        /**
         * 判断"拖动"事件，是否是"有效的竖向拖动"。
         */
        fun isDownwardDrag(deltaX: Int, deltaY: Int): Boolean {
            // Callers pass absolute distances, so this accepts vertical drags in both directions
            // past the slop.
            return deltaY > touchSlop && deltaY > deltaX * 2
        }

        /**
         * OverScroll滑动传送。
         */
        fun dispatchOverScroll(
                deltaX: Int, deltaY: Int, dx: Int, dy: Int, canOverScroll: Boolean
        ): Boolean {
            // Moves the pages to deltaY and reports dy to the nested parent as consumed scroll.
            scrollVertically(deltaY, canOverScroll)
            return dispatchNestedScroll(0, dy, dx, 0, offsetInWindow)
        }

        /**
         * 判断是否有偏移量
         */
        fun hasOffset(y: Int): Boolean {
            // scrolled covers programmatic slides that start at offset 0.
            return y != 0 || scrolled
        }

        fun startSettleScroll(
                y: Int, dy: Int?, velocityY: Float
        ): Int? {
            // Starts the scroller from y over dy px and returns the duration, which becomes the
            // animator's duration; returns null when there is no target or the height is 0.
            return if (dy != null && height > 0) {
                val duration = calculateDuration(velocityY, height, dy)
                scroller.startScroll(0, y, 0, dy, duration)
                duration
            } else {
                null
            }
        }

        /**
         * 检测 是否可以CanOverScroll。如果可以，执行相关回调。
         */
        fun checkOverScroll(y: Int): Boolean {
            // Threshold of 350 px. A pull beyond it in the direction the adapter marks calls
            // onOverScrollEnd for downward pulls or onOverScrollStart for upward ones and returns
            // true; the adapter must be set.
            return when {
                adapter!!.canSlidePrev() && y >= 0 && abs(y) > 350 -> {
                    overScrollListener?.onOverScrollEnd()
                    true
                }
                adapter!!.canSlideNext() && y <= 0 && abs(y) > 350 -> {
                    overScrollListener?.onOverScrollStart()
                    true
                }
                else -> false
            }
        }
    }

    fun setPageChangeListener(pageChangeListener: OnPageChangeListener) {
        this.pageChangeListener = pageChangeListener
    }

    fun setOverScrollListener(overScrollListener: OnOverScrollListener) {
        this.overScrollListener = overScrollListener
    }

    companion object {
        // 最小切换速度（dp/s）
        private const val MIN_VELOCITY = 400

        // State.flag 的标志位
        private const val FLAG_IDLE = 1
        /**
         * The bits are distinct powers of two, so states can be combined and tested with satisfy.
         */
        private const val FLAG_NEXT = 2
        private const val FLAG_PREV = 4
        private const val FLAG_SLIDING = 8
        private const val FLAG_FLINGING = 16

        // 滑动动画的最大时长
        private var scrollDuration = 500

        /**
         * scrollDuration lives in the companion object, so this changes the maximum settle time
         * for every SlideLayout.
         */
        fun setScrollDuration(duration: Int) {
            scrollDuration = duration
        }

        // Scroller 使用的插值器
        private val interpolator = AccelerateDecelerateInterpolator()

        /**
         * Maps the travelled fraction through a sine centred on 0.5; the result is negative below
         * 0.5 and positive above, and calculateDuration scales the base distance with it.
         */
        private fun sineEase(percent: Float): Float {
            return Math.sin((percent - 0.5) * 0.47123889803846897).toFloat()
        }
    }
}
