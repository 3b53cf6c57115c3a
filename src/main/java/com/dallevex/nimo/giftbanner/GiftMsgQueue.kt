/*
 * Wraps a bounded LinkedBlockingQueue of gift banner events and merges repeats instead of queuing
 * them twice. addGift scans the pending events for one matching on count, combo score, sender,
 * gift id and recipient, and copies the new data into that match. Otherwise it records the initial
 * combo score and effect level and offers the event. Every public method except getQueue is
 * synchronized on the instance, and queueType only tags log lines.
 */
package com.dallevex.nimo.giftbanner

import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent
import com.dallevex.nimo.utils.LogUtil
import java.util.concurrent.LinkedBlockingQueue

class GiftMsgQueue(private val queueType: Int) {

    companion object

    @get:JvmName("pendingQueue")
    private var queue = LinkedBlockingQueue<PublicGiftBannerEvent>(1024)

    @Synchronized
    private fun isDuplicate(other: PublicGiftBannerEvent?, packet: PublicGiftBannerEvent?): Boolean {
        return other != null &&
                packet != null &&
                packet.count == other.count &&
                packet.comboScore == other.comboScore &&
                packet.senderUid == other.senderUid &&
                packet.propsItem.iGiftId == other.propsItem.iGiftId &&
                packet.recipientId == other.recipientId
    }

    @Synchronized
    fun addGift(packet: PublicGiftBannerEvent?): Boolean {
        // Events without a propsItem are rejected because the duplicate check reads their gift id.
        if (packet == null || packet.propsItem == null) return false
        for (pkt in queue) {
            if (isDuplicate(packet, pkt)) {
                //已存在相同礼物，用新礼物的数据更新
                pkt.cloneFromNew(packet)
                LogUtil.debugWithTag("dq-gift", "$queueType，addGift old exist")
                return true
            }
        }
        // Set only on the path that queues a new event, not when an existing one is updated.
        packet.initComboScore = packet.comboScore
        packet.initEffectLevel = packet.effectLevel
        if (!queue.offer(packet)) return false
        LogUtil.debugWithTag("dq-gift", "$queueType，addGift new offer ")
        return true
    }

    @Synchronized
    fun clear() {
        queue.clear()
    }

    /**
     * Returns the live queue itself without taking this object's lock; GiftBannerEventManager
     * iterates it directly.
     */
    fun getQueue(): LinkedBlockingQueue<PublicGiftBannerEvent> {
        return queue
    }

    @Synchronized
    fun peek(): PublicGiftBannerEvent? {
        return queue.peek()
    }

    @Synchronized
    fun poll(): PublicGiftBannerEvent? {
        return queue.poll()
    }

    @Synchronized
    fun remove(packet: PublicGiftBannerEvent?): Boolean {
        return queue.remove(packet)
    }

    @Synchronized
    fun size(): Int {
        return queue.size
    }
}
