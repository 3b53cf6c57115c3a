/*
 * Uses the dynamically configured match key and ignores the anchor id.
 */
package com.dallevex.nimo.share.utils

/**
 * 主页赛事的分享策略
 */
class MainMatchStrategy : ShareStrategy {
    override fun getShareContent(anchorId: Long):String {
        return ABShareContentHelper.instance.getLiveRoomMatchContent()
    }
}
