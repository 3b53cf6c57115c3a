/*
 * Default strategy that returns an empty key, which the builder reports as not ready.
 */
package com.dallevex.nimo.share.utils

/**
 * 分享内容策略的基类
 */
open class BaseShareStrategy : ShareStrategy {
    override fun getShareContent(anchorId: Long):String {
        return ""
    }
}
