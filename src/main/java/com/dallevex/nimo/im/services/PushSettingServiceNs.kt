/*
 * Declares two RxJava calls to the nimojavaui servant: getSwitchStatus reads the push switch
 * states and onOrOff changes one. Both emit a SwitchStatusView.
 */
package com.dallevex.nimo.im.services

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.duowan.NimoBuss.OnOrOffParam
import com.calnorel.wup.nimo_buss.SwitchStatusParam
import com.calnorel.wup.nimo_buss.SwitchStatusView

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface PushSettingServiceNs {

    @WupFunc("getSwitchStatus")
    fun getSwitchStatus(@Body tReq:SwitchStatusParam): Observable<SwitchStatusView>

    @WupFunc("onOrOff")
    fun setNotificationOnOrOff(@Body tReq:OnOrOffParam): Observable<SwitchStatusView>

}
