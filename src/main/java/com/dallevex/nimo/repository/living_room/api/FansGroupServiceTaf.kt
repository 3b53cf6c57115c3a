/*
 * Declares two calls on servant "xyzui" for fan barrage data. One fetches the barrage list and the
 * other updates a fan barrage, each returning its response as an Observable.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetBarrageListReq
import com.calnorel.wup.nimo_buss.GetBarrageListRsp
import com.calnorel.wup.nimo_buss.UpdateFanBarrageReq
import com.calnorel.wup.nimo_buss.UpdateFanBarrageRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface FansGroupServiceTaf {
    /**
     * Takes a nullable GetBarrageListReq, so the signature accepts null.
     */
    @WupFunc(value = "getBarrageList")
    fun getBarrageList(@Body req: GetBarrageListReq?): Observable<GetBarrageListRsp>

    /**
     * Unlike getBarrageList, this request parameter is non-null.
     */
    @WupFunc(value = "updateFanBarrage")
    fun updateFanBarrage(@Body req: UpdateFanBarrageReq): Observable<UpdateFanBarrageRsp>
}
