/*
 * Drives a panel that follows a horizontal drag and then settles it at one edge. horizontalScroll
 * positions the view from the total offset between the drag's first and current events. That
 * position is clamped between 0 and scrollViewWidth, negated in RTL. stopHorizontalScroll picks a
 * rest edge, animates there with a caller-given duration, publishes whether the panel is being
 * cleared off and logs a tracking event. move must be called first, because both paths use its
 * width and minimum distance.
 */
package com.dallevex.nimo.living_room.ui.utils.show

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.LogUtil

class NiMoAnimationScrollerHelper(isLayoutRTL: Boolean, private val scrollView: FrameLayout?)
    : BaseShowScrollerHelper(isLayoutRTL) {

    companion object {
        private val TAG = NiMoAnimationScrollerHelper::class.java.simpleName
    }

    /**
     * Captured once from the shared companion duration when the helper is created; afterwards only
     * stopHorizontalScroll changes it.
     */
    private var animationDuration = getDefaultDuration()

    override fun getAnimationDuration(): Int {
        return animationDuration
    }

    fun horizontalScroll(e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) {
        horizontalScrollView(scrollView, e1, e2, isLeft)
    }

    fun horizontalScrollView(scrollerView: View?, e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) {
        if (scrollerView == null) {
            LogUtil.info(TAG, "horizontalScroll() scrollerView is null")
            return
        }
        scrollerView.visibility = View.VISIBLE

        val x1 = e1.rawX
        val x2 = e2.rawX

        // The offset is measured from the gesture start, not from the previous event, so each call
        // sets an absolute position anchored at a rest edge. For example, in LTR with width 300,
        // not isLeft, x1 100 and x2 160, dx is -60 and the view moves to 60.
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
                    // This case starts from the off-screen edge: with width 300, the view at 300
                    // and dx 60, the view moves to 240.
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
            LogUtil.debugWithTag(TAG, "$viewTranslationX,isLeft=$isLeft,translationX=$translationX,dx=$dx")
        }
    }

    fun getDefaultDuration(): Int {
        return BaseShowScrollerHelper.getDuration()
    }

    fun stopHorizontalScroll(distance: Float, isLeft: Boolean, animationDuration: Long): Boolean {
        // Stored before animating because animateTranslation reads getAnimationDuration when it
        // starts; the Long is truncated to Int.
        this.animationDuration = animationDuration.toInt()
        return onStopHorizontalScroll2(scrollView, distance, isLeft)
    }

    fun onStopHorizontalScroll2(scrollerView: View?, distance: Float, isLeft: Boolean): Boolean {
        if (scrollerView == null) {
            LogUtil.info(TAG, "onStopHorizontalScroll() scrollerView is null")
            return false
        }

        val translationX = scrollerView.translationX
        val mScrollTo = if (isLeft) 0f else scrollViewWidth
        val minDistance = if (isLeft) (-1) * minScrollDistance else minScrollDistance
        // With minScrollDistance 50 in LTR and not isLeft, distance 30 gives 30 <= 50, so
        // reachEdge is true and the view animates back to 0. Distance 80 gives false, and the view
        // slides to the width. In RTL the comparison is flipped.
        var reachEdge = distance <= minDistance
        val rtlScrollTo: Float
        if (isLayoutRtl()) {
            rtlScrollTo = if (isLeft) -scrollViewWidth else 0f
            reachEdge = distance >= minDistance
        } else {
            rtlScrollTo = mScrollTo
        }
        // When the view already rests at the edge for this direction, nothing is animated,
        // published or tracked, but reachEdge is still returned.
        if (translationX != rtlScrollTo) {
            val scrollTo: Float
            val action = if (!reachEdge) {
                scrollTo = if (isLayoutRtl()) -scrollViewWidth else scrollViewWidth
                "starshow_clean_slip"
            } else {
                scrollTo = 0f
                "starshow_clean_reduce"
            }
            animateTranslation(scrollerView, translationX, scrollTo, View.TRANSLATION_X.name, null)
            // Observers receive true when the panel is sliding away and false when it returns to
            // 0.
            NiMoMessageBus.getInstance().getOrCreateObservable("showInfoFragment_clean", Boolean::class.java).value = !reachEdge
            DataTrackerManager.getInstance().track(action, null)
        }
        return reachEdge
    }

}
