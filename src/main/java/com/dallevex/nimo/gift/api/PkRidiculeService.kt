/*
 * Declares a single PK ridicule call on the "nimoui" servant, which sends a DoPKRidiculeReq as the
 * @Body and emits a DoPKRidiculeRsp through an Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.pkbase.DoPKRidiculeReq
import com.calnorel.wup.pkbase.DoPKRidiculeRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface PkRidiculeService {
    @WupFunc("doPKRidicule")
    fun doPKRidicule(@Body req: DoPKRidiculeReq): Observable<DoPKRidiculeRsp>
}
