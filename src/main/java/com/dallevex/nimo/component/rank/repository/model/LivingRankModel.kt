/*
 * Fetches rank data in two ways. A Retrofit call passes its RankBean through only when it carries
 * data and ranks, and an NS call's CurrentLiveRankRsp is converted into a CurrentRankBean. The
 * conversion copies the personal info and turns each user rank entry into a RankBean.Data.Rank
 * appended to the bean's rank list.
 */
package com.dallevex.nimo.component.rank.repository.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.component.rank.repository.api.RankService
import com.dallevex.nimo.component.rank.repository.api.RankServiceNs
import com.dallevex.nimo.mine.ui.personal.bean.CurrentRankBean
import com.dallevex.nimo.component.rank.repository.bean.FanCardBean
import com.dallevex.nimo.component.rank.repository.bean.RankBean
import com.dallevex.nimo.component.rank.repository.request.RankRequest
import com.dallevex.nimo.entity.transdown.UserLevelInfo
import com.calnorel.wup.nimorank.CurrentLiveRankReq
import com.calnorel.wup.nimorank.CurrentLiveRankRsp
import huya.com.network.manager.RetrofitManager
import io.reactivex.Observable

class LivingRankModel {

    fun getRank(req: RankRequest): Observable<RankBean?> {
        val observable: Observable<RankBean> = RetrofitManager.get(RankService::class.java).rank(req)
        return observable.map(this::filterValidRank)
    }

    /**
     * Returns null when either data or its ranks list is missing, and otherwise returns the same
     * bean unchanged.
     */
    private fun filterValidRank(rankBean: RankBean): RankBean? {
        return if (rankBean.data == null || rankBean.data.ranks == null) {
            null
        } else rankBean
    }

    fun getCurrentLiveRank(req: CurrentLiveRankReq): Observable<CurrentRankBean> {
        val observable: Observable<CurrentLiveRankRsp> =
                NS.get(RankServiceNs::class.java).retrieveCurrentLiveRank(req)
        // Each response is mapped into a fresh bean, so ranks never accumulate across emissions.
        return observable.map { o: CurrentLiveRankRsp -> toCurrentRankBean(o) }
    }

    private fun toCurrentRankBean(rsp: CurrentLiveRankRsp): CurrentRankBean {
        val rankBean = CurrentRankBean()
        fillCurrentRank(rankBean, rsp)
        return rankBean
    }

    /**
     * Appends to rsp.rankBean.data.ranks rather than replacing it. That list must already exist,
     * and a second call on the same bean duplicates every entry.
     */
    fun fillCurrentRank(rsp: CurrentRankBean, currentLiveRankRsp: CurrentLiveRankRsp) {
        rsp.personalInfo = currentLiveRankRsp.personalInfo
        for (userRankInfo in currentLiveRankRsp.ranks) {
            val rank = RankBean.Data.Rank()
            // The fan card and level holders are always created, so they stay non-null even when
            // the source omits them, keeping their default values.
            rank.fanCard = FanCardBean()
            rank.userLevelInfo = UserLevelInfo()
            rank.avatarBoxUrl = userRankInfo.avatarUrl
            rank.avatarUrl = userRankInfo.avatarUrl
            rank.gender = userRankInfo.gender
            rank.nickName = userRankInfo.nickName
            rank.userId = userRankInfo.userId
            // The rank is converted with toInt(), and score becomes consumption via toLong().
            rank.rank = userRankInfo.rank.toInt()
            rank.udbUserId = userRankInfo.udbUserId
            rank.consumption = userRankInfo.score.toLong()
            rank.dynamicAvatarBoxUrl = userRankInfo.dynamicAvatarBoxUrl
            if (null != userRankInfo.fanCard) {
                rank.fanCard.badgeIcon = userRankInfo.fanCard.badgeIcon
                rank.fanCard.badgeName = userRankInfo.fanCard.badgeName
                rank.fanCard.level = userRankInfo.fanCard.level
                rank.fanCard.leftBadgeIconV2 = userRankInfo.fanCard.leftBadgeIconV2
            }
            rank.royalLevel = userRankInfo.royalLevel
            if (userRankInfo.userLevelInfo != null) {
                rank.userLevelInfo.level = userRankInfo.userLevelInfo.level
            }
            rank.setIsMystery(userRankInfo.isMystery)

            rsp.rankBean.data.ranks.add(rank)
        }
    }
}
