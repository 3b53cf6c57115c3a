package com.dallevex.nimo.gift.bean

import com.calnorel.wup.nimobase.GiftItem

/**
 * <pre>
 * Desc： 升级礼物信息
 * </pre>
 */
data class UpgradeGiftInfo(val newGiftItem: GiftItem, val oldGiftItem: GiftItem)
