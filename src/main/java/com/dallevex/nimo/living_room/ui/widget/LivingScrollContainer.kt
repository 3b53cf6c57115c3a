/*
 * Scrolls gift award notices one after another across the screen as a ticker. addData queues each
 * notice and starts a self-reposting poll runnable on the main thread. Each tick takes one notice,
 * builds an item view for it and slides that view from the right screen edge to past the left edge
 * in 5 seconds. Ticks are spaced by gapTime so that consecutive items stay apart, and the poll
 * stops itself when the queue is empty. Running animators are kept per item so cancelAnimations
 * and clear can stop them, while cancelledItems keeps the end callbacks of cancelled items from
 * touching that map.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice
import java.util.LinkedList
import kotlin.math.max

class LivingScrollContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 是否横屏
    private var landscape = false

    /**
     * startAnimation fills this; releaseItem empties it when an item finishes, and
     * cancelAnimations empties it on cancel.
     */
    private val itemAnimators = mutableMapOf<LivingScrollItemView, ObjectAnimator>()
    private var screenWidth = CommonUtil.getScreenWidth(getContext())

    /**
     * Each cancelAnimations call replaces this list rather than adding to it.
     */
    private var cancelledItems = mutableListOf<LivingScrollItemView>()

    private val itemWidth = DensityUtil.dp2px(context, 286f)
    private val itemHeight = DensityUtil.dp2px(context, 32f)
    private val itemGap = DensityUtil.dp2px(context, 16f)

    private val pendingNotices = LinkedList<GiftRedBagAwardNotice>()
    private var gapTime = 2300L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while a poll tick is queued, so addData posts a new tick only after the loop has
     * stopped.
     */
    private var isPolling = false;

    private lateinit var pollRunnable: Runnable

    init {
        updateScrollingParam()
        // Each tick shows one notice and schedules the next; a tick that finds the queue empty
        // ends the loop instead of rescheduling.
        pollRunnable = Runnable {
            val size = pendingNotices.size
            LogUtil.info("LivingScrollContainer", "LivingScrollContainer : post runnbale message size: $size" +
                    ", isPoll: $isPolling")
            if (pendingNotices.size > 0) {
                showNextNotice()
                // 固定间隔时间
                handler.postDelayed(pollRunnable, gapTime)
                isPolling = true
            } else {
                isPolling = false
            }
        }
    }

    private fun addItemView(itemView: LivingScrollItemView) {
        addView(
            itemView, LayoutParams(
                itemWidth,
                itemHeight
            )
        )
        itemView.bindData()
        // Stays invisible until the posted startAnimation runs and shows it as the slide begins at
        // the right edge.
        itemView.visibility = View.INVISIBLE
        handler.post {
            startAnimation(itemView)
        }
    }

    private fun showNextNotice() {
        if (pendingNotices.size > 0) {
            // Takes the head of the queue, so notices show in arrival order.
            val notice = pendingNotices.poll()!!
            val itemView = LivingScrollItemView(context)
            itemView.setAwardNotice(notice)
            addItemView(itemView)
        }
    }

    private fun startAnimation(itemView: LivingScrollItemView) {
        itemView.visibility = View.VISIBLE
        screenWidth = CommonUtil.getScreenWidth(context)
        // translationX is relative to the item's left position in the frame, so startX puts it
        // just past the right edge and endX just past the left; the whole travel is screenWidth +
        // itemWidth in 5000 ms.
        val startX = screenWidth.toFloat()

        val endX = -itemWidth.toFloat()
        val transAnimator = ObjectAnimator.ofFloat(
            itemView,
            "translationX",
            startX,
            endX
        ).apply {
            interpolator = LinearInterpolator()
            duration = 5000L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Cancelled animators also end here, so cancelled items are removed from the view
                // as well.
                override fun onAnimationEnd(animation: Animator) {
                    removeView(itemView)
                    releaseItem(itemView)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            itemAnimators[itemView] = this
            this.start()
        }
    }


    private fun updateScrollingParam() {
        screenWidth = CommonUtil.getScreenWidth(context)
        // 计算刷新显示下一个通知的间隔时间
        gapTime = max(2300L, ((itemWidth + itemGap) / ((itemWidth + screenWidth) / 5000f)).toLong())
        LogUtil.info(
            "LivingScrollContainer",
            "updateScrollingParam : screenWidth: $screenWidth, gapTime: $gapTime"
        )
    }

    fun addData(isLand: Boolean, data: GiftRedBagAwardNotice) {
        // Timing is recomputed only on an orientation change, since the screen width differs.
        if (landscape != isLand) {
            landscape = isLand
            updateScrollingParam()
        }
        pendingNotices.add(data)
        if (!isPolling) {
            LogUtil.info("LivingScrollContainer", "addData, post runnbale message")
            handler.post(pollRunnable)
            isPolling = true
        }
    }

    fun clear() {
        cancelAnimations()
        pendingNotices.clear()
        handler.removeCallbacks(pollRunnable)
        isPolling = false
        removeAllViews()
        LogUtil.info("LivingScrollContainer", "clear")
    }

    /**
     * Returns early for items cancelled by cancelAnimations, which already removed their entries.
     */
    fun releaseItem(itemView: LivingScrollItemView) {
        if (cancelledItems.contains(itemView)) {
            return
        }
        val iterator = itemAnimators.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key == itemView) {
                iterator.remove()
            }
        }
    }

    fun cancelAnimations() {
        // cancel() ends each animation at once, so onAnimationEnd runs removeView and releaseItem
        // while this loop is still iterating. Recording the keys first makes releaseItem return
        // early instead of changing the map under the iterator.
        cancelledItems = itemAnimators.keys.toMutableList()
        val iterator = itemAnimators.entries.iterator()
        while (iterator.hasNext()) {
            iterator.next().value.cancel()
            iterator.remove()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        // Posted ticks are gone, so clearing the flag lets the next addData restart the loop;
        // queued notices stay in place.
        isPolling = false
    }
}
