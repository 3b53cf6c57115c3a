/*
 * Declares a single WUP call to the servant named on the interface, which fetches check-room
 * status for a request object and returns it as an RxJava Observable.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.checkroombase.GetCheckRoomStatusReq
import com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "nimoui")
interface VisitRoomServiceNs {
    @WupFunc(value = "getCheckRoomStatus")
    fun getCheckRoomStatus(@Body req:GetCheckRoomStatusReq):Observable<GetCheckRoomStatusRsp>
}
