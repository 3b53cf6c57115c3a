/*
 * Draws a horizontally scrolling time ruler for the video timeline and lets the user drag, fling
 * or programmatically scroll it, reporting positions to a listener. scheduleInit reads the
 * duration and pixel scale from TimelineData, buildTicks fills six zoom levels, and resetScale or
 * applyScale picks a level from a requested content length, sets mScrollLimit and
 * pixelPerMillisecond, and restores scrollX from the timeline timestamp. drawRuler then labels
 * every mMinTick milliseconds across the visible window. Until ticks are built, and again after
 * releaseAll clears them, drawing, flinging and smooth scrolling do nothing and applyScale returns
 * the current scale unchanged.
 */
package com.duowan.live.anchor.uploadvideo.zoom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils
import android.widget.OverScroller
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils
import com.duowan.live.anchor.uploadvideo.sdk.utils.TimeFormatUtil
import com.dallevex.live.utils.collections.MapEx
import com.dallevex.svkit.basic.utils.DensityUtils
import java.io.Serializable
import java.math.BigDecimal

/**
 * 可缩放时间标尺视图
 */
class VideoRulerView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val tag = "VideoRulerView"

    // 绘制字符相关
    private val mTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Width and height of "00:00" in the label paint; the half width centres each label on its
     * time, and the height sets the text baseline.
     */
    private val mTextSize = Point()
    private val mTickRect = Rect()
    private var mTickSize = 3f
    /**
     * Ruler height of 20dp; text sits at (height + text height) / 2 and the separator dots at half
     * height.
     */
    private var mRulerHeight = 0

    /**
     * 当前缩放量下最小刻度的时间（毫秒）
     */
    private var mMinTick: Long = 0

    /**
     * 当前缩放量下大区域的总刻度时间（毫秒）
     */
    private var mTotal: Long = 0

    /**
     * 用户正在滑动
     */
    private var mUserScrolling = true
    var defaultScroll = 0

    // 控制
    private var mNeedReset = true
    /**
     * Zoom levels keyed 0 to 5, where a higher key means a coarser tick. applyScale proceeds only
     * when all six entries are present.
     */
    private val mTickMap: HashMap<Int, TimebarTickData> = HashMap()

    //宽度等
    private var mScrollLimit = 0
    private val shortTextRect = Rect()
    private val longTextRect = Rect()
    //私有
    private var shortLabelWidth = 0f
    private var longLabelWidth = 0f
    /**
     * Set by buildTicks to the long label width for videos over an hour, else the short one;
     * drawRuler keeps labels at least twice this far apart.
     */
    private var minLabelSpacing = 0f
    private var bigTickMargin = 0
    private var smallTickMargin = 0
    /**
     * Video duration in milliseconds, refreshed from TimelineData by buildTicks.
     */
    private var mVideoDuration: Long = 0
    /**
     * Upper bound on the scroll length in applyScale: screen width times duration / 3000, but
     * never below the screen width. For a 1080px screen and 60000 ms this is 21600px, so the
     * closest zoom shows 3 s per screen.
     */
    private var mContentWidth = 0

    // 缩放插值
    var pixelPerMillisecond = 0.0


    // 用于滑动及惯性运动
    private val mScrollDuration = 250
    private var mTouchSlop = 0
    /**
     * 是否禁止滑动
     */
    var mIsForbitScroll = false
    //记录ACTION_DOWN时的初始坐标
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * scrollX captured at ACTION_DOWN; each move applies the total finger offset to this value
     * instead of adding small increments.
     */
    private var mScrollStartX = 0
    private var mVelocityTracker: VelocityTracker? = null
    private var mMaxFlingVelocity = 0
    private var mMinFlingVelocity = 0
    private var mScroller: OverScroller? = null
    private var mOnScrollChangeListener: OnScrollChangeListener? = null
    private var mScreenWidth = 0
    /**
     * Lowest scroll length allowed for the coarsest level, equal to the screen width.
     */
    private var mMinScrollWidth = 0
    /**
     * smoothScrollBy compares the time since its last call with mScrollDuration to choose between
     * animating and jumping.
     */
    private var mLastScrollTime: Long = 0 //上次滚动时间

    /**
     * 缩放规则数据类
     */
    class TimebarTickData : Serializable {
        /**
         * 对应的view长度
         */
        var viewLength = 0

        /**
         * 最小刻度时间（毫秒）
         */
        var minTickInSecond: Long = 0

        /**
         * 总刻度时间（毫秒）
         */
        var totalInSecond: Long = 0
        override fun toString(): String {
            return "viewLength $viewLength minTickInSecond $minTickInSecond totalInSecond $totalInSecond"
        }
    }

    /**
     * Starts at 30 s of timeline per screen width, so mScrollLimit is duration times that scale,
     * rounded. For a 1080px screen and 90000 ms: 0.036 px/ms and a limit of 3240px. The two label
     * bounds measured here size labels for short and hour-long videos.
     */
    init {
        mTickSize = 3f
        mRulerHeight = DensityUtils.dp2px(context, 20f)
        mUserScrolling = true
        mNeedReset = true
        mTextPaint.setStrokeWidth(3f)
        mTextPaint.setColor(Color.parseColor("#999999"))
        mTextPaint.setTextSize(applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f))
        mTextPaint.getTextBounds("00:00", 0, 5, shortTextRect)
        mTextSize.x = shortTextRect.width()
        mTextSize.y = shortTextRect.height()
        shortLabelWidth = mTextSize.x.toFloat()
        mTextPaint.getTextBounds("00:00:00", 0, 8, longTextRect)
        longLabelWidth = longTextRect.width().toFloat()
        bigTickMargin = DensityUtils.dp2px(context, 60f)
        smallTickMargin = DensityUtils.dp2px(context, 40f)
        mTickSize = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f)
        mTickRect[0, 0, mTextSize.x / 2] = mTickSize.toInt()
        mVideoDuration = TimelineData.instance().videoDuration
        pixelPerMillisecond = ScreenUtils.getScreenWidth(context) / 30000.0
        mScrollLimit = Math.floor(mVideoDuration * pixelPerMillisecond + 0.5).toInt()
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mMaxFlingVelocity = configuration.scaledMaximumFlingVelocity
        mMinFlingVelocity = configuration.scaledMinimumFlingVelocity
        mScreenWidth = ScreenUtils.getScreenWidth(context)
        mMinScrollWidth = ScreenUtils.getScreenWidth(context)
        mScroller = OverScroller(context)
    }

    /**
     * Converts a dip or sp value to pixels using this view's display metrics.
     */
    private fun applyDimension(unit: Int, value: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(unit, value, metrics)
    }

    /**
     * Keeps a scroll position within 0 to mScrollLimit, the length of the timeline in pixels at
     * the current scale.
     */
    private fun clampScrollX(x: Int): Int {
        var x = x
        if (x < 0) {
            x = 0
        } else if (x > mScrollLimit) {
            x = mScrollLimit
        }
        return x
    }

    /**
     * 惯性滑动
     */
    private fun fling(velocityX: Int) {
        // Aborts any running scroll, then flings only horizontally within 0 to mScrollLimit.
        // postInvalidateOnAnimation starts the computeScroll loop that moves the view.
        if (isTickEmpty) {
            return
        }
        abortFling()
        mScroller!!.fling(scrollX, 0, velocityX, 0, 0, mScrollLimit, 0, 0)
        postInvalidateOnAnimation()
    }

    /**
     * 相邻两级刻度view长度的平均值
     * 注：两级之间的平均长度与实际少些偏差
     */
    private fun averageTickLength(firstTick: Int, secondTick: Int): Int {
        // Midpoint between two levels' lengths, used by applyScale as the switch point; a missing
        // level counts as the screen width.
        return (getTickViewLength(firstTick) + getTickViewLength(secondTick)) / 2
    }

    private fun getTickViewLength(tickKey: Int): Int {
        val data = mTickMap[tickKey]
        return if (null != data) data.viewLength else mScreenWidth
    }

    /**
     * Rebuilds the six levels from the current duration and screen width. Totals and ticks in ms
     * are 7000/1000, 14000/2000, 21000/3000, 35000/5000, 70000/10000 and 80000/20000. Each
     * viewLength is the screen width times the duration divided by the level's total, so lengths
     * shrink as the key grows. For 1080px and 70000 ms they are 10800, 5400, 3600, 2160, 1080 and
     * 945.
     */
    private fun buildTicks() {
        MapEx.clear(mTickMap)
        mVideoDuration = TimelineData.instance().videoDuration
        pixelPerMillisecond = TimelineData.instance().pixelPerMicrosecond
        mContentWidth = ((ScreenUtils.getScreenWidth(context) * mVideoDuration / 3000).toInt())
        mContentWidth = Math.max(mScreenWidth, mContentWidth)
        mScrollLimit = (mVideoDuration * pixelPerMillisecond + 0.5).toInt()
        minLabelSpacing = if (mVideoDuration > (60 * 60 * 1000)) longLabelWidth else shortLabelWidth
        for (i in 0 until 6) {
            val data = TimebarTickData()
            if (i == 5) {
                data.totalInSecond = 80000
                data.minTickInSecond = 20000
            } else if (i == 4) {
                data.totalInSecond = 70000
                data.minTickInSecond = data.totalInSecond / 7
            } else if (i == 3) {
                data.totalInSecond = ((i + 2) * 7000).toLong()
                data.minTickInSecond = data.totalInSecond / 7
            } else {
                data.totalInSecond = ((i + 1) * 7000).toLong()
                data.minTickInSecond = data.totalInSecond / 7
            }
            data.viewLength = (mScreenWidth * mVideoDuration / data.totalInSecond).toInt()
            mTickMap[i] = data
        }
    }

    /**
     * Obtains the tracker lazily on the first event; it is recycled on ACTION_UP or ACTION_CANCEL
     * and in releaseAll.
     */
    private fun trackVelocity(e: MotionEvent?) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(e)
    }

    private val isTickEmpty: Boolean
        private get() = mTickMap.isEmpty()

    /**
     * True when the span from startX to endX overlaps the window from scrollX to scrollX + screen
     * width + left padding.
     */
    private fun isVisibleRange(startX: Float, endX: Float): Boolean {
        if (endX < scrollX) {
            return false
        }
        return if (startX > scrollX + mScreenWidth + paddingLeft) {
            false
        } else true
    }

    /**
     * Converts the visible window to a time range. end is the right edge in ms plus one tick,
     * capped at the duration. start stays 0 until scrolled past the padding. Otherwise the left
     * edge plus half a label is turned into ms, cut to whole seconds, then down to a multiple of
     * mMinTick. Example: at 0.036 px/ms, scrollX 1000, no padding and a 40px label, (1000 + 20) /
     * 0.036 = 28333 ms, which becomes 28000 and then 25000 with a 5000 ms tick.
     */
    private fun drawRuler(canvas: Canvas?) {
        if (isTickEmpty) {
            return
        }
        if (pixelPerMillisecond == 0.0) {
            return
        }
        var start: Long = 0
        var end: Long = 0
        if (pixelPerMillisecond != 0.0) {
            end = ((scrollX - paddingLeft + mScreenWidth) / pixelPerMillisecond + mMinTick).toLong()
            if (scrollX > paddingLeft && mMinTick != 0L) {
                // 向下取整到整秒，再对齐到最小刻度
                start = (Math.floor((scrollX - paddingLeft + mTextSize.x / 2.0f).toDouble()).toFloat() / pixelPerMillisecond).toLong()
                start = (start / 1000).toInt() * 1000.toLong()
                if (start % mMinTick != 0L) {
                    start -= start % mMinTick
                }
                if (start < 0) {
                    start = 0
                }
            }
            // Widens the tick when two adjacent labels would be closer than twice minLabelSpacing,
            // truncating to whole seconds. A 1000 ms tick at 0.036 px/ms is 36px, under 80, so it
            // becomes 80 / 0.036 / 1000 = 2.2, giving 2000 ms. The new value persists until
            // selectTickLevel sets it again.
            if (mMinTick * pixelPerMillisecond < minLabelSpacing * 2) {
                mMinTick = (minLabelSpacing * 2 / pixelPerMillisecond / 1000).toInt() * 1000.toLong()
            }
        }
        if (end > mVideoDuration) {
            end = mVideoDuration
        }
        if (start == 0L && end == 0L) {
            return
        }
        canvas?.save()
        // Each step draws the label for start, offset left by half the label width, then a dot
        // between this label and the next.
        while (start <= end) {
            val left = Math.floor(start * pixelPerMillisecond - mTextSize.x / 2.0f + paddingLeft).toFloat() // 左边刻度 - 时间字符串长度的一半
            val right = Math.floor((start + mMinTick) * pixelPerMillisecond - mTextSize.x / 2.0f + paddingLeft).toFloat()
            if (isVisibleRange(left, right)) {
                val startText = TimeFormatUtil.formatTime(start) // 获得start的时间字符串
                val endText = TimeFormatUtil.formatTime(start + mMinTick) // 获得下一刻度的时间字符串
                canvas?.drawText(startText, left, (mRulerHeight + mTextSize.y) / 2.0f, mTextPaint) // startText
                // With equal label lengths the dot sits midway between the end of this label (left
                // + label width) and the start of the next one.
                if (endText.length == startText.length) {
                    if (startText.length == "00:00".length) {
                        // 00:00 刻度标识 在一半位置
                        canvas?.drawCircle(left + (right - left + shortLabelWidth) / 2.0f, mRulerHeight / 2.0f, mTickSize / 2.0f, mTextPaint)
                    } else {
                        // 00:00:00 刻度标识在一半位置
                        canvas?.drawCircle(left + (right - left + longLabelWidth) / 2.0f, mRulerHeight / 2.0f, mTickSize / 2.0f, mTextPaint)
                    }
                } else { // 长度不同时，刻度标识在起始文字后的一半位置
                    // Labels of different lengths use the short width to place the dot after the
                    // start text.
                    canvas?.drawCircle(left + shortLabelWidth + (right - left - shortLabelWidth) / 2.0f, mRulerHeight / 2.0f, mTickSize / 2.0f, mTextPaint)
                }
            }
            start += mMinTick
        }
        canvas?.restore()
    }

    private fun releaseVelocityTracker() {
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    /**
     * A finger moving right gives a positive offset and lowers scrollX, so the content follows the
     * finger.
     */
    private fun scrollByDelta(delt: Int) {
        val finalPos = mScrollStartX - delt
        scrollTo(clampScrollX(finalPos), 0)
    }

    /**
     * Divides with BigDecimal, rounding to 4 decimal places with rounding mode 4, half-up.
     */
    fun safeDivide(d: Double, e: Double): Double {
        return BigDecimal(d).divide(BigDecimal(e), 4, 4).toDouble()
    }


    private var mMinTickKey = 0
    /**
     * Re-applies the current scroll length so a level matching the built ticks is selected,
     * without changing the pixel scale.
     */
    private fun resetScale() {
        mNeedReset = false
        applyScale(0, mScrollLimit, false)
    }

    /**
     * 选择刻度级别
     */
    private fun selectTickLevel(tickKey: Int): Int {
        var result: Int
        val data = mTickMap[tickKey]
        if (null != data) {
            mMinTickKey = tickKey
            mMinTick = data.minTickInSecond
            mTotal = data.totalInSecond
            result = data.viewLength
        } else {
            result = mScrollLimit
        }
        return result
    }

    /**
     * Clears the ticks, so drawing and scrolling stay inert until scheduleInit runs again, and
     * drops the listener.
     */
    fun releaseAll() {
        abortFling()
        MapEx.clear(mTickMap)
        releaseVelocityTracker()
        mOnScrollChangeListener = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseAll()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRuler(canvas)
    }

    /**
     * Returns false when scrolling is forbidden so the touch stream is not consumed. Every event
     * is fed to the velocity tracker before the action is handled.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mIsForbitScroll) {
            return false
        }
        trackVelocity(event)
        if (null != event) {
            val x = event.x
            val y = event.y
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    abortFling()
                    mDownX = x
                    mDownY = y
                    mScrollStartX = scrollX
                    mUserScrolling = true
                }
                MotionEvent.ACTION_MOVE -> {
                    val offX = x - mDownX
                    val offY = y - mDownY
                    L.debug(tag, "ACTION_MOVE offX $offX x $x mTouchSlop $mTouchSlop mIsForbitScroll $mIsForbitScroll")
                    // A move counts as a drag only when it is more horizontal than vertical and
                    // exceeds the touch slop.
                    if (Math.abs(offX) > Math.abs(offY) && Math.abs(offX) > mTouchSlop) {
                        mUserScrolling = true
                        scrollByDelta(offX.toInt())
                    }
                    return !mIsForbitScroll
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Velocity is in px per second, capped at the maximum fling speed, and negated
                    // because a rightward swipe must lower scrollX.
                    mVelocityTracker?.computeCurrentVelocity(1000, mMaxFlingVelocity.toFloat())
                    val xVelocity = mVelocityTracker!!.xVelocity
                    if (Math.abs(xVelocity) > mMinFlingVelocity) {
                        fling((-xVelocity).toInt())
                    }
                    releaseVelocityTracker()
                }
                else -> {
                }
            }
        }
        return true
    }

    /**
     * Runs after the view's queued work, and only when a duration is known; with a zero duration
     * the ticks stay empty.
     */
    fun scheduleInit() {
        post {
            if (TimelineData.instance().videoDuration == 0L) {
                return@post
            }
            buildTicks()
            resetScale()
        }
    }

    /**
     * 应用缩放
     */
    fun applyScale(mAddLen: Int, viewLength: Int, needRefreshPerMillisecond: Boolean): Double {
        var applyScrollLimit: Int
        applyScrollLimit = if (viewLength <= 0) {
            mScrollLimit + mAddLen
        } else {
            viewLength
        }
        if (mTickMap.size != 6) {
            return pixelPerMillisecond
        }
        if (applyScrollLimit < mScreenWidth) {
            applyScrollLimit = mScreenWidth
        } else if (applyScrollLimit > mContentWidth) {
            applyScrollLimit = mContentWidth
        }
        if (applyScrollLimit > getTickViewLength(0)) {
            selectTickLevel(0)
            applyScrollLimit = Math.min(mContentWidth, applyScrollLimit)
        } else if (applyScrollLimit < getTickViewLength(0) && applyScrollLimit >= averageTickLength(0, 1)) { //0 - 1 >averageTickLength
            selectTickLevel(0)
        } else if (applyScrollLimit < averageTickLength(0, 1) && applyScrollLimit >= averageTickLength(1, 2)) {
            selectTickLevel(1)
        } else if (applyScrollLimit < averageTickLength(1, 2) && applyScrollLimit >= averageTickLength(2, 3)) {
            selectTickLevel(2)
        } else if (applyScrollLimit < averageTickLength(2, 3) && applyScrollLimit >= averageTickLength(3, 4)) {
            selectTickLevel(3)
        } else if (applyScrollLimit < averageTickLength(3, 4) && applyScrollLimit >= averageTickLength(4, 5)) {
            selectTickLevel(4)
        } else if (applyScrollLimit < averageTickLength(4, 5) && applyScrollLimit >= getTickViewLength(5)) {
            selectTickLevel(5)
        } else if (applyScrollLimit < getTickViewLength(5)) { //真实长度<最小最大刻度值
            selectTickLevel(5)
            applyScrollLimit = Math.max(mMinScrollWidth, applyScrollLimit)
        }
        mScrollLimit = applyScrollLimit
        // With refresh requested, the scale becomes the new length over the duration, so the whole
        // video spans exactly mScrollLimit pixels.
        if (needRefreshPerMillisecond && mVideoDuration != 0L) {
            pixelPerMillisecond = mScrollLimit.toDouble() / mVideoDuration
            if (!pixelPerMillisecond.toString().contains("0") && pixelPerMillisecond.toString().length > 9) {
                pixelPerMillisecond = safeDivide(mScrollLimit.toDouble(), mVideoDuration.toDouble())
            }
        }
        val data = TimelineData.instance()
        // Sets scrollX from the timeline timestamp so the same moment stays at the left edge after
        // zooming. This goes through scrollTo and may notify the listener.
        scrollX = Math.rint(data.timeStamp * pixelPerMillisecond).toInt() // 缩放时，偏移保持一致
        postInvalidateOnAnimation()
        return pixelPerMillisecond
    }

    /**
     * Reports positions only while mUserScrolling is set. Programmatic smooth scrolls clear it so
     * they are not echoed back, and the next ACTION_DOWN sets it again.
     */
    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        if (mUserScrolling && null != mOnScrollChangeListener) {
            mOnScrollChangeListener!!.onScrollChanged(x)
        }
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener) {
        mOnScrollChangeListener = listener
    }

    interface OnScrollChangeListener {
        fun onScrollChanged(x: Int)
    }

    fun smoothScrollTo(x: Int, y: Int) {
        if (isTickEmpty) {
            return
        }
        mUserScrolling = false
        smoothScrollBy(x - scrollX, y - scrollY)
    }

    /**
     * After a gap longer than mScrollDuration since the last call, animates horizontally over 250
     * ms. Otherwise any running animation is aborted and the view jumps at once, so rapid updates
     * do not lag behind.
     */
    private fun smoothScrollBy(dx: Int, dy: Int) {
        if (isTickEmpty) {
            return
        }
        mUserScrolling = false
        val scrollX = scrollX
        val scrollY = scrollY
        val duration = AnimationUtils.currentAnimationTimeMillis() - mLastScrollTime
        if (duration > mScrollDuration) {
            mScroller!!.startScroll(scrollX, scrollY, dx, 0, mScrollDuration)
            postInvalidateOnAnimation()
        } else {
            abortFling()
            scrollBy(dx, dy)
        }
        mLastScrollTime = AnimationUtils.currentAnimationTimeMillis()
    }

    private fun abortFling() {
        if (!mScroller!!.isFinished) {
            mScroller!!.abortAnimation()
        }
    }

    /**
     * Called while drawing; as long as the scroller is running, each frame moves to its current
     * position, and scrollTo's invalidation triggers the next frame.
     */
    override fun computeScroll() { // 不断刷新重绘view
        if (mScroller!!.computeScrollOffset()) {
            scrollTo(mScroller!!.currX, mScroller!!.currY)
        }
    }
}
