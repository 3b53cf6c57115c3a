/*
 * Chooses the owner or other clip video key by comparing the anchor id with the user.
 */
package com.dallevex.nimo.share.utils

/**
 * clip视频分享策略
 */
class ClipShareStrategy : ShareStrategy {
    override fun getShareContent(anchorId: Long):String {
        return ABShareContentHelper.instance.getClipVideoShareContent(anchorId)
    }
}
