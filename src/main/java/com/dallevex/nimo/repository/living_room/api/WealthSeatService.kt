/*
 * Declares the wealth-seat calls over WUP: starting the activity, ending it, and fetching its
 * detail info. The start and end calls repeat in @WupFunc the same servant that the interface
 * already sets. Their request and reply types also come from a different package than those of the
 * detail call. Each call returns an RxJava Observable of its reply.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.EndWealthSeatActivityReq
import com.calnorel.wup.nimobase.EndWealthSeatActivityRsp
import com.calnorel.wup.nimobase.StartWealthSeatActivityReq
import com.calnorel.wup.nimobase.StartWealthSeatActivityRsp
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoReq
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface WealthSeatService {
    /**
     *  启动财富爵位活动
     */
    @WupFunc(value = "startWealthSeatActivity", servant = "nimoui")
    fun startWealthSeatActivity(req:StartWealthSeatActivityReq):Observable<StartWealthSeatActivityRsp>

    /**
     * 结束财富爵位活动
     */
    @WupFunc(value = "endWealthSeatActivity", servant = "nimoui")
    fun endWealthSeatActivity(req:EndWealthSeatActivityReq):Observable<EndWealthSeatActivityRsp>

    /**
     * 获取财富爵位详情
     */
    @WupFunc("getWealthSeatDetailInfo")
    fun getWealthSeatDetailInfo(@Body tReq : GetWealthSeatDetailInfoReq) : Observable<GetWealthSeatDetailInfoRsp>

}
