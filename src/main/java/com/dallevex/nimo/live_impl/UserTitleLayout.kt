/*
 * Shows two stacked rows, a diamond count and a marquee title, and swaps them with a timed
 * slide-and-fade animation. startAnim runs a one-second ticker on the main thread that triggers
 * animateSwap at two fixed ticks. The animation stops the marquee while it runs and restarts it
 * when the incoming row is fully shown. updateTitleData sets the title text and then uses Glide to
 * put the title icon in front of it as an image span. Detaching the view stops the ticker and
 * cancels the latest animation.
 */
package com.dallevex.nimo.live_impl

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.live_impl.databinding.ViewShowUserTitleBinding
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.userinfocard.UserTitleData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class UserTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewShowUserTitleBinding = ViewShowUserTitleBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Holds the ticker subscription, so that a new startAnim or a detach can stop it.
     */
    private var disposable: Disposable? = null
    /**
     * Only the most recent swap is kept here, so only that swap is cancelled on detach.
     */
    private var animatorSet: AnimatorSet? = null
    private var iconTarget: CustomTarget<Drawable>? = null

    /**
     * Counts ticks in the range 1 to 14; startAnim does not reset it, so a restarted cycle
     * continues from the old position.
     */
    private var secondsElapsed: Long = 0

    private fun deselectTitle() {
        binding.marqueeTitle.isSelected = false
    }

    fun selectTitle() {
        binding.marqueeTitle.isSelected = true
    }

    fun startAnim() {
        // Stops any earlier ticker so that two never drive the swaps at once.
        disposable?.dispose()
        // Swaps the diamond row and the title row on a 14-second cycle.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Trace: ticks go 1, 2, … 14, then the next tick is 15 and is reset to 1, so
                    // one swap runs at tick 4 and the reverse swap runs at tick 14.
                    secondsElapsed++
                    if (secondsElapsed > 14) {
                        secondsElapsed = 1
                    }
                    LogUtil.info(TAG, "second = $secondsElapsed")
                    when (secondsElapsed) {
                        // At tick 4 the diamond row leaves upward and the name-title row comes in;
                        // tick 14 reverses this.
                        4L -> {
                            animateSwap(binding.llDiamond, binding.llNameTitle)
                        }
                        14L -> {
                            animateSwap(binding.llNameTitle, binding.llDiamond)
                        }
                    }
                },
                { e ->
                    LogUtil.error(TAG, "startAnim error: e=$e")
                }
            )
    }

    /**
     * With d equal to dp12, vTop moves from 0 to -d and fades from 1 to 0, while vBottom rises
     * from +d to 0 and fades from 0 to 1, all together over 500 ms.
     */
    private fun animateSwap(vTop: View, vBottom: View) {
        val distance = ResourceUtils.getDimension(R.dimen.dp12)

        val mAnimatorMoveUp = ObjectAnimator.ofFloat(vTop, "translationY", 0f, -distance)
        val mAnimatorHide = ObjectAnimator.ofFloat(vTop, "alpha", 1f, 0f)

        val mAnimatorMoveOrigin = ObjectAnimator.ofFloat(vBottom, "translationY", distance, 0f)
        val mAnimatorVisible = ObjectAnimator.ofFloat(vBottom, "alpha", 0f, 1f)

        animatorSet = AnimatorSet().apply {
            playTogether(mAnimatorMoveUp, mAnimatorMoveOrigin, mAnimatorHide, mAnimatorVisible)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Stops the marquee for the duration of the swap.
                    deselectTitle()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // A cancelled run also reaches onAnimationEnd, usually with alpha below 1, so
                    // the marquee restarts only after a full run. This happens whichever row came
                    // in.
                    if (vBottom.alpha == 1f) {
                        selectTitle()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            duration = 500
            start()
        }
    }

    fun setNum(num: String) {
        // Posting defers the text change to the view's UI-thread queue.
        post {
            binding.tvDiamondCount.text = num
        }
    }

    /**
     * Stops both the ticker and the latest swap, so neither keeps changing this view after it is
     * detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
        animatorSet?.cancel()
    }

    fun updateTitleData(userTitleData: UserTitleData) {
        // Plain text is shown first, so the title is visible while the icon loads.
        binding.marqueeTitle.text = SpannableString(userTitleData.sTitleDesc)
        // Clears the previous request, so an older icon cannot replace the newer title.
        iconTarget?.let { Glide.with(context).clear(it) }
        iconTarget = Glide.with(context)
            .load(userTitleData.sIcon ?: "")
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Here the builder starts with the text "[image]", so the indices passed are 0
                    // and 0 + 7 + 1 = 8. They cover the placeholder and the first of the two
                    // spaces.
                    val text = SpannableStringBuilder("[image]")
                        .append("  ")
                        .append(userTitleData.sTitleDesc)
                    binding.marqueeTitle.text = TextHelper.createImageSpan(
                        text.toString(),
                        resource,
                        R.dimen.dp10,
                        R.dimen.dp10,
                        text.indexOf("[image]"),
                        text.indexOf("[image]") + 7 + 1
                    )
                }
                // Clearing the load leaves the current text as it is.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    companion object {
        private const val TAG = "UserTitleLayout"
    }
}
