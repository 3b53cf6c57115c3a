/*
 * Declares one Wup call, popWindow, on servant "nimosailui", sending an ActivityPopWindowReq and
 * emitting an ActivityPopWindowRsp through an RxJava Observable.
 */
package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimoactivity.ActivityPopWindowReq
import com.calnorel.wup.nimoactivity.ActivityPopWindowRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimosailui")
interface PreChargeService {

    /**
     * The request is typed nullable, so the compiler lets callers pass null.
     */
    @WupFunc("popWindow")
    fun popWindow(@Body req: ActivityPopWindowReq?): Observable<ActivityPopWindowRsp>

}
