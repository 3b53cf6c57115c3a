/*
 * Shows rising "+n" labels whenever a PK gift count goes up. updateGiftNum turns each rise into a
 * delta on giftQueue. dispatchNextGift takes one delta at a time, splits it into equal steps plus
 * a remainder, and runs runFloatSequence on an RxJava computation thread. That thread posts one
 * label every 250 ms back to the main handler. Each label is a pooled TextView that a
 * ValueAnimator moves along a Bezier path, and it goes back to viewPool when done. isAnimating
 * keeps sequences from overlapping, and sequenceId lets reset make the running loop and every
 * posted callback ignore the old sequence.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Random
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.abs
import kotlin.math.pow

/**
 * 直播间PK礼物数飘字动画
 *
 */
class NiMoPkFloatNumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    // 视图尺寸
    private var viewWidth = 0
    private var viewHeight = 0

    // 已缓存的 CurveEvaluator 数量
    private var evaluatorCount = 0

    // 是否从左侧起飘
    private var alignStart = false

    // 是否使用简单贝塞尔曲线
    private var useSimpleCurve = false

    // 动画集合
    private var currentAnimatorSet: AnimatorSet? = null

    // 上一次礼物数量
    @Volatile
    private var lastGiftNum = 0

    // 是否正在动画中
    @Volatile
    private var isAnimating = false

    // 当前飘字序列编号，reset 时递增
    @Volatile
    private var sequenceId = 0
    /**
     * Highest key used in evaluatorCache; initAttributes sets it to 20 for the simple curve and 10
     * otherwise, so maxStepCount + 1 evaluators are built before any are reused.
     */
    private var maxStepCount = 20

    private val random = Random()
    private val evaluatorCache = SparseArray<CurveEvaluator>()

    private var boldText: Boolean = true
    private var textSize = 20f
    private var minScale = 0.7f
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds at most 30 detached TextViews for reuse; offer drops any view beyond that.
     */
    private val viewPool = LinkedBlockingQueue<TextView>(30)
    /**
     * Holds pending deltas, not totals; once 1024 entries are queued, offer drops new deltas.
     */
    private val giftQueue = LinkedBlockingQueue<Int>(1024)


    init {
        initAttributes(attrs)
    }

    /**
     * 更新礼物数
     *
     * @param giftNum 最新礼物数
     * @param isNewRoomPk 是否为新的房间PK，是则只记录礼物数
     * @return 返回是否更新
     */
    fun updateGiftNum(giftNum: Int, isNewRoomPk: Boolean): Boolean {
        // A new PK only sets the baseline, so its opening total does not float as one large gain.
        if (isNewRoomPk) {
            lastGiftNum = giftNum
            return false
        }
        return enqueueGiftDelta(giftNum)
    }

    /**
     * 将礼物差值入队
     */
    private fun enqueueGiftDelta(newGiftNum: Int): Boolean {
        // Only a rise counts; an equal or lower total enqueues nothing and leaves lastGiftNum at
        // the higher value, so 100, then 80, then 120 floats only +20.
        val needsAnimation = newGiftNum > lastGiftNum
        if (needsAnimation) {
            val delta = newGiftNum - lastGiftNum
            giftQueue.offer(delta)
            lastGiftNum = newGiftNum
        }
        // Dispatch runs even without a new delta, so a delta already waiting starts if no sequence
        // is running.
        dispatchNextGift()
        return needsAnimation
    }

    private fun showFloatText(value: Int) {
        // Before the first layout both sizes are 0, so the label is skipped while its delta is
        // still consumed.
        if (viewWidth == 0 || viewHeight == 0) return
        // Reuses a pooled label when there is one; new labels take the style fields read in
        // initAttributes, which are not changed later.
        var textView = viewPool.poll()
        if (textView == null) {
            textView = TextView(context).apply {
                setTextColor(Color.WHITE)
                setTextSize(this@NiMoPkFloatNumView.textSize)
                if (alignStart) {
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    gravity = Gravity.START
                    // Scaling from the left edge keeps start-aligned text anchored at its x while
                    // it grows.
                    pivotX = 0f
                } else {
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    gravity = Gravity.CENTER
                }
                if (boldText) {
                    paint.isFakeBoldText = true
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                setLayoutParams(layoutParams)
                setEms(5)
            }
        }
        textView.text = "+$value"
        // Removing first keeps a recycled view from being added twice and puts it last, so it
        // draws above older labels.
        removeView(textView)
        addView(textView)
        startFloatAnimation(textView, value)
    }

    /**
     * 从礼物队列中派发下一个任务
     * 正在动画中则等待动画完成后的回调
     */
    @Synchronized
    private fun dispatchNextGift() {
        // @Synchronized plus isAnimating lets only one sequence run; other deltas wait in
        // giftQueue until onSequenceFinished dispatches again.
        if (isAnimating || giftQueue.isEmpty()) {
            return
        }
        val totalDelta = giftQueue.poll() ?: return
        // Example: a delta of 137 gives step 10 and 13 stages, so the remainder is 137 - 130 = 7,
        // which shows thirteen "+10" labels and one "+7".
        val step = getGiftUnit(totalDelta)
        if (step == 0) {
            return
        }
        val stageCount = getGiftStepCount(totalDelta)
        if (stageCount == 0) {
            return
        }
        // A delta of 750 gives step 99, 7 stages and remainder 57; a delta of 25 gives step 1, 25
        // stages and remainder 0.
        val remainder = totalDelta - (stageCount * step)
        // Set before the worker starts, so a dispatch in the meantime returns early.
        isAnimating = true
        // Read here on the main thread, so a reset before the worker starts stops this sequence.
        val id = sequenceId
        // 异步执行飘字序列
        Completable.fromAction {
            runFloatSequence(totalDelta, stageCount, remainder, step, id)
        }
            .subscribeOn(Schedulers.computation())
            .subscribe()
    }

    /**
     * 执行飘字
     * @param totalDelta 礼物增量值
     */
    private fun runFloatSequence(
        totalDelta: Int,
        stageCount: Int,
        remainder: Int,
        step: Int,
        id: Int
    ) {
        // 动画时间积累总时间
        val totalDuration = getAnimationDuration(totalDelta) / 3 + (if (remainder > 0) stageCount + 1 else stageCount) * 250L
        // The wait is a third of the 1800 ms duration plus 250 ms per label, e.g. 600 + 14 × 250 =
        // 4100 ms for 13 stages plus a remainder; only then is isAnimating cleared. The id check
        // drops the callback if reset ran first.
        mainHandler.postDelayed({ if (id == sequenceId) onSequenceFinished(totalDelta) }, totalDuration)
        LogUtil.infoFormat("dq-pk", "duration=%s", totalDuration)

        // 创建“跳跃”效果
        for (i in 0 until stageCount) {
            // Checked on every pass, so a reset stops this worker loop within one 250 ms sleep.
            if (id != sequenceId) return
            mainHandler.post { if (id == sequenceId) showStepText(step) }
            // Sleeping on the computation thread spaces labels 250 ms apart without blocking the
            // main thread.
            SystemClock.sleep(250L)
        }
        if (remainder > 0) {
            mainHandler.post { if (id == sequenceId) showFinalText(remainder) }
        }
        // dispatchNextGift does nothing here while isAnimating is still set; the finish callback
        // posted above clears the flag and dispatches.
        mainHandler.postDelayed({ if (id == sequenceId) scheduleNextGift() }, 250L)
    }

    /**
     * 飘字完成后处理
     */
    private fun onSequenceFinished(totalDelta: Int) {
        // Runs on the main thread through mainHandler; clearing the flag first lets
        // dispatchNextGift take the next queued delta.
        isAnimating = false
        dispatchNextGift()
    }

    private fun showStepText(step: Int) {
        showFloatText(step)
    }

    private fun showFinalText(remainder: Int) {
        showFloatText(remainder)
    }

    private fun scheduleNextGift() {
        dispatchNextGift()
    }

    private fun createFloatAnimator(floatView: View, showNum: Int): ValueAnimator {
        val startPoint: PointF

        // 起始点
        startPoint = if (alignStart) {
            // Start-aligned labels rise from the bottom-left corner to a random x in the left
            // quarter of the top edge; centered labels start and end at a random x from 5 up to 5
            // + width/3.
            PointF(0.0f, viewHeight.toFloat())
        } else {
            PointF(5 + random.nextInt(viewWidth / 3).toFloat(), viewHeight.toFloat())
        }

        // 终点
        val endPoint: PointF = if (alignStart) {
            PointF(random.nextInt(viewWidth / 4).toFloat(), 0.0f)
        } else {
            PointF(5 + random.nextInt(viewWidth / 3).toFloat(), 0.0f)
        }

        // 随机选取的缓存下标
        val skipStep = abs(random.nextInt() % maxStepCount) + 1

        // 缓存数量足够后复用已有的 CurveEvaluator
        val evaluator: CurveEvaluator = if (evaluatorCount > maxStepCount) {
            evaluatorCache[skipStep]
        } else {
            (if (useSimpleCurve) {
                // The simple curve bends toward a random control point near the top-left corner,
                // with x below width/5 and y below height/4.
                CurveEvaluator(randomStartPoint(1))
            } else {
                // 控制点取起点与终点的中点，高度与起点相同
                val ctrlPoint = PointF(((endPoint.x + startPoint.x) / 2).toInt().toFloat(), startPoint.y.toInt().toFloat())
                CurveEvaluator(ctrlPoint)
            }).apply {
                evaluatorCache.put(evaluatorCount, this)
                evaluatorCount++
            }
        }
        val valueAnimator = ValueAnimator.ofObject(evaluator, startPoint, endPoint)
        valueAnimator.run {
            // The duration is the fixed 1800 ms from getAnimationDuration.
            duration = getAnimationDuration(showNum)
            addUpdateListener(
                CurveUpdateLister(floatView, minScale)
            )
            // startFloatAnimation replaces this with LinearInterpolator before the animation
            // starts.
            interpolator = AccelerateDecelerateInterpolator()
            setTarget(floatView)
        }
        return valueAnimator
    }

    private fun getAnimationDuration(showNum: Int): Long {
        // Returns 1800 ms for every count.
        val animationDuration = 1600L + 200L

        return animationDuration
    }

    /**
     * 根据送礼数量确定伪跳步数
     *
     * @param giftNum 原始礼物数
     * @return 需要跳动的步数
     */
    private fun getGiftStepCount(giftNum: Int): Int {
        if (giftNum == 0) {
            return 0
        }
        val absGiftNum = abs(giftNum)
        // Pairs with getGiftUnit. Up to 30, each unit floats on its own. Up to 500, tens are used,
        // with at most 50 stages. Up to 1000, 99s are used. Up to 10000, 999s are used, with at
        // most 10 stages. Above that, 9999s are used with a cap. Example: 45000 gives 4 stages of
        // 9999 and a remainder of 5004.
        return when {
            absGiftNum <= 30 -> absGiftNum.coerceAtMost(30)
            absGiftNum <= 500 -> (absGiftNum / 10).coerceAtMost(50)
            absGiftNum <= 1000 -> (absGiftNum / 99).coerceAtMost(10)
            absGiftNum <= 10000 -> (absGiftNum / 999).coerceAtMost(10)
            absGiftNum <= 30000 -> (absGiftNum / 9999).coerceAtMost(30)
            else -> (absGiftNum / 9999).coerceAtMost(50)
        }
    }

    /**
     * 根据送礼数量确定伪跳步长
     *
     * @param giftNum 礼物数量
     * @return 每一步需要增加的数值
     */
    private fun getGiftUnit(giftNum: Int): Int {
        if (giftNum == 0) {
            return 0
        }
        val absGiftNum = abs(giftNum)
        return when {
            // These thresholds match getGiftStepCount, so stage count × step never exceeds the
            // delta; a negative input uses its absolute value.
            absGiftNum <= 30 -> 1
            absGiftNum <= 500 -> 10
            absGiftNum <= 1000 -> 99
            absGiftNum <= 10000 -> 999
            else -> 9999
        }
    }

    /**
     * 初始化属性
     *
     * @param attributeSet 属性值
     */
    private fun initAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            val obtainStyledAttributes = context.obtainStyledAttributes(it, R.styleable.NiMoPkFloatNumView)
            // Styleable indices 0, 1, 2, 4 and 5 map to alignStart, useSimpleCurve, textSize,
            // minScale and boldText; without attrs the field defaults stay.
            alignStart = obtainStyledAttributes.getBoolean(0, false)
            useSimpleCurve = obtainStyledAttributes.getBoolean(1, false)
            textSize = obtainStyledAttributes.getFloat(2, 20.0f)
            minScale = obtainStyledAttributes.getFloat(4, 0.7f)
            boldText = obtainStyledAttributes.getBoolean(5, true)
            obtainStyledAttributes.recycle()
        }
        // Lets labels that are moved and scaled draw beyond their own layout bounds.
        clipChildren = false
        evaluatorCache.clear()
        viewPool.clear()
        giftQueue.clear()
        maxStepCount = if (useSimpleCurve) {
            20
        } else {
            10
        }
    }

    /**
     * 开始动画
     *
     * @param floatView 执行动画的view
     */
    private fun startFloatAnimation(floatView: View, showNum: Int) {

        // 执行动画
        val animator = createFloatAnimator(floatView, showNum)
        animator.interpolator = LinearInterpolator()
        // Only the latest set is stored, and reset cancels that one.
        val animatorSet = AnimatorSet().also {
            this.currentAnimatorSet = it
        }
        animatorSet.run {
            setTarget(floatView)
            playSequentially(animator)
            // The end listener takes the label off the view and returns it to viewPool.
            addListener(AnimationEndListener(floatView))
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching clears pending callbacks, queued deltas and labels so that no old sequence
        // posts into the view.
        reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Read after layout; showFloatText and the point math need both values to be non-zero.
        viewWidth = getWidth()
        viewHeight = getHeight()
    }

    /**
     * 重置礼物队列、回调和正在执行中的动画集合
     */
    fun reset() {
        try {
            // Passing null removes every pending post on this handler, including step labels and
            // finish callbacks.
            mainHandler.removeCallbacksAndMessages(null)
            // Bumping the id makes the worker loop and any callback still in flight ignore the old
            // sequence.
            sequenceId++
            viewPool.clear()
            giftQueue.clear()
            isAnimating = false
            // With the baseline at 0, the next updateGiftNum(500, false) floats the whole 500,
            // unless the call is marked as a new PK.
            lastGiftNum = 0
            currentAnimatorSet?.let { animatorSet ->
                animatorSet.cancel()
                animatorSet.end()
                animatorSet.removeAllListeners()
            }
            removeAllViews()
        } catch (e: Exception) {
            // 忽略清理过程中的异常
        }
    }

    /**
     * 生成随机点 (简单版)
     */
    private fun randomStartPoint(step: Int): PointF {
        val randomPoint = PointF()
        if (step == 1) {
            randomPoint.x = random.nextInt(viewWidth / 5).toFloat()
            randomPoint.y = random.nextInt(viewHeight / 4).toFloat()
        } else {
            randomPoint.x = 1f * viewWidth / 3 + random.nextInt(viewWidth / 4)
            randomPoint.y = 1f * viewHeight / 2 + random.nextInt(viewHeight / 4)
        }
        return randomPoint
    }

    /**
     * 贝塞尔曲线路径估值器
     */
    private class CurveEvaluator(private val ctrlPoint1: PointF) : TypeEvaluator<PointF> {
        private var ctrlPoint2: PointF? = null

        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val newPoint = PointF()
            // Quadratic Bezier through ctrlPoint1: start (40, 300), control (70, 300) and end
            // (100, 0) give (70, 225) at fraction 0.5, so the label stays low at first and rises
            // faster near the end.
            if (ctrlPoint2 == null) {
                val reverseFraction = 1f - fraction
                // 使用单控制点贝塞尔曲线
                newPoint.x = reverseFraction.pow(2).toFloat() * startValue.x +
                    (2.toFloat() * fraction * reverseFraction * ctrlPoint1.x) +
                    fraction.pow(2).toFloat() * endValue.x
                newPoint.y = reverseFraction.pow(2).toFloat() * startValue.y +
                    (2.toFloat() * fraction * reverseFraction * ctrlPoint1.y) +
                    fraction.pow(2).toFloat() * endValue.y
            } else {
                // 使用双控制点贝塞尔曲线
                val reverseFraction = (1 - fraction)

                //三阶贝塞尔曲线; q(t) = b0(1-t)³+3b1t(1-t)²+3b2t²(1-t)+b3t³;t∈[0,1];
                newPoint.x = ((reverseFraction.pow(3)) * startValue.x).toFloat() +
                    ((3 * fraction * reverseFraction.pow(2)) * ctrlPoint1.x).toFloat() +
                    (3 * fraction.pow(2) * reverseFraction) * ctrlPoint2!!.x +
                    fraction.pow(3) * endValue.x
                newPoint.y = (reverseFraction.pow(3) * startValue.y).toFloat() +
                    (3 * fraction * reverseFraction.pow(2) * ctrlPoint1.y) +
                    (3 * reverseFraction * fraction.pow(2)) * ctrlPoint2!!.y +
                    fraction.pow(3) * endValue.y
            }
            return newPoint
        }
    }

    /**
     * 动画数值更新监听
     */
    private class CurveUpdateLister(private val targetView: View, private val minScale: Float) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val pointF = valueAnimator.animatedValue as PointF
            targetView.x = pointF.x
            targetView.y = pointF.y
            val fraction = valueAnimator.animatedFraction
            // Alpha reaches 1 at fraction 2/3 and then falls, e.g. 0.5 gives 0.75, 0.8 gives 1.2
            // then 0.8, and 1.0 gives 0.5.
            var alpha = 1.5f * fraction
            if (alpha > 1.0f) {
                alpha = 2 - alpha
            }
            targetView.alpha = alpha
            var scale = fraction

            // 根据minScale调整最小时的text大小
            if (fraction < minScale) {
                scale = minScale
            }
            // With minScale 0.7 the label stays at 0.7 until 70% of the way, then grows linearly
            // to full size.
            targetView.scaleY = scale
            targetView.scaleX = scale
        }
    }

    /**
     * 动画结束监听，需要做清理工作
     */
    private inner class AnimationEndListener(private val targetView: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Takes the label off the view and returns it to viewPool; when the pool is full the
            // view is dropped.
            removeView(targetView)
            viewPool.offer(targetView as TextView)
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            targetView.visibility = View.VISIBLE
        }
    }

    companion object
}
