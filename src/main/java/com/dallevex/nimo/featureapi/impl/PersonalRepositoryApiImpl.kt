/*
 * Implements IPersonalRepository by delegating to the login, room, follow and reporting helpers.
 * This lets the personal module log in through third parties, check the current anchor, follow or
 * unfollow, and report likes. Its only logic of its own is mapping integer content types onto
 * LivingRoomUtil.ContentType and adapting the follow callback.
 */
package com.dallevex.nimo.featureapi.impl

import com.dallevex.nimo.IPersonalRepository
import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.repository.follow.model.FollowMgr
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PersonalRepositoryApiImpl : BaseFeatureApi(), IPersonalRepository {
    override fun thirdLogin(openType: OpenType): Observable<ThirdLoginResult> {
        return ThirdLoginUtil.getInstance().createLoginObservable(openType)
    }

    override fun invalidAnchorId(anchorId: Long): Boolean {
        return CheckRoomUtil.isNotCurrentAnchor(anchorId)
    }

    override fun getLivingRoomFrom(): String? {
        return LivingRoomManager.getInstance().normalizedPageTag
    }

    override fun followAnchor(
        anchorId: Long,
        roomId: Long,
        contentType: Int,
        from: String?,
        callback: Consumer<in FollowResult>?
    ): Disposable {
        // contentType 1, 2 and 3 map to LIVE, POST and VIDEO; every other value, including 0, maps
        // to OTHER. A null callback passes on as null. A non-null Consumer<in FollowResult> is
        // wrapped in a Consumer<FollowResult> that forwards each result, which is the exact type
        // followAnchor takes.
        return LivingRoomUtil.followAnchor(
            anchorId,
            roomId,
            when(contentType){
                2 -> LivingRoomUtil.ContentType.POST
                3 -> LivingRoomUtil.ContentType.VIDEO
                1 -> LivingRoomUtil.ContentType.LIVE
                else -> LivingRoomUtil.ContentType.OTHER
            },
            from,
            callback?.let { c -> Consumer<FollowResult> { c.accept(it) } }
        )
    }

    override fun unFollowAnchor(
        anchorId: Long,
        contentType:Int,
        from: String?,
        callback: Consumer<FollowResult>
    ): Disposable {
        // Uses the same content-type mapping as followAnchor, but here the callback is non-null
        // and is passed through without wrapping.
        return LivingRoomUtil.unFollowAnchor(anchorId,
            when(contentType){
                2 -> LivingRoomUtil.ContentType.POST
                3 -> LivingRoomUtil.ContentType.VIDEO
                1 -> LivingRoomUtil.ContentType.LIVE
                else -> LivingRoomUtil.ContentType.OTHER
            },
            from,
            callback)
    }

    /**
     * Not an override; returns FollowMgr's relationship and fan count stream for the given user
     * id.
     */
    fun getRelationShipAndFanCount(udbUserId: Long): Observable<GetRelationShipAndFanCountRsp?> {
        return FollowMgr.getRelationShipAndFanCount2(udbUserId)
    }

    override fun reportLike(pageId: Long?,value: Int) {
        // Reports under a fixed like-click key with the current user's udb id from UserMgr; a null
        // pageId is passed through as is.
        PersonalDataReport.reportPageStatus("usr/click/post/like",pageId,value,UserMgr.getInstance().getUdbUserId())
    }

}
