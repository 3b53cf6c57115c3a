/*
 * Declares the mini-game list call on WUP servant "xyzui", returning an Observable of
 * GetMiniGameListRsp.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.gamecenterservant.GetMiniGameListReq
import com.calnorel.wup.gamecenterservant.GetMiniGameListRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface GameCenterService {


    /**
     * The Kotlin name getWxMiniGameList maps to the wire function getMiniGameList.
     */
    @WupFunc("getMiniGameList")
    fun getWxMiniGameList(req: GetMiniGameListReq): Observable<GetMiniGameListRsp>



}
