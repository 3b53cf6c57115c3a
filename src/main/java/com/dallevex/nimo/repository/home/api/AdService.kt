/*
 * Declares the ad query call on WUP servant "nimoadui", which returns an Observable of the V2 ad
 * response.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.adxserver.AdReqV2
import com.calnorel.wup.adxserver.AdRspV2

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoadui")
interface AdService {

    /**
     * The request body is declared nullable here.
     */
    @WupFunc("queryAdV2")
    fun queryAdV2(@Body req: AdReqV2?): Observable<AdRspV2>

}
