/*
 * Declares the noble info call on the "nimoui" servant, which sends a GetNobleInfoReq as the @Body
 * and emits a GetNobleInfoRsp through an Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.noble.GetNobleInfoReq
import com.calnorel.wup.noble.GetNobleInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface RoyalNsService {
    @WupFunc("getNobleInfo")
    fun getNobleInfo(@Body request: GetNobleInfoReq): Observable<GetNobleInfoRsp>
}
