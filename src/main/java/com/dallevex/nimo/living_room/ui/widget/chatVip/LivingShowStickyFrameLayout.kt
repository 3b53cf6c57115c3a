/*
 * Queues incoming paid-chat and message notices and plays each one as a marquee that slides across
 * the screen, one at a time. onNoticeReceived adds notices to playList and starts playback through
 * playRunnable. playNextAnimation polls one notice, binds it into a pooled LivingShowPayChatView
 * and adds it. startAnimation then moves the view across, and onAnimationEnd removes and recycles
 * it and schedules the next notice. isRunning keeps a second chain from starting, and lastTagTime
 * caps which queued notices may play. Playback stops once the queue is empty or its head is newer
 * than lastTagTime.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.impl.chatVip.StickyNoticeListener
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.MessageNotice
import com.calnorel.wup.paychat.PayChatRichTextNotice
import java.util.LinkedList

class LivingShowStickyFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StickyNoticeListener {

    var vipRunningListener: VipHelper.VipRunningListener? = null

    private var shouldDisplay = true

    /**
     * FIFO queue of pending notices, touched only on the UI thread, hence the unsynchronized lazy.
     */
    private val playList: LinkedList<LivingRoomMessageEvent<*>> by lazy(LazyThreadSafetyMode.NONE) {
        createPlayList()
    }
    /**
     * Newest timestamp accepted so far; playNextAnimation only plays queued notices no newer than
     * this.
     */
    private var lastTagTime = 0L
    /**
     * True from the moment a play chain is posted until stopPlaying; blocks a second chain in
     * onNoticeReceived.
     */
    private var isRunning = false
    var isRemoving: Boolean = false
    private var currentAnimator: ViewPropertyAnimator? = null

    /**
     * Any non-null notice is queued, but only a notice with a strictly newer timestamp can start
     * playback. It starts only when nothing is running and the notice is not older than the queue
     * head.
     */
    override fun onNoticeReceived(messageEvent: LivingRoomMessageEvent<*>?) {
        messageEvent?.apply {
            // Caps the queue at 5000 by dropping the oldest entry before appending.
            if (playList.size >= 5000) playList.poll()
            playList.add(this)
        }
        if (playList.size == 0) return
        messageEvent?.apply {
            val tag = timestamp
            // A notice with the same or an older timestamp stays queued but neither moves
            // lastTagTime nor starts playback.
            if (tag <= lastTagTime) return
            val peekTime = getPeekTime()
            LogUtil.info(
                "Bright.payChat",
                "show room prepare play animation isRunning=$isRunning, peekTime=$peekTime, tag=${tag}"
            )
            lastTagTime = tag
            // A head timestamp of 0 (empty queue or unset timestamp) never starts a chain.
            if (!isRunning && peekTime > 0 && tag >= peekTime) {
                // Drops any pending run so only one playRunnable is posted when the chain starts.
                removeCallbacks(playRunnable)
                isRunning = true
                post(playRunnable)
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        shouldDisplay = visible
    }

    companion object {
        /**
         * Scroll speed of 75 dp per second, converted to pixels with the system density.
         */
        private val animationSpeedPx = 75 * Resources.getSystem().displayMetrics.density

        private fun createPlayList(): LinkedList<LivingRoomMessageEvent<*>> {
            return LinkedList()
        }

        /**
         * Swallows exceptions from binding or adding a view so a bad notice does not crash the UI
         * thread.
         */
        private fun runPlayNext(layout: LivingShowStickyFrameLayout) {
            try {
                layout.playNextAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun startAnimation(
            view: LivingShowPayChatView,
            layout: LivingShowStickyFrameLayout,
            time: Long
        ) {
            // Puts the view just outside the leading edge: off the left side in RTL locales, at
            // the screen width otherwise.
            view.x = if (CommonUtil.isRtlLocale()) -1f * view.measuredWidth else CommonUtil.getScreenWidth(layout.context).toFloat()
            // The view must travel the screen width plus its own width at constant speed. Example:
            // density 2 gives 150 px/s, so screen 1080 and view 420 take 1500*1000/150 = 10000 ms.
            val duration =
                (CommonUtil.getScreenWidth(layout.context) + view.measuredWidth) * 1000L / animationSpeedPx
            LogUtil.info("Bright.payChat", "show room animation duration=$duration ")
            // The animator is kept so clearAll can cancel a scroll in progress.
            layout.currentAnimator = view
                .animate()
                .translationX(if (CommonUtil.isRtlLocale()) CommonUtil.getScreenWidth(layout.context).toFloat() else -1f * view.measuredWidth)
                .setInterpolator(LinearInterpolator())
                .withStartAction {
                    onAnimationStart(
                        view,
                        layout
                    )
                }
                .withEndAction { onAnimationEnd(layout, view, time) }
                .setDuration(duration.toLong())
                .apply { start() }
        }

        private fun onAnimationStart(
            view: LivingShowPayChatView,
            layout: LivingShowStickyFrameLayout
        ) {
            // The view was added INVISIBLE and is shown only now, after it has been positioned
            // off-screen.
            view.visibility = VISIBLE
            layout.vipRunningListener?.onRunningChanged(true)
        }

        private fun onAnimationEnd(
            layout: LivingShowStickyFrameLayout,
            view: LivingShowPayChatView,
            time: Long
        ) = view.apply {
            // Recycling returns the view to the pool that obtain draws from, so it must be
            // detached first.
            layout.removeView(this)
            LivingShowPayChatView.recycle(this)
            layout.scheduleNext(time)
        }
    }

    /**
     * Posts the next step instead of running it inline, so the next notice starts after the end
     * action returns.
     */
    private fun scheduleNext(time: Long) {
        postDelayed(playRunnable, 0)
    }

    private val playRunnable = Runnable { runPlayNext(this) }

    private fun getPeekTime(): Long = if (playList.isEmpty()) 0 else playList.peek()?.timestamp ?: 0

    /**
     * Each call plays at most one notice; the loop continues only through onAnimationEnd.
     */
    private fun playNextAnimation() {
        if (playList.isEmpty()) {
            stopIfNoChildren()
            return
        }
        val time = getPeekTime()
        // Holds back notices newer than lastTagTime; with no scrolling child left, playback stops
        // and isRunning is cleared.
        if (time > lastTagTime) {
            stopIfNoChildren()
            return
        }
        val messageEvent = playList.poll()

        val chatView = LivingShowPayChatView.obtain(context)
        LogUtil.info(
            "LivingShowStickyFrameLayout",
            "data.content=" + messageEvent?.data.toString()
        )
        val data = messageEvent?.data ?: return
        // Guardian rich-text notices, other rich-text notices and plain message notices each get
        // their own binding; other data types are added unbound.
        when (data) {
            is PayChatRichTextNotice -> {
                if (data.tOption.iIsGuardian == 1) {
                    chatView.bindGuardianChat(data)
                } else {
                    chatView.bindRichChat(data)
                }
            }
            is MessageNotice -> {
                chatView.bindNormalChat(data)
            }
        }
        chatView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        chatView.visibility = INVISIBLE
        // Mirrors the special icon in RTL so it faces the scroll direction.
        if (CommonUtil.isRtlLocale()) {
            chatView.layoutDirection = LAYOUT_DIRECTION_RTL
            chatView.findViewById<ImageView>(R.id.vip_special_icon).rotationY = 180f
        } else {
            chatView.layoutDirection = LAYOUT_DIRECTION_LTR
            chatView.findViewById<ImageView>(R.id.vip_special_icon).rotationY = 0f
        }
        addView(chatView)

        // Waits for the view's layout pass so measuredWidth is known before startAnimation
        // computes the start position and duration.
        chatView.post { startAnimation(chatView, this, time) }
    }

    private fun stopPlaying() {
        try {
            // Clears the flag before notifying, so the next newer notice can start a new chain.
            isRunning = false
            removeAllViews()
            vipRunningListener?.onRunningChanged(isRunning)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopIfNoChildren() {
        if (childCount <= 0) {
            stopPlaying()
        }
    }

    /**
     * Clears the queue, pending runs and views without calling vipRunningListener.
     */
    fun clearAll() {
        playList.clear()
        currentAnimator?.cancel()
        isRunning = false
        removeCallbacks(playRunnable)
        removeAllViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAll()
    }
}
