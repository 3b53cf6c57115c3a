package com.dallevex.nimo.event

import com.calnorel.wup.nimobase.GiftItem

/**
 * 没过滤的礼物事件
 */
class LivingNotFilterGiftEvent(val eventCode: Int, val gift: GiftItem, val recipientId: Long) {

}
