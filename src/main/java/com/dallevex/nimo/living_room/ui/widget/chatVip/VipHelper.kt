/*
 * Shows queued chat messages one at a time in a sticky container, sliding each new item in and the
 * previous one out, then dismissing the container once nothing is due. enqueue buffers messages,
 * and prepareAnimation records the newest timestamp in lastTime. When playback is idle and the
 * queue head is due, prepareAnimation posts playRunnable to the handler. playNext shows the head
 * through showItem, and the end of showItem's animation schedules the next playNext after a delay,
 * so the cycle repeats on the handler. It stops when the queue is empty or its head is newer than
 * lastTime: animateDismiss then runs, and onAnimationFinished clears isRunning.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.impl.chatVip.AbsStickyHelper
import com.dallevex.nimo.impl.chatVip.ISticky
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingRoomChatViewHolder
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

import huya.com.libcommon.CommonApplication

import java.util.LinkedList

class VipHelper : AbsStickyHelper() {
    /**
     * Built once by setupStickyHolder and rebound to every message, so a single item view moves in
     * and out of the container.
     */
    private var currentHolder: RecyclerView.ViewHolder? = null
    /**
     * Taken from the first prepareAnimation call only; later calls with another adapter do not
     * replace it.
     */
    private var adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * Handler() binds to the Looper of the thread that first reads this property, so every posted
     * playRunnable runs on that thread; the lazy init takes no lock.
     */
    private val handler by lazy(LazyThreadSafetyMode.NONE) { Handler() }
    private val messageQueue by lazy(LazyThreadSafetyMode.NONE) { LinkedList<LivingRoomMessageEvent<*>>() }
    /**
     * Newest timestamp passed to prepareAnimation; a queued message is due once its timestamp is
     * at or below this value.
     */
    private var lastTime: Long = 0
    /**
     * Set when playback is posted and cleared by onAnimationFinished, so prepareAnimation does not
     * post a second run while one is active.
     */
    private var isRunning = false
    /**
     * Held with the two sets below so reset can cancel whatever is in flight.
     */
    private var translateAnimator: ObjectAnimator? = null
    private var showAnimatorSet: AnimatorSet? = null
    private var dismissAnimatorSet: AnimatorSet? = null
    private var dismissListener: DismissListener? = null
    private var vipRunningListener: VipRunningListener? = null

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    fun setVipRunningListener(listener: VipRunningListener?) {
        vipRunningListener = listener
    }

    /**
     * Ends a run left open, so the next message can start a new one. Leaves lastTime and
     * currentHolder as they are.
     */
    fun reset() {
        messageQueue.clear()
        // Listeners are removed before cancel because cancelling a started animator also calls
        // onAnimationEnd, which would run clearAndShowItem and show the next item.
        translateAnimator?.removeAllListeners()
        translateAnimator?.cancel()
        showAnimatorSet?.cancel()
        dismissAnimatorSet?.cancel()
        // When the dismiss set was running, cancelling it reaches its end listener, which already
        // calls onAnimationFinished and clears isRunning, so this check avoids a second call.
        if (isRunning) {
            onAnimationFinished()
        }
        // Done last so the runnable that onAnimationFinished has just posted, and any delayed one
        // from scheduleNext, cannot restart playback.
        handler.removeCallbacks(playRunnable)
    }

    fun setItemVisibility(holder: RecyclerView.ViewHolder?, visibility: Int) {
        holder?.itemView?.visibility = visibility
    }

    fun enqueue(msg: LivingRoomMessageEvent<*>?) {
        msg?.let {
            // At 5000 queued messages the oldest is dropped before the add, so the queue never
            // holds more than 5000.
            if (messageQueue.size >= 5000) {
                messageQueue.poll()
            }
            messageQueue.add(it)
        }
    }

    /**
     * 记录最新消息时间，队首消息到期时开始播放
     */
    fun prepareAnimation(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, message: LivingRoomMessageEvent<*>?) {
        if (this.adapter == null) {
            this.adapter = adapter
        }
        message?.let {
            // With no container or an empty queue nothing starts, and lastTime is not updated
            // either.
            if (null == container || 0 == messageQueue.size) {
                return
            }
            val tag = it.timestamp
            LogUtil.info("Bright.payChat","game room prepare play animation isRunning=$isRunning, peekTime=${peekTime()}, tag=$tag")
            // Older or repeated timestamps are ignored, so lastTime only grows.
            if (tag > lastTime) {
                lastTime = tag
                val time = peekTime()
                // Example: lastTime 100, head at 90, new message at 120; lastTime becomes 120, and
                // since 120 >= 90 and no run is active, playback is posted. A head timestamp of 0
                // never starts a run here.
                if (!isRunning && time > 0 && tag >= time) {
                    isRunning = true
                    handler.post(playRunnable)
                }
            }
        }
    }

    private fun peekTime(): Long {
        // 0 stands for both an empty queue and a head without a timestamp.
        return if (messageQueue.isEmpty()) 0 else messageQueue.peek()?.timestamp?:0
    }

    private val playRunnable = Runnable {
        // The catch keeps an exception from leaving the handler callback; the cycle then waits
        // until something posts the runnable again.
        try {
            playNext()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun playNext() {
        if (messageQueue.isEmpty()) {
            animateDismiss()
            return
        }

        messageQueue.peek()?.let {
            // Only messages at or below lastTime are shown; a newer head makes the current item
            // dismiss instead.
            if (it.timestamp <= lastTime) {
                val time = it.timestamp
                val msg = messageQueue.poll()
                setupStickyHolder(adapter as ISticky?)
                val holder = currentHolder
                if (null == holder || null == container) {
                    return
                }
                isRunning = true
                // An item already on screen first slides up by its own height over 280 ms, and its
                // end listener swaps in the new one. An empty container takes the first-show path
                // instead.
                if (container!!.childCount > 0) {
                    container!!.getChildAt(0)?.let {
                        translateAnimator =
                            ObjectAnimator.ofFloat(
                                it,
                                "translationY",
                                0f,
                                -it.measuredHeight.toFloat()
                            )
                    }
                    translateAnimator?.duration = 280
                    translateAnimator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                            clearAndShowItem(time, holder, msg)
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    translateAnimator?.start()
                } else {
                    showItem(time, holder, msg, true)

                }
            } else {
                animateDismiss()
            }
        }
    }

    private fun setupStickyHolder(helper: ISticky?) {
        if (null == currentHolder && null != helper && null != container) {
            val holder = helper.createHolder(container!!)
            // The item view must already carry LinearLayout.LayoutParams; otherwise this cast
            // throws and the catch in playRunnable ends the step.
            val layoutParams = holder?.itemView?.layoutParams as LinearLayout.LayoutParams
            val horizontalMargin = DensityUtil.dip2px(CommonApplication.getContext(), 12f)
            val verticalMargin = DensityUtil.dip2px(CommonApplication.getContext(), 8f)
            layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
            (holder as? LivingRoomChatViewHolder)?.setSelected(true)
            currentHolder = holder
        }
    }

    private fun clearAndShowItem(time: Long, holder: RecyclerView.ViewHolder, msg: LivingRoomMessageEvent<*>) {
        try {
            // Clearing the container detaches the reused holder's itemView, which must have no
            // parent before showItem adds it again.
            container?.removeAllViews()
            showItem(time, holder, msg, false)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun showItem(
        time: Long,
        holder: RecyclerView.ViewHolder,
        msg: LivingRoomMessageEvent<*>,
        isFirstTime: Boolean
    ) {
        try {
            container?.let {container->
                if (null != adapter && adapter is ISticky) {
                    (adapter as ISticky).bindHolder(holder, msg)
                }
                container.addView(holder.itemView)
                //初始隐藏以获取item高度
                setItemVisibility(holder, View.INVISIBLE)
                container.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // Slides up from one item height below its place to rest.
                val itemTranslateAnimator =
                    ObjectAnimator.ofFloat(
                        holder.itemView,
                        "translationY",
                        holder.itemView.measuredHeight.toFloat(),
                        0f
                    )
                val itemAlphaAnimator =
                    ObjectAnimator.ofFloat(holder.itemView, "alpha", 0.3f, 1f)
                itemTranslateAnimator.duration = 450
                itemAlphaAnimator.duration = 450
                itemTranslateAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        setItemVisibility(holder, View.VISIBLE)
                        // Running listeners hear true on every item shown, not only the first.
                        vipRunningListener?.onRunningChanged(isRunning = true)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // The end of the item slide drives the cycle: scheduleNext posts the next
                        // playNext.
                        scheduleNext(time)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }
                })

                showAnimatorSet = AnimatorSet()
                if (isFirstTime) {
                    val containerAlphaAnimator =
                        ObjectAnimator.ofFloat(container, "alpha", 0f, 1f)
                    val containerTranslateAnimator = ObjectAnimator.ofFloat(
                        container,
                        "translationY",
                        -container.measuredHeight.toFloat(), 0f
                    )
                    // AnimatorSet.setDuration applies to every child, so on first show all four
                    // run 640 ms. The item pair starts 400 ms in, while the container fades in and
                    // drops from one container height above.
                    showAnimatorSet?.duration = 640
                    itemTranslateAnimator.startDelay = 400
                    itemAlphaAnimator.startDelay = 400
                    showAnimatorSet?.playTogether(
                        itemTranslateAnimator,
                        itemAlphaAnimator,
                        containerAlphaAnimator,
                        containerTranslateAnimator
                    )
                } else {
                    // Later items keep their own 450 ms, with no container animation.
                    showAnimatorSet?.playTogether(itemTranslateAnimator, itemAlphaAnimator)
                }
                showAnimatorSet?.start()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun onAnimationFinished() {
        try {
            isRunning = false
            container?.removeAllViews()
            // Messages that became due during the dismiss start a new run from here; with an empty
            // queue, playNext reaches animateDismiss, which returns on the now empty container.
            handler.post(playRunnable)
            vipRunningListener?.onRunningChanged(isRunning = false)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun scheduleNext(lastTime: Long) {
        // Example: shown message at 90, lastTime now 120; a newer message arrived meanwhile, so
        // the next one follows after 2500 ms. With no newer message the wait is 3000 ms.
        handler.postDelayed(playRunnable, if (lastTime < this.lastTime) 2500 else 3000)
    }

    private fun animateDismiss() {
        try {
        if (null == container || container!!.childCount <= 0) {
            return
        }
        container?.let {container->
            container.getChildAt(0)?.let { child->
                (child.findViewById<TextView>(R.id.content))?.let {
                    // The content text is cut to two lines with an ellipsis before it slides out.
                    it.ellipsize = TextUtils.TruncateAt.END
                    it.maxLines = 2
                }

                val v: View = child
                val translateAnimator =
                    ObjectAnimator.ofFloat(v, "translationY", 0f, -child.measuredHeight.toFloat())
                translateAnimator.duration = 640
                val alphaAnimator = ObjectAnimator.ofFloat(container, "alpha", 1f, 0f)
                val containerTranslateAnimator = ObjectAnimator.ofFloat(
                    container,
                    "translationY",
                    0f, -container.measuredHeight.toFloat()
                )
                val startDelay: Long = 320
                alphaAnimator.startDelay = startDelay
                containerTranslateAnimator.startDelay = startDelay

                dismissAnimatorSet = AnimatorSet()
                dismissAnimatorSet?.playTogether(
                    translateAnimator,
                    alphaAnimator,
                    containerTranslateAnimator
                )
                // This 740 ms overrides the 640 set above for all three children; the container
                // fade and slide begin 320 ms in.
                dismissAnimatorSet?.duration = 740
                dismissAnimatorSet?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        dismissListener?.onStart()
                    }

                    // The listener hears onDismiss then onFinish before onAnimationFinished clears
                    // the container and posts the next check.
                    override fun onAnimationEnd(animation: Animator) {
                        dismissListener?.onDismiss()

                        dismissListener?.onFinish()

                        onAnimationFinished()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                dismissAnimatorSet?.start()
            }
        }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    interface DismissListener {
        fun onStart()
        fun onDismiss()
        fun onFinish()
    }

    interface VipRunningListener {
        fun onRunningChanged(isRunning: Boolean)
    }

    companion object
}
