/*
 * Declares one call on the "xyzui" servant, getRandomEffectProgress, which sends a
 * GetRandomEffectProgressReq and returns an Observable of the matching response.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftlist.GetRandomEffectProgressReq
import com.calnorel.wup.giftlist.GetRandomEffectProgressRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface RandomGiftService {

    /**
     * The request and response types come from the giftlist package.
     */
    @WupFunc("getRandomEffectProgress")
    fun getRandomEffectProgress(@Body req: GetRandomEffectProgressReq): Observable<GetRandomEffectProgressRsp>
}
