/*
 * Returns ABShareContentHelper's default video share text and ignores the anchor id.
 */
package com.dallevex.nimo.share.utils

/**
 * 通用片场相关逻辑
 */
class VideoDefaultStrategy: ShareStrategy {
    override fun getShareContent(anchorId: Long): String {
        return ABShareContentHelper.instance.getVideoShareDefaultContent()
    }
}
