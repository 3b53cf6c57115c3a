/*
 * Declares one call on servant "nimoui" that sends an OpenLotteryRecordReq and emits an
 * OpenLotteryRecordRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.OpenLotteryRecordReq
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Shares WupProtocol with IGroupUpApi but targets servant "nimoui" rather than "nimosailui".
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface IGroupUpResultApi {
    /**
     * 查询开奖记录
     */
    @WupFunc("queryOpenLotteryRecord")
    fun queryOpenLotteryRecord(@Body req: OpenLotteryRecordReq): Observable<OpenLotteryRecordRsp>
}
