/*
 * Declares one call on the "xyzui" servant that reads random effect progress. It sends a
 * GetRandomEffectProgressReq as the @Body and emits a GetRandomEffectProgressRsp through an
 * Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftlist.GetRandomEffectProgressReq
import com.calnorel.wup.giftlist.GetRandomEffectProgressRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Description: 负责互动礼物
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface RandomGiftService {

    @WupFunc("getRandomEffectProgress")
    fun getRandomEffectProgress(@Body req: GetRandomEffectProgressReq): Observable<GetRandomEffectProgressRsp>
}
