/*
 * Declares one RxJava call that sends a GetNoticePermissionRewardReq as the body to the
 * getNoticePermissionReward function of the nimoui servant and emits a
 * GetNoticePermissionRewardRsp.
 */
package com.dallevex.nimo.im.services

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

    @WupFunc("getNoticePermissionReward")
    fun getNoticePermissionReward(@Body req: GetNoticePermissionRewardReq)
            : Observable<GetNoticePermissionRewardRsp>

}
