/*
 * Declares one call on the "nimojavaui" servant, onOrOff, which sends an OnOrOffParam and returns
 * an Observable of SwitchStatusView.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.duowan.NimoBuss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant(value = "nimojavaui")
interface PushNoticeService {

    /**
     * The request type is imported from a different package than the response.
     */
    @WupFunc("onOrOff")
    fun setNotificationOnOrOff(@Body tReq: OnOrOffParam): Observable<SwitchStatusView>

}
