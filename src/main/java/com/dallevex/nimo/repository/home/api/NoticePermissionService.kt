/*
 * Declares the notice-permission reward call on WUP servant "nimoui", the only servant with that
 * name in these files.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.GetNoticePermissionRewardReq
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface NoticePermissionService {

  /**
   * Sends the request as the body; the Observable emits the reward response directly.
   */
  @WupFunc("getNoticePermissionReward")
  fun getNoticePermissionReward(@Body req: GetNoticePermissionRewardReq): Observable<GetNoticePermissionRewardRsp>

}
