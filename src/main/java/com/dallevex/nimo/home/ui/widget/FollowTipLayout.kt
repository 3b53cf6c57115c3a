/*
 * Inflates the follow-tip layout into itself and runs two endless scale pulses while the view is
 * attached. secondIcon swings between 1.0 and 1.3, and thirdIcon swings between 1.0 and 1.5 after
 * a 400 ms delay. Both sets start in onAttachedToWindow and are cancelled in onDetachedFromWindow.
 * The fields hold the running sets so detach can stop them, and each attach replaces them with new
 * sets.
 */
package com.dallevex.nimo.home.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.dallevex.nimo.home.databinding.LayoutFollowTipBinding

class FollowTipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        LayoutFollowTipBinding.inflate(LayoutInflater.from(context), this)

    private var pulseAnimatorSet: AnimatorSet? = null
    private var ringAnimatorSet: AnimatorSet? = null

    /**
     * cancel stops at the current scale. A later attach still starts again from 1.0 because each
     * animator's first value is 1.0.
     */
    private fun stopAnimations() {
        pulseAnimatorSet?.cancel()
        ringAnimatorSet?.cancel()
    }

    private fun startPulseAnimation() {
        // secondIcon 连续往返缩放脉冲
        val scaleX1 = ObjectAnimator.ofFloat(binding.secondIcon, "scaleX", 1.0f, 1.3f, 1.0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 600
        }
        val scaleY1 = ObjectAnimator.ofFloat(binding.secondIcon, "scaleY", 1.0f, 1.3f, 1.0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 600
        }
        pulseAnimatorSet = AnimatorSet().apply {
            playTogether(scaleX1, scaleY1)
            // An interpolator set on the AnimatorSet is applied to each child animator.
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun startRingAnimation() {
        // thirdIcon 连续往返缩放脉冲
        val scaleX2 = ObjectAnimator.ofFloat(binding.thirdIcon, "scaleX", 1.0f, 1.5f, 1.0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 600
        }
        val scaleY2 = ObjectAnimator.ofFloat(binding.thirdIcon, "scaleY", 1.0f, 1.5f, 1.0f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 600
        }
        ringAnimatorSet = AnimatorSet().apply {
            playTogether(scaleX2, scaleY2)
            interpolator = AccelerateDecelerateInterpolator()
            // The 400 ms offset keeps thirdIcon's pulse out of step with secondIcon's.
            startDelay = 400 // 延迟启动
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startPulseAnimation()
        startRingAnimation()
    }

    /**
     * Without this cancel, the INFINITE animators would keep running after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimations()
    }
}
