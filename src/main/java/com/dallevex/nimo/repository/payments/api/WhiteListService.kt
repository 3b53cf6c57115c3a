/*
 * Declares one Wup call on servant "nimoui": the remote checkBlackWhiteList, exposed as
 * getCoinDealerWhiteList, sends a BlackWhiteListReq and emits a BlackWhiteListRsp.
 */
package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimobase.BlackWhiteListReq
import com.calnorel.wup.nimobase.BlackWhiteListRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface WhiteListService {

    /**
     * As with PreChargeService.popWindow, the request is typed nullable.
     */
    @WupFunc("checkBlackWhiteList")
    fun getCoinDealerWhiteList(@Body req: BlackWhiteListReq?): Observable<BlackWhiteListRsp>
}
