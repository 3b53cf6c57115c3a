/*
 * Declares the remote calls of the audio room page on the servant named "nimojavaui". The favor,
 * disFavor and isFavourite calls all take FavorReq and answer FavorRsp, so one request shape
 * serves all three. sumOfConsumeByRoomId has its own request and response pair.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.ConsumeStatisticsReq
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import com.calnorel.wup.nimo_buss.FavorReq
import com.calnorel.wup.nimo_buss.FavorRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant(value = "nimojavaui")
interface LivingAudioRoomPageService {

    /**
     * Every method here returns a nullable Observable, so callers must handle a null return before
     * subscribing.
     */
    @WupFunc(value = "favor")
    fun favor(req: FavorReq): Observable<FavorRsp>?

    @WupFunc(value = "disFavor")
    fun disFavor(req:FavorReq): Observable<FavorRsp>?

    @WupFunc(value = "isFavourite")
    fun isFavourite(req: FavorReq): Observable<FavorRsp>?


    @WupFunc("sumOfConsumeByRoomId")
    fun sumOfConsumeByRoomId(req: ConsumeStatisticsReq): Observable<ConsumeStatisticsRsp>?

}
