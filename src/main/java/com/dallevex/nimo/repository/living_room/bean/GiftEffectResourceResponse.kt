/*
 * Carries the HTTP status with a nullable eTag and a nullable GiftEffectResourceMd5List, both
 * assigned once in init.
 */
package com.dallevex.nimo.repository.living_room.bean

/**
 * 礼物特效列表响应数据
 */
class GiftEffectResourceResponse(val httpCode: Int, eTag: String?, giftList: GiftEffectResourceMd5List?) {
    val eTag: String?
    val giftList: GiftEffectResourceMd5List?

    init {
        this.eTag = eTag
        this.giftList = giftList
    }
}
