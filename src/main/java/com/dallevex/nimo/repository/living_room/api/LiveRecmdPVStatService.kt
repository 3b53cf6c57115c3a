/*
 * Declares one call on servant "xyzui" that sends a GetLiveRecmdPVStatReq as the @Body and emits a
 * GetLiveRecmdPVStatRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.liveRecmdPVStatServant.GetLiveRecmdPVStatReq
import com.calnorel.wup.liveRecmdPVStatServant.GetLiveRecmdPVStatRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Bound to WupProtocol and servant "xyzui", the same pair that BirthdayServiceNS and
 * GamePanelServiceNs use.
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface LiveRecmdPVStatService {

    /**
     * 获取视频流的PV数量
     * 包括 游戏/成年 直播间PV数
     */
    @WupFunc(value = "getLiveRecmdPVStat")
    fun getLiveRecmdPVStat(@Body req: GetLiveRecmdPVStatReq): Observable<GetLiveRecmdPVStatRsp>

}
