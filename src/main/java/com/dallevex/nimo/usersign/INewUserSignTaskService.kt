/*
 * Declares the three remote calls of the new-user check-in flow, each taking a request body and
 * returning an RxJava Observable of its response. The annotations bind the interface through
 * WupProtocol to the servant xyzui, and each WupFunc string names the remote function. The confirm
 * call's remote name keeps the spelling comfirm, so the Kotlin name and the remote name differ.
 */
package com.dallevex.nimo.usersign

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.newusercheckinbase.ComfirmNewUserCheckInReq
import com.calnorel.wup.newusercheckinbase.ComfirmNewUserCheckInRsp
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInReq
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp
import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusReq
import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface INewUserSignTaskService {

    @WupFunc("doNewUserCheckIn")
    fun doNewUserCheckIn(@Body tReq: DoNewUserCheckInReq): Observable<DoNewUserCheckInRsp>

    @WupFunc("comfirmNewUserCheckIn")
    fun confirmNewUserCheckIn(@Body tReq: ComfirmNewUserCheckInReq): Observable<ComfirmNewUserCheckInRsp>

    @WupFunc("getNewUserCheckInStatus")
    fun getNewUserCheckInStatus(@Body tReq: GetNewUserCheckInStatusReq): Observable<GetNewUserCheckInStatusRsp>
}
