/*
 * Declares one call on the "nimoui" servant, getSVipInfo, which sends a GetSVipInfoReq and returns
 * an Observable of GetSVipInfoRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.svipservant.GetSVipInfoReq
import com.calnorel.wup.svipservant.GetSVipInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "nimoui")
interface SVipService {

    /**
     * The request and response types come from the svipservant package.
     */
    @WupFunc(value = "getSVipInfo")
    fun getSVipInfo(@Body tReq: GetSVipInfoReq): Observable<GetSVipInfoRsp>

}
