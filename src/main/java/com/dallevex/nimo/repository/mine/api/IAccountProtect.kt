/*
 * Declares one call on the "xyzui" servant that fetches the login protection guide, sending a
 * non-null GetLoginProtectionGuideReq and emitting the matching response.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.sundryservant.GetLoginProtectionGuideReq
import com.calnorel.wup.sundryservant.GetLoginProtectionGuideRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IAccountProtect {

    /**
     * Both the request and the response types come from the sundryservant package.
     */
    @WupFunc("getLoginProtectionGuide")
    fun getLoginProtectionGuide(@Body tReq: GetLoginProtectionGuideReq): Observable<GetLoginProtectionGuideRsp>
}
