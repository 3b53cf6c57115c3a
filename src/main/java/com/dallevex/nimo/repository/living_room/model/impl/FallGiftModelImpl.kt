/*
 * Wraps two FallGiftService calls for a live room's falling gift. getFallGiftInfo fetches the
 * start info for a room, and sendFallGift requests the award for one fall gift id in that room.
 * Both build a fresh request that carries RepositoryUtil.buildUserId() and the room id. Both then
 * return the service Observable with the same io and main-thread scheduling.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.FallGiftService
import com.dallevex.nimo.repository.living_room.model.IFallGiftModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardReq
import com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoReq
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 直播间掉落礼物 FallGiftServant
 */
class FallGiftModelImpl: IFallGiftModel {

    /**
     * 获取掉落的礼物基础信息请求
     */
    override fun getFallGiftInfo(roomId: Long): Observable<GetFallGiftStartInfoRsp>{
        val getFallGiftReq = GetFallGiftStartInfoReq()
        getFallGiftReq.tUserId = RepositoryUtil.buildUserId()
        getFallGiftReq.lRoomId = roomId
        // The request runs on Schedulers.io() and the response arrives on the Android main thread,
        // so subscribers may update views directly.
        return NS
                .get(FallGiftService::class.java)
                .getFallGiftStartInfo(getFallGiftReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取掉落礼物奖励请求
     */
    override fun sendFallGift(
        roomId: Long,
        fallGiftId: Int
    ): Observable<GetFallGiftAwardRsp>{
        // Unlike the info request, the award request also carries iFallGiftId. roomId and
        // fallGiftId are passed through without any check.
        val getFallGiftAwardReq = GetFallGiftAwardReq()
        getFallGiftAwardReq.tUserId = RepositoryUtil.buildUserId()
        getFallGiftAwardReq.lRoomId = roomId
        getFallGiftAwardReq.iFallGiftId = fallGiftId
        // Scheduling matches getFallGiftInfo: subscription runs on Schedulers.io(), and results
        // and errors arrive on the main thread.
        return NS
                .get(FallGiftService::class.java)
                .getFallGiftAward(getFallGiftAwardReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
