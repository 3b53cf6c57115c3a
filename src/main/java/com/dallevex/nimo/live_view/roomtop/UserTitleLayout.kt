/*
 * Shows a user title row that takes turns between a diamond count and a scrolling title line with
 * an optional icon. `startTicker` runs a 14-second cycle on the main thread. Within it,
 * `animateSwap` slides and fades one child out and the other in. Marquee scrolling is switched off
 * when each swap starts and back on when it ends. `updateTitleData` shows plain text first, then
 * replaces it with an icon-prefixed span once Glide delivers the image. Detaching disposes the
 * ticker and cancels the last animation, and reattaching does not restart the ticker.
 */
package com.dallevex.nimo.live_view.roomtop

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
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.live_view.databinding.ViewShowUserTitleBinding
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.userinfocard.UserTitleData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class UserTitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Passing `this` as the parent attaches the inflated children directly to this layout.
     */
    private val binding: ViewShowUserTitleBinding = ViewShowUserTitleBinding.inflate(LayoutInflater.from(context), this)

    private var titleAnimatorSet: AnimatorSet? = null
    private var secondsElapsed = 0L
    private var tickerDisposable: Disposable? = null
    private var titleIconTarget: CustomTarget<Drawable>? = null

    fun selectTitle() {
        // A TextView marquee only scrolls while the view is selected, so this flag starts and
        // stops the scrolling.
        binding.marqueeTitle.isSelected = true
    }

    private fun deselectTitle() {
        binding.marqueeTitle.isSelected = false
    }

    private fun animateSwap(fromView: View, toView: View) {
        // Both views travel the same 12dp distance. The outgoing view moves up and out, while the
        // incoming view rises from 12dp below into place.
        val height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp12)

        val animatorSet = AnimatorSet()
        animatorSet.apply {
            playTogether(
                ObjectAnimator.ofFloat(fromView, "translationY", 0f, -height.toFloat()),
                ObjectAnimator.ofFloat(fromView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(toView, "translationY", height.toFloat(), 0f),
                ObjectAnimator.ofFloat(toView, "alpha", 0f, 1f)
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    deselectTitle()
                }

                // `AnimatorSet` also calls `onAnimationEnd` after a cancel. The alpha check
                // re-enables the marquee only when the incoming view actually reached full
                // opacity.
                override fun onAnimationEnd(animation: Animator) {
                    if (toView.alpha == 1F) {
                        selectTitle()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            duration = 500L
            start()
        }
        // Only the most recent set is kept, and it is the one cancelled in `onDetachedFromWindow`.
        titleAnimatorSet = animatorSet
    }

    fun startTicker() {
        // Disposing first stops repeated calls from stacking tickers. `secondsElapsed` is not
        // reset, so a restart resumes mid-cycle.
        tickerDisposable?.dispose()
        tickerDisposable =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ tick: Long? ->
                    secondsElapsed = secondsElapsed + 1L
                    // The counter runs 1 to 14 and then wraps to 1. At 4 the name title slides in,
                    // and at 14 the diamond layout returns. The title therefore stays up 10
                    // seconds (4 to 14), and the diamond stays up 4 seconds (ticks 1 to 4).
                    if (secondsElapsed > 14) {
                        secondsElapsed = 1
                    }
                    LogUtil.info("UserTitleLayout", "second = $secondsElapsed")
                    when (secondsElapsed) {
                        4L -> {
                            animateSwap(binding.diamondLayout, binding.nameTitleLayout)
                        }

                        14L -> {
                            animateSwap(binding.nameTitleLayout, binding.diamondLayout)
                        }
                    }

                }) { e ->
                    LogUtil.error("UserTitleLayout", "startAnim error: e=$e")
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tickerDisposable?.dispose()
        titleAnimatorSet?.cancel()
    }

    fun setNumber(number: String) {
        // The text is applied on the UI thread's message queue rather than immediately.
        post {
            binding.diamondCount.text = number
        }
    }

    fun updateTitleData(userTitleData: UserTitleData) {
        // The plain description is shown right away, so text appears even if the icon never loads.
        binding.marqueeTitle.text = SpannableString(userTitleData.sTitleDesc)
        // Clearing the previous target cancels an older icon load, so it cannot overwrite the span
        // for a newer title.
        Glide.with(context).clear(titleIconTarget)
        titleIconTarget = Glide.with(context).load(userTitleData.sIcon ?: "").into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The text is the tag, two spaces, then the description. The tag sits at index 0,
                // so the span runs from 0 to 8 and one space separates the icon from the text.
                val builder = SpannableStringBuilder(IMAGE_TAG).also {
                    it.append("  ")
                    it.append(userTitleData.sTitleDesc)
                }
                // the image span covers the tag and the first following space
                val titleDesc = TextHelper.createImageSpan(
                    builder.toString(),
                    resource,
                    R.dimen.dp10,
                    R.dimen.dp10,
                    builder.indexOf(IMAGE_TAG),
                    builder.indexOf(IMAGE_TAG) + 8
                )
                binding.marqueeTitle.text = titleDesc
            }

            // Nothing is undone when the load is cleared, so the last text, with or without its
            // icon, stays visible.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    companion object {
        /**
         * This is a placeholder in the built string that the image span then replaces. It is seven
         * characters long, which is why the span end is its index plus 8.
         */
        private const val IMAGE_TAG = "[image]"
    }


}
