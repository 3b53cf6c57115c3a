/*
 * Declares two anchor check-in calls on servant "xyzui". One performs the check-in with an
 * AnchorCheckInReq and the other reads today's check-in data with a GetAnchorCheckInReq, each
 * emitting its response through an Observable.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.checkinservant.AnchorCheckInReq
import com.calnorel.wup.checkinservant.AnchorCheckInRsp
import com.calnorel.wup.checkinservant.GetAnchorCheckInReq
import com.calnorel.wup.checkinservant.GetAnchorCheckInRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Both methods take their request and response types from the checkinservant package.
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IMixiLiveSendGiftServiceNs {
    // ANCHOR

    /**
     * 主播直播房间签到
     */
    @WupFunc("anchorCheckin")
    fun anchorCheckin(@Body req: AnchorCheckInReq): Observable<AnchorCheckInRsp>

    /**
     * 获取今天主播签到信息
     */
    @WupFunc("getAnchorCheckin")
    fun getAnchorCheckin(@Body req: GetAnchorCheckInReq): Observable<GetAnchorCheckInRsp>

}
