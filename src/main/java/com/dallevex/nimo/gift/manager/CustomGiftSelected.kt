/*
 * Keeps per-gift counts in a plain in-memory map and keeps the selected custom gift in a shared
 * message-bus observable. Both the getter and the setter of selectedGift look up that observable
 * by the same key, so every reader sees the last value set. One lazily built, synchronized
 * instance is shared.
 */
package com.dallevex.nimo.gift.manager

import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.calnorel.wup.giftlist.CustomizeGiftInfo

class CustomGiftSelected {

    private val giftCounts = HashMap<Int, Int>()

    fun setGiftCount(giftId: Int, count: Int) {
        giftCounts[giftId] = count
    }

    fun getGiftCount(giftId: Int): Int {
        // A gift with no stored count reads as 1, not 0.
        return giftCounts[giftId] ?: 1
    }

    var selectedGift: CustomizeGiftInfo?
    get() {
        return  NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_custom_gift_select",CustomizeGiftInfo::class.java).value as CustomizeGiftInfo?
    }
    set(selectItem) {
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_custom_gift_select",CustomizeGiftInfo::class.java).value = selectItem
    }

    companion object {
        val instance : CustomGiftSelected by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            CustomGiftSelected()
        }
    }
}
