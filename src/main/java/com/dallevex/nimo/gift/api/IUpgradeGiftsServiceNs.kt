/*
 * Declares one call on the "xyzui" servant for upgrade gift progress: a GetUpgradeGiftProgressReq
 * is sent as the @Body, and the reply is emitted as a GetUpgradeGiftProgressRsp through an
 * Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.propsservant.GetUpgradeGiftProgressReq
import com.calnorel.wup.propsservant.GetUpgradeGiftProgressRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IUpgradeGiftsServiceNs {

    @WupFunc("getUpgradeGiftProgress")
    fun getUpgradeGiftProgress(@Body req: GetUpgradeGiftProgressReq): Observable<GetUpgradeGiftProgressRsp>
}
