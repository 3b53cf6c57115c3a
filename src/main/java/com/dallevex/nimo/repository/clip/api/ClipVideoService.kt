/*
 * Declares clip-related remote calls on the nimojavaui servant, each bound by @WupFunc to a remote
 * function name and returning its response as an Observable.
 */
package com.dallevex.nimo.repository.clip.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.UserClipReq
import com.calnorel.wup.nimo_buss.UserClipSwitchRsp
import com.calnorel.wup.nimo_buss.UserRecordSwitchReq
import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 切片视频 服务Taf接口
 *
 */
@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface ClipVideoService {
    /**
     * The call goes to userClipAnchor; the annotation string, not the Kotlin method name, picks
     * the remote function.
     */
    @WupFunc("userClipAnchor")
    fun getClipSwitch(@Body req: UserClipReq): Observable<UserClipSwitchRsp>

    @WupFunc("getUserRecordSwitch")
    fun getUserRecordSwitch(@Body req: UserRecordSwitchReq): Observable<UserRecordSwitchRsp>

    /*
    * 主播是否被禁止剪辑的查询
    * */
    @WupFunc("getBanUserClip")
    fun getBanUserClip(@Body req: UserClipReq): Observable<UserClipSwitchRsp>

}
