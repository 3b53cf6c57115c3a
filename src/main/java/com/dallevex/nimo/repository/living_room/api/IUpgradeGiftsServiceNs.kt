/*
 * Declares one call on servant "xyzui" that sends a GetUpgradeGiftProgressReq as the @Body and
 * emits a GetUpgradeGiftProgressRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.propsservant.GetUpgradeGiftProgressReq
import com.calnorel.wup.propsservant.GetUpgradeGiftProgressRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Types come from the propsservant package, and the remote function name equals the method name.
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IUpgradeGiftsServiceNs {

    /**
     * 用户礼物升级 头部进度
     */
    @WupFunc("getUpgradeGiftProgress")
    fun getUpgradeGiftProgress(@Body req: GetUpgradeGiftProgressReq): Observable<GetUpgradeGiftProgressRsp>

}
