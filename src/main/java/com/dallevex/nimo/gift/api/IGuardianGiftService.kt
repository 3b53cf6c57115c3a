/*
 * Declares one call on the "xyzui" servant that sends a GetMyGuardianInfoReq as the @Body and
 * emits a GetMyGuardianInfoRsp through an Observable.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.guardianbase.GetMyGuardianInfoReq
import com.calnorel.wup.guardianbase.GetMyGuardianInfoRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * Description: 获取守护信息
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IGuardianGiftService {

    @WupFunc("getMyGuardianInfo")
    fun getMyGuardianInfo(@Body req: GetMyGuardianInfoReq): Observable<GetMyGuardianInfoRsp>
}
