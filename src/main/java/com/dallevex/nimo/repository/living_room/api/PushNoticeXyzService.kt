/*
 * Declares two push switch calls on the "xyzui" servant. Both return AnchorPushSwitchStatusView,
 * so the reply to closeAllPushSwitchButOneStreamer has the same shape as the reply to the status
 * query, and both can be handled alike.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.AnchorPushSwitchStatusParam
import com.calnorel.wup.nimo_buss.AnchorPushSwitchStatusView
import com.calnorel.wup.nimo_buss.CloseAllPushSwitchParam

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface PushNoticeXyzService {

    /**
     * The Kotlin method name matches the remote function name.
     */
    @WupFunc("closeAllPushSwitchButOneStreamer")
    fun closeAllPushSwitchButOneStreamer(@Body tReq: CloseAllPushSwitchParam): Observable<AnchorPushSwitchStatusView>

    /**
     * This call takes its own request type, AnchorPushSwitchStatusParam, not the
     * CloseAllPushSwitchParam used above.
     */
    @WupFunc("getAnchorPushSwitchStatus")
    fun getAnchorPushSwitchStatus(@Body tReq: AnchorPushSwitchStatusParam): Observable<AnchorPushSwitchStatusView>
}
