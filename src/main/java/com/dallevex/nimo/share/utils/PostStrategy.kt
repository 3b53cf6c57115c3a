/*
 * Adds a type-aware key lookup. Its inherited getShareContent still returns an empty string, so
 * callers must check for this class.
 */
package com.dallevex.nimo.share.utils

/**
 * 动态分享策略
 */
class PostStrategy : BaseShareStrategy() {
    fun getPostContent(anchorId:Long, dynamicType:Int): String {
        return ABShareContentHelper.instance.getPostShareContent(anchorId, dynamicType)
    }
}
