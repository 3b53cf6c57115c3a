/*
 * Declares the remote calls for follow status and for another anchor's follow and fan lists.
 * NS.get turns this interface into callable methods, and each request is sent as the body to the
 * servant and function named in the annotations.
 */
package com.dallevex.nimo.repository.living_room.api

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

@WupServant("nimojavaui")
@NSApi(WupProtocol::class)
interface FollowInfoService {

  @WupFunc("batchGetFollowStatusAndCount")
  fun batchGetFollowStatusAndCount(
    @Body followStatusReq: FollowStatusReq
  ): Observable<FollowStatusRsp>

  /**
   * Follow and fan lists share one request type and one response type, so only the function name
   * tells the two calls apart.
   */
  @WupFunc("getAnotherAnchorFollowList")
  fun getAnotherAnchorFollowList(
    @Body getAnchorFollowOrFanListReq: GetAnchorFollowOrFanListReq
  ): Observable<GetAnchorFollowOrFanListRsp>

  @WupFunc("getAnotherAnchorFanList")
  fun getAnotherAnchorFanList(
    @Body getAnchorFollowOrFanListReq: GetAnchorFollowOrFanListReq
  ): Observable<GetAnchorFollowOrFanListRsp>
}
