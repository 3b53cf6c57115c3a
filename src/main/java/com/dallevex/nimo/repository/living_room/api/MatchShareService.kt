/*
 * Declares one call on the "nimojavaui" servant, eventMainRoom, which sends an EventMainRoomReq
 * and yields an Observable of EventMainRoomRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.EventMainRoomReq
import com.calnorel.wup.nimo_buss.EventMainRoomRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "nimojavaui")
interface MatchShareService {
    /**
     * The Kotlin method name matches the remote function name.
     */
    @WupFunc("eventMainRoom")
    fun eventMainRoom(@Body tReq: EventMainRoomReq): Observable<EventMainRoomRsp>
}
