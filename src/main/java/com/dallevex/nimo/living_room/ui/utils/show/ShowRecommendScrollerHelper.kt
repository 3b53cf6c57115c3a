/*
 * Shows, hides and drag-scrolls a recommendation panel by moving its translationX between 0, where
 * it is visible, and scrollViewWidth, negated in RTL. Every path first writes the shared companion
 * duration and then animates through the base class, which reads that shared value. The duration
 * is 400 for show and hide, 500 on each drag step, and a distance-scaled value when a drag stops.
 * Because the value is shared, these calls also change the duration that other helpers read. The
 * optional listener from setListener hears when show, hide or a stopped drag finishes, and move
 * must supply the width beforehand.
 */
package com.dallevex.nimo.living_room.ui.utils.show

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dallevex.nimo.utils.LogUtil

class ShowRecommendScrollerHelper(isLayoutRTL: Boolean, private val scrollView: FrameLayout?)
    : BaseShowScrollerHelper(isLayoutRTL) {
    private var listener: TranslationEndListener? = null

    companion object {
        private val TAG = ShowRecommendScrollerHelper::class.java.simpleName
    }

    fun setListener(listener: TranslationEndListener?) {
        this.listener = listener
    }

    override fun getAnimationDuration(): Int {
        return BaseShowScrollerHelper.getDuration()
    }
    
    fun hide(): Boolean {
        if (scrollView == null) {
            return false
        }
        val scrollTo = if (isLayoutRtl()) -scrollViewWidth else scrollViewWidth
        // Exact float equality is used: the panel counts as hidden only when it sits precisely at
        // the off-screen edge.
        val canHide = !(scrollView.translationX == scrollTo)
        if (canHide) {
            BaseShowScrollerHelper.setDuration(400)
            // The slide starts from 0 regardless of the current translationX.
            animateTranslation(scrollView, 0f, scrollTo, View.TRANSLATION_X.name, listener)
        }
        LogUtil.debugFormat(TAG, "dq-rec5 canHide=%b", canHide)
        return canHide
    }

    fun show(): Boolean {
        if (scrollView == null) {
            return false
        }
        BaseShowScrollerHelper.setDuration(400)
        // Always animates in from the off-screen edge, even if the panel is already visible.
        val startX = if (isLayoutRtl()) -scrollViewWidth else scrollViewWidth
        scrollView.visibility = View.VISIBLE
        animateTranslation(scrollView, startX, 0f, View.TRANSLATION_X.name, listener)
        return true
    }


    fun horizontalScroll(e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) {
        horizontalScrollView(scrollView, e1, e2, isLeft)
    }

    fun horizontalScrollView(scrollerView: View?, e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) {
        if (scrollerView == null) {
            return
        }

        scrollerView.visibility = View.VISIBLE
        // Resets the shared duration on each drag step, so a later release without a
        // short-distance override animates for 500 ms.
        BaseShowScrollerHelper.setDuration(500)

        val x1 = e1.rawX
        val x2 = e2.rawX

        val dx = x1 - x2
        // x1 > x2 ，往左边滑动，dx > 0
        val viewTranslationX = scrollerView.translationX
        var translationX = viewTranslationX
        if (isLayoutRtl()) {
            if (isLeft) {
                if (x1 >= x2 && viewTranslationX > -scrollViewWidth) {
                    translationX = -dx
                }
                if (translationX < -scrollViewWidth) {
                    translationX = -scrollViewWidth
                }
            } else {
                if (x1 <= x2 && viewTranslationX < 0f) {
                    translationX = -scrollViewWidth - dx
                }
                if (translationX > 0f) {
                    translationX = 0f
                }
            }
        } else {
            if (isLeft) {
                if (x1 >= x2 && viewTranslationX > 0f) {
                    translationX = scrollViewWidth - dx
                }
                if (translationX < 0f) {
                    translationX = 0f
                }
            } else {
                if (x1 <= x2 && viewTranslationX < scrollViewWidth) {
                    translationX = -dx
                }
                if (translationX > scrollViewWidth) {
                    translationX = scrollViewWidth
                }
            }
        }
        if (translationX != viewTranslationX) {
            scrollerView.translationX = translationX
        }

        LogUtil.debugWithTag(TAG, "$viewTranslationX,isLeft=$isLeft,dx=$dx,translationX=$translationX,viewTranslationX=$viewTranslationX")
    }

    fun stopHorizontalScroll(distance: Float, isLeft: Boolean):Boolean {
        return stopHorizontalScrollView(scrollView, distance, isLeft)
    }

    fun stopHorizontalScrollView(scrollerView: View?, distance: Float, isLeft: Boolean):Boolean {
        // A zero distance is treated as no release movement and leaves the view where it is.
        if (scrollerView == null || distance == 0f) {
            return false
        }
        //计算距离的百分比
        if (Math.abs(distance).toInt() < scrollViewWidth) {
            // Divides the integer part of the absolute distance by the width: width 400 and
            // distance -100 give 0.25 and 125 ms. When the distance is at least the width,
            // whatever duration was last set is kept.
            val percentage = Math.abs(distance).toInt() / scrollViewWidth
            val animationDuration = (500 * percentage).toInt()
            BaseShowScrollerHelper.setDuration(animationDuration)
        }

        val translationX = scrollerView.translationX
        val w = if (isLeft) 0f else scrollViewWidth
        val minDistance = if (isLeft) (-1) * minScrollDistance else minScrollDistance
        // Uses the same edge choice as the other helper: in LTR, a distance at or below
        // minDistance snaps back to 0, and otherwise the panel slides off. RTL flips the
        // comparison.
        var reachEdge = distance <= minDistance
        val rtlScrollTo: Float
        if (isLayoutRtl()) {
            rtlScrollTo = if (isLeft) -scrollViewWidth else 0f
            reachEdge = distance >= minDistance
        } else {
            rtlScrollTo = w
        }
        if (translationX != rtlScrollTo) {
            val animateTo = if (!reachEdge) {
                if (isLayoutRtl()) -scrollViewWidth else scrollViewWidth
            } else {
                0f
            }
            animateTranslation(scrollerView, translationX, animateTo, View.TRANSLATION_X.name, listener)
            // Returns whether an animation started, not reachEdge, and the listener hears when
            // that animation ends.
            return true
        }
        return false
    }

}
