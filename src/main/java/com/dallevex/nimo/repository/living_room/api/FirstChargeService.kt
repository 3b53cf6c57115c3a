/*
 * Declares one call on servant "nimojavaui" that sends a GetOneDiamondLotteryStatusReq and emits
 * the matching status response.
 */
package com.dallevex.nimo.repository.living_room.api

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

    @WupFunc(value = "getOneDiamondLotteryStatus")
    fun getOneDiamondLotteryStatus(@Body req: GetOneDiamondLotteryStatusReq): Observable<GetOneDiamondLotteryStatusRsp>

}
