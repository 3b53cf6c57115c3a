/*
 * Declares two event-report calls on WUP servant "nimosailui": one for registration and one for
 * new-user installs. Each sends its request as the body.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.duowan.NimoSailTaf.NewUserInstallEventReportReq
import com.duowan.NimoSailTaf.NewUserInstallEventReportRsp
import com.calnorel.wup.nimosailactivity.RegisterEventReportReq
import com.calnorel.wup.nimosailactivity.RegisterEventReportRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimosailui")
interface INimoSailServiceNs {


    /**
     * Reports a registration event; the wire name equals the Kotlin name.
     */
    @WupFunc("registerEventReport")
    fun registerEventReport(@Body req: RegisterEventReportReq):Observable<RegisterEventReportRsp>


    /**
     * Its request and response types come from a separate package from registerEventReport's, so
     * the two calls do not share models.
     */
    @WupFunc("newUserEventReport")
    fun newUserEventReport(@Body req: NewUserInstallEventReportReq):Observable<NewUserInstallEventReportRsp>

}
