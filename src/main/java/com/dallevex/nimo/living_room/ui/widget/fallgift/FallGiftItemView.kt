/*
 * Runs one falling gift: it swings side to side across its parent while it drops from top to
 * bottom. A tap plays a click animation and flies the gift to the gift box, or plays a disappear
 * animation. prepare stores the parent size and box location, and must run before show starts the
 * move. The move set runs an endless horizontal swing together with one vertical drop. When the
 * drop ends it cancels the set, and the set's end listener starts the disappear animation. A tap
 * removes that listener before it cancels, so only the click path goes on, and each path ends in
 * an OnFallListener callback.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.dallevex.nimo.common.utils.RandomGenerator
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.utils.LogUtil

class FallGiftItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val randomGenerator = RandomGenerator()
    private lateinit var imageView: ImageView
    private lateinit var animationView: NiMoAnimationView
    private var moveAnimatorSet: AnimatorSet? = null
    private var giftBoxAnimatorSet: AnimatorSet? = null
    private var onFallListener: OnFallListener? = null
    private var viewWidth = 0f
    private val initialOffset = 36f
    /**
     * Chosen at random in prepare. Comparing it with FallSetting.defaultCount decides whether the
     * swing starts from the left bound or the right bound.
     */
    private var fallSide = 0
    private var parentWidth = 0
    private var parentHeight = 0
    /**
     * Stays true until the horizontal animator first repeats. The evaluator reads it so the first
     * pass starts from a random midpoint instead of a bound.
     */
    private var firstMove = true
    private var giftBoxLocation: IntArray? = null
    private var stage: FallSetting.Stage = FallSetting.Stage.INIT

    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.fall_gift_item_view, this, true)
        imageView = findViewById(R.id.imageView)
        animationView = findViewById(R.id.animationView)
        imageView.setOnClickListener(this)
    }

    /**
     * Every bound comes from parentWidth, parentHeight and viewWidth, so prepare must have run.
     * firstMove is reset so that each new move starts from the random midpoint.
     */
    private fun startMoveAnimation() {
        firstMove = true

        val moveRange = randomGenerator.nextFloatInRange(parentWidth * 0.4f, parentWidth * 0.9f)

        val startXLeft = (parentWidth - moveRange) / 2
        // Example: parentWidth 1000, moveRange 600 and viewWidth 100 give startXLeft 200 and
        // endXRight 700. The span is centred, and the view's right edge stops at 800.
        val endXRight = (parentWidth - moveRange) / 2 + moveRange - viewWidth

        // Random start point for the first pass. offsetXTwo is its distance from the left bound,
        // for example 450 − 200 = 250.
        val crossMidFirstX = randomGenerator.nextFloatInRange(startXLeft, endXRight)

        val offsetXTwo = crossMidFirstX - startXLeft

        val horizontalAnimator: ObjectAnimator

        horizontalAnimator = if (fallSide == FallSetting.defaultCount) {
            ObjectAnimator.ofFloat(this@FallGiftItemView, "translationX", startXLeft, endXRight)
        } else {
            ObjectAnimator.ofFloat(this@FallGiftItemView, "translationX", endXRight, startXLeft)
        }

        horizontalAnimator.repeatCount = ObjectAnimator.INFINITE
        horizontalAnimator.repeatMode = ObjectAnimator.REVERSE
        val moveAniSpeedMs = randomGenerator.nextFloatInRange(
            moveRange / FallSetting.moveSpeed,
            moveRange / FallSetting.fadeSpeed)
        horizontalAnimator.duration = moveAniSpeedMs.toLong()

        horizontalAnimator.interpolator = AccelerateDecelerateInterpolator()
        // With REVERSE repeat the fraction runs backwards while start and end stay the same, so
        // the formula only handles the forward case.
        horizontalAnimator.setEvaluator(TypeEvaluator<Float> { fraction, startValue, endValue ->
            var resultValue: Float

            // The first pass starts from the random offset instead of the edge
            if (isFirstMove()) {
                if (fallSide == FallSetting.defaultCount) {
                    // Example: start 200, end 700 and offset 250 give 450 + fraction × 250, which
                    // covers 450 to 700.
                    val firstStart = startValue + offsetXTwo
                    val firstDistance = endValue - startValue - offsetXTwo
                    resultValue = firstStart + (fraction * firstDistance)
                } else {
                    // Other side: start 700 and end 200 give 450 + fraction × (−250), so this pass
                    // also starts at crossMidFirstX and reaches 200.
                    resultValue = startValue - offsetXTwo + fraction * (endValue - startValue + offsetXTwo)
                }

            } else {
                resultValue = startValue + fraction * (endValue - startValue)
            }
            resultValue
        })
        horizontalAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                setFirstMove(false)
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        val verticalAnimator: ObjectAnimator
        val startYTop = 0f
        // The view falls once from the top to parentHeight − viewWidth. No repeat is set, so this
        // animator's 15 to 20 s decide how long the fall lasts.
        val endYBottom = parentHeight - viewWidth

        val moveAniSpeedVerticalMs = randomGenerator.nextFloatInRange(15000f, 20000f)

        verticalAnimator = ObjectAnimator.ofFloat(this@FallGiftItemView, "translationY", startYTop, endYBottom)

        verticalAnimator.duration = moveAniSpeedVerticalMs.toLong()

        verticalAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                LogUtil.info("FallGiftItemView", "translationYAnimator onAnimationEnd")
                verticalAnimator.removeAllListeners()
                // The horizontal animator repeats forever, so the set can't end by itself.
                // Cancelling the set here ends it, which fires its end listener and starts the
                // disappear animation.
                if (moveAnimatorSet?.isRunning == true) {
                    moveAnimatorSet?.cancel()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        moveAnimatorSet = AnimatorSet()
        moveAnimatorSet?.playTogether(horizontalAnimator, verticalAnimator)
        moveAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Reached when the drop cancels the set. A tap removes these listeners first, so a
            // tapped gift never gets here.
            override fun onAnimationEnd(animation: Animator) {
                LogUtil.info("FallGiftItemView", "mMoveAnimatorSet onAnimationEnd")
                moveAnimatorSet?.removeAllListeners()
                startDisappearAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                LogUtil.info("FallGiftItemView", "mMoveAnimatorSet onAnimationCancel")
            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        moveAnimatorSet?.start()
    }

    /**
     * Flies the gift from where it was tapped to the box in 500 ms, then hides it and reports
     * onGiftBoxArrived. Both branches re-enable imageView, which onClick disabled.
     */
    private fun startToGiftBox() {
        // With no gift box location nothing moves to the box. onGiftBoxArrived is not called and
        // the disappear animation plays instead.
        if (giftBoxLocation != null) {
            giftBoxAnimatorSet = AnimatorSet()
            val animatorX:ObjectAnimator = ObjectAnimator.ofFloat(this@FallGiftItemView, "translationX", this@FallGiftItemView.x, this.giftBoxLocation!![0].toFloat())
            animatorX.duration = 500
            animatorX.repeatCount = 0

            // The y target is measured up from the parent's bottom: parentHeight 1920 with
            // location[1] 300 moves the view to translationY 1620.
            val animatorY:ObjectAnimator = ObjectAnimator.ofFloat(this@FallGiftItemView, "translationY", this@FallGiftItemView.y, parentHeight.toFloat() - (this.giftBoxLocation!![1].toFloat()))
            animatorY.duration = 500
            animatorY.repeatCount = 0

            giftBoxAnimatorSet?.playTogether(animatorX, animatorY)
            giftBoxAnimatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    LogUtil.info("FallGiftItemView", "startToGiftBox onAnimationEnd")
                    giftBoxAnimatorSet?.removeAllListeners()
                    this@FallGiftItemView.visibility = FrameLayout.INVISIBLE
                    onFallListener?.onGiftBoxArrived(this@FallGiftItemView)
                    imageView.isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    giftBoxAnimatorSet?.removeAllListeners()
                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            giftBoxAnimatorSet?.start()
            stage = FallSetting.Stage.TO_GIFT_BOX
        } else {
            imageView.isEnabled = true
            startDisappearAnimation()
        }
    }

    private fun stopAnimationView() {
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
    }

    /**
     * The listeners are removed before cancel so that the set's end handler doesn't start the
     * disappear animation. Both a tap and detach rely on this.
     */
    private fun cancelMoveAnimation() {
        if (moveAnimatorSet?.isRunning == true) {
            moveAnimatorSet?.removeAllListeners()
            moveAnimatorSet?.cancel()
        }
    }

    private fun cancelGiftBoxAnimation() {
        if (giftBoxAnimatorSet?.isRunning == true) {
            giftBoxAnimatorSet?.cancel()
        }
    }

    /**
     * Must run after layout and before show. viewWidth is read from width here, and with width 0
     * the view could pass the right and bottom edges by its own size.
     */
    fun prepare(parentWidth: Int, parentHeight: Int, giftBoxLocation: IntArray?) {
        this.parentWidth = parentWidth
        this.parentHeight = parentHeight
        this.giftBoxLocation = giftBoxLocation
        viewWidth = this@FallGiftItemView.width.toFloat()
        val balanceReds = randomGenerator.nextBoolean()
        fallSide = if (balanceReds) {
            FallSetting.defaultCount
        } else {
            FallSetting.defaultOffset
        }
    }

    fun isFirstMove() = firstMove

    fun startClickAnimation() {
        animationView.imageAssetsFolder = "anim/gift_love_heart_click/images"
        animationView.setAnimation("anim/gift_love_heart_click/data.json")
        animationView.repeatCount = 0
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animationView.visibility = NiMoAnimationView.GONE
                imageView.visibility = ImageView.VISIBLE
                // animationView is reused for the disappear animation. If this listener stayed
                // attached, it would call startToGiftBox again when that animation ends.
                animationView.removeAnimatorListener(this)
                startToGiftBox()

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animationView.visibility = NiMoAnimationView.VISIBLE
        imageView.visibility = ImageView.GONE
        animationView.playAnimation()
        stage = FallSetting.Stage.CLICK
    }

    /**
     * Started when the move set ends, or from startToGiftBox when there is no box location. When
     * it ends, the whole item is GONE and onFallDisappeared is reported.
     */
    fun startDisappearAnimation() {
        animationView.imageAssetsFolder = "anim/gift_love_heart_disappear/images"
        animationView.setAnimation("anim/gift_love_heart_disappear/data.json")
        animationView.repeatCount = 0
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                LogUtil.info("FallGiftItemView", "startDisappearAnimation onAnimationEnd")
                animationView.visibility = NiMoAnimationView.GONE
                animationView.removeAnimatorListener(this)
                this@FallGiftItemView.visibility = View.GONE
                onFallListener?.onFallDisappeared(this@FallGiftItemView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animationView.visibility = NiMoAnimationView.VISIBLE
        imageView.visibility = ImageView.GONE
        animationView.playAnimation()
        stage = FallSetting.Stage.DISAPPEARING
    }

    fun show() {
        this.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
        startMoveAnimation()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.imageView) {
            LogUtil.info("FallGiftItemView", "startClickAnimation")
            // The item stops where it was tapped, and because the listeners are removed the
            // disappear animation doesn't start. imageView is disabled to ignore more taps.
            cancelMoveAnimation()
            stopAnimationView()
            startClickAnimation()
            imageView.isEnabled = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelMoveAnimation()
        cancelGiftBoxAnimation()
        stopAnimationView()
    }

    fun setFirstMove(firstMove: Boolean) {
        this.firstMove = firstMove
    }

    fun setGiftBoxLocation(giftBoxLocation: IntArray?) {
        this.giftBoxLocation = giftBoxLocation
    }

    fun setOnFallListener(listener: OnFallListener?) {
        onFallListener = listener
    }

    interface OnFallListener {
        fun onGiftBoxArrived(fallItemView: FallGiftItemView)
        fun onFallDisappeared(fallItemView: FallGiftItemView)
    }
}
