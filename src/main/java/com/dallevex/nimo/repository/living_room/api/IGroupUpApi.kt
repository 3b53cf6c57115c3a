/*
 * Declares one call on servant "nimosailui" that sends a QueryShareRewardReq as the @Body and
 * emits a QueryShareRewardRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimosailactivity.QueryShareRewardReq
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Uses the same protocol and servant pair as FortuneBagService and LiveHouseService.
 */
@NSApi(WupProtocol::class)
@WupServant("nimosailui")
interface IGroupUpApi {
    /**
     * 获取分享领取信息
     */
    @WupFunc("queryShareReward")
    fun queryShareReward(@Body req: QueryShareRewardReq): Observable<QueryShareRewardRsp>

}
