/*
 * Declares one call on the "xyzui" servant that fetches show-level gift unlock data: a
 * GetShowLevelGiftUnlockReq is passed as the @Body, and a GetShowLevelGiftUnlockRsp is emitted
 * through an Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.showlevelservant.GetShowLevelGiftUnlockReq
import com.calnorel.wup.showlevelservant.GetShowLevelGiftUnlockRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Description:  商务送礼带卡相关接口
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IBusinessCardGiftService {

    @WupFunc("getShowLevelGiftUnlock")
    fun getShowLevelGiftUnlock(@Body tReq : GetShowLevelGiftUnlockReq): Observable<GetShowLevelGiftUnlockRsp>
}
