/*
 * Sorts incoming gift banner events into three GiftMsgQueue instances and hands them out one at a
 * time: gifts sent by the logged-in user, events with effect level 4 or more, and the rest.
 * addGift picks the queue, and a high-level event also drops matching entries from the normal
 * queue. pollNextGift and pollNextGiftByPriority read the queue sizes and poll from one queue, so
 * callers choose between two orderings. All queues live in this singleton, and clear empties all
 * three together.
 */
package com.dallevex.nimo.giftbanner

import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent
import com.dallevex.nimo.login.manager.UserMgr

object GiftBannerEventManager {

    //自己送礼物队列
    private val selfGiftQueue = GiftMsgQueue(10)
    //高级礼物队列
    private val highLevelGiftQueue = GiftMsgQueue(12)
    //普通礼物队列
    private val normalGiftQueue = GiftMsgQueue(11)

    /**
     * Returns false when no user info is loaded, so no gift reaches the self queue before login
     * data exists.
     */
    private fun isSelfSender(senderUid: Long): Boolean {
        val userInfo = UserMgr.getInstance().userInfo

        return if (UserMgr.getInstance().hasUserInfo() && userInfo != null) {
            userInfo.udbUserId != null && userInfo.udbUserId == senderUid
        } else false
    }

    /**
     * 礼物是否相同
     * @param other：原有礼物
     * @param packet：新礼物
     */
    private fun isSameGift(other: PublicGiftBannerEvent?, packet: PublicGiftBannerEvent?): Boolean {
        // Unlike GiftMsgQueue's duplicate check, comboScore is not compared, so events that differ
        // only in combo progress still count as the same gift.
        return packet != null &&
                other != null &&
                packet.senderUid == other.senderUid &&
                packet.count == other.count &&
                packet.propsItem.iGiftId == other.propsItem.iGiftId &&
                packet.recipientId == other.recipientId
    }

    private fun removeSimilarGifts(packet: PublicGiftBannerEvent?) {
        if (normalGiftQueue.size() > 0 && packet != null) {
            // Matches are collected first and removed after the loop, so the queue is not changed
            // while it is being iterated.
            val duplicates = arrayListOf<PublicGiftBannerEvent>()
            for (pkt in normalGiftQueue.getQueue()) {
                if (isSameGift(pkt, packet)) {
                    duplicates.add(pkt)
                }
            }
            if (duplicates.size > 0) {
                for (item in duplicates) {
                    normalGiftQueue.remove(item)
                }
            }
        }
    }

    fun addGift(packet: PublicGiftBannerEvent?) {
        if (packet != null) {
            if (isSelfSender(packet.senderUid)) {//自己的礼物
                selfGiftQueue.addGift(packet)
            } else if (packet.effectLevel >= 4) {
                highLevelGiftQueue.addGift(packet)
                try {
                    removeSimilarGifts(packet)
                } catch (e: Exception) {
                }

            } else {
                normalGiftQueue.addGift(packet)
            }
        }
    }

    fun clear() {
        normalGiftQueue.clear()
        highLevelGiftQueue.clear()
        selfGiftQueue.clear()
    }

    fun pollNextGift(): PublicGiftBannerEvent? {
        // Fixed order of self, then high-level, then normal, so a waiting self gift is always
        // served first.
        return when {
            selfGiftQueue.size() > 0 -> selfGiftQueue.poll()
            highLevelGiftQueue.size() > 0 -> highLevelGiftQueue.poll()
            normalGiftQueue.size() > 0 -> normalGiftQueue.poll()
            else -> null
        }
    }

    fun pollNextGiftByPriority(): PublicGiftBannerEvent? {
        val selfSize = selfGiftQueue.size()
        val specialSize = highLevelGiftQueue.size()
        val normalSize = normalGiftQueue.size()
        return when {
            // The self queue is served only when both other queues are empty. Sizes 2,1,3 poll the
            // high-level queue, and sizes 2,0,0 poll the self queue.
            selfSize > 0 && specialSize == 0 && normalSize == 0 -> selfGiftQueue.poll()
            // The high-level gift is taken from the head of its queue.
            specialSize > 0 -> highLevelGiftQueue.poll()
            normalSize > 0 -> normalGiftQueue.poll()
            else -> null
        }
    }


}
