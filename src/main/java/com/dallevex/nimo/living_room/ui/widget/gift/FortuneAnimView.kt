/*
 * Plays a lucky-gift reward effect: `play()` slides the balance container in and fires a 4×4 set
 * of diamond images from a start point along random Bézier curves toward a point on that
 * container. It then lifts a "+prize" label and finally fades the container out. Timing comes from
 * Runnables posted on this view: one `AnimRunnable` per particle, `riseRunnable` at 1100 ms and
 * `fadeRunnable` at duration − 200 ms, and `play()` cancels all of them before scheduling again.
 * The three ValueAnimators are built once in the constructor and reused on every play. When the
 * rise ends, the prize is added to the `BalanceManager` diamond count and the balance text is
 * refreshed.
 */
package com.dallevex.nimo.living_room.ui.widget.gift

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R
import java.util.Random
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 幸运礼物动画
 */
class FortuneAnimView : FrameLayout {

    /**
     * Rows times columns gives the 16 particles; the row index also picks each particle's
     * launch-delay band in `play()`.
     */
    private val rowCount = 4

    /**
     * 列数
     */
    private val columnCount = 4

    /**
     * 资源总数
     */
    private val particleCount = rowCount * columnCount

    /**
     * 动画过程中需要执行的任务
     */
    private val runnables: ArrayList<AnimRunnable> = ArrayList(particleCount)

    /**
     * 资源数组
     */
    private val particleViews: ArrayList<ImageView> = ArrayList(particleCount)

    /**
     * Shared source for particle sizes, start-point jitter and launch delays.
     */
    private val random = Random()

    /**
     * 数值文案上升偏移距离
     */
    private val riseDistance = ResourceUtils.getDimensionPixelSize2(R.dimen.dp30)

    /**
     * 目标点的横向偏移距离（RTL）
     */
    private val startOffsetX = ResourceUtils.getDimensionPixelSize2(R.dimen.dp50)

    /**
     * 每个礼物的初始位置可累加半径
     */
    private val spreadRange = ResourceUtils.getDimensionPixelSize2(R.dimen.dp16)

    /**
     * Horizontal distance the container travels while sliding in and while fading out.
     */
    private val slideDistance = ResourceUtils.getDimensionPixelSize2(R.dimen.dp140)

    /**
     * Kept so the rise animation's end listener can credit it; it is read when the rise ends, not
     * when `play()` was called.
     */
    private var prize: Long = 0

    private val container: ViewGroup

    private val balanceText: TextView

    private val prizeText: TextView

    /**
     * One mutable instance, updated in place by each `play()` and handed by reference to every
     * `AnimRunnable` as its curve end point.
     */
    private var anchorPoint = PointF(0f, 0f)

    private val slideAnimator: ValueAnimator

    private val fadeAnimator: ValueAnimator

    private val riseAnimator: ValueAnimator

    /**
     * Posted by `play()` at 1100 ms, by which point most particles are near the container.
     */
    private val riseRunnable = Runnable {
        riseAnimator.start()
    }

    /**
     * Posted 200 ms before the requested duration so the 200 ms fade finishes right at that
     * duration.
     */
    private val fadeRunnable = Runnable {
        resetAndFade()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.living_room_mode_gift_layout_fortune_anim, this)
        CommonUtil.applyLayoutDirectionForContext(this, context, true)
        container = findViewById(R.id.container)
        balanceText = findViewById(R.id.text_fortune_gift_balance)

        // Each particle gets a random square size from `pBase` up to 2·`pBase` − 1 pixels, fixed
        // for the life of the view.
        val pBase = ResourceUtils.getDimensionPixelSize2(R.dimen.dp12)
        for (i in 0 until particleCount) {
            val imageView = ImageView(context)
            val size = pBase + random.nextInt(pBase)
            val lp = LayoutParams(size, size)
            imageView.setImageResource(R.drawable.ic_account_unit_diamond)
            // Hidden until its `AnimRunnable` starts; the particle animator's start listener makes
            // it visible.
            imageView.visibility = View.INVISIBLE
            // Added after the inflated layout, so `FrameLayout` draws the particles above the
            // container.
            addView(imageView, lp)
            particleViews.add(imageView)
        }

        // The "+prize" label is built in code, anchored at bottom-start, and stays `GONE` except
        // while the rise animation runs.
        prizeText = TextView(context)
        prizeText.setTextColor(Color.parseColor("#FF7106"))
        prizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        prizeText.typeface = Typeface.DEFAULT_BOLD
        prizeText.gravity = Gravity.CENTER
        prizeText.visibility = View.GONE
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.START or Gravity.BOTTOM
        lp.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp95)
        lp.bottomMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp40)
        addView(prizeText, lp)

        val lp2 = container.layoutParams as LayoutParams
        // Pulls the container 18dp past the start edge.
        lp2.marginStart = - ResourceUtils.getDimensionPixelSize2(R.dimen.dp18)
        slideAnimator = ValueAnimator.ofFloat(1f, 0f)
        slideAnimator.duration = 250
        // Flips the slide direction for right-to-left locales so the container enters from the
        // start side.
        val basisTransLateX = if (CommonUtil.isRtlLocale()) -1 else 1
        slideAnimator.addUpdateListener {
            // With the animated value going 1→0, a left-to-right layout moves from
            // −`slideDistance` to 0 while alpha goes 0→1. At value 0.5, translation is
            // −`slideDistance`/2 and alpha is 0.5.
            container.translationX = basisTransLateX * (-slideDistance * (it.animatedValue as Float))
            container.alpha = 1 - (it.animatedValue as Float)
        }
        slideAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Snaps to the resting position so a cancelled or finished slide leaves no offset.
                container.translationX = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
                container.translationX = 0f
            }

            override fun onAnimationStart(animation: Animator) {
                // Needed because the previous fade ends by making the container `INVISIBLE`.
                container.visibility = View.VISIBLE
            }
        })

        // Mirror of the slide: 0→1 moves the container back out to −`slideDistance` and alpha down
        // to 0 over 200 ms.
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f)
        fadeAnimator.duration = 200
        fadeAnimator.addUpdateListener {
            container.translationX = basisTransLateX * (-slideDistance * (it.animatedValue as Float))
            container.alpha = 1 - (it.animatedValue as Float)
        }
        fadeAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Hides the container and restores its translation so the next slide starts from a
                // clean state.
                container.visibility = View.INVISIBLE
                container.translationX = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
                container.visibility = View.INVISIBLE
                container.translationX = 0f
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        riseAnimator = ValueAnimator.ofFloat(0f, 1f)
        riseAnimator.duration = 600
        riseAnimator.addUpdateListener {
            val value: Float = it.animatedFraction
            // At the end the label sits 1.5·`riseDistance` above its start and alpha is 0.6; the
            // label is then hidden.
            prizeText.translationY = - riseDistance * 1.5f * value
            prizeText.alpha = 1f - 0.4f * value
        }
        riseAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                prizeText.visibility = View.GONE
                // Credits the prize on top of whatever balance `BalanceManager` holds at that
                // moment and writes it back. A cancelled rise skips this credit.
                val balance = BalanceManager.getInstance().diamond + prize
                balanceText.text = NumberConvertUtil.formatCountMKDecimal(balance)
                BalanceManager.getInstance().updateDiamond(balance)
            }

            override fun onAnimationCancel(animation: Animator) {
                prizeText.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                prizeText.visibility = View.VISIBLE
                // Shows the pre-credit balance while the label rises.
                balanceText.text = NumberConvertUtil.formatCountMKDecimal(BalanceManager.getInstance().diamond)
            }
        })
    }


    /**
     * Removes particle Runnables that have not fired yet and releases the animators of those that
     * have, which hides their views; the list is then emptied for the next play.
     */
    private fun cancelRunnables() {
        for (runnable in runnables) {
            removeCallbacks(runnable)
            runnable.release()
        }
        runnables.clear()
    }

    /**
     * Stops any particles still in flight before the container fades out.
     */
    private fun resetAndFade() {
        cancelRunnables()
        fadeAnimator.start()
    }

    /**
     * 播放接口
     *
     * @param startX 起始点横坐标
     * @param startY 起始点纵坐标
     * @param duration 渐隐时间（毫秒）
     */
    fun play(startX: Int, startY: Int, prize: Long, duration: Long) {
        // Clears every pending step of an earlier play so its particles, rise and fade cannot
        // overlap this one.
        cancelRunnables()
        removeCallbacks(riseRunnable)
        removeCallbacks(fadeRunnable)
        this.prize = prize
        prizeText.text = "+".plus(prize)
        balanceText.text = NumberConvertUtil.formatCountMKDecimal(BalanceManager.getInstance().diamond)
        // The end point sits `startOffsetX` in from the container's left edge under RTL, otherwise
        // `riseDistance` in from its right edge; y is the container's top.
        anchorPoint.x = if (CommonUtil.isRtlLocale()) {
            container.x + startOffsetX
        } else {
            container.x + container.width - riseDistance
        }
        anchorPoint.y = container.y
        slideAnimator.start()
        // Index i·4 + j visits each of the 16 particle views exactly once.
        for (i in 0 until rowCount) {
            for (j in 0 until columnCount) {
                val index = i * columnCount + j
                val view = particleViews[index]
                // Only x is jittered, by 0 to `spreadRange` − 1 pixels; all particles share
                // startY.
                val startPoint = PointF(
                    startX.toFloat() + random.nextInt(spreadRange),
                    startY.toFloat()
                )
                val target = AnimRunnable(
                    view,
                    startPoint,
                    anchorPoint,
                    CommonUtil.isRtlLocale()
                )
                runnables.add(target)
                // Row i launches between 160·i and 160·i + 159 ms. For example, row 3 fires
                // between 480 and 639 ms, giving a staggered stream.
                postDelayed(target, 160L * i + random.nextInt(160))
            }
        }
        // Rise runs 1100–1700 ms after `play()`, after the particles launched earliest have
        // landed.
        postDelayed(riseRunnable, 1100)
        postDelayed(fadeRunnable, duration - 200)
    }

    /**
     * One particle's flight: when run, it builds a cubic Bézier from its start point to the shared
     * end point with randomized control points and animates the view along it. `release()` stops
     * it early.
     */
    class AnimRunnable(
        val targetView: View,
        private val startPointF: PointF,
        private val endPointF: PointF,
        private val rtl: Boolean
    ) : Runnable {

        private val jitterRange = ResourceUtils.getDimensionPixelSize2(R.dimen.dp10)

        private val riseOffset = ResourceUtils.getDimensionPixelSize2(R.dimen.dp40)

        private val spreadX = ResourceUtils.getDimensionPixelSize2(R.dimen.dp60)

        private val travelY = ResourceUtils.getDimensionPixelSize2(R.dimen.dp140)

        private val spreadY = ResourceUtils.getDimensionPixelSize2(R.dimen.dp80)

        /**
         * Set only once `run()` executes; stays null for Runnables removed before they fire.
         */
        private var animator: ValueAnimator? = null

        private val random = Random()

        /**
         * Wraps the curve evaluator in an animator with the custom easing and a random duration of
         * 650 to 1049 ms.
         */
        private fun createCurveAnimator(
            startPoint: PointF,
            controlPoint1: PointF,
            controlPoint2: PointF?,
            endPoint: PointF
        ): ValueAnimator {
            val typeEvaluator = CurveEvaluator(controlPoint1, controlPoint2)
            val animator = ValueAnimator.ofObject(typeEvaluator, startPoint, endPoint)
            val interpolatorType = Random().nextInt(2)
            val interpolatorDuration = 650L + Random().nextInt(400)
            animator.interpolator = CustomInterpolator()
            animator.duration = interpolatorDuration
            return animator
        }

        fun release() {
            // Update listeners are removed before cancel; the other listeners are removed after,
            // so the particle's onAnimationCancel runs and hides it.
            animator?.removeAllUpdateListeners()
            animator?.cancel()
            animator?.removeAllListeners()
        }

        override fun run() {
            // The first control point lies to the right of and above the start, which makes the
            // particle arc upward first.
            val controlPoint1: PointF = if (rtl) {
                PointF(
                    startPointF.x + spreadY + random.nextInt(spreadY),
                    startPointF.y - travelY - random.nextInt(spreadY)
                )
            } else {
                PointF(
                    startPointF.x + travelY + random.nextInt(travelY),
                    startPointF.y - spreadY - random.nextInt(travelY)
                )
            }
            // The second control point lies to the right of and below the start, which bends the
            // curve down before it reaches the end point.
            val controlPoint2: PointF = if (rtl) {
                PointF(
                    startPointF.x + spreadX + random.nextInt(spreadX),
                    startPointF.y + travelY + random.nextInt(travelY)
                )
            } else {
                PointF(
                    startPointF.x + travelY + random.nextInt(spreadY),
                    startPointF.y + travelY + random.nextInt(travelY)
                )
            }
            animator = createCurveAnimator(startPointF, controlPoint1, controlPoint2, endPointF)
            animator?.addUpdateListener {
                val point = it.animatedValue as PointF
                val value = it.animatedFraction
                targetView.x = point.x
                targetView.y = point.y
                // Scale is 0.8 at both ends and 1.0 at the midpoint. For example, fraction 0.25
                // gives 1 − 0.25·0.4 = 0.9.
                val stepSize = 1.0f - abs(0.5f - value) * 0.4f
                targetView.scaleX = stepSize
                targetView.scaleY = stepSize
            }

            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // The particle vanishes on arrival and on cancel, so it needs its start listener
                // to show it again next play.
                override fun onAnimationEnd(animation: Animator) {
                    targetView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                    targetView.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {
                    targetView.visibility = View.VISIBLE
                }
            })
            animator?.start()
        }

    }

    // 自定义分段插值器
    private class CustomInterpolator : Interpolator {
        /**
         * Two pieces that meet at 0.5: input^1.5/√2 gives 0.5·0.7071/1.4142 = 0.25, and 0.5² =
         * 0.25. Both halves start slow and speed up, reaching 1 at input 1. For example, 0.25 maps
         * to about 0.088.
         */
        override fun getInterpolation(input: Float): Float {
            return if (input <= 0.5) {
                // 前半段使用根号型插值器
                input * sqrt(input.toDouble()).toFloat() / 1.4142135f
            } else {
                // 后半段使用平方型插值器
                input * input
            }
        }
    }

    /**
     * Maps an animator fraction to a point on a Bézier curve: cubic when a second control point is
     * given, quadratic when it is null.
     */
    private class CurveEvaluator(
        private val ctrlPointF1: PointF,
        private val ctrlPointF2: PointF?
    ) : TypeEvaluator<PointF> {
        /**
         * Fraction 0 returns the start point and 1 returns the end point. At 0.5 the cubic weights
         * are 0.125, 0.375, 0.375 and 0.125 for start, control 1, control 2 and end.
         */
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val invFraction = 1.0f - fraction
            // A new `PointF` on every frame, so the update listener can read it without it being
            // overwritten.
            val point = PointF()
            if (ctrlPointF2 != null) {
                // 计算贝塞尔曲线上的点
                point.x = invFraction.toDouble().pow(3.0)
                    .toFloat() * startValue.x + 3 * invFraction.toDouble().pow(2.0)
                    .toFloat() * fraction * ctrlPointF1.x + 3 * invFraction * fraction.toDouble()
                    .pow(2.0)
                    .toFloat() * ctrlPointF2.x + fraction.toDouble().pow(3.0)
                    .toFloat() * endValue.x
                point.y = invFraction.toDouble().pow(3.0)
                    .toFloat() * startValue.y + 3 * invFraction.toDouble().pow(2.0)
                    .toFloat() * fraction * ctrlPointF1.y + 3 * invFraction * fraction * fraction * ctrlPointF2.y + fraction.toDouble()
                    .pow(3.0).toFloat() * endValue.y
            } else {
                // 计算二次贝塞尔曲线上的点
                point.x = invFraction.toDouble().pow(2.0)
                    .toFloat() * startValue.x + 2 * fraction * invFraction * ctrlPointF1.x + fraction.toDouble()
                    .pow(2.0).toFloat() * endValue.x
                point.y = invFraction.toDouble().pow(2.0)
                    .toFloat() * startValue.y + 2 * fraction * invFraction * ctrlPointF1.y + fraction.toDouble()
                    .pow(2.0).toFloat() * endValue.y
            }
            return point
        }
    }

    companion object

}
