/*
 * Declares two calls on the "nimoui" servant that restrict a user's messages, forbidUserMessage
 * and lifBanUserMessage, each with its own Req/Rsp pair from nimobase.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.ForbidUserMessageReq
import com.calnorel.wup.nimobase.ForbidUserMessageRsp
import com.calnorel.wup.nimobase.LifBanUserMessageReq
import com.calnorel.wup.nimobase.LifBanUserMessageRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * The related block calls for the "xyzui" servant are declared in UserPrivilegeServiceNs.
 */
@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface UserPrivilegeServiceNimoUiNs {

    /**
     * Requires a non-null ForbidUserMessageReq.
     */
    @WupFunc("forbidUserMessage")
    fun forbidUserMessage(@Body req: ForbidUserMessageReq): Observable<ForbidUserMessageRsp>

    /**
     * Requires a non-null LifBanUserMessageReq.
     */
    @WupFunc("lifBanUserMessage")
    fun lifBanUserMessage(@Body req: LifBanUserMessageReq): Observable<LifBanUserMessageRsp>
}
