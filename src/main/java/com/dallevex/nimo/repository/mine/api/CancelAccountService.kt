/*
 * Declares one call on the "nimojavaui" servant that fetches the account cancellation country
 * white list, sending only a BaseParam.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface CancelAccountService {

    /**
     * The Kotlin method name differs from the function string "cancelAccountWhiteList"; renaming
     * the method leaves that string unchanged, and the parameter is non-null.
     */
    @WupFunc("cancelAccountWhiteList")
    fun getCancelAccountCountryWhiteList(@Body tReq: BaseParam
    ): Observable<CancelAccountWhiteListRsp>
}
