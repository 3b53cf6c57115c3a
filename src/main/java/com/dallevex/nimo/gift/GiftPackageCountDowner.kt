/*
 * Main-thread Handler that counts down backpack package gifts, using the first subPackageGiftViews
 * entry's timeLeft as milliseconds remaining. startCountDown replaces all pending items and posts
 * a delayed WHAT_LOOP message for each one with positive time left. handleMessage subtracts the
 * delay from timeLeft, passes the new value to the listener and reschedules the matching pending
 * item. cancelMessages stops every loop at once because all messages share one what code.
 */
package com.dallevex.nimo.gift

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dallevex.nimo.gift.bean.PackageBean.DataBean.PackageGiftInfosViewsBean
import com.dallevex.nimo.utils.LogUtil

class GiftPackageCountDowner : Handler(Looper.getMainLooper()) {
    private val pendingItems = ArrayList<PackageGiftInfosViewsBean>()

    var listener : GiftCountDownListener? = null

    private fun scheduleActiveItems() {
        val activeItems = ArrayList<PackageGiftInfosViewsBean>()
        pendingItems.forEach {
            // Only items with a non-empty sub list and positive timeLeft on its first entry are
            // scheduled.
            if(it.subPackageGiftViews != null &&it.subPackageGiftViews.size > 0 && it.subPackageGiftViews[0].timeLeft > 0L){
                activeItems.add(it)
            }
        }
        activeItems.forEach {
            scheduleItem(it)
        }
    }

    private fun scheduleItem(giftItem: PackageGiftInfosViewsBean) {
        val subPackageGiftViews = giftItem.subPackageGiftViews ?: return
        val item = subPackageGiftViews[0] ?: return
        // Compared against millisecond thresholds; e.g. 7,200,000 (2 h) selects the five-minute
        // interval.
        val diffTime = item.timeLeft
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
            // The item goes in as Serializable.
            bundle.putSerializable(KEY_GIFT_ITEM, giftItem)
            bundle.putLong(KEY_PRIORITY, priority)
            message.data = bundle
            sendMessageDelayed(message, priority)
            LogUtil.info(TAG, "loopItem " + giftItem.giftId + " , priority: " + priority)
        }
    }

    /**
     * No range filtering: every supplied item becomes pending.
     */
    fun startCountDown(data: List<PackageGiftInfosViewsBean>) {
        cancelMessages()
        pendingItems.clear()
        pendingItems.addAll(data)
        scheduleActiveItems()
        LogUtil.debugWithTag(TAG, "begin")
    }

    fun cancelMessages() {
        LogUtil.debugWithTag(TAG, "stop")
        removeMessages(WHAT_LOOP)
    }

    override fun handleMessage(msg: Message) {
        val data = msg.data
        if (data != null) {
            // Any failure is swallowed and ends that item's loop.
            runCatching {
                val giftItem = data.get(KEY_GIFT_ITEM) as PackageGiftInfosViewsBean
                val giftId = giftItem.giftId
                val priority = data.get(KEY_PRIORITY) as Long
                val item = giftItem.subPackageGiftViews[0]
                // Subtracts the full delay in milliseconds, e.g. 600,000 becomes 590,000 after a
                // 10 s tick.
                item.timeLeft = item.timeLeft - priority
                val availableSec = giftItem.subPackageGiftViews[0].timeLeft
                listener?.onCountDown(giftId, availableSec)
                // Reschedules from the pending list by giftId; the first match wins.
                val packageBean = pendingItems.firstOrNull {
                    it.giftId ==giftId
                }
                if (packageBean != null) scheduleItem(packageBean)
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
        private const val TAG = "GiftPackageCountDowner"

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
