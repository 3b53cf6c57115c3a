/*
 * Declares two calls on the "xyzui" servant for pats: one activates sending a pat and the other
 * closes it. Both accept nullable requests and return Observables of their own response types.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.sendpat.ActiveSendPatReq
import com.calnorel.wup.sendpat.ActiveSendPatRsp
import com.calnorel.wup.sendpat.ClosePatReq
import com.calnorel.wup.sendpat.ClosePatRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface SendPatService {

    /**
     * The Kotlin name sendPatRequest differs from the remote name activeSendPat.
     */
    @WupFunc("activeSendPat")
    fun sendPatRequest(@Body req: ActiveSendPatReq?): Observable<ActiveSendPatRsp>

    /**
     * closePat sends a ClosePatReq and returns ClosePatRsp.
     */
    @WupFunc("closePat")
    fun closePat(@Body req: ClosePatReq?): Observable<ClosePatRsp>
}
