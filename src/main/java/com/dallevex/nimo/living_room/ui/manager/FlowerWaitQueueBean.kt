/*
 * A pending flower animation request, made up of a uid and its gift, held in FlowerGiftManager's
 * wait queue. Gift equality relies on GiftItem's own equals and hashCode.
 */
package com.dallevex.nimo.living_room.ui.manager

import com.calnorel.wup.nimobase.GiftItem

data class FlowerWaitQueueBean(
        val uid: Long,
        val giftItem: GiftItem
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowerWaitQueueBean) return false

        if (uid != other.uid) return false
        if (giftItem != other.giftItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + giftItem.hashCode()
        return result
    }
}
