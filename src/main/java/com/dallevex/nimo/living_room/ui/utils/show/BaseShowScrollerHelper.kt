/*
 * Base for helpers that slide a view horizontally with an ObjectAnimator. Subclasses first receive
 * the scroll width and minimum distance through move. They then call animateTranslation, which
 * reads their getAnimationDuration when the animation starts. The companion holds one duration
 * shared by every helper instance, so a value set by one subclass is used by the next animation of
 * any subclass that reads it.
 */
package com.dallevex.nimo.living_room.ui.utils.show

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import com.dallevex.nimo.utils.LogUtil

abstract class BaseShowScrollerHelper(private val isLayoutRtl: Boolean) {
    protected var scrollViewWidth: Float = 0f
    protected var minScrollDistance = 0f

    private var animator: ObjectAnimator? = null

    fun move(mHorizontalScrollViewWidth: Float, mMinHorizontalScrollDistance: Float) {
        this.scrollViewWidth = mHorizontalScrollViewWidth
        this.minScrollDistance = mMinHorizontalScrollDistance
        LogUtil.debugWithTag("BaseShowScrollerHelper-dq-move", "move with=$mHorizontalScrollViewWidth,minMoveDis=$mMinHorizontalScrollDistance")
    }

    abstract fun getAnimationDuration(): Int

    interface TranslationEndListener {
        fun onAnimationEnd()
    }

    fun isLayoutRtl(): Boolean {
        return isLayoutRtl
    }

    protected fun animateTranslation(v: View?, from: Float, to: Float, propertyName: String?, listener: TranslationEndListener?) {
        // Only one animation per helper runs at a time. In Android, cancelling an animator also
        // delivers onAnimationEnd to the old animator's listeners.
        animator?.cancel()

        animator = ObjectAnimator.ofFloat(v, propertyName, from, to)
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                listener?.onAnimationEnd()
                animator?.removeListener(this)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })

        animator?.duration = getAnimationDuration().toLong()
        animator?.start()
    }

    companion object {
        private val interpolator = Interpolator { f -> f * f * f * f * f + 1 }

        /**
         * Defaults to 500 ms and is overwritten for all instances by setDuration.
         */
        private var duration = 500

        fun getDuration()=duration

        fun setDuration(value: Int) {
            duration = value
        }
    }

}
