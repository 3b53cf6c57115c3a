/*
 * Always returns the fixed operation key; the anchor id is ignored.
 */
package com.dallevex.nimo.share.utils

/**
 * 直播间的操作按钮分享策略
 */
class OperationStrategy : ShareStrategy {
    override fun getShareContent(anchorId: Long):String {
        return ABShareContentHelper.instance.getOperationShareDot()
    }
}
