/*
 * Schedules flower gift animations into a bounded set of reusable animator slots and tracks where
 * each audio seat sits on screen. acquireSlot picks a free or new slot index, or queues the
 * request and returns -1. obtainAnimator then hands out that slot's cleared animator, and
 * releaseAndPoll frees the slot and returns the next queued request. Separately, updateLocations
 * measures the seat views from the grid in order and maps each seated uid to its screen
 * coordinates for getSeatLocation. All of this state lives in the object and is shared by every
 * caller.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.animation.ValueAnimator
import android.os.Build
import android.util.ArrayMap
import android.widget.FrameLayout
import android.widget.GridView
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftItem
import huya.com.libcommon.R
import java.util.concurrent.LinkedBlockingQueue

object FlowerGiftManager {

    private var seatOffset: Int = 0
    private val uidLocations = ArrayMap<Long, IntArray>()
    private val seatLocations = ArrayList<IntArray>()

    /**
     * 默认队列长度
     */
    private val queueLimit: Int
        get() = when (val count = ABTestManager.getInstance().maxFlowerCount) {
            -1 -> when {
                // Re-evaluated on each read, so a changed test value applies at the next
                // acquireSlot. A value of -1 means the limit is picked by SDK level: 23 or lower
                // gives 2, 24 gives 4, 25 to 26 give 6, and anything newer gives 8.
                Build.VERSION.SDK_INT <= 23 -> 2
                Build.VERSION.SDK_INT <= 24 -> 4
                Build.VERSION.SDK_INT <= 26 -> 6
                else -> 8
            }
            else -> {
                count
            }
        }

    /**
     * 动画队列
     */
    private val animatorQueue = ArrayList<FlowerAnimatorQueueBean>()

    /**
     * 等待队列
     */
    private val waitQueue = LinkedBlockingQueue<FlowerWaitQueueBean>(100)

    /**
     * Holds the CommonUtil.isRtlLocale() result from the last measurement, so updateLocations can
     * detect a change in layout direction and re-measure.
     */
    private var isLtr = false

    private fun recordSeatLocation(index: Int, gvAudioSeat: GridView?) {
        if (gvAudioSeat == null || index < 0 || index >= gvAudioSeat.count) return
        // Appends only when index equals the current list size, so locations fill strictly in seat
        // order. A missing child view returns early and is retried on the next update.
        if (seatLocations.size != gvAudioSeat.count && index == seatLocations.size) {
            isLtr = CommonUtil.isRtlLocale()
            val firstChild = gvAudioSeat.getChildAt(index) ?: return
            val flLocation = firstChild.findViewById<FrameLayout>(R.id.fl_location)
            val flocation = IntArray(2)
            flLocation.getLocationOnScreen(flocation)
            seatLocations.add(flocation)
        }
    }

    /**
     * 获取可执行的动画
     */
    fun obtainAnimator(index: Int): ValueAnimator {
        val controllable = animatorQueue
        // A new slot is appended only once, so index must equal the current size, which is the
        // value acquireSlot returns for a new slot.
        if (index >= controllable.size) {
            val animator = ValueAnimator.ofFloat(0F, 1F)
            controllable.add(FlowerAnimatorQueueBean(animator, false))
        } else if (Build.VERSION.SDK_INT <= 23) {
            val animator = ValueAnimator.ofFloat(0F, 1F)
            val mEffectPlayerControllable = controllable[index]
            mEffectPlayerControllable.animator = animator
        } else if (Build.MODEL == "OPPO A73") {
            val animator = ValueAnimator.ofFloat(0F, 1F)
            val mEffectPlayerControllable = controllable[index]
            mEffectPlayerControllable.animator = animator
        }
        controllable[index].isFree = false
        val animator = controllable[index].animator
        // Listeners from the slot's previous use are cleared so that old callbacks don't fire for
        // the new animation.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        return animator
    }


    /**
     * 获取该用户麦位在屏幕上的坐标
     */
    fun getSeatLocation(uid: Long): IntArray {
        // Returns the stored array itself. An unknown uid gets a new [0, 0].
        return uidLocations[uid] ?: IntArray(2)
    }

    /**
     * 获取当前可执行的动画
     */
    fun acquireSlot(uid: Long, giftItem: GiftItem): Int {
        val mutableSet = animatorQueue
        var index = -1
        // The first free slot wins. For example, slots that are busy, free, free give index 1.
        for (i in 0 until mutableSet.size) {
            val item = mutableSet[i]
            if (item.isFree) {
                index = i
                break
            }
        }
        if (index == -1) {
            // When no slot is free, the queue grows only while under queueLimit, returning the
            // next index. At the limit the request waits and -1 is returned.
            if (animatorQueue.size < queueLimit) {
                index = animatorQueue.size
            }
        }
        if (index == -1) {
            // The queue holds at most 100 entries. When it is full, offer returns false and the
            // request is dropped.
            waitQueue.offer(FlowerWaitQueueBean(uid, giftItem))
        }
        return index
    }

    fun reset() {
        cancelAll()
        animatorQueue.clear()
    }

    fun cancelAll() {
        animatorQueue.forEach {
            it.animator.removeAllUpdateListeners()
            it.animator.removeAllListeners()
            it.animator.cancel()
            it.isFree = true
        }
        waitQueue.clear()
    }

    /**
     * 释放动画并取出等待队列中的下一个
     */
    fun releaseAndPoll(index: Int): FlowerWaitQueueBean? {
        // index must lie within animatorQueue, otherwise the list access throws.
        animatorQueue[index].isFree = true
        animatorQueue[index].animator.removeAllUpdateListeners()
        animatorQueue[index].animator.removeAllListeners()
        animatorQueue[index].animator.cancel()
        // Returns null when nothing is waiting.
        val poll = waitQueue.poll()
        return poll
    }

    /**
     * 设置偏移量
     */
    fun setSeatOffset(seatOffsetTemp: Int) {
        // Stores the given offset plus the dp20 dimension in pixels.
        seatOffset = seatOffsetTemp + ResourceUtils.getDimensionPixelSize(R.dimen.dp20)
    }
    /**
     * 记录并刷新数据
     */
    fun updateLocations(gvAudioSeat: GridView?) {
        val seats = LivingAudioManager.getInstance().seats
        if (gvAudioSeat == null || seats.size == 0) {
            return
        }
        // The direction has changed since the last measurement, so every seat position is measured
        // again.
        if (isLtr != CommonUtil.isRtlLocale()) {
            seatLocations.clear()
        }
        for (i in 0 until seats.size) {
            val vhuids = i
            recordSeatLocation(i, gvAudioSeat)
            val lUID = seats[i]?.let {
                // Empty seats (null or uid 0) and seats that have not been measured yet are
                // skipped.
                if (it.lUID == 0L || i >= seatLocations.size) {
                    null
                } else {
                    it
                }
            }?.lUID
            if (lUID == null) continue
            uidLocations[lUID] = seatLocations[vhuids]
        }
    }
}
