/*
 * Shows a subtitle, scrolls it upward over the given display time when it has more than two lines,
 * then clears and hides it. showSubtitle stops any running scroll, cancels pending tasks, sets the
 * text, posts the scroll task and schedules hiding one second after the display time. The Scroller
 * set in init is what the TextView advances on each redraw. Detaching cancels both tasks and
 * clears the text.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller

import androidx.appcompat.widget.AppCompatTextView

import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.R

class SubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val scroller = Scroller(context, LinearInterpolator())
    private val lineBounds = Rect()
    private var scrollOffset = 0
    private var displayTime = 0L
    /**
     * Both runnables are fields so that removeCallbacks can cancel the exact instances that were
     * posted.
     */
    private val scrollRunnable: Runnable = Runnable { scrollToLastLine(this@SubtitleView) }
    private val hideRunnable: Runnable = Runnable { hideText(this@SubtitleView) }

    private fun hideText(view: SubtitleView) {
        view.text = ""
        view.visibility = View.INVISIBLE
    }

    private fun scrollToLastLine(view: SubtitleView) {
        // Text of one or two lines, or a display time of zero or less, is shown without scrolling.
        if (view.lineCount > 2 && view.displayTime > 0) {
            val lineYOffset = view.getLineBounds(view.lineCount - 1, lineBounds)
            if (lineYOffset > 0) {
                // getLineBounds returns the baseline of the last line. Example: baseline 200,
                // paddings of 10 each and height 120 give a scroll of 100 px, spread over
                // displayTime ms.
                view.scrollOffset =
                    lineYOffset + view.paddingBottom + view.paddingTop - view.height
            } else {
                view.scrollOffset = 0
            }
            if (view.scrollOffset > 0) {
                view.scroller.startScroll(0, 0, 0, view.scrollOffset, view.displayTime.toInt())
                view.postInvalidate()
            }
        }
    }

    fun showSubtitle(content: String, time: Long) {
        LogUtil.info("SubtitleView", "content:$content" + "time:${time}")
        // Stopping the old animation before resetting scrollY keeps an earlier subtitle's scroll
        // from moving the new text.
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
        scrollY = 0

        removeCallbacks(scrollRunnable)
        removeCallbacks(hideRunnable)

        visibility = View.VISIBLE
        text = content
        //展示完成后进行隐藏
        displayTime = time
        // Posted rather than run directly, so lineCount and height reflect the new text once it
        // has been laid out.
        post(scrollRunnable)
        // Example: a time of 3000 hides the view 4000 ms after this call.
        postDelayed(hideRunnable, time + 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
        scrollY = 0

        removeCallbacks(scrollRunnable)
        removeCallbacks(hideRunnable)
        text = ""
    }

    init {
        setScroller(scroller)
        setBackgroundColor(ResourceUtils.getColor2(R.color.black_transparency_40_percent))
    }
}
