/*
 * Chooses the owner or other replay key by comparing the anchor id with the user.
 */
package com.dallevex.nimo.share.utils

/**
 * 回放分享策略
 */
class ReplayShareStrategy : ShareStrategy {
    override fun getShareContent(anchorId:Long): String {
        return ABShareContentHelper.instance.getRecordPageShareContent(anchorId)
    }
}
