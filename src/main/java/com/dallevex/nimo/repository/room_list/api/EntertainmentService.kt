/*
 * Declares two entertainment-list calls sent through NS with the WUP protocol to the servant named
 * in @WupServant, each WupFunc naming the remote function. gameTypeLiveRoomList wraps its result
 * in NSResponse, while getRecreationList returns the bare response, so callers must handle the two
 * differently.
 */
package com.dallevex.nimo.repository.room_list.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GameTypeLiveRoomReq
import com.calnorel.wup.nimo_buss.GameTypeLiveRoomRsp
import com.calnorel.wup.nimo_buss.GetRecreationListReq
import com.calnorel.wup.nimo_buss.GetRecreationListRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface EntertainmentService {

    @WupFunc("gameTypeLiveRoomList")
    fun gameTypeLiveRoomList(@Body req: GameTypeLiveRoomReq): Observable<NSResponse<GameTypeLiveRoomRsp>>

    @WupFunc("getRecreationList")
    fun getRecreationList(@Body tReq: GetRecreationListReq) : Observable<GetRecreationListRsp>
}
