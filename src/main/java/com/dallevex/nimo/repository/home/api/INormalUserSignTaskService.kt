/*
 * Declares the daily check-in status query on WUP servant "xyzui", returning an Observable of
 * GetDailyCheckInStatusRsp.
 */
package com.dallevex.nimo.repository.home.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.dailycheckinbase.GetDailyCheckInStatusReq
import com.calnorel.wup.dailycheckinbase.GetDailyCheckInStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface INormalUserSignTaskService {

    /**
     * The wire name equals the Kotlin name; the response is emitted directly rather than inside
     * NSResponse.
     */
    @WupFunc("getDailyCheckInStatus")
    fun getDailyCheckInStatus(@Body tReq: GetDailyCheckInStatusReq):Observable<GetDailyCheckInStatusRsp>

}
