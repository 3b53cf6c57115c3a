/*
 * Chooses the self or other personal-page key by comparing the anchor id with the user.
 */
package com.dallevex.nimo.share.utils

/**
 * 个人页分享策略
 */
class PersonalStrategy : ShareStrategy {
    override fun getShareContent(anchorId: Long):String {
        return ABShareContentHelper.instance.getPersonalPageShareContent(anchorId)
    }
}
