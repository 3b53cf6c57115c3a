/*
 * Declares two home-tab calls on WUP servant "nimojavaui". One fetches game-tab operation entries
 * and the other fetches voice rooms; each returns a bare response Observable.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GameTabOperationListReq
import com.calnorel.wup.nimo_buss.GameTabOperationRsp
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomReq
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface HomeTabService {

    /**
     * The Kotlin name drops the "get" prefix of the wire function getGameTabOperationList.
     */
    @WupFunc("getGameTabOperationList")
    fun gameTabOperationList(@Body tReq: GameTabOperationListReq):Observable<GameTabOperationRsp>

    /**
     * The request and response types come from a different generated package than
     * gameTabOperationList's.
     */
    @WupFunc("homePageVoiceRoomList")
    fun homePageVoiceRoomList(@Body tReq: HomePageVoiceRoomReq):Observable<HomePageVoiceRoomRsp>

}
