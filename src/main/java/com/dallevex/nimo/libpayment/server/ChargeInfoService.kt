/*
 * Declares two remote calls for the nimojavaui servant over the WUP protocol, one charging with a
 * ChargeReq and one cancelling an order with a CancelOrderParamV2. Each call is tagged with its
 * WupFunc name and returns an RxJava Observable of its typed response.
 */
package com.dallevex.nimo.libpayment.server

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.CancelOrderParamV2
import com.calnorel.wup.nimo_buss.CancelOrderRsp
import com.calnorel.wup.nimo_buss.ChargeReq
import com.calnorel.wup.nimo_buss.ChargeRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface ChargeInfoService {

    @WupFunc("ChargeInfo")
    fun ChargeInfo(@Body req: ChargeReq): Observable<ChargeRsp>

    @WupFunc("cancelOrderv2")
    fun cancelOrderV2(@Body tReq: CancelOrderParamV2): Observable<CancelOrderRsp>
}
