/*
 * Contract for producing share text for an anchor id, chosen per share type by
 * ShareStrategyFactory.
 */
package com.dallevex.nimo.share.utils

/**
 * 获取分享信息
 */
interface ShareStrategy {
    fun getShareContent(anchorId: Long): String
}
