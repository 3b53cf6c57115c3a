/*
 * Main-thread Handler that periodically reports the remaining time of time-limited gifts in a
 * visible range. startCountDown copies the slice and posts one delayed WHAT_LOOP message per
 * unexpired item, with the delay picked from the time left until lAvailableEndTime. handleMessage
 * subtracts that delay from lAvailableRemainSec, notifies the listener and reschedules the pending
 * item with the same id, so each item keeps looping. The loop stops once the item leaves the
 * two-day window or cancelMessages removes every WHAT_LOOP message.
 */
package com.dallevex.nimo.gift

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.GiftItem

class GiftCountDowner : Handler(Looper.getMainLooper()) {
    private val pendingItems = ArrayList<GiftItem>()

    var listener: GiftCountDownListener? = null

    /**
     * Example: size 10, range 2..4 copies items 2, 3 and 4 (subList's end is exclusive, hence +1).
     * A negative, inverted or out-of-bounds range cancels messages but keeps the old pending
     * items.
     */
    fun startCountDown(data: List<GiftItem>, firstPosition: Int, lastPosition: Int) { //只扫描[firstPosition, lastPosition]区间的礼物
        cancelMessages()
        if (firstPosition in 0..lastPosition && lastPosition < data.size) {
            pendingItems.clear()
            pendingItems.addAll(data.subList(firstPosition, lastPosition + 1))
            scheduleActiveItems()
        }
    }

    /**
     * Queued messages stay; when they arrive the listener is null and no pending item matches, so
     * nothing is reported or rescheduled.
     */
    fun release() {
        pendingItems.clear()
        listener = null
    }

    private fun scheduleActiveItems() {
        val activeItems = ArrayList<GiftItem>()
        pendingItems.forEach {
            // Items whose end time has already passed are never scheduled.
            if (it != null && it.lAvailableEndTime > System.currentTimeMillis()) {
                activeItems.add(it)
            }
        }
        activeItems.forEach {
            scheduleItem(it)
        }
    }

    private fun scheduleItem(giftItem: GiftItem) {
        val diffTime = giftItem.lAvailableEndTime - System.currentTimeMillis()
        // The interval is recomputed from the clock on each reschedule: 30 min left gives 10 s, 5
        // h gives 5 min, 36 h gives 30 min, and 3 days posts nothing and is not rechecked.
        val priority = when {
            diffTime <= 0 -> noInterval
            diffTime < ONE_HOUR -> intervalShort
            diffTime < ONE_DAY -> intervalMedium
            diffTime < TWO_DAYS -> intervalLong
            else -> noInterval
        }
        if (priority != noInterval) {
            val message = obtainMessage()
            message.what = WHAT_LOOP
            val bundle = Bundle()
            bundle.putParcelable(KEY_GIFT_ITEM, giftItem)
            // The delay is stored so the handler knows how much time to subtract.
            bundle.putLong(KEY_PRIORITY, priority)
            message.data = bundle
            sendMessageDelayed(message, priority)
            LogUtil.info(TAG, "loopItem " + giftItem.iGiftId + " , priority: " + priority)
        }
    }

    fun cancelMessages() {
        removeMessages(WHAT_LOOP)
    }

    override fun handleMessage(msg: Message) {
        val data = msg.data
        if (data != null) {
            // Any failure, such as a failed cast, is swallowed and ends that item's loop.
            runCatching {
                val giftItem = data.get(KEY_GIFT_ITEM) as GiftItem
                val giftId = giftItem.iGiftId
                val priority = data.get(KEY_PRIORITY) as Long
                // Decrements by the delay in whole seconds (10000 ms gives 10 s) rather than
                // recomputing from the clock.
                giftItem.lAvailableRemainSec -= priority / 1000L
                val availableSec = giftItem.lAvailableRemainSec
                listener?.onCountDown(giftId, availableSec)
                // Rescheduling uses the pending copy, so an item dropped by a newer startCountDown
                // stops; with duplicate ids the first match wins.
                val item = pendingItems.firstOrNull {
                    it.iGiftId == giftId
                }
                if (item != null) scheduleItem(item)
            }
        }
    }

    interface GiftCountDownListener {
        fun onCountDown(iGiftId: Int, availableRemainSec: Long)
    }

    companion object {
        private const val WHAT_LOOP = 1000
        private const val KEY_GIFT_ITEM = "giftItem"
        private const val KEY_PRIORITY = "priority"
        private const val TAG = "GiftCountDowner"

        // 时间间隔策略：距离最后期限(0, 1h)每10秒更新一次,
        // [1h, 1d)每五分钟更新一次, [1d, 2d)每三十分钟更新一次,
        // 其余情况不更新
        private const val intervalShort = 10000L

        /**
         * 300,000 ms, i.e. five minutes.
         */
        private const val intervalMedium = 60000L * 5

        /**
         * 1,800,000 ms, i.e. thirty minutes.
         */
        private const val intervalLong = 60000L * 30L

        /**
         * Sentinel meaning no message is posted.
         */
        private const val noInterval = -1L

        private const val ONE_HOUR = 3600 * 1000L

        private const val ONE_DAY = ONE_HOUR * 24L

        private const val TWO_DAYS = ONE_DAY * 2
    }
}
