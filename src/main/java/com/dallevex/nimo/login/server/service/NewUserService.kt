/*
 * Declares the two new-user remote functions on WUP servant "xyzui". Both wrap their reply in
 * NSResponse, unlike AccountServiceTaf, so callers get the response envelope and the payload
 * together.
 */
package com.dallevex.nimo.login.server.service

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.userenterroom.CheckNewUserReq
import com.calnorel.wup.userenterroom.CheckNewUserRsp
import com.calnorel.wup.userenterroom.ClaimNewUserBonusReq
import com.calnorel.wup.userenterroom.ClaimNewUserBonusRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface NewUserService {

    /**
     * Remote function "checkNewUser" takes the CheckNewUserReq as its body.
     */
    @WupFunc("checkNewUser")
    fun checkNewUser(@Body req: CheckNewUserReq): Observable<NSResponse<CheckNewUserRsp>>

    /**
     * Remote function "claimNewUserBonus" is called through NewUserModel.claimNewUserBonus2, which
     * adds the thread switching.
     */
    @WupFunc("claimNewUserBonus")
    fun claimNewUserBonus(@Body req: ClaimNewUserBonusReq): Observable<NSResponse<ClaimNewUserBonusRsp>>
}
