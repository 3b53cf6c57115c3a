/*
 * Chooses the self or other schedule key by comparing the anchor id with the user.
 */
package com.dallevex.nimo.share.utils

/**
 * 个人页直播日程分享策略
 */
class PersonalScheduleStrategy : ShareStrategy {
    override fun getShareContent(anchorId: Long):String {
        return ABShareContentHelper.instance.getPersonalPageScheduleShareContent(anchorId)
    }
}
