/*
 * Loads live-room rank lists from two backends and turns both into RankBean.Data.Rank entries.
 * fetchRank calls the Retrofit RankService and passes each response through validateRank.
 * fetchCurrentLiveRank calls the NS RankServiceNs and converts each CurrentLiveRankRsp into a new
 * CurrentRankBean, going through toCurrentRankBean and then fillRankBean.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.component.rank.repository.bean.FanCardBean
import com.dallevex.nimo.component.rank.repository.bean.RankBean
import com.dallevex.nimo.entity.transdown.UserLevelInfo
import com.dallevex.nimo.mine.ui.personal.bean.CurrentRankBean
import com.dallevex.nimo.repository.rank.request.RankRequest
import com.calnorel.wup.nimorank.CurrentLiveRankReq
import com.calnorel.wup.nimorank.CurrentLiveRankRsp
import huya.com.network.manager.RetrofitManager
import io.reactivex.Observable

class LivingRankModel {
    /**
     * Emits the bean only when data and data.ranks are both present; otherwise validateRank maps
     * it to null.
     */
    fun fetchRank(req: RankRequest): Observable<RankBean?> =
        RetrofitManager.get(RankService::class.java)
            .rank(req)
            .map { validateRank(it) }

    fun fetchCurrentLiveRank(req: CurrentLiveRankReq): Observable<CurrentRankBean> =
        (NS.get(RankServiceNs::class.java) as RankServiceNs)
            .retrieveCurrentLiveRank(req)
            .map { toCurrentRankBean(this, it) }

    fun fillRankBean(rsp: CurrentRankBean, currentLiveRankRsp: CurrentLiveRankRsp) {
        rsp.personalInfo = currentLiveRankRsp.personalInfo
        // Adds one Rank per source entry, in source order, after any entries already in
        // rsp.rankBean.data.ranks, so filling the same bean twice duplicates every entry.
        for (user in currentLiveRankRsp.ranks) {
            val rank = RankBean.Data.Rank()
            // fanCard and userLevelInfo are always created, so each Rank has non-null objects even
            // when the source entry lacks them; their fields are copied only when the source
            // provides them.
            rank.fanCard = FanCardBean()
            rank.userLevelInfo = UserLevelInfo()
            rank.avatarBoxUrl = user.avatarUrl
            rank.avatarUrl = user.avatarUrl
            rank.gender = user.gender
            rank.nickName = user.nickName
            rank.userId = user.userId
            rank.rank = user.rank.toInt()
            rank.udbUserId = user.udbUserId
            rank.consumption = user.score.toLong()
            rank.dynamicAvatarBoxUrl = user.dynamicAvatarBoxUrl
            if (user.fanCard != null) {
                rank.fanCard.badgeIcon = user.fanCard.badgeIcon
                rank.fanCard.badgeName = user.fanCard.badgeName
                rank.fanCard.level = user.fanCard.level
                rank.fanCard.leftBadgeIconV2 = user.fanCard.leftBadgeIconV2
            }
            rank.royalLevel = user.royalLevel
            val userLevelObject = user.userLevelInfo
            if (userLevelObject != null) {
                rank.userLevelInfo.level = userLevelObject.level
            }
            rsp.rankBean.data.ranks.add(rank)
        }
    }

    /**
     * Returns null when data is null or data.ranks is null; an empty ranks list still passes.
     */
    private fun validateRank(rankBean: RankBean): RankBean? =
        rankBean.takeIf { it.data?.ranks != null }

    private fun toCurrentRankBean(
        model: LivingRankModel,
        rsp: CurrentLiveRankRsp
    ): CurrentRankBean = CurrentRankBean().also {
        model.fillRankBean(it, rsp)
    }
}
