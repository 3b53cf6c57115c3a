/*
 * Plays the lucky-bag fly animations on an overlay: each public show method adds a temporary bag
 * ImageView to this FrameLayout, keeps it invisible until a posted layout pass, then moves it
 * toward a target view by the difference of their on-screen positions. showFlyingBag drives a 500
 * ms AnimatorSet that shrinks the bag into its target. showEntranceBag drives a 1-to-570 integer
 * counter whose values applyTranslateFrame turns into slide-in, pulse and fly-away phases. Both
 * clear this overlay's children when done and report to the shared AnimCompleteCallback.
 */
package com.dallevex.nimo.lotterybag

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.commons.utils.setInvisible
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.component.resources.common.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils

class LotteryAnimLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Only the close animation is kept here, so a new close animation can cancel a running one and
     * detaching can stop it; the entrance animator is not stored in this field.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Notified when an animation ends; cleared on detach before the stored animator is cancelled.
     */
    private var animCompleteCallback: AnimCompleteCallback? = null

    init {
        CommonUtil.applyLayoutDirection(this@LotteryAnimLayout, true)
    }


    /**
     * Adds a bag image at the given margins, with the start margin shifted back by bagView's width
     * (marginStartF 400 with a 120 px bagView gives 280), then shrinks it into bagView. A null
     * bagView does nothing.
     */
    fun showFlyingBag(bagView: View?, marginStartF: Float, marginTopF: Float) {
        val context = context?:return
        if (bagView != null ) {
            //红包所需大小
            val flyingBagWidth = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp88)
            val flyingBagHeight = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp98)
            val imageView = ImageView(context).apply {
                setImageResource(R.drawable.icon_lucky_bag)
            }
            val params = LayoutParams(flyingBagWidth, flyingBagHeight).apply {
                setMargins(0, marginTopF.toInt(), 0, 0)
                marginStart = marginStartF.toInt() - bagView.width
            }
            imageView.layoutParams = params
            // Invisible rather than gone, so the image still takes part in layout and has a real
            // screen position when the posted animation reads it.
            imageView.setInvisible()
            addView(imageView)

            // Posting defers the animation until after layout, so getLocationOnScreen and the
            // widths are measured values rather than zeros.
            imageView.post {
                playLotteryCloseAnim(imageView, bagView)
            }
        }
    }

    /**
     * Returns the view's top-left corner in screen pixels as [x, y], so views under different
     * parents can be compared directly.
     */
    private fun getScreenLocation(view: View):IntArray{
        val screenLoc = IntArray(2)
        view.getLocationOnScreen(screenLoc)
        return screenLoc
    }

    /**
     * Adds a bag at a fixed spot below the status bar, hides the entrance, and after layout plays
     * the frame-driven animation toward the entrance; the slide-in distance is the dp120 size, not
     * the bag width.
     */
    fun showEntranceBag(luckyLotteryEntrance: LotteryInteractiveLayout?) {
        val context = context?:return
        if (luckyLotteryEntrance != null ) {
            //红包所需大小
            val flyingBagWidth = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp120)
            val bagWidth = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp68)
            val bagHeight = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp76)
            val imageView = ImageView(context).apply {
                setImageResource(R.drawable.icon_lucky_bag)
            }
            val params = LayoutParams(bagWidth, bagHeight).apply {
                //根据控件设计得出的top边距
                val topDesign = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp134)
                // Top offset is the status bar height plus the design offset, so the bag sits the
                // same distance below the status bar on any device.
                setMargins(0, StatusBarUtil.getStatusBarHeight(context) + topDesign, 0, 0)
                marginStart = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp13)
            }
            imageView.layoutParams = params
            imageView.setInvisible()
            addView(imageView)

            // Hidden so only the animated copy is seen while the entrance animation runs.
            luckyLotteryEntrance.setInvisible()

            imageView.post {
                playLotteryTranslateAnim(imageView,luckyLotteryEntrance, flyingBagWidth)
            }
        }
    }

    fun getAnimCompleteCallback(): AnimCompleteCallback? {
        return animCompleteCallback
    }

    fun setAnimCompleteCallback(animCompleteCallback: AnimCompleteCallback?) {
        this.animCompleteCallback = animCompleteCallback
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The callback is cleared before cancelling because cancel() still runs the end listener
        // (restoring the target and removing the views); with the field null, onCloseFinished is
        // not reported. Only the close animation stored in animatorSet is stopped here.
        animCompleteCallback = null
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
        animatorSet = null
    }

    /**
     * Moves the bag by the gap between the two screen positions while scaling it from full size to
     * nothing over 500 ms, hiding the target meanwhile and showing it again at the end.
     */
    private fun playLotteryCloseAnim(imageView: ImageView, targetView: View) {
        val fromLocation = getScreenLocation(imageView)
        val toLocation = getScreenLocation(targetView)
        val fromX = fromLocation.get(0)
        val fromY = fromLocation.get(1)
        val toX = toLocation.get(0)
        val toY = toLocation.get(1)
        // Offsets land half the target's width left of, and two thirds of its width above, its
        // top-left; e.g. bag at (100, 200), target at (300, 500) with width 60 gives translateX
        // 170 and translateY 260.
        val translateX = (toX - fromX - targetView.width / 2f)
        val translateY = (toY - fromY - targetView.width * 2f / 3f)

        // The single-value ofFloat animates from the current translation (0 for a freshly added
        // view) to the computed offset.
        val translateXAnim = ObjectAnimator.ofFloat(imageView, "translationX", translateX)
        val translateYAnim = ObjectAnimator.ofFloat(imageView, "translationY", translateY)
        val scaleXAnim = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f)
        val scaleYAnim = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f)

        // A still-running earlier close animation is cancelled before the field is replaced, since
        // afterwards it could no longer be reached.
        animatorSet?.apply {
                 if (isRunning){
                    cancel()
                }
            }
        animatorSet = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    targetView.setInvisible()
                    imageView.setVisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Restores the target, drops the temporary bag by clearing every child of this
                    // overlay, then notifies the callback.
                    targetView.setVisible()
                    removeAllViews()
                    animCompleteCallback?.onCloseFinished()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            playTogether(translateXAnim, translateYAnim, scaleXAnim, scaleYAnim)
            duration = 500
            start()
        }
    }

    /**
     * Plays the entrance sequence: a counter runs from 1 to 570 over 2000 ms after a 500 ms delay,
     * and each update is mapped to a pose by applyTranslateFrame; translateXF is the slide-in
     * distance.
     */
    private fun playLotteryTranslateAnim(imageView:ImageView ,luckyLotteryEntrance: LotteryInteractiveLayout, translateXF: Int) {
        val fromLocation = getScreenLocation(imageView)
        val toLocation = getScreenLocation(luckyLotteryEntrance)
        val fromX = fromLocation[0]
        val fromY = fromLocation[1]
        val toX = toLocation[0]
        val toY = toLocation[1]
        // Same target offset formula as the close animation.
        val translateX = (toX - fromX - luckyLotteryEntrance.width / 2f)
        val translateY = (toY - fromY - luckyLotteryEntrance.width * 2f / 3f)

        //构建更新监听
        ValueAnimator.ofInt(1, 30 * 19).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    removeAllViews()
                    animCompleteCallback?.onTranslateFinished()
                }

                override fun onAnimationStart(animation: Animator) {
                    imageView.setVisible()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled entrance animation also clears the overlay.
                    removeAllViews()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // Counter values are integers, so updates can repeat or skip frames; each pose is
            // computed from the frame value alone, not from earlier updates.
            addUpdateListener {
                applyTranslateFrame(translateXF, imageView, translateX, translateY, it)
            }
            duration = 2000
            startDelay = 500
        }.start()
    }

    /**
     * Turns one counter value into a pose; values outside the three ranges leave the image as it
     * is, so the pose holds between phases (frames 81 to 120 and 241 to 480).
     */
    private fun applyTranslateFrame(
        translateXF: Int,
        imageView: ImageView,
        translateX: Float,
        translateY: Float,
        animation: ValueAnimator
    ) {
        val frame = animation.animatedValue as Int
        val frameF = frame.toFloat()
        when {
            frameF in 0f..20f * 4 -> {
                //slide in linearly from -translateXF to 0 (mirrored for RTL)
                val fraction = -(1 - frameF / (20 * 4.0f))
                var translationX = translateXF * fraction
                if (CommonUtil.isRtlLocale()) translationX=-translationX
                imageView.translationX = translationX
            }
            // Pulse between frames 121 and 240, peaking at frame 180.
            frameF > 30f * 4 && frameF <= 60f * 4 -> {
                //scale a little bit
                val mid = 20f * 9
                //scale in V shaped
                val absToMid = Math.abs(frameF - mid)
                //0.2f: increase scale by at most 0.2f
                val fraction = (1 - absToMid / 60f)
                // fraction = 1 - |frame - 180| / 60 rises to 1 at frame 180 and falls to 0 at 120
                // and 240, so scale goes 1.0, 1.2, 1.0; e.g. frame 150 gives 0.5 and scale 1.1.
                val newScale = 0.2f * fraction + 1
                imageView.scaleX = newScale
                imageView.scaleY = newScale
            }
            // Final flight between frames 481 and 570.
            frameF > 60f * 8 && frameF <= 30f * 19 -> {
                //translate direct to target
                val fraction = (frameF - 60 * 8) / 90f
                imageView.translationX = fraction * translateX
                imageView.translationY = fraction * translateY
                //scale linearly
                val newScale = 1 - fraction
                imageView.scaleX = newScale
                imageView.scaleY = newScale
            }
        }
    }

    /**
     * onTranslateFinished follows the entrance animation and onCloseFinished the close animation;
     * set through setAnimCompleteCallback.
     */
    interface AnimCompleteCallback {
        fun onTranslateFinished()
        fun onCloseFinished()
    }


}
