/*
 * Declares the remote push endpoints, which are reached through NS using the WUP protocol on
 * servant "nimojavaui". bindUserMap and unbindUserMap each send a BindParam body and emit an Int
 * result.
 */
package com.dallevex.nimo.push.repository.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.push_api.BindParam

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "nimojavaui")
interface PushServiceNs {
    @WupFunc("bindUserMap")
    fun bindUserMap(@Body tReq: BindParam): Observable<Int>

    @WupFunc("unbindUserMap")
    fun unbindUserMap(@Body tReq: BindParam): Observable<Int>
}
