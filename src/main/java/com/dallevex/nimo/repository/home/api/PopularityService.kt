package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.LiveRoomPageView
import com.calnorel.wup.nimo_buss.ShowNewUserParam

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface PopularityService {


    /**
     * Returns LiveRoomPageView rather than a dedicated response type. The Kotlin name matches
     * the wire name.
     */
    @WupFunc("showNewUserRoomList")
    fun showNewUserRoomList(@Body req: ShowNewUserParam): Observable<LiveRoomPageView>
}
