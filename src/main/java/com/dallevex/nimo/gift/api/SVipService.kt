/*
 * Declares one call on the "nimoui" servant that sends a GetSVipInfoReq as the @Body and emits a
 * GetSVipInfoRsp through an Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.svipservant.GetSVipInfoReq
import com.calnorel.wup.svipservant.GetSVipInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface SVipService {
    @WupFunc("getSVipInfo")
    fun getSVipInfo(@Body tReq: GetSVipInfoReq): Observable<GetSVipInfoRsp>
}
