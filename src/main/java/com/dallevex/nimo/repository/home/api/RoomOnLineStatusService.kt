/*
 * Declares one batch call on WUP servant "xyzui" that reports the online status of many rooms at
 * once.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.livecacheservant.BatchRoomOnlineReq
import com.calnorel.wup.livecacheservant.BatchRoomOnlineRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface RoomOnLineStatusService {

    /**
     * A single BatchRoomOnlineReq covers several rooms, so callers make one request instead of one
     * per room.
     */
    @WupFunc("getRoomsIsOnlineBatch")
    fun getRoomsIsOnlineBatch(@Body tReq: BatchRoomOnlineReq):Observable<BatchRoomOnlineRsp>

}
