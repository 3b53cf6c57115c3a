/*
 * Uses the configured live-room default key and ignores the anchor id.
 */
package com.dallevex.nimo.share.utils

/**
 * 直播间分享策略
 */
class RoomShareStrategy : ShareStrategy {
    override fun getShareContent(anchorId: Long):String {
        return ABShareContentHelper.instance.getLiveRoomDefaultContent()
    }
}
