/*
 * Declares one Wup call on servant "nimojavaui". The remote function "whitelist" takes a
 * WhitelistReq and emits a WhitelistRsp through an RxJava Observable, though the Kotlin method
 * name differs.
 */
package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.WhitelistReq
import com.calnorel.wup.nimo_buss.WhitelistRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface BlackListService {

    @WupFunc("whitelist")
    fun getCoinDealerBlackList(@Body req: WhitelistReq): Observable<WhitelistRsp>
}
