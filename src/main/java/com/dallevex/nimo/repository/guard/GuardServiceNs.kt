/*
 * Declares the guardian-position remote call for servant "xyzui" over the WUP protocol;
 * GuideModelImpl gets a working implementation of it through NS.get.
 */
package com.dallevex.nimo.repository.guard

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.guardianservant.GetGuardianPosReq
import com.calnorel.wup.guardianservant.GetGuardianPosRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface GuardServiceNs {

    /**
     * The request is sent as the call body, and the Observable emits the decoded response.
     */
    @WupFunc("getGuardianPos")
    fun getGuardianPos(@Body req: GetGuardianPosReq): Observable<GetGuardianPosRsp>

}
