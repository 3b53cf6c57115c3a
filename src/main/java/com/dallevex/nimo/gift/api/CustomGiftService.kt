/*
 * Groups three customized-gift calls on the "xyzui" servant: activating a customized gift, reading
 * its progress and reading its history. Each takes a request object marked with Retrofit's @Body
 * and returns an Observable of its matching response. The interface holds no state, so the calls
 * can be made in any order.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftlist.ActiveCustomizeGiftReq
import com.calnorel.wup.giftlist.ActiveCustomizeGiftRsp
import com.calnorel.wup.giftlist.GetCustomizeGiftHistoryReq
import com.calnorel.wup.giftlist.GetCustomizeGiftHistoryRsp
import com.calnorel.wup.giftlist.GetCustomizeGiftProgressReq
import com.calnorel.wup.giftlist.GetCustomizeGiftProgressRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Description: 负责定制化礼物
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface CustomGiftService {

    @WupFunc("activeCustomizeGift")
    fun activeCustomizeGift(@Body req: ActiveCustomizeGiftReq): Observable<ActiveCustomizeGiftRsp>

    @WupFunc("getCustomizeGiftProgress")
    fun getCustomizeGiftProgress(@Body req: GetCustomizeGiftProgressReq): Observable<GetCustomizeGiftProgressRsp>

    @WupFunc("getCustomizeGiftHistory")
    fun getCustomizeGiftHistory(@Body req: GetCustomizeGiftHistoryReq): Observable<GetCustomizeGiftHistoryRsp>
}
