/*
 * Declares one remote call on the "nimojavaui" servant that submits a new user bio and gets a user
 * view back.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.UpdateUserBioReq
import com.calnorel.wup.nimo_buss.UserViewTaf

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * The reply is a full UserViewTaf rather than a dedicated response type, and the request parameter
 * is nullable.
 */
@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface AnchorSocialServiceNS {

    /**
     * 更新个人bio
     */
    @WupFunc("updateUserBio")
    fun updateUserBio(
        @Body req: UpdateUserBioReq?
    ): Observable<UserViewTaf>
}
