/*
 * Pairs a gift resource URL with the path it is saved to, and gives value equality over both
 * fields.
 */
package com.dallevex.nimo.livingroom.manager.gift

import java.util.Objects

class GiftDownloadInfo(val giftUrl: String, val savePath: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftDownloadInfo) return false
        return giftUrl == other.giftUrl && savePath == other.savePath
    }

    override fun hashCode(): Int {
        return Objects.hash(giftUrl, savePath)
    }
}
