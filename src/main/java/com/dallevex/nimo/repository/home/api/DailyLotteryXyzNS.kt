/*
 * Declares the daily lottery switch query on WUP servant "xyzui", with the result wrapped in
 * NSResponse.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetLotterySwitchReq
import com.calnorel.wup.nimo_buss.LotterySwitchView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface DailyLotteryXyzNS {
    /**
     * The Kotlin name getDailyLotterySwitch maps to the wire function
     * getLotterySwitchFilterByCountry, so searches for the server name must use the annotation
     * string.
     */
    @WupFunc("getLotterySwitchFilterByCountry")
    fun getDailyLotterySwitch(@Body tReq: GetLotterySwitchReq): Observable<NSResponse<LotterySwitchView>>
}
