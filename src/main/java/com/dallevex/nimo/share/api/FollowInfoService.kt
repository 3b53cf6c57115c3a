/*
 * Declares remote calls that check follow status and fetch another anchor's fan and follow lists.
 * Each call takes a request object as its body and returns an RxJava Observable of the matching
 * response.
 */
package com.dallevex.nimo.share.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.FollowStatusReq
import com.calnorel.wup.nimo_buss.FollowStatusRsp
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListReq
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * All three calls go to the "nimojavaui" servant. The fan-list and follow-list calls share one
 * request type and one response type, and differ only in the remote function name.
 */
@WupServant("nimojavaui")
@NSApi(WupProtocol::class)
interface FollowInfoService {

    /**
     * 批量查询自己是否关注某些人
     */
    @WupFunc("batchGetFollowStatusAndCount")
    fun batchGetFollowStatusAndCount(@Body req: FollowStatusReq): Observable<FollowStatusRsp>

    // 获取别人的粉丝列表
    @WupFunc("getAnotherAnchorFanList")
    fun getAnotherAnchorFanList(@Body req: GetAnchorFollowOrFanListReq): Observable<GetAnchorFollowOrFanListRsp>

    // 获取别人的关注列表
    @WupFunc("getAnotherAnchorFollowList")
    fun getAnotherAnchorFollowList(@Body req: GetAnchorFollowOrFanListReq): Observable<GetAnchorFollowOrFanListRsp>

}
