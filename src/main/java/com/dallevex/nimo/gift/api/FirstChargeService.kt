/*
 * Declares the one call on the "nimojavaui" servant, which sends a GetOneDiamondLotteryStatusReq
 * as the @Body and emits the matching GetOneDiamondLotteryStatusRsp through an Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusReq
import com.calnorel.wup.nimo_buss_payment.GetOneDiamondLotteryStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface FirstChargeService {
    /**
     * This servant name differs from the "xyzui" and "nimoui" names on the other gift interfaces.
     */
    @WupFunc("getOneDiamondLotteryStatus")
    fun getOneDiamondLotteryStatus(@Body req: GetOneDiamondLotteryStatusReq): Observable<GetOneDiamondLotteryStatusRsp>
}
