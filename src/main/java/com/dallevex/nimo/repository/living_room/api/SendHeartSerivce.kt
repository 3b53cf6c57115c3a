/*
 * Declares two calls on the "xyzui" servant: getSendHeartStatus reads the send-heart status, and
 * claimSendHeart makes a claim. Both accept nullable requests and return non-null Observables of
 * their own response types.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.sendheartbase.ClaimSendHeartReq
import com.calnorel.wup.sendheartbase.ClaimSendHeartRsp
import com.calnorel.wup.sendheartbase.GetSendHeartStatusReq
import com.calnorel.wup.sendheartbase.GetSendHeartStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface SendHeartSerivce {

    /**
     * The Kotlin method name matches the remote function name.
     */
    @WupFunc("getSendHeartStatus")
    fun getSendHeartStatus(@Body req: GetSendHeartStatusReq?): Observable<GetSendHeartStatusRsp>

    /**
     * The claim call uses ClaimSendHeartReq and ClaimSendHeartRsp, separate from the status types
     * above.
     */
    @WupFunc("claimSendHeart")
    fun claimSendHeart(@Body req: ClaimSendHeartReq?): Observable<ClaimSendHeartRsp>
}
