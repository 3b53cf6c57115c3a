/*
 * Immutable holder for one gift id, compared and hashed by giftId through data-class equality.
 */
package com.dallevex.nimo.gift.bean

data class AnchorStickerGiftData(val giftId: Long)
